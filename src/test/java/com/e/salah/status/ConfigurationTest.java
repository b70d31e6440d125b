package com.e.salah.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.e.salah.status.activity.ConfigurationAct;
import com.e.salah.status.activity.MapAct;
import com.e.salah.status.device.StatusFactory;
import com.e.salah.status.device.UbntDevice;
import com.e.salah.ubntstatus.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.RadioServer;

/** The configuration screen's sections, apply, discard, backup, restore and location pick. */
public class ConfigurationTest extends AppTest {
	private RadioServer north;
	private ActivityController<ConfigurationAct> controller;
	private ConfigurationAct screen;

	@Before
	public void openConfiguration() throws Exception {
		north = radio("radio-a.txt", "127.0.0.2");
		// Host, port and credentials match the RadioServer started above, so the screen's requests
		// reach it.
		StatusFactory.getInstance().addDevice(new UbntDevice("127.0.0.2", port, "ubnt", "ubnt", "North Tower",
				"00:27:22:0A:00:01", "north-link", true, 0, 0, "XW", null));
		open();
	}

	private void open() {
		controller = Robolectric.buildActivity(ConfigurationAct.class,
				new Intent().putExtra("IP", "127.0.0.2").putExtra("Orientation", 1)).setup();
		screen = controller.get();
		// Each open starts a settings load, and the screen is only used after its progress dialog
		// closes.
		settle("settings");
	}

	/** Waits for the running request's progress dialog to close and the sections to be rebuilt. */
	private void settle(String what) {
		// Captured before waiting, because a later dialog would replace the one returned here.
		Dialog progress = ShadowDialog.getLatestDialog();
		waitFor(what, () -> !progress.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Fragment section(int number) {
		// Selects a section by list position; idling the main looper lets the fragment change take
		// effect before the lookup.
		screen.onItemClick(null, null, number, 0);
		shadowOf(Looper.getMainLooper()).idle();
		return screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_conf);
	}

	private String text(int id) {
		return ((EditText) screen.findViewById(id)).getText().toString();
	}

	private void type(int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static void ok() {
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_dialog).performClick();
	}

	/**
	 * Every confirmed action opens a dialog, is accepted with OK, and waits for its request before
	 * the check.
	 */
	private void confirm(int button, String what, java.util.function.BooleanSupplier done) {
		screen.findViewById(button).performClick();
		ok();
		settle(what);
		assertTrue(what, done.getAsBoolean());
	}

	@Test
	public void systemSectionShowsAppliesAndPicksTheLocationFromTheMap() throws Exception {
		section(1);
		assertEquals("North Tower", text(R.id.et_device_name));
		assertEquals("127.0.0.2", text(R.id.et_device_ip));
		assertEquals("31.2357", text(R.id.et_longitude));
		assertEquals("30.0444", text(R.id.et_latitude));
		Spinner zones = (Spinner) screen.findViewById(R.id.sp_time_zone);
		assertEquals("GMT+2", zones.getSelectedItem());

		screen.findViewById(R.id.btn_location).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivity();
		MapAct map = Robolectric.buildActivity(MapAct.class, pick).setup().get();
		View mapView = ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// A tap three quarters across and a quarter down the map, which the later asserts expect
		// back as longitude 90.0 and latitude 45.0.
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, mapView.getWidth() * 0.75f,
				mapView.getHeight() * 0.25f, 0));
		assertTrue(map.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
		// The map's result is delivered by hand to the configuration screen, which fills in both
		// fields.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
		assertEquals("90.0", text(R.id.et_longitude));
		assertEquals("45.0", text(R.id.et_latitude));

		type(R.id.et_device_name, "North Relay");
		type(R.id.et_device_ip, "127.0.0.12");
		// Moves the zone one entry on, from GMT+2 to the GMT+3 checked in the file.
		zones.setSelection(zones.getSelectedItemPosition() + 1);
		confirm(R.id.btn_apply, "applied", () -> north.settings().contains("resolv.host.1.name=North Relay\n"));
		assertTrue(north.settings().contains("system.timezone=GMT+3\n"));
		assertTrue(north.settings().contains("system.longitude=90.0\n"));
		// A successful write is followed by the flash save and soft restart commands.
		assertTrue(north.commands.contains("cfgmtd -w -p /etc/"));
		assertTrue(north.commands.contains("/usr/etc/rc.d/rc.softrestart save"));
		// ip.property survives an apply, so the field reads the new address back from the same
		// key.
		assertEquals("127.0.0.12", text(R.id.et_device_ip));

		// Back, then a second visit: the closed screen must not take the new screen's load.
		controller.pause().stop().destroy();
		open();
		section(1);
		assertEquals("North Relay", text(R.id.et_device_name));
	}

	@Test
	public void sectionsShownAgainAndAgainKeepOneSettingsReceiverEach() throws Exception {
		// Six section changes in all; the receivers must not pile up with each one.
		for (int round = 0; round < 2; round++)
			for (int number = 1; number <= 3; number++)
				section(number);
		// The screen's own and the shown section's.
		assertEquals(2, receivers("settings"));
		controller.pause().stop().destroy();
		// Destroying the screen unregisters every settings receiver.
		assertEquals(0, receivers("settings"));
	}

	@Test
	public void withoutTheRadiosIpInItsSettingsTheIpFieldIsDisabled() throws Exception {
		// The apply keeps ip.property; only the reload that follows, which clears derived values,
		// loses the IP key.
		ConfigurationAct.deviceControl.removeValue("netconf.3.ip");
		ConfigurationAct.deviceControl.applySettings();
		assertFalse(north.settings().contains("netconf.3.ip"));
		section(0);
		// Section 0 holds the reload button; the reload counts as done once the radio's command
		// log has a configuration read past its first entry.
		confirm(R.id.btn_reload, "reloaded", () -> north.commands.lastIndexOf("cat /tmp/system.cfg") > 0);
		section(1);
		// With no key holding the radio's IP, the field is empty and cannot be edited.
		assertFalse(screen.findViewById(R.id.et_device_ip).isEnabled());
		assertEquals("", text(R.id.et_device_ip));
	}

	@Test
	public void macAclEntriesAreAddedToggledDeletedAndApplied() throws Exception {
		Fragment acl = section(2);
		ListView entries = (ListView) screen.findViewById(R.id.lv_mac_address);
		// The radio's file starts with one ACL entry.
		assertEquals(1, entries.getAdapter().getCount());
		screen.findViewById(R.id.tb_mac_acl).performClick();
		String[][] added = { { "00:27:22:0C:00:01", "East Farm" }, { "00:27:22:0D:00:01", "West Shed" } };
		for (String[] entry : added) {
			screen.findViewById(R.id.btn_add_mac_acl).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.et1_dialog)).setText(entry[0]);
			((EditText) dialog.findViewById(R.id.et2_dialog)).setText(entry[1]);
			((CheckBox) dialog.findViewById(R.id.cb1_dialog)).setChecked(true);
			ok();
		}
		// The stored entry plus the two added.
		assertEquals(3, entries.getAdapter().getCount());
		// In toggle mode a row click flips that entry; row 1 is East Farm, which the file later
		// shows as disabled.
		screen.findViewById(R.id.btn_toggle_mac_acl).performClick();
		((AdapterView.OnItemClickListener) acl).onItemClick(entries, null, 1, 0);
		// In delete mode row 0, the original entry, is removed once OK is pressed.
		screen.findViewById(R.id.btn_delete_mac_acl).performClick();
		((AdapterView.OnItemClickListener) acl).onItemClick(entries, null, 0, 0);
		ok();

		confirm(R.id.btn_apply, "applied", () -> north.settings().contains("wireless.1.mac_acl.status=enabled\n"));
		String settings = north.settings();
		// The remaining entries are renumbered from 1 in list order, each written as mac, status
		// and comment lines.
		assertTrue(settings, settings.contains("wireless.1.mac_acl.1.mac=00:27:22:0C:00:01\n"
				+ "wireless.1.mac_acl.1.status=disabled\nwireless.1.mac_acl.1.comment=East Farm\n"));
		assertTrue(settings, settings.contains("wireless.1.mac_acl.2.mac=00:27:22:0D:00:01\n"
				+ "wireless.1.mac_acl.2.status=enabled\nwireless.1.mac_acl.2.comment=West Shed\n"));
		// No third entry remains, and no trace of the deleted MAC.
		assertFalse(settings, settings.contains("mac_acl.3."));
		assertFalse(settings, settings.contains("00:27:22:0B:00:01"));
	}

	@Test
	public void allSettingsEditAppliesAndDiscardShowsTheRadiosValueAgain() throws Exception {
		section(3);
		ListView list = (ListView) screen.findViewById(R.id.lv_all_system);
		// One row per setting shown for the radio's file; row 5 is wireless.1.ssid.
		assertEquals(11, list.getAdapter().getCount());
		list.performItemClick(null, 5, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("north-link", ((EditText) dialog.findViewById(R.id.et1_dialog)).getText().toString());
		((EditText) dialog.findViewById(R.id.et1_dialog)).setText("north-link-2");
		ok();
		confirm(R.id.btn_apply, "applied", () -> north.settings().contains("wireless.1.ssid=north-link-2\n"));

		section(1);
		type(R.id.et_device_name, "Not applied");
		// Discard reloads from the radio, so the unapplied name is replaced by the file's
		// unchanged value.
		confirm(R.id.btn_discard, "discarded", () -> "North Tower".equals(text(R.id.et_device_name)));
		assertTrue(north.settings().contains("resolv.host.1.name=North Tower\n"));
	}

	@Test
	public void backupKeepsTheRadiosSettingsAndRestorePutsThemBack() throws Exception {
		section(0);
		File backups = new File(Environment.getExternalStorageDirectory(), "UBNTstatus/backup");
		// The second backup under the same name is refused with file_already_exist.
		for (int i = 0; i < 2; i++) {
			screen.findViewById(R.id.btn_backup).performClick();
			((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et1_dialog)).setText("before");
			ok();
		}
		assertEquals(screen.getString(R.string.file_already_exist), ShadowToast.getTextOfLatestToast());
		String original = north.settings();
		// The backup is the radio's file byte for byte.
		assertEquals(original, new String(Files.readAllBytes(new File(backups, "before.backup").toPath()), "UTF-8"));

		ConfigurationAct.deviceControl.setSettingValue("system.timezone", "GMT-5");
		// The next assert relies on applySettings having written the file by the time it returns.
		ConfigurationAct.deviceControl.applySettings();
		assertTrue(north.settings().contains("system.timezone=GMT-5\n"));

		screen.findViewById(R.id.btn_restore).performClick();
		Dialog restore = ShadowDialog.getLatestDialog();
		ListView files = (ListView) restore.findViewById(R.id.lv_dialog);
		// The dialog lists the backup by name; choosing it and pressing OK restores it.
		assertEquals("before.backup", files.getAdapter().getItem(0));
		files.performItemClick(null, 0, 0);
		restore.findViewById(R.id.btn_ok_dialog).performClick();
		assertEquals(screen.getString(R.string.done), ShadowToast.getTextOfLatestToast());
		// After the restore the radio's file matches the one saved before the timezone change.
		assertEquals(original, north.settings());
	}
}
