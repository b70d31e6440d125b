/*
 * Drives the radio status screens under Robolectric against a RadioServer that radio(...) starts
 * for each test. open() registers one device with StatusFactory, clicks through DevicesAct so it
 * starts StatusAct, builds StatusAct from that started intent, and waits until a "settings" local
 * broadcast has arrived and the status list has rows. show() then selects one title and turns the
 * page's rows into strings. The tests check how many pages each mode offers, what the pages hold,
 * adding a station as a radio or as a MAC ACL entry, and that the last values stay on screen once
 * the radio stops.
 */
package com.e.salah.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.e.salah.device.Device;
import com.e.salah.ip.KeyValue;
import com.e.salah.status.activity.DevicesAct;
import com.e.salah.status.activity.DialogAct;
import com.e.salah.status.activity.StatusAct;
import com.e.salah.status.device.StatusFactory;
import com.e.salah.status.device.UbntDevice;
import com.e.salah.ubntstatus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.RadioServer;

/** A radio's status pages and its stations. */
public class StatusTest extends AppTest {
	/**
	 * How long open() waits for the first load, and how far the stop test moves the main looper
	 * clock each time.
	 */
	private static final Duration POLL = Duration.ofSeconds(10);
	private StatusAct screen;
	private ListView titles, page;

	/**
	 * Set only by the receiver in open() and never reset; JUnit builds a new instance for each
	 * test, so it starts false every time.
	 */
	private boolean settingsLoaded;

	private void open(String ip, String mac, boolean accessPoint) {
		// Registered before any activity is built, so a broadcast sent during setup is not missed.
		LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				settingsLoaded = true;
			}
		}, new IntentFilter("settings"));
		// The test later clicks row 0, so this device must be the first one in the factory's list;
		// accessPoint chooses between the six-page and the five-page screen.
		StatusFactory.getInstance().addDevice(new UbntDevice(ip, port, "ubnt", "ubnt", "Radio", mac, "north-link",
				accessPoint, 0, 0, "XW", null));
		DevicesAct list = Robolectric.buildActivity(DevicesAct.class).setup().get();
		// The status button and then a click on row 0 make DevicesAct start StatusAct; replaying
		// that intent gives StatusAct the same extras a real launch would.
		list.findViewById(R.id.btn_status_devices).performClick();
		list.onItemClick(null, null, 0, 0);
		screen = Robolectric.buildActivity(StatusAct.class, shadowOf(list).getNextStartedActivity()).setup().get();
		titles = (ListView) screen.findViewById(R.id.lv_title);
		page = (ListView) screen.findViewById(R.id.lv_all_status);
		// Both conditions are needed: the broadcast alone can arrive before the list is filled,
		// and a filled list does not prove that settings were loaded.
		waitFor("status and settings", POLL, () -> settingsLoaded && page.getAdapter() != null
				&& page.getAdapter().getCount() > 0);
	}

	/**
	 * Clicking title number swaps what the page list shows. KeyValue rows become "key=value" (for
	 * example "signal=-58") and any other row is cast to Device and shown by its name.
	 */
	private List<String> show(int number) {
		screen.onItemClick(titles, null, number, 0);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < page.getAdapter().getCount(); i++) {
			Object item = page.getAdapter().getItem(i);
			shown.add(item instanceof KeyValue ? ((KeyValue) item).key + "=" + ((KeyValue) item).value
					: ((Device) item).getName());
		}
		return shown;
	}

	@Test
	public void accessPointPagesAndStationsAddAsRadioOrMacAclEntry() throws Exception {
		RadioServer north = radio("radio-a.txt", "127.0.0.2");
		open("127.0.0.2", "00:27:22:0A:00:01", true);
		assertEquals(6, titles.getAdapter().getCount());
		assertTrue(show(0).contains("deviceName=North Tower"));
		assertTrue(show(1).contains("signal=-58"));
		assertTrue(show(2).contains("lanIpAddress=127.0.0.2"));
		assertTrue(show(3).contains("essid=north-link"));
		assertEquals("[South Tower, East Farm]", show(4).toString());

		screen.onItemClick(page, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_dialog).performClick();
		Intent add = shadowOf(screen).getNextStartedActivity();
		assertEquals(DialogAct.class.getName(), add.getComponent().getClassName());
		assertEquals("127.0.0.3", add.getStringExtra("IP"));
		assertEquals(R.string.add, add.getIntExtra("Operation", 0));

		// On page 5, clicking West Shed opens a dialog filled in with its MAC and name; checking
		// cb1 and pressing OK should write a third ACL entry, index 2, to the north radio's
		// settings.
		assertEquals("[West Shed]", show(5).toString());
		screen.onItemClick(page, null, 0, 0);
		android.app.Dialog acl = ShadowDialog.getLatestDialog();
		assertEquals("00:27:22:0D:00:01", ((EditText) acl.findViewById(R.id.et1_dialog)).getText().toString());
		assertEquals("West Shed", ((EditText) acl.findViewById(R.id.et2_dialog)).getText().toString());
		((CheckBox) acl.findViewById(R.id.cb1_dialog)).setChecked(true);
		acl.findViewById(R.id.btn_ok_dialog).performClick();
		waitFor("new MAC ACL entry", () -> north.settings().contains("wireless.1.mac_acl.2.mac=00:27:22:0D:00:01\n"
				+ "wireless.1.mac_acl.2.status=enabled\nwireless.1.mac_acl.2.comment=West Shed\n"));
		// Entry 1 must still be there, so the new entry was added next to it rather than written
		// over it.
		assertTrue(north.settings().contains("wireless.1.mac_acl.1.mac=00:27:22:0B:00:01\n"));
	}

	@Test
	public void stationModeOffersFivePagesAndKeepsTheLastValuesWhenTheRadioStops() throws Exception {
		RadioServer south = radio("radio-b.txt", "127.0.0.3");
		open("127.0.0.3", "00:27:22:0B:00:01", false);
		assertEquals(5, titles.getAdapter().getCount());
		List<String> status = show(1);
		assertTrue(status.contains("uptime=4021"));
		// With the radio gone, the clock moves one poll period, a real 500 ms lets background work
		// fail and post its result, then the clock moves another period; page 1 must show the same
		// rows as before.
		south.stop();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(POLL);
		Thread.sleep(500);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(POLL);
		assertEquals(status, show(1));
	}
}
