/* Stand-in for the RevMob SDK's popup ad: showing it is only logged. */
package com.revmob.ads.popup;

import android.util.Log;

public class RevMobPopup {
	public void show() {
		Log.i("RevMob", "popup shown");
	}
}
