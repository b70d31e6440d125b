package com.e.salah.status.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v4.content.LocalBroadcastManager;

import com.e.salah.ubntstatus.R;

/**
 * Sort order, refresh interval and the statistics shown for each device.
 */
public class PreferenceAct extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}

	/**
	 * DevicesService rebuilds its list from the preferences on "newDevices".
	 */
	@Override
	protected void onPause() {
		// Sent on every pause, whether or not anything changed. It goes out before super.onPause.
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("newDevices"));
		super.onPause();
	}
}
