/*
 * Stand-in for the StartApp SDK's splash ad (an ad network, not rebuilt here): the splash is
 * counted and logged, and shows nothing.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {
	public static int splashesShown;

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		Log.i("StartApp", "splash shown on " + activity.getClass().getSimpleName());
		splashesShown++;
	}
}
