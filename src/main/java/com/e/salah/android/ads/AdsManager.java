package com.e.salah.android.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.e.salah.Logger;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.RevMobUserGender;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.revmob.ads.popup.RevMobPopup;
import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

/**
 * Wraps a RevMob session for one activity; ads stay suppressed for adInterval milliseconds after a
 * completed rewarded video, and that time survives restarts through shared preferences.
 */
public class AdsManager {

	public String tag = this.getClass().getSimpleName();
	private RevMob revMob;
	private RevMobFullscreen fullscreenAd;
	private RevMobPopup popupAd;
	private RevMobBanner bannerAd;
	private RevMobFullscreen rewardedVideoAd;
	private Activity activity;
	private String adId;
	/**
	 * 300000 ms is 5 minutes, the hide window after a rewarded video.
	 */
	private final int adInterval = 300000;
	/**
	 * Epoch milliseconds of the last completed rewarded video; ads show only once now reaches
	 * lastShowTime + adInterval.
	 */
	private long lastShowTime;
	// pref key
	private String prefsName = "RewardedAds";
	private String prefKey = "hideAdsTime";
	/**
	 * Failed session starts and ads not received are asked for again at most this many times in
	 * all.
	 */
	private int retriesLeft = 3;

	public AdsManager(Activity activity) {
		this.activity = activity;
		// Must run before any showAd call, since canShowAds reads lastShowTime.
		loadLastShowTime();
	}

	/**
	 * Show StartAppSplashScreen.
	 * 
	 * @param savedInstanceState
	 *            activity saved state
	 * @param startApID
	 *            StartApp app id
	 * @param TAPPLOGO
	 *            splash logo resource
	 */
	public void showSplashAd(Bundle savedInstanceState, String startApID,
			int TAPPLOGO) {
		Logger.log(tag, "StartAppSplashScreen");
		// StartApp has to be initialised before showSplash is called on the same activity.
		StartAppSDK.init(activity, startApID, new SDKAdPreferences()
				.setGender(SDKAdPreferences.Gender.MALE));
		StartAppAd.showSplash(activity, savedInstanceState,
				new SplashConfig().setLogo(TAPPLOGO));
	}

	/**
	 * ads are hidden for 5 minutes after a completed rewarded video
	 * 
	 * @return true when ads may be shown
	 */
	private boolean canShowAds() {
		Logger.log(tag, "isShowADs");
		Logger.log("isShowADs", (System.currentTimeMillis() >= lastShowTime
				+ adInterval) + "");
		// Example: lastShowTime 1,000,000 gives a threshold of 1,300,000, so a call at 1,299,999
		// returns false and one at 1,300,000 returns true.
		return System.currentTimeMillis() >= lastShowTime + adInterval;
	}

	/**
	 * configure revmob
	 */
	private void configureRevMob() {
		// Called from the session-started callback; a null session would make every setter below
		// fail.
		if (revMob == null)
			return;
		revMob.setUserGender(RevMobUserGender.MALE);
		revMob.setUserAgeRangeMax(45);
		revMob.setUserAgeRangeMin(6);
		revMob.setTimeoutInSeconds(30);
	}

	/**
	 * @param adsType
	 *            popup = 3 ,full screen = 1, banner = 2, RewardedVideo=4
	 */
	public void showAd(int adsType) {
		// -1 means there is no container, so a banner (type 2) requested this way is only logged
		// and never shown.
		showRevMobAd(adsType, -1, null);
	}

	/**
	 * @param adsType
	 *            popup = 3 ,full screen = 1, banner = 2, RewardedVideo=4
	 * @param customAdId
	 *            change current revmob ad id
	 */
	public void showAdWithId(int adsType, String customAdId) {
		showRevMobAd(adsType, -1, customAdId);
	}

	/**
	 * @param adsType
	 *            popup = 3 ,full screen = 1, banner = 2, RewardedVideo=4
	 * @param parentId
	 *            banner container id, -1 for popup and full screen
	 * @param customAdId
	 *            custom revmob ad id
	 */
	public void showRevMobAd(final int adsType, final int parentId,
			final String customAdId) {
		Logger.log(tag, "RevMobADs");
		// Checked once per request, before any session is started, so no RevMob session is created
		// while ads are hidden.
		if (!canShowAds())
			return;
		try {
			// Reusing the started session avoids a new start and listener for every ad.
			if (revMob != null) { // session already started
				Logger.log(tag, "RevMobADs2");
				dispatchAd(adsType, parentId, customAdId);
			} else {
				try {
					revMob = RevMob.startWithListener(activity,
							new RevMobAdsListener() {
								@Override
								public void onRevMobSessionNotStarted(
										String message) {
									Logger.log(tag, "onRevMobSessionNotStarted");
									// Clearing the session lets the retry below start a fresh one,
									// while retries are left.
									revMob = null;
									if (retriesLeft-- > 0)
										showRevMobAd(adsType, parentId, customAdId);
								}

								@Override
								public void onRevMobSessionIsStarted() {
									Logger.log(tag,
											"onRevMobSessionIsStarted");
									configureRevMob();
									// The first ad is dispatched only from here, once the session
									// exists, because dispatchAd dereferences revMob.
									dispatchAd(adsType, parentId, customAdId);
								}
							});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param adsType
	 *            popup = 3 ,full screen = 1, banner = 2 RewardedVideo=4
	 * @param parentId
	 *            banner container id, -1 for popup and full screen
	 * @param customAdId
	 *            custom revmob ad id
	 */
	private void dispatchAd(int adsType, int parentId, String customAdId) {
		Logger.log(tag, "_revMobADs");
		switch (adsType) {
		case 1:
			loadFullscreen(adsType, customAdId);
			break;
		case 2:
			// A banner needs a real container view id; -1 is rejected and only logged.
			if (parentId == -1) {
				try {
					throw new Exception("Banner invalid ID");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				showBanner(adsType, parentId, customAdId);
			}
			break;
		case 3:
			loadPopup(adsType, customAdId);
			break;
		case 4:
			loadRewardedVideo(adsType);
			break;
		default:
			break;
		}
	}

	/**
	 * @param parentId
	 *            banner container id
	 * @param parsedAdId
	 *            custom revmob ad id
	 */
	private void showBanner(final int adType, final int parentId,
			String parsedAdId) {
		Logger.log(tag, "_showBanner");
		// adId is shared by every ad type, so a later request overwrites the id that the
		// not-received retry reuses.
		adId = parsedAdId;
		bannerAd = revMob.createBanner(activity, adId, new AdListener(adType,
				parentId));

		// View changes have to happen on the UI thread; findViewById returns null if parentId is
		// not in the activity layout.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ViewGroup bannerContainer = (ViewGroup) activity
						.findViewById(parentId);
				bannerContainer.removeAllViews();
				bannerContainer.addView(bannerAd);
			}
		});
	}

	/**
	 * @param customAdId
	 *            custom revmob ad id
	 */
	private void loadPopup(int adType, String customAdId) {
		Logger.log(tag, "_loadPopup");
		adId = customAdId;
		// This only creates the popup; it is shown from AdListener.onRevMobAdReceived.
		popupAd = revMob.createPopup(activity, adId, new AdListener(adType));

	}

	/**
	 * @param customAdId
	 *            custom revmob ad id
	 */
	private void loadFullscreen(int adType, String customAdId) {
		Logger.log(tag, "_loadFullscreen");
		adId = customAdId;
		fullscreenAd = revMob.createFullscreen(activity, adId, new AdListener(
				adType));
	}

	/**
	 * this method called from the constructor
	 */
	private void loadLastShowTime() {
		// With no saved value the default is now - adInterval, so ads may show straight away on
		// first launch.
		lastShowTime = activity
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(
						prefKey, System.currentTimeMillis() - adInterval);
	}

	/**
	 * create and cache rewarded video ad
	 */
	private void loadRewardedVideo(int adType) {
		Logger.log(tag, "_revMobRewardedVideo");
		try {
			// The video is played later by RewardedVideoListener once it reports loaded.
			rewardedVideoAd = revMob.createRewardedVideo(activity,
					new RewardedVideoListener(adType));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param adType
	 *            popup = 3 ,full screen = 1, banner = 2
	 */
	private void showLoadedAd(int adType,final int parentID) {
		switch (adType) {
		case 1:
			fullscreenAd.show();
			break;
		case 2:
			if (parentID == -1) {
				try {
					throw new Exception("Banner invalid ID");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				bannerAd.refreshDrawableState();
			}
			break;
		case 3:
			popupAd.show();
			break;
		default:
			break;
		}
	}

	/**
	 * @param message
	 *            show toast
	 */
	private void showToast(final String message) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * revmob ad listener
	 */
	private class AdListener extends RevMobAdsListener {

		private int adType;
		/**
		 * Stays -1 for non-banner ads, which showLoadedAd and dispatchAd treat as no container.
		 */
		private int containerId = -1;

		public AdListener(int adType) {
			this.adType = adType;
		}

		public AdListener(int adType, int containerId) {
			this.adType = adType;
			this.containerId = containerId;
		}

		@Override
		public void onRevMobAdDismissed() {
			Logger.log("RevMob", "ADs dismissed.");
		}

		@Override
		public void onRevMobAdNotReceived(final String message) {
			Logger.log("RevMob", "ADs not received.");
			if (retriesLeft-- > 0)
				dispatchAd(adType, containerId, adId);
		}

		@Override
		public void onRevMobAdReceived() {
			showLoadedAd(adType,containerId);
		}
	}

	/**
	 * Overrides the not-received retry with a toast so that a failed rewarded video is not
	 * requested again in a loop.
	 */
	private class RewardedVideoListener extends AdListener {

		public RewardedVideoListener(int adType) {
			super(adType);
		}

		@Override
		public void onRevMobAdNotReceived(String message) {
			showToast("Please try again later!!");
		}

		@Override
		public void onRevMobAdDismissed() {
			super.onRevMobAdDismissed();
			showToast("Please try again!!");
		}

		@Override
		public void onRevMobRewardedVideoLoaded() {
			Logger.log("RevMob", "RevMob Rewarded Video loaded.");
			// The load callback is checked against the session again before playing.
			if (revMob.isRewardedVideoLoaded()) {
				rewardedVideoAd.showRewardedVideo();
			}
		}

		@Override
		public void onRevMobRewardedVideoCompleted() {
			Logger.log("RevMob",
					"RevMob Rewarded Video flow completed. You earned a coin!");
			showToast("Stop Advertising for 5 minuts!!");
			// Updates both the field and the stored value, so the 5-minute hide takes effect right
			// away and after a restart.
			activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
					.edit()
					.putLong(prefKey, lastShowTime = System.currentTimeMillis())
					.commit();
		}

	}

}
