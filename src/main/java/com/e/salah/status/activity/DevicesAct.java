/*
 * Lists the known devices and lets the user pick an operation from a toolbar, then tap a row to
 * carry it out. Each toolbar button stores a string resource id in operation, and that id both
 * labels the operation text and picks the branch in onItemClick. Requests about list rows go out
 * as local broadcasts with position1 and position2 extras. Fresh device lists come back through
 * "status" broadcasts, which positionReceiver handles only between onResume and onPause. Status
 * and Settings open StatusAct or ConfigurationAct for the tapped device's host when a network is
 * active, and Order uses two taps to swap two rows.
 */
package com.e.salah.status.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.e.salah.Logger;
import com.e.salah.NumberParser;
import com.e.salah.android.ads.AdsManager;
import com.e.salah.android.base.ActionDialog;
import com.e.salah.android.base.BaseActivity;
import com.e.salah.android.base.BaseApplication;
import com.e.salah.device.DeviceList;
import com.e.salah.status.adapter.DeviceAdapter;
import com.e.salah.status.device.ClientList;
import com.e.salah.ubntstatus.R;

import java.util.concurrent.Callable;

public class DevicesAct extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * The toolbar button shown as selected; each click clears it and moves the highlight to the
	 * clicked button.
	 */
	private ImageButton selectedButton;
	private TextView operationText;
	private ListView deviceList;
	private DeviceList devices;
	/**
	 * True between the first and second tap of an Order swap.
	 */
	private boolean moving;
	/**
	 * operation starts at R.string.blank, so taps only uncheck rows until a tool is picked;
	 * selectedPosition is the row the confirm dialog titles and acts on.
	 */
	private int operation = R.string.blank, selectedPosition;
	/**
	 * Time of the last back press that showed the exit hint, in milliseconds.
	 */
	private long lastBackPress;
	private AdsManager adManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		adManager = new AdsManager(this);
		adManager.showRevMobAd(2, R.id.banner, "YOUR_BANNER_PLACEMENT_ID");
		setContentView(R.layout.activity_devices);
		bindButtons();
		deviceList = (ListView) findViewById(R.id.lv_devices);
		deviceList.setOnItemClickListener(this);
		super.onCreate(savedInstanceState);
	}

	private void bindButtons() {
		selectedButton = (ImageButton) findViewById(R.id.btn_add_devices);
		selectedButton.setOnClickListener(this);
		((ImageButton) findViewById(R.id.btn_edit_devices)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.btn_order_devices)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.btn_delete_devices)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.btn_reboot_devices)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.btn_status_devices)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.btn_setting_devices)).setOnClickListener(this);
		operationText = (TextView) findViewById(R.id.tv_opreation);
	}

	@Override
	protected void onResume() {
		// Resuming sends "pause" with both positions -1, while opening a device screen sends it
		// with 1 and 1.
		sendPositionBroadcast("pause", -1, -1);
		LocalBroadcastManager.getInstance(this).registerReceiver(positionReceiver, new IntentFilter("status"));
		// The sort preference is stored as a string with default "0"; a nonzero value enables the
		// Order button, so with "0" rows cannot be reordered.
		int sortOrder = NumberParser
				.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("sort_key", "0"));
		((ImageButton) findViewById(R.id.btn_order_devices)).setEnabled(sortOrder != 0);
		// A fresh list and adapter are built on every resume, using the current sort order.
		devices = new ClientList(sortOrder);
		deviceList.setAdapter(new DeviceAdapter(this, R.layout.item_list_device, devices));
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.devices, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item, handled or not, is reported as an event with its title, and the menu always
		// returns true.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case R.id.ubnt_status_market:
			try {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + getPackageName())));
			} catch (ActivityNotFoundException anfe) {
				// Shown when no installed app can open the store URI.
				Toast.makeText(this, R.string.unable_to_find_market_app, Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.ubnt_hide_Ad:
			adManager.showAd(4);
			break;
		case R.id.activty_setting:
			startActivity(new Intent().setClass(this, PreferenceAct.class));
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
		BaseApplication.sendEvent(tag, "onOptionsItemSelected", item.getTitle().toString());
		return true;
	}

	@Override
	public void onClick(View view) {
		// Any toolbar click cancels a move in progress and unchecks the last tapped row.
		moving = false;
		deviceList.setItemChecked(selectedPosition, false);
		selectedButton.setSelected(false);
		selectedButton = (ImageButton) view;
		selectedButton.setSelected(true);
		switch (view.getId()) {
		case R.id.btn_add_devices:
			// Add opens DialogAct at once and does not stay highlighted, and the operation label
			// stays blank.
			selectedButton.setSelected(false);
			operation = R.string.add;
			startActivity(new Intent().setClass(this, DialogAct.class).putExtra("Operation", operation));
			break;
		case R.id.btn_edit_devices:
			operation = R.string.edit;
			break;
		case R.id.btn_order_devices:
			operation = R.string.order;
			break;
		case R.id.btn_delete_devices:
			operation = R.string.delete;
			break;
		case R.id.btn_reboot_devices:
			operation = R.string.reboot;
			break;
		case R.id.btn_status_devices:
			operation = R.string.status;
			break;
		case R.id.btn_setting_devices:
			operation = R.string.settings;
			break;
		default:
			break;
		}
		operationText.setText(operation == R.string.add ? R.string.blank : operation);
		BaseApplication.sendEvent(tag, "onClick", getString(operation));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The branch comes from the tool picked last; with no tool picked, the tapped row is just
		// unchecked.
		switch (operation) {
		case R.string.edit:
			startActivity(new Intent().setClass(this, DialogAct.class)
					.putExtra("IP", devices.get(position).getHost())
					.putExtra("Operation", operation).putExtra("position", position));
			break;
		case R.string.order:
			handleMoveSelection(position);
			break;
		case R.string.status:
			selectedPosition = position;
			sendPositionBroadcast("pause", 1, 1);
			adManager.showAdWithId(1, "YOUR_FULLSCREEN_PLACEMENT_ID");
			openDeviceScreen(position);
			break;
		case R.string.settings:
			selectedPosition = position;
			sendPositionBroadcast("pause", 1, 1);
			adManager.showAdWithId(1, "YOUR_FULLSCREEN_PLACEMENT_ID");
			openDeviceScreen(position);
			break;
		case R.string.reboot:
			selectedPosition = position;
			// Reboot does nothing without a network; state 1 asks for confirmation, and any other
			// state shows an OK-only notice.
			if (isNetworkAvailable())
				if (devices.get(position).getState() == 1)
					confirmAction(R.string.are_you_sure, false);
				else
					confirmAction(R.string.the_device_is_not_connected, true);
			break;
		case R.string.delete:
			selectedPosition = position;
			confirmAction(R.string.are_you_sure, false);
			break;
		case R.string.blank:
			deviceList.setItemChecked(position, false);
			break;
		default:
			deviceList.setItemChecked(position, false);
			break;
		}
		// Runs after the branch, so handleMoveSelection still sees the row tapped before this one.
		selectedPosition = position;
	}

	/**
	 * Example: tap row 2, so moving becomes true and selectedPosition becomes 2; tap row 5, so
	 * "exchnge" goes out with position1 5 and position2 2. Tapping the same row twice cancels the
	 * move with no broadcast.
	 */
	private void handleMoveSelection(int position) {
		if (moving) {
			moving = false;
			deviceList.setItemChecked(selectedPosition, false);
			operationText.setText(operation);
			if (position != selectedPosition)
				sendPositionBroadcast("exchnge", position, selectedPosition);
		} else {
			moving = true;
			deviceList.setItemChecked(position, true);
			// The label shows the name of the row being moved, e.g. "Move: <name>".
			operationText.setText(getString(R.string.move) + ": " + devices.get(position).getName());
		}
	}

	/**
	 * Only Delete and Reboot produce a broadcast, each carrying the row in position1 and -1 in
	 * position2.
	 */
	private void runPendingOperation(int position) {
		switch (operation) {
		case R.string.delete:
			sendPositionBroadcast("delete", position, -1);
			break;
		case R.string.reboot:
			sendPositionBroadcast("reboot", position, -1);
		default:
			break;
		}
	}

	/**
	 * With no active network a check-wifi notice is shown; Settings also needs the device in state
	 * 1, or it shows a not-connected notice.
	 */
	private void openDeviceScreen(int position) {
		if (isNetworkAvailable()) {
			switch (operation) {
			case R.string.status:
				startActivity(new Intent().setClass(this, StatusAct.class).putExtra("IP",
						devices.get(position).getHost()));
				break;
			case R.string.settings:
				if (devices.get(position).getState() == 1)
					startActivity(new Intent()
							.setClass(this, ConfigurationAct.class)
							.putExtra("IP", devices.get(position).getHost())
							.putExtra("Orientation",
									getResources().getConfiguration().orientation));
				else
					confirmAction(R.string.the_device_is_not_connected, true);
				break;
			default:
				break;
			}
		} else {
			confirmAction(R.string.check_wifi, true);
		}
	}

	@Override
	public void onBackPressed() {
		// A move in progress is cancelled first; otherwise two presses within 2000 ms exit.
		// Example: presses 1500 ms apart exit, but 2500 ms apart show the hint again and restart
		// the timer.
		if (moving) {
			moving = false;
			operationText.setText(operation);
			deviceList.setItemChecked(selectedPosition, false);
		} else if (lastBackPress + 2000 > System.currentTimeMillis()) {
			super.onBackPressed();
		} else {
			Toast.makeText(getBaseContext(), R.string.please_click_back_again_to_go_back,
					Toast.LENGTH_SHORT).show();
			lastBackPress = System.currentTimeMillis();
		}
	}

	/**
	 * The title is always the name of the selectedPosition device. With direct set, only OK is
	 * shown and nothing runs; otherwise OK runs the pending operation on selectedPosition as it is
	 * when OK is pressed.
	 */
	private void confirmAction(int title, boolean direct) {
		ActionDialog dialog = new ActionDialog(this, R.layout.dialog_warning, R.id.tv_dialog_title,
				R.id.tv_msg_dialog, R.id.btn_ok_dialog, R.id.btn_cancel_dialog)
				.setTitleText(devices.get(selectedPosition).getName()).setMessageRes(title);
		if (direct)
			dialog.hideNegativeButton().show();
		else
			dialog.setPositiveAction(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					runPendingOperation(selectedPosition);
					return null;
				}
			}).show();
	}

	private boolean isNetworkAvailable() {
		// A null active network counts as offline; a network that is present but not connected
		// still counts as available.
		return ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo() != null;
	}

	private void sendPositionBroadcast(String action, int position1, int position2) {
		LocalBroadcastManager.getInstance(this).sendBroadcast(
				new Intent(action).putExtra("position1", position1).putExtra("position2",
						position2));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Matches the registration in onResume, so lists broadcast while paused are not received.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(positionReceiver);
	}

	/**
	 * Handles "status" broadcasts whose "devices" extra is a serialized DeviceList.
	 */
	private BroadcastReceiver positionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Logger.log(tag, "onReceive");
			// The received list replaces the current one; the adapter is rebuilt only when the
			// number of radios changed, so the list keeps its scroll position.
			devices = (DeviceList) intent.getSerializableExtra("devices");
			if (deviceList.getCount() != devices.size())
				deviceList.setAdapter(new DeviceAdapter(DevicesAct.this, R.layout.item_list_device,
						devices));
			else
				((DeviceAdapter) deviceList.getAdapter()).setDevices(devices).notifyDataSetChanged();
		}
	};

}
