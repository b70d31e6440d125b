/*
 * Stand-in for the RevMob ad SDK (an ad network, not rebuilt here). With a network a session starts
 * at once and every ad loads; without one no session starts and no ad is received. Callbacks are
 * posted to the main thread later, as a network SDK's would. Each session start and ad request is
 * kept in `requests` so that a run can see what was asked for.
 */
package com.revmob;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.revmob.ads.popup.RevMobPopup;

import java.util.ArrayList;
import java.util.List;

public class RevMob {
	public static final List<String> requests = new ArrayList<String>();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private boolean rewardedVideoLoaded;

	public static RevMob startWithListener(Activity activity, final RevMobAdsListener listener) {
		final RevMob session = new RevMob();
		requests.add("session");
		final boolean started = online(activity);
		post(new Runnable() {
			@Override
			public void run() {
				if (started)
					listener.onRevMobSessionIsStarted();
				else
					listener.onRevMobSessionNotStarted("no network");
			}
		});
		return session;
	}

	private static boolean online(Activity activity) {
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	private static void post(Runnable callback) {
		MAIN.post(callback);
	}

	private static void request(String kind, String placement) {
		Log.i("RevMob", "ad requested: " + kind + " " + placement);
		requests.add(kind);
	}

	public void setUserGender(RevMobUserGender gender) {}

	public void setUserAgeRangeMax(int age) {}

	public void setUserAgeRangeMin(int age) {}

	public void setTimeoutInSeconds(int seconds) {}

	public RevMobBanner createBanner(Activity activity, String placement, RevMobAdsListener listener) {
		request("banner", placement);
		RevMobBanner banner = new RevMobBanner(activity);
		received(activity, listener);
		return banner;
	}

	public RevMobPopup createPopup(Activity activity, String placement, RevMobAdsListener listener) {
		request("popup", placement);
		received(activity, listener);
		return new RevMobPopup();
	}

	public RevMobFullscreen createFullscreen(Activity activity, String placement, RevMobAdsListener listener) {
		request("fullscreen", placement);
		received(activity, listener);
		return new RevMobFullscreen(this, listener);
	}

	public RevMobFullscreen createRewardedVideo(Activity activity, final RevMobAdsListener listener) {
		request("rewardedVideo", null);
		rewardedVideoLoaded = true;
		post(new Runnable() {
			@Override
			public void run() {
				listener.onRevMobRewardedVideoLoaded();
			}
		});
		return new RevMobFullscreen(this, listener);
	}

	public boolean isRewardedVideoLoaded() {
		return rewardedVideoLoaded;
	}

	private static void received(Activity activity, final RevMobAdsListener listener) {
		final boolean received = online(activity);
		post(new Runnable() {
			@Override
			public void run() {
				if (received)
					listener.onRevMobAdReceived();
				else
					listener.onRevMobAdNotReceived("no network");
			}
		});
	}
}
