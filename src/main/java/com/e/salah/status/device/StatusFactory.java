/*
 * Keeps devices as rows of one SQLite table, ubnt in Devices.db, behind a single lazily built
 * instance. toContentValues turns a Device into a row for writes and readDevice rebuilds a
 * UbntDevice from a cursor row, so both must use the same column names. Lookups, updates and
 * deletes key on the ip column, except containsDevice, which keys on mac.
 */
package com.e.salah.status.device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.e.salah.android.base.BaseApplication;
import com.e.salah.device.Device;
import com.e.salah.device.DeviceStore;

import java.util.ArrayList;

/**
 * Singleton store that keeps the known devices in a local SQLite table.
 */
public class StatusFactory extends SQLiteOpenHelper implements DeviceStore {

	private static StatusFactory instance;

	private StatusFactory(Context context) {
		super(context, "Devices.db", null, 1);
	}

	/**
	 * Builds the instance on the first call from the context BaseApplication supplies; every later
	 * call returns that same object.
	 */
	public static DeviceStore getInstance(){
		if(instance == null){
			instance = new StatusFactory();
		}
		return instance;
	}

	private StatusFactory() {
		this(BaseApplication.getAppContext());
	}

	/**
	 * Creates the device table with one column per stored device property.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("UBNTdevicesDB", "onCreate");
		StringBuilder CREATE_DB = new StringBuilder();
		// The table has no primary key or unique column, so several rows may share an ip or mac.
		CREATE_DB.append("create table ubnt").append("(");

		CREATE_DB.append("  name TEXT");
		CREATE_DB.append(" ,ip TEXT");
		CREATE_DB.append(" ,port INTEGER");
		CREATE_DB.append(" ,user TEXT");
		CREATE_DB.append(" ,pass TEXT");
		CREATE_DB.append(" ,mac TEXT");
		CREATE_DB.append(" ,ssid TEXT");
		CREATE_DB.append(" ,mode INTEGER");
		CREATE_DB.append(" ,longitude REAL");
		CREATE_DB.append(" ,latitude REAL");
		CREATE_DB.append(" ,version TEXT");
		CREATE_DB.append(" ,lastConnectin TEXT");

		CREATE_DB.append(" )");// end of columns
		db.execSQL(CREATE_DB.toString());
	}

	/**
	 * Allows an expansion mechanism for the database.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//upgrade logic: drop the table and create it again
		Log.d("UBNTdevicesDB","onUpgrade");
		// Dropping the table discards every stored device before onCreate rebuilds it empty.
		db.execSQL("DROP TABLE IF EXISTS ubnt");
		onCreate(db);
	}


	@Override
	public boolean addDevice(Device device) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.insert("ubnt", null, toContentValues(device)) != -1;
	}

	@Override
	public boolean updateDevice(Device device) {
		return updateByColumn(device,"ip",device.getHost());
	}

	public boolean updateByColumn(Device device, String col, String val){
		SQLiteDatabase db = this.getWritableDatabase();
		// Overwrites every column of each row whose col equals val, and returns true for one or
		// more matches; the row may also take a new ip from the device.
		return db.update("ubnt",toContentValues(device),col+"= ?",new String[]{val}) > 0;
	}

	/**
	 * Convert from Device object to contentValues table raw
	 * */
	private ContentValues toContentValues(Device device){
		ContentValues values = new ContentValues();
		values.put("name",device.getName());
		values.put("ip",device.getHost());
		values.put("port",device.getPort());
		values.put("user",device.getUsername());
		values.put("pass",device.getPassword());
		values.put("mac",device.getMac());
		values.put("ssid",device.getSsid());
		// The boolean lands in the INTEGER mode column as 1 or 0, which readDevice turns back into
		// a boolean with == 1.
		values.put("mode",device.isEnabled());
		values.put("longitude",device.getLongitude());
		values.put("latitude",device.getLatitude());
		values.put("version",device.getVersion());
		values.put("lastConnectin",device.getLastConnection());
		return values;
	}


	@Override
	public boolean updateLastConnection(String key, String value) {
		ContentValues values = new ContentValues(1);
		values.put("lastConnectin", value);
		SQLiteDatabase db = this.getWritableDatabase();
		// Returns true only when exactly one row had this ip; several matches are all changed but
		// give false.
		return db.update("ubnt", values, "ip= ?", new String[]{key}) == 1;
	}

	@Override
	public Device findDevice(String deviceKey) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor result = db.rawQuery("select * from ubnt where ip= ?", new String[]{deviceKey});
		// No stored row with this ip gives null.
		Device d = result.moveToFirst() ? readDevice(result) : null;
		result.close();
		return d;
	}

	@Override
	public ArrayList<Device> listDevices(int order) {
		// -1 leaves the rows unsorted; any other value must be a valid index into columnNames,
		// whose entry names the column sorted ascending.
		String query = (order==-1)? "" :
				" ORDER BY " + columnNames[order] + " ASC";
		return queryDevices(query);
	}

	public ArrayList<Device> queryDevices(String query){
		ArrayList<Device> arr = new ArrayList<Device>();
		SQLiteDatabase db = this.getReadableDatabase();
		// query is appended as raw SQL after the table name, so an empty string reads every row.
		Cursor result = db.rawQuery("select * from ubnt " + query, null);
		result.moveToFirst();
		// On an empty table the cursor is already after last, so the list comes back empty.
		while(!result.isAfterLast()) {
			arr.add(readDevice(result));
			result.moveToNext();
		}
		result.close();
		return arr;
	}

	private Device readDevice(Cursor result){
		// Columns are found by name, so the table's column order does not matter; a mode of 1
		// becomes true and any other value false.
		Device d = new UbntDevice(result.getString(result.getColumnIndex("ip")),
				result.getInt(result.getColumnIndex("port")),
				result.getString(result.getColumnIndex("user")),
				result.getString(result.getColumnIndex("pass")),
				result.getString(result.getColumnIndex("name")),
				result.getString(result.getColumnIndex("mac")),
				result.getString(result.getColumnIndex("ssid")),
				result.getInt(result.getColumnIndex("mode")) == 1,
				result.getFloat(result.getColumnIndex("longitude")),
				result.getFloat(result.getColumnIndex("latitude")),
				result.getString(result.getColumnIndex("version")),
				result.getString(result.getColumnIndex("lastConnectin")));
		return d;
	}

	@Override
	public boolean deleteDevice(String key) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete("ubnt", "ip= ?", new String[]{key}) > 0;
	}

	@Override
	public boolean containsDevice(String mac) {
		return hasValue("mac",mac);
	}

	public boolean hasValue(String col, String val){
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor result = db.rawQuery("select * from ubnt where " + col + "= ?", new String[] {val});
		// Exactly one match is required, so a value stored in two rows counts as absent.
		boolean found = result.getCount()==1;
		result.close();
		return found;
	}

	/**
	 * Swaps the rows of two devices identified by their ip,
	 * using a temporary marker in the last connection column.
	 * @param key1
	 * @param key2
	 * @return false if one of the devices is missing, true otherwise
	 */
	@Override
	public boolean swapDevices(String key1, String key2) {
		// Both checks use hasValue, so an ip held by more than one row also makes the swap return
		// false.
		if (!hasValue("ip",key1) || !hasValue("ip",key2))
			return false;

		Device d1 = findDevice(key1);
		Device d2 = findDevice(key2);

		// d1 was read before the marker is written, so d1 and value1 keep the original last
		// connection.
		String value1 = d1.getLastConnection();
		updateLastConnection(key1,"123456");

		// Writes d1's fields into key2's row, so two rows now hold ip key1 and only the marker
		// tells the original key1 row apart.
		updateByColumn(d1, "ip",d2.getHost());
		// Fills the marked row, the original key1 row, with d2's fields, so the two rows have
		// exchanged contents.
		updateByColumn(d2, "lastConnectin","123456");
		// Targets the row that now holds ip key1, which came from d1 and so already carries
		// value1.
		updateLastConnection(key1,value1);

		return true;
	}
}
