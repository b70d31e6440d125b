/*
 * Shows live status pages for one device whose address arrives in the "IP" intent extra, with a
 * drawer of page titles and a list for the chosen page. While resumed, run() reschedules itself on
 * the handler every 10 seconds, requesting fresh status from the StatusReport and redrawing the
 * current page through showPage. Pages 4 and 5 list online and offline devices; tapping one opens
 * a dialog whose OK handler, confirmDialog, either launches DialogAct for the device's host or
 * writes a new MAC ACL entry into the SystemConfig settings and applies them.
 */
package com.e.salah.status.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.DrawerLayout.DrawerListener;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.e.salah.NumberParser;
import com.e.salah.android.base.ActionDialog;
import com.e.salah.android.base.BaseActivity;
import com.e.salah.android.base.BaseApplication;
import com.e.salah.device.DeviceList;
import com.e.salah.device.DeviceSettings;
import com.e.salah.device.DeviceStatus;
import com.e.salah.status.adapter.DeviceAdapter;
import com.e.salah.status.adapter.DrawerAdapter;
import com.e.salah.status.adapter.StatusAdapter;
import com.e.salah.status.device.StatusReport;
import com.e.salah.status.device.SystemConfig;
import com.e.salah.ubntstatus.R;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class StatusAct extends BaseActivity implements DrawerListener, OnItemClickListener, Runnable{
	/**
	 * Status source for the device; for pages other than 4 and 5 its status list is indexed
	 * directly by page number.
	 */
	private DeviceStatus deviceStatus;
	/**
	 * Index into titles of the page shown; it also decides which dialog and which action a list
	 * tap leads to.
	 */
	private int currentPage = 0;
	private String[] titles;
	private ListView listView;
	/**
	 * Device list last given to the adapter on page 4 or 5; dialog positions index into it, so it
	 * must match the rows shown.
	 */
	private DeviceList devices;
	private Handler handler;
	/**
	 * True between onResume and onPause; run() requests new status only while it is set.
	 */
	private boolean polling;
	private DeviceSettings configStore;
	/**
	 * Position of the tapped device, kept for confirmDialog, which runs only after the dialog's
	 * OK.
	 */
	private int dialogPosition;
	private EditText macInput;
	private EditText commentInput;
	private CheckBox macEnabled;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The starting intent must carry an "IP" extra; both the status source and the settings
		// store are built for that address.
		String ip = getIntent().getExtras().getString("IP");
		deviceStatus = new StatusReport(ip);
		configStore = new SystemConfig(ip);
		setContentView(R.layout.activity_status);
		ListView titleListView = (ListView)findViewById(R.id.lv_title);
		setupDrawer(titleListView);
		listView = (ListView)findViewById(R.id.lv_all_status);
		listView.setOnItemClickListener(this);
		DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.dl_activity_status);
		drawerLayout.setDrawerListener(this);
		drawerLayout.requestLayout();
		// The drawer opens at start so the user picks a page; meanwhile polling shows page 0.
		drawerLayout.openDrawer(Gravity.START);
	}
	
	@SuppressLint("Recycle")
	private void setupDrawer(ListView titleListView) {
		titles = getResources().getStringArray(R.array.status_titles);
		titleListView.bringToFront();
		titleListView.setOnItemClickListener(StatusAct.this);
		// Without extended status only the first five pages are offered
		if(deviceStatus.hasExtendedStatus())
			titleListView.setAdapter(new DrawerAdapter(this, R.layout.item_list_drawer, titles, 1));
		else
			titleListView.setAdapter(new DrawerAdapter(this, R.layout.item_list_drawer, Arrays.copyOfRange(titles, 0, 5), 1));
	}

	@Override
	protected void onResume() {
		polling = true;
		startPolling();
		super.onResume();
	}

	/**
	 * Posts run() at once for an immediate redraw and fires the first status and settings loads;
	 * later status loads come from run() every 10 seconds. A new handler is made on each resume.
	 */
	private void startPolling() {
		handler = new Handler();
		handler.post(this);
		deviceStatus.getFullStatusAsync();
		configStore.loadSettingsAsync();
	}

	@Override
	protected void onPause() {
		// Clearing polling and removing callbacks together stop both the redraw loop and further
		// status requests until the next onResume.
		polling = false;
		handler.removeCallbacks(this);
		super.onPause();
	}

	/**
	 * Redraws the list for a page from the last status fetched. Before any status exists nothing
	 * is drawn, but currentPage still records the choice so a later tick shows it. Device pages
	 * rebuild the adapter only when the page changed or the device count differs: staying on page
	 * 4 with 3 rows and 3 online devices keeps the current adapter. Other pages swap new items
	 * into the existing StatusAdapter unless the page changed or the list is empty.
	 */
	private void showPage(int selectedPage) {
		if(deviceStatus.getStatusList().size() > 0)
			switch (selectedPage) {
				case 4:
					if((currentPage != selectedPage) || (listView.getCount() != deviceStatus.getOnlineDevices().size())){
						devices = deviceStatus.getOnlineDevices();
						listView.setAdapter(new DeviceAdapter(this, R.layout.item_list_device, devices));
					}
					break;
				case 5:
					if((currentPage != selectedPage) || (listView.getCount() != deviceStatus.getOfflineDevices().size())){
						devices = deviceStatus.getOfflineDevices();
						listView.setAdapter(new DeviceAdapter(this, R.layout.item_list_device, devices));
					}
					break;
				default:
					if((currentPage != selectedPage) || (listView.getCount() == 0))
						listView.setAdapter(new StatusAdapter(this, R.layout.item_list_details, (deviceStatus.getStatusList().get(selectedPage))));
					else
						((StatusAdapter)listView.getAdapter()).setItems(deviceStatus.getStatusList().get(selectedPage)).notifyDataSetChanged();
					break;
			}
		currentPage = selectedPage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Both the drawer and the status list send clicks here; the parent's id tells them apart.
		switch (parent.getId()) {
			case R.id.lv_title:
				BaseApplication.sendEvent(tag, "onItemClick", titles[position]);
				// Picking a title redraws at once instead of waiting for the next 10-second tick.
				showPage(position);
				((DrawerLayout)(parent.getParent())).closeDrawers();
				break;
			case R.id.lv_all_status:
				// Device taps act only on pages 4 and 5 and only if the list has devices; other
				// pages ignore them.
				switch (currentPage) {
					case 4:
						if(devices.size() > 0)
							showDialog(R.layout.dialog_warning, position);
						break;
					case 5:
						if((devices.size() > 0))
							showDialog(R.layout.dialog_with_2edittext_1checkbox, position);
						break;
				}
				break;
		}
	}
	
	/**
	 * Builds the dialog for a tapped device. The MAC ACL layout is prefilled with the device's MAC
	 * and name, and its inputs are kept in fields because confirmDialog reads them after OK; the
	 * warning layout just names the device.
	 */
	private void showDialog(int dialogLayout, int position) {
		dialogPosition = position;
		ActionDialog dialog = new ActionDialog(this, dialogLayout, R.id.tv_dialog_title);
		switch (dialogLayout) {
			case R.layout.dialog_with_2edittext_1checkbox:
				dialog.setTitleText(getString(R.string.add) + " " + getString(R.string.mac_acl));
				macInput = (EditText)dialog.findViewById(R.id.et1_dialog);
				macInput.setText(devices.get(position).getMac());
				commentInput = (EditText)dialog.findViewById(R.id.et2_dialog);
				commentInput.setText(devices.get(position).getName());
				macEnabled = (CheckBox)dialog.findViewById(R.id.cb1_dialog);
				break;
			case R.layout.dialog_warning:
				dialog.setTitleText(devices.get(position).getName())
				.bindMessage(R.id.tv_msg_dialog)
				.setMessageRes(R.string.add_device);
				break;
				
			}
		dialog
		.bindPositiveButton(R.id.btn_ok_dialog)
		.bindNegativeButton(R.id.btn_cancel_dialog)
		.setPositiveAction(new Callable<Void>() {
			@Override
			public Void call() {
				confirmDialog();
				return null;
			}
		})
		.show();
	}

	/**
	 * Acts on the OK of the dialog opened for currentPage and dialogPosition.
	 */
	private void confirmDialog() {
		switch (currentPage) {
			case 4:
				startActivity(new Intent()
				.setClass(this, DialogAct.class)
				.putExtra("Operation", R.string.add)
				.putExtra("IP", devices.get(dialogPosition).getHost()));
				break;
			case 5:
				// The new entry goes one past the stored count: with "mac.acl.count" at 3 the keys
				// written are wireless.1.mac_acl.4.mac, .status and .comment.
				int macAclCount = 1 + NumberParser.parseInt(configStore.getSettingValue("mac.acl.count", "0"));
				configStore.setSettingValue("wireless.1.mac_acl." + macAclCount + ".mac", macInput.getText().toString());
				configStore.setSettingValue("wireless.1.mac_acl." + macAclCount + ".status", macEnabled.isChecked() ? "enabled" : "disabled");
				configStore.setSettingValue("wireless.1.mac_acl." + macAclCount + ".comment", commentInput.getText().toString());
				configStore.applySettingsAsync();
				break;
		}
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		getActionBar().setTitle(R.string.app_name);
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		// Shows device name and current page once the drawer closes; onDrawerOpened resets the
		// title to the app name.
		getActionBar().setTitle(deviceStatus.getDeviceName() + ": " + titles[currentPage]);
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		
	}

	@Override
	public void onDrawerStateChanged(int newState) {
		
	}

	@Override
	public void run() {
		if(polling)
			deviceStatus.getFullStatusAsync();
		// The next tick is queued before redrawing; because loading is asynchronous, showPage may
		// still draw the previous fetch.
		handler.postDelayed(this, 10000);
		showPage(currentPage);
	}
}
