/* Stand-in for the StartApp SDK's start: it keeps the app id it was given. */
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {
	public static String appId;

	public static void init(Activity activity, String id, SDKAdPreferences preferences) {
		Log.i("StartApp", "init " + id);
		appId = id;
	}
}
