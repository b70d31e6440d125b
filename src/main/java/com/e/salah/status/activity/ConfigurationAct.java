/*
 * Shows one device's configuration screens in a navigation drawer, one fragment per drawer entry,
 * and runs device operations on a background task. onCreate builds a SystemConfig for the IP
 * passed in the intent and stores it in the static deviceControl, which every ConfigTask reads. It
 * then listens for local "settings" broadcasts and starts a load task (operation 2). When such a
 * broadcast arrives, the fragment for the selected entry is built again. Apply and Discard go
 * through a confirmation dialog before a ConfigTask runs with operation 0 (apply) or 1 (reload),
 * and the selected drawer position picks both the fragment and the action bar title.
 */
package com.e.salah.status.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.e.salah.android.base.ActionDialog;
import com.e.salah.android.base.BaseApplication;
import com.e.salah.android.base.BaseFragmentActivity;
import com.e.salah.device.DeviceSettings;
import com.e.salah.status.adapter.DrawerAdapter;
import com.e.salah.status.device.SystemConfig;
import com.e.salah.status.fragment.AdvancedFragment;
import com.e.salah.status.fragment.ConfigFragment;
import com.e.salah.status.fragment.MacAclFragment;
import com.e.salah.status.fragment.SettingsFragment;
import com.e.salah.status.fragment.SystemFragment;
import com.e.salah.ubntstatus.R;

import java.util.concurrent.Callable;

public class ConfigurationAct extends BaseFragmentActivity implements DrawerLayout.DrawerListener,
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Index into titles and into the switch in showFragment; 0 is the AdvancedFragment entry.
	 */
	private int selectedPosition = 0;
	private String[] titles;
	private DrawerLayout drawerLayout;
	/**
	 * Replaced on each onCreate; ConfigTask reads it on its background thread and skips the device
	 * call when it is null.
	 */
	public static DeviceSettings deviceControl;

	/**
	 * The fragment most recently chosen by showFragment; Apply calls refresh on it before the
	 * apply task starts.
	 */
	ConfigFragment fragment = null;

	@Override
	@SuppressLint("Recycle")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confguration);
		// Both extras are required, because getExtras() is dereferenced directly; DevicesAct
		// passes the current configuration orientation here.
		setRequestedOrientation(getIntent().getExtras().getInt("Orientation"));
		deviceControl = new SystemConfig(getIntent().getExtras().getString("IP"));

		registerSettingsReceiver();

		((Button) findViewById(R.id.btn_apply)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_discard)).setOnClickListener(this);

		drawerLayout = ((DrawerLayout) findViewById(R.id.dl_activity_confguration));
		drawerLayout.setDrawerListener(this);
		drawerLayout.requestLayout();
		drawerLayout.openDrawer(8388611);

		titles = getResources().getStringArray(R.array.conf_titles);
		ListView list = (ListView) findViewById(R.id.lv_conf_title);
		list.setAdapter(new DrawerAdapter(this, R.layout.item_list_drawer, titles, 2));
		list.bringToFront();
		list.setOnItemClickListener(this);
		showFragment(0);
		drawerLayout.closeDrawers();
	}

	private void registerSettingsReceiver() {
		LocalBroadcastManager.getInstance(this).registerReceiver(settingsReceiver, new IntentFilter("settings"));
		// Operation 2 loads the device settings in the background behind a progress dialog.
		new ConfigTask(2).execute(new Void[0]);
	}

	private BroadcastReceiver settingsReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A new fragment instance for the same entry is created, so the screen is rebuilt
			// after the settings change.
			showFragment(selectedPosition);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the registration made during onCreate.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(settingsReceiver);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_apply:
			// The second argument is a ConfigTask operation code: 0 applies settings and 1 reloads
			// them, which discards local edits.
			confirmAndRun(R.string.apply, 0);
			break;
		case R.id.btn_discard:
			confirmAndRun(R.string.discard, 1);
			break;

		default:
			break;
		}
	}

	/**
	 * Positions above 0 show the apply/discard bar and position 0 hides it; a position outside 0–3
	 * keeps the previous fragment.
	 */
	private void showFragment(int position) {
		selectedPosition = position;
		drawerLayout.closeDrawers();
		if (position > 0)
			findViewById(R.id.ll_apply_button).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.ll_apply_button).setVisibility(View.GONE);
		switch (position) {
		case 0:
			fragment = new AdvancedFragment();
			break;
		case 1:
			fragment = new SystemFragment();
			break;
		case 2:
			fragment = new MacAclFragment();
			break;
		case 3:
			fragment = new SettingsFragment();
			break;
		default:
			break;
		}
		try {
			// The Runnable reads the fragment field when it runs, so two quick calls both commit
			// the latest fragment.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
							.replace(R.id.fl_fragment_conf, fragment).commit();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping the entry already shown does nothing, so no event is sent and the fragment is
		// not rebuilt.
		if (selectedPosition != position) {
			BaseApplication.sendEvent(tag, "onItemClick", titles[position]);
			showFragment(position);
		}
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		// Once the drawer closes the title follows the selected entry; while it is open the app
		// name is shown.
		getActionBar().setTitle(titles[selectedPosition]);
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		getActionBar().setTitle(R.string.app_name);
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
	}

	@Override
	public void onDrawerStateChanged(int newState) {
	}

	/**
	 * Example: Apply, then OK, calls fragment.refresh(), then ConfigTask(0) calls applySettings
	 * off the UI thread.
	 */
	public void confirmAndRun(int title, final int operation) {
		new ActionDialog(this, R.layout.dialog_warning, R.id.tv_dialog_title, R.id.tv_msg_dialog, R.id.btn_ok_dialog,
				R.id.btn_cancel_dialog).setTitleRes(title).setMessageRes(R.string.are_you_sure)
				.setPositiveAction(new Callable<Void>() {
					@Override
					public Void call() throws Exception {
						if (operation == 0)
							fragment.refresh();
						new ConfigTask(operation).execute(new Void[0]);
						return null;
					}
				}).show();
	}

	/**
	 * Maps codes to device calls: 0 applies, 1 and 2 load, 4 saves and 5 loads SSIDs; any other
	 * code only shows and closes the progress dialog.
	 */
	public class ConfigTask extends AsyncTask<Void, Void, Void> {

		private ActionDialog progressDialog;
		/**
		 * Set when the user cancels the progress dialog; the background call still runs to its
		 * end.
		 */
		private boolean cancelled;
		private int operation;

		public ConfigTask(int operation2) {
			operation = operation2;
		}

		private void showProgress() {
			progressDialog = new ActionDialog(ConfigurationAct.this, R.layout.dialog_progress, R.id.tv_dialog_title,
					R.id.tv_msg_dialog).setTitleRes(R.string.request).setMessageRes(R.string.please_wait);
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					cancelled = true;
				}
			});
			progressDialog.show();
		}

		@Override
		protected void onPreExecute() {
			showProgress();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			switch (operation) {
			case 0:
				if (deviceControl != null)
					deviceControl.applySettings();
				break;
			case 1:
				if (deviceControl != null)
					deviceControl.loadSettings();
				break;
			case 2:
				if (deviceControl != null)
					deviceControl.loadSettings();
				break;
			case 4:
				if (deviceControl != null)
					deviceControl.saveSettings();
				break;
			case 5:
				if (deviceControl != null)
					deviceControl.loadSsids();
				break;
			default:
				break;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			finishOperation(result);
		}

		protected void finishOperation(Void result) {
			// A cancelled dialog is already closed, so it is only dismissed when it was not
			// cancelled.
			if (!cancelled)
				progressDialog.dismiss();
		}
	}
}
