package com.e.salah.status;

import com.e.salah.android.base.BaseApplication;

/**
 * The application's only setup step is setting its tracking id.
 */
public class StatusApp extends BaseApplication {
	@Override
	protected void onInitialize() {
		setTrackingId("UA-00000000-0");
	}
}
