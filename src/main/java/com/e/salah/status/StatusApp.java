package com.e.salah.status;

import com.e.salah.android.base.BaseApplication;
import com.e.salah.device.Device;

import java.io.File;

/**
 * The application sets its tracking id and where the radios' SSH host keys are kept.
 */
public class StatusApp extends BaseApplication {
	@Override
	protected void onInitialize() {
		setTrackingId("UA-00000000-0");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Device.setKnownHosts(new File(getFilesDir(), "known_hosts"));
	}
}
