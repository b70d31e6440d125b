/*
 * Stand-in for the RevMob SDK's fullscreen ad and rewarded video: showing a fullscreen ad is only
 * logged; playing the rewarded video reports it completed on the main thread.
 */
package com.revmob.ads.interstitial;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {
	private final RevMob session;
	private final RevMobAdsListener listener;

	public RevMobFullscreen(RevMob session, RevMobAdsListener listener) {
		this.session = session;
		this.listener = listener;
	}

	public void show() {
		Log.i("RevMob", "fullscreen shown");
	}

	public void showRewardedVideo() {
		Log.i("RevMob", "rewarded video played");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (session.isRewardedVideoLoaded()) {
					listener.onRevMobRewardedVideoCompleted();
				}
			}
		});
	}
}
