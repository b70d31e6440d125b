/*
 * Launcher screen: shows a splash ad, starts the device and message services, and opens one of
 * three screens by button.
 */
package com.e.salah.status.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.e.salah.android.ads.AdsManager;
import com.e.salah.android.base.BaseActivity;
import com.e.salah.status.DevicesService;
import com.e.salah.status.MessageService;
import com.e.salah.ubntstatus.R;

/**
 * The launcher: shows the splash ad, starts the device and message services, and opens the
 * devices, ping and frequency screens.
 */
public class MainAct extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AdsManager(this).showSplashAd(savedInstanceState, "YOUR_STARTAPP_ID", R.drawable.ic_launcher);
		setContentView(R.layout.activity_main);
		// Both services are started on every onCreate, including when the activity is recreated.
		startService(new Intent(this, DevicesService.class));
		startService(new Intent(this, MessageService.class));
		findViewById(R.id.btn_devices).setOnClickListener(this);
		findViewById(R.id.btn_ping).setOnClickListener(this);
		findViewById(R.id.btn_frequencies).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Each button id maps to one activity; any other id does nothing.
		switch (view.getId()) {
		case R.id.btn_devices:
			startActivity(new Intent(this, DevicesAct.class));
			break;
		case R.id.btn_ping:
			startActivity(new Intent(this, PingAct.class));
			break;
		case R.id.btn_frequencies:
			startActivity(new Intent(this, FrequencyAct.class));
			break;
		default:
			break;
		}
	}
}
