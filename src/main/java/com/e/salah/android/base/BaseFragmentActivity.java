/*
 * Logs each lifecycle step of a fragment-hosting activity under the subclass's simple name, sends
 * a screen view on creation and reports start and stop to Google Analytics.
 */
package com.e.salah.android.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;

public abstract class BaseFragmentActivity  extends FragmentActivity {

    public String tag = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(tag, "onCreate");
        // Sent before super.onCreate; this depends on BaseApplication.onCreate having already
        // built the tracker.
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
