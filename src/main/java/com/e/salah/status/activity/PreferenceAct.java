package com.e.salah.status.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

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
}
