package com.e.salah.android.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.google.android.gms.analytics.f;
import com.google.android.gms.analytics.i;

/**
 * Holds one static analytics tracker and the application context for the whole process.
 */
public abstract class BaseApplication extends Application {

    public String tag = this.getClass().getSimpleName();
    protected abstract void onInitialize();
    private com.google.android.gms.analytics.e analytics;
    private static i tracker = null;
    private static volatile Context appContext;

    /**
     * Must be replaced through setTrackingId before onCreate, because initTracker reads it only
     * once.
     */
    private static String trackingId = "TRAKING_ID";

    public BaseApplication() {
        // Runs from the constructor, before onCreate and before the Context is attached, which
        // makes it the place to call setTrackingId.
        onInitialize();
    }

    public static void setTrackingId(String trackingId) {
        BaseApplication.trackingId = trackingId;
    }

    @Override
    public void onTerminate() {
        Log.d(tag, "onTerminate");
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(tag, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        Log.d(tag, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        Log.d(tag, "onTrimMemory");
        super.onTrimMemory(level);
    }

    @Override
    public void onCreate() {
        Log.d(tag, "onCreate");
        super.onCreate();
        // Must finish before any activity calls sendScreen, which uses the static tracker without
        // a null check.
        initTracker();
        appContext = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return BaseApplication.appContext;
    }

    private void initTracker() {
        analytics = com.google.android.gms.analytics.e.a(this);
        tracker = analytics.a(trackingId);
        tracker.a(true);
        tracker.b(true);
        tracker.a("com.e.salah.ubntstatus.activity.Devices", "Devices");
    }

    public static void sendScreen(String screenName) {
        tracker.a(screenName);
        tracker.a(new f.d().a());
    }

    public static void sendEvent(String screenName, String category, String action) {
        tracker.a(screenName);
        tracker.a(new f.a(category, action).a());
    }
}
