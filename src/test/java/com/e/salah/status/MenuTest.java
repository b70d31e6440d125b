/*
 * Drives DevicesAct's options menu and PreferenceAct. It checks how the ad code behaves during a
 * hidden-ad period and without a network, the toast shown when no store app can open, the three
 * stored preference keys, and the screen-view and event hits sent from the device screen. Ad
 * behaviour is read from RevMob.requests, a static list that the tests clear between phases.
 */
package com.e.salah.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.e.salah.android.ads.AdsManager;
import com.e.salah.status.activity.DevicesAct;
import com.e.salah.status.activity.PreferenceAct;
import com.e.salah.ubntstatus.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.revmob.RevMob;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The device list's menu: ads, market, preferences; and the analytics every screen reports. */
public class MenuTest extends AppTest {

	/**
	 * Fills a RoboMenu through the screen's own onCreateOptionsMenu before selecting, so item must
	 * be one of the ids that method adds. Returns the same screen for chaining.
	 */
	private static DevicesAct menu(DevicesAct screen, int item) {
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		screen.onOptionsItemSelected(menu.findItem(item));
		return screen;
	}

	@Test
	public void hideAdPlaysRewardedVideoAndNoAdIsRequestedForFiveMinutesAcrossRestarts() {
		ActivityController<DevicesAct> controller = Robolectric.buildActivity(DevicesAct.class).setup();
		// The first screen must have asked for a banner before hiding; otherwise the empty request
		// list checked later would prove nothing.
		waitFor("banner", () -> RevMob.requests.contains("banner"));
		menu(controller.get(), R.id.ubnt_hide_Ad);
		waitFor("rewarded video", () -> RevMob.requests.contains("rewardedVideo"));
		// Mode 0 is Context.MODE_PRIVATE. The test only waits for the hideAdsTime key to appear,
		// whatever value is stored.
		SharedPreferences hidden = RuntimeEnvironment.getApplication().getSharedPreferences("RewardedAds", 0);
		waitFor("video completed", () -> hidden.contains("hideAdsTime"));
		// The first screen is torn down so the next setup starts from the stored preferences
		// alone, as after a restart.
		controller.pause().stop().destroy();

		RevMob.requests.clear();
		Robolectric.buildActivity(DevicesAct.class).setup();
		// Idling the main looper runs any ad work the new screen posted before the check that none
		// of it was a request.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(RevMob.requests.toString(), RevMob.requests.isEmpty());

		// Five minutes on, as the clock of the stored time sees it.
		hidden.edit().putLong("hideAdsTime", hidden.getLong("hideAdsTime", 0) - 300000).commit();
		// Subtracting 300000 ms (5 × 60 × 1000) from the stored time makes it exactly five minutes
		// old. commit writes synchronously, so this setup already sees the new value.
		Robolectric.buildActivity(DevicesAct.class).setup();
		waitFor("banner after five minutes", () -> RevMob.requests.contains("banner"));
	}

	@Test
	public void withoutANetworkAdsAreAskedForAFewTimesOnly() {
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		// A null active network is how ShadowConnectivityManager reports that there is no
		// connection.
		network.setActiveNetworkInfo(null);
		Robolectric.buildActivity(DevicesAct.class).setup();
		// At most 100 main-looper tasks run, and after them the request list must hold exactly
		// four entries.
		runTasks(100);
		assertEquals(RevMob.requests.toString(), 4, RevMob.requests.size());

		// The network goes between the session's start and the banner's answer.
		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		DevicesAct screen = Robolectric.buildActivity(DevicesAct.class).setup().get();
		// Clearing after setup leaves only what the AdsManager call produces, which is why the
		// expected list starts with that call's own session entry.
		RevMob.requests.clear();
		new AdsManager(screen).showRevMobAd(2, R.id.banner, "YOUR_BANNER_PLACEMENT_ID");
		// No queued task has run yet, so every banner attempt runs without a network. The expected
		// string is one session followed by four banners.
		network.setActiveNetworkInfo(null);
		runTasks(100);
		assertEquals(RevMob.requests.toString(), "[session, banner, banner, banner, banner]", RevMob.requests.toString());
	}

	/** Runs the main looper's tasks one at a time, at most count of them. */
	private static void runTasks(int count) {
		// Stops early once the looper is idle. The cap also ends a chain of tasks that keep
		// posting new ones.
		for (int i = 0; i < count && !shadowOf(Looper.getMainLooper()).isIdle(); i++)
			shadowOf(Looper.getMainLooper()).runOneTask();
	}

	@Test
	public void marketWithoutStoreAppShowsToast() {
		// With activity checks on, starting an intent that resolves to no activity fails as it
		// would on a device, and that failure leads to the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu(Robolectric.buildActivity(DevicesAct.class).setup().get(), R.id.ubnt_status_market);
		// Robolectric resolves no activity for market:// links, as on a device without a store app.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unable_to_find_market_app),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void preferencesOpenAndStoreTheThreeKeys() {
		// Setting each value through its preference widget persists it, so the default
		// SharedPreferences hold every key right away.
		PreferenceAct screen = Robolectric.buildActivity(PreferenceAct.class).setup().get();
		((android.preference.ListPreference) screen.findPreference("sort_key")).setValue("-1");
		((android.preference.EditTextPreference) screen.findPreference("refresh_interval_key")).setText("5000");
		((android.preference.MultiSelectListPreference) screen.findPreference("device_status_key"))
				.setValues(new java.util.HashSet<String>(java.util.Arrays.asList("0", "2")));
		SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(screen);
		assertEquals("-1", stored.getString("sort_key", null));
		assertEquals("5000", stored.getString("refresh_interval_key", null));
		// The set {"0", "2"} is stored as two strings.
		assertEquals(2, stored.getStringSet("device_status_key", null).size());
	}

	@Test
	public void screensAndEventsReachAnalytics() {
		DevicesAct screen = Robolectric.buildActivity(DevicesAct.class).setup().get();
		// The click makes the latest hit. The screen view sent when DevicesAct appeared must be
		// the hit just before it, with nothing in between.
		screen.findViewById(R.id.btn_edit_devices).performClick();
		Tracker tracker = GoogleAnalytics.getInstance(screen).newTracker("UA-00000000-0");
		Map<String, String> event = tracker.hits.get(tracker.hits.size() - 1);
		// &t, &ec, &ea and &cd are the Analytics parameter keys for hit type, event category,
		// event action and screen name.
		assertEquals("event", event.get("&t"));
		assertEquals("onClick", event.get("&ec"));
		assertEquals(screen.getString(R.string.edit), event.get("&ea"));
		Map<String, String> view = tracker.hits.get(tracker.hits.size() - 2);
		assertEquals("screenview", view.get("&t"));
		assertEquals("DevicesAct", view.get("&cd"));
	}
}
