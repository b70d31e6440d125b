/*
 * Logs each lifecycle step under the subclass's simple name and reports a screen view plus
 * activity start and stop to Google Analytics.
 */
package com.e.salah.android.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;

public abstract class BaseActivity extends Activity {

	public String tag = this.getClass().getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(tag, "onCreate");
		// Sent before super.onCreate; this needs BaseApplication's tracker to exist already.
		BaseApplication.sendScreen(tag);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		Log.d(tag, "onStart");
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		Log.d(tag, "onStop");
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	protected void onResume() {
		Log.d(tag, "onResume");
		super.onResume();
	}

	@Override
	protected void onPause() {
		Log.d(tag, "onPause");
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Log.d(tag, "onDestroy");
		super.onDestroy();
	}
}
