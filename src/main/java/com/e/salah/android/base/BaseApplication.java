/*
 * Sets up one shared Google Analytics tracker and keeps the application context in static fields
 * for use anywhere. The subclass's onInitialize hook runs from the constructor, before onCreate,
 * so a setTrackingId call made there is in place when onCreate calls initTracker. sendScreen and
 * sendEvent use the static tracker, so they work only after onCreate has run.
 */
package com.e.salah.android.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public abstract class BaseApplication extends Application {

    public String tag = this.getClass().getSimpleName();
    protected abstract void onInitialize();
    private GoogleAnalytics analytics;
    /**
     * Static so the static send methods can reach it; null until initTracker runs.
     */
    private static Tracker tracker = null;
    /**
     * Volatile so a thread calling getAppContext sees the value written in onCreate.
     */
    private static volatile Context appContext;

    private static String trackingId = "TRAKING_ID";

    public BaseApplication() {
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
        initTracker();
        // Set after the tracker is built; getAppContext returns null before this point.
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return BaseApplication.appContext;
    }

    private void initTracker() {
        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.newTracker(trackingId);
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.set("com.e.salah.ubntstatus.activity.Devices", "Devices");
    }

    public static void sendScreen(String screenName) {
        // A field set on the tracker stays for later hits, so this screen name also applies to
        // sendEvent calls that follow.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public static void sendEvent(String screenName, String category, String action) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.EventBuilder(category, action).build());
    }
}
