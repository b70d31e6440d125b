/*
 * Drives the radio list end to end, against local radio servers started with radio(). DialogAct
 * adds radios, DevicesService and DevicesAct show their state, and edit, reorder, delete and
 * reboot run through the list's mode buttons. StatusFactory's single instance holds the stored
 * radios; tests fill it and read it directly. Rows are read by asking the list's adapter for fresh
 * views.
 */
package com.e.salah.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.e.salah.android.views.ESTextImageView;
import com.e.salah.android.views.ESTextProgressBar;
import com.e.salah.device.Device;
import com.e.salah.status.activity.DevicesAct;
import com.e.salah.status.activity.DialogAct;
import com.e.salah.status.activity.PreferenceAct;
import com.e.salah.status.adapter.DeviceAdapter;
import com.e.salah.status.device.ClientList;
import com.e.salah.status.device.StatusFactory;
import com.e.salah.status.device.UbntDevice;
import com.e.salah.ubntstatus.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.RadioServer;

/** The radio list: add, the live list, edit, reorder, delete, reboot and the list preferences. */
public class RadioListTest extends AppTest {
	/**
	 * Passed to waitFor for the conditions that need a refresh cycle; one second matches the 1000
	 * ms interval set before each test.
	 */
	private static final Duration TICK = Duration.ofSeconds(1);
	/**
	 * Set by startList or by the test itself; every row helper reads from it.
	 */
	private DevicesAct screen;

	@Before
	public void refreshEverySecond() {
		// listFollowsSortOrderAndStatisticsPreferences expects name order without sort_key and add
		// order with "-1", so the other tests here see radios in the order they were added.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("refresh_interval_key", "1000").putString("sort_key", "-1").commit();
	}

	private String add(String ip, String lastIp, int port, String password) {
		DialogAct dialog = Robolectric.buildActivity(DialogAct.class,
				new Intent().putExtra("Operation", R.string.add)).setup().get();
		((EditText) dialog.findViewById(R.id.et_ip)).setText(ip);
		((EditText) dialog.findViewById(R.id.et_last_ip)).setText(lastIp);
		((EditText) dialog.findViewById(R.id.et_port)).setText(String.valueOf(port));
		((EditText) dialog.findViewById(R.id.et_user)).setText("ubnt");
		((EditText) dialog.findViewById(R.id.et_password)).setText(password);
		// Counting toasts first makes the wait react only to this click's answer, not to an
		// earlier add's.
		int toasts = ShadowToast.shownToastCount();
		dialog.findViewById(R.id.btn_ok_dialog).performClick();
		waitFor("add to answer", () -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	private void startList() {
		// The service is created first; the screen is then built and kept in screen for the row
		// helpers.
		Robolectric.buildService(DevicesService.class).create();
		screen = Robolectric.buildActivity(DevicesAct.class).setup().get();
	}

	private View row(int position) {
		ListView list = (ListView) screen.findViewById(R.id.lv_devices);
		// Builds a fresh view from the adapter on each call, with no recycled view, so it shows
		// the adapter's data at that moment. A View kept across a wait goes stale, which is why
		// tests call row again.
		return list.getAdapter().getView(position, null, list);
	}

	private int rows() {
		return ((ListView) screen.findViewById(R.id.lv_devices)).getAdapter().getCount();
	}

	/**
	 * Matches icons by the resource id their drawable was created from, not by pixels.
	 */
	private static int stateIcon(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.iv_device_state)).getDrawable()).getCreatedFromResId();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private List<String> names() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows(); i++)
			names.add(text(row(i), R.id.tv_device_name));
		return names;
	}

	private boolean allGreen() {
		for (int i = 0; i < rows(); i++)
			if (stateIcon(row(i)) != R.drawable.ic_circle_green)
				return false;
		// An empty list is never all green, so a wait on allGreen cannot pass before any rows
		// appear.
		return rows() > 0;
	}

	private void tapRow(int button, int position) {
		screen.findViewById(button).performClick();
		// Parent and view are null, so after the button has chosen the mode, onItemClick must act
		// on the position alone.
		screen.onItemClick(null, null, position, 0);
	}

	private static void confirm() {
		// Takes whatever dialog opened last, so it must be called right after the action that
		// shows the confirmation.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_ok_dialog).performClick();
	}

	@Test
	public void rangeAddsBothRadiosAndTheListShowsTheirLiveValues() throws Exception {
		radio("radio-a.txt", "127.0.0.2");
		radio("radio-b.txt", "127.0.0.3");
		startList();
		assertEquals("Added: 2, failed: 0", add("127.0.0.2", "127.0.0.3", port, "ubnt"));
		waitFor("two green radios", TICK, () -> rows() == 2 && allGreen());

		View north = row(0);
		assertEquals("North Tower", text(north, R.id.tv_device_name));
		assertEquals("127.0.0.2", text(north, R.id.tv_device_ip));
		assertEquals("00:27:22:0A:00:01", text(north, R.id.tv_device_mac));
		// The SSID is not on the row, so it is read back from the store.
		assertEquals("north-link", StatusFactory.getInstance().findDevice("127.0.0.2").getSsid());
		waitFor("live values", TICK, () -> ((ESTextProgressBar) row(0).findViewById(R.id.tpb_device_sgn)).getProgress() == -58);
		// The row is read again because the view built before the wait holds older values.
		north = row(0);
		ESTextProgressBar ccq = (ESTextProgressBar) north.findViewById(R.id.tpb_device_ccq);
		ESTextProgressBar noise = (ESTextProgressBar) north.findViewById(R.id.tpb_device_noise);
		assertEquals(Arrays.asList(94, View.VISIBLE, -96, View.VISIBLE),
				Arrays.asList(ccq.getProgress(), ccq.getVisibility(), noise.getProgress(), noise.getVisibility()));
		assertEquals("1d 02:03:04", ((ESTextImageView) north.findViewById(R.id.tiv_device_uptime)).getText());
		assertEquals("South Tower", text(row(1), R.id.tv_device_name));
		// Each radio's SSH host key is kept from its first contact on.
		String knownHosts = new String(Files.readAllBytes(
				new File(RuntimeEnvironment.getApplication().getFilesDir(), "known_hosts").toPath()), "UTF-8");
		// Entries for a non-default port use the [host]:port form. The trailing space stops a port
		// from matching as the prefix of a longer one.
		assertTrue(knownHosts, knownHosts.contains("[127.0.0.2]:" + port + " ")
				&& knownHosts.contains("[127.0.0.3]:" + port + " "));
	}

	@Test
	public void anIntervalUnderASecondRefreshesEveryTickAndTheStoppedServiceHearsNoMore() throws Exception {
		// 500 ms is shorter than TICK, and the test still expects live values to arrive.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("refresh_interval_key", "500").commit();
		radio("radio-a.txt", "127.0.0.2");
		add("127.0.0.2", "", port, "ubnt");
		// Kept as a controller so the service can be destroyed once live values have arrived.
		ServiceController<DevicesService> service = Robolectric.buildService(DevicesService.class).create();
		screen = Robolectric.buildActivity(DevicesAct.class).setup().get();
		waitFor("live values", TICK, () -> ((ESTextProgressBar) row(0).findViewById(R.id.tpb_device_sgn)).getProgress() == -58);
		service.destroy();
		// Once destroyed, the service must leave no receiver for the newDevices or reboot actions.
		assertEquals(0, receivers("newDevices") + receivers("reboot"));
	}

	@Test
	public void statusUpdatesKeepTheListAndEveryRowShowsOnlyItsOwnRadio() throws Exception {
		for (int i = 2; i < 32; i++)
			StatusFactory.getInstance().addDevice(new UbntDevice("127.0.0." + i, port, "ubnt", "ubnt", "Radio " + i,
					"00:27:22:0A:00:" + i, "link", true, 0, 0, "XW", null));
		screen = Robolectric.buildActivity(DevicesAct.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.lv_devices);
		shadowOf(Looper.getMainLooper()).idle();
		ListAdapter shown = list.getAdapter();
		// A status broadcast carrying a fresh ClientList must update the list in place; assertSame
		// fails if the screen swaps in a new adapter.
		LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("status").putExtra("devices", new ClientList(-1)));
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(shown, list.getAdapter());

		UbntDevice offline = new UbntDevice("127.0.0.40", port, "ubnt", "ubnt");
		offline.setState(3);
		offline.setLastConnection("2026-12-01 10:00:00");
		UbntDevice online = new UbntDevice("127.0.0.41", port, "ubnt", "ubnt");
		online.setState(1);
		// A standalone adapter on this screen tests row binding without the service.
		DeviceAdapter adapter = new DeviceAdapter(screen, R.layout.item_list_device,
				new ArrayList<Device>(Arrays.asList(offline)));
		adapter.setDevices(new ArrayList<Device>(Arrays.asList(offline, online)));
		assertEquals(2, adapter.getCount());
		// The view made for the offline row is passed back as convertView for the online row, so
		// anything the offline row showed must be reset: the uptime field has to be GONE.
		View recycled = adapter.getView(1, adapter.getView(0, null, list), list);
		assertEquals(View.GONE, recycled.findViewById(R.id.tiv_device_uptime).getVisibility());
		adapter.setDevices(new ArrayList<Device>(Arrays.asList(online)));
		// After the list shrinks to one device, position 1 is past its end, and the test requires
		// this call not to throw.
		adapter.getView(1, recycled, list);
	}

	@Test
	public void rowViewsDrawTextOfOnlyNewlinesAndABarMadeInCode() {
		// Draws onto a 120 by 40 bitmap canvas; the test passes if neither draw throws.
		Canvas canvas = new Canvas(Bitmap.createBitmap(120, 40, Bitmap.Config.ARGB_8888));
		// Both views are built in code rather than from a layout, and the text view's text is a
		// single newline.
		ESTextImageView text = new ESTextImageView(RuntimeEnvironment.getApplication()).setText("\n");
		text.layout(0, 0, 120, 40);
		text.draw(canvas);
		ESTextProgressBar bar = new ESTextProgressBar(RuntimeEnvironment.getApplication());
		bar.layout(0, 0, 120, 40);
		bar.draw(canvas);
	}

	@Test
	public void addRefusesInvalidAddressesWrongPasswordsClosedPortsAndDuplicates() throws Exception {
		radio("radio-a.txt", "127.0.0.2");
		// An octet of 300 is over 255.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_ip), add("127.0.0.300", "", port, "ubnt"));
		// Commas instead of dots.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_ip), add("127,0,0,22", "", port, "ubnt"));
		// The two ends of the range differ in the third octet, 0 against 1, and the range is
		// refused as an invalid address.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_ip), add("127.0.0.2", "127.0.1.3", port, "ubnt"));
		// A wrong password, and then a port with nothing listening, each count as one failure and
		// store nothing.
		assertEquals("Added: 0, failed: 1", add("127.0.0.2", "", port, "wrong"));
		assertEquals("Added: 0, failed: 1", add("127.0.0.2", "", port + 1, "ubnt"));
		assertEquals(0, StatusFactory.getInstance().listDevices(-1).size());
		assertEquals("Added: 1, failed: 0", add("127.0.0.2", "", port, "ubnt"));
		// Adding the same address again counts as a failure and leaves one stored radio.
		assertEquals("Added: 0, failed: 1", add("127.0.0.2", "", port, "ubnt"));
		assertEquals(1, StatusFactory.getInstance().listDevices(-1).size());
	}

	@Test
	public void rangeDownwardAddsEveryAddressAndSwapNeedsBothRadiosStored() throws Exception {
		radio("radio-a.txt", "127.0.0.2");
		radio("radio-b.txt", "127.0.0.3");
		assertEquals("Added: 2, failed: 0", add("127.0.0.3", "127.0.0.2", port, "ubnt"));
		assertEquals(false, StatusFactory.getInstance().swapDevices("127.0.0.3", "127.0.0.9"));
		assertEquals("127.0.0.3", StatusFactory.getInstance().listDevices(-1).get(0).getHost());
		// With both radios stored, the swap succeeds and .2 moves to the front.
		assertEquals(true, StatusFactory.getInstance().swapDevices("127.0.0.3", "127.0.0.2"));
		assertEquals("127.0.0.2", StatusFactory.getInstance().listDevices(-1).get(0).getHost());
	}

	@Test
	public void radioThatStopsTurnsRedWithItsLastConnectionTime() throws Exception {
		RadioServer north = radio("radio-a.txt", "127.0.0.2");
		add("127.0.0.2", "", port, "ubnt");
		startList();
		// The name must be filled in, so the radio has been read at least once before it is
		// stopped.
		waitFor("green radio", TICK, () -> allGreen() && screen != null && !text(row(0), R.id.tv_device_name).isEmpty());
		// A last connection time must exist before the stop, because the red row shows it.
		waitFor("a connection time", TICK, () -> StatusFactory.getInstance().findDevice("127.0.0.2").getLastConnection() != null);
		north.stop();
		waitFor("red radio", TICK, () -> stateIcon(row(0)) == R.drawable.ic_circle_red);
		String shown = ((ESTextImageView) row(0).findViewById(R.id.tiv_device_uptime)).getText();
		// The pattern accepts only digits laid out as yyyy-MM-dd HH:mm:ss.
		assertTrue(shown, shown.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		RadioServer again = new RadioServer(new File(tmp.getRoot(), "127.0.0.2-radio-a.txt"), "127.0.0.2", port, "ubnt", "ubnt");
		radios.add(again);
		again.start();
		waitFor("green radio again", TICK, () -> stateIcon(row(0)) == R.drawable.ic_circle_green);
	}

	@Test
	public void editChangesAStoredRadiosPassword() throws Exception {
		// The radio accepts only new-pass while the stored entry has old-pass, so connecting fails
		// and the row turns red.
		radio("radio-a.txt", "127.0.0.2", "new-pass");
		StatusFactory.getInstance().addDevice(new UbntDevice("127.0.0.2", port, "ubnt",
				"old-pass", "North Tower", "00:27:22:0A:00:01", "north-link", true, 0, 0, "XW", null));
		startList();
		waitFor("authentication to fail", TICK, () -> stateIcon(row(0)) == R.drawable.ic_circle_red);

		tapRow(R.id.btn_edit_devices, 0);
		// Edit mode opens DialogAct through an intent; the test starts the dialog with that
		// intent, so it comes prefilled from the stored radio.
		Intent edit = shadowOf(screen).getNextStartedActivity();
		DialogAct dialog = Robolectric.buildActivity(DialogAct.class, edit).setup().get();
		assertEquals("old-pass", ((EditText) dialog.findViewById(R.id.et_password)).getText().toString());
		((EditText) dialog.findViewById(R.id.et_password)).setText("new-pass");
		dialog.findViewById(R.id.btn_ok_dialog).performClick();
		// The stored password is checked only after the dialog finishes.
		waitFor("edit to finish", dialog::isFinishing);
		assertEquals("new-pass", StatusFactory.getInstance().findDevice("127.0.0.2").getPassword());
		waitFor("green radio", TICK, this::allGreen);
	}

	@Test
	public void reorderSurvivesARestartOfTheList() throws Exception {
		radio("radio-a.txt", "127.0.0.2");
		radio("radio-b.txt", "127.0.0.3");
		add("127.0.0.2", "127.0.0.3", port, "ubnt");
		startList();
		waitFor("two radios", TICK, () -> rows() == 2 && allGreen());
		// Order mode with row 0 picked, then row 1 as the second pick, swaps the two rows.
		tapRow(R.id.btn_order_devices, 0);
		screen.onItemClick(null, null, 1, 0);
		waitFor("swapped rows", TICK, () -> names().equals(Arrays.asList("South Tower", "North Tower")));
		// A new ClientList reads the store again, apart from the screen, so the swapped order must
		// have been saved.
		ClientList restarted = new ClientList(-1);
		assertEquals("South Tower", restarted.get(0).getName());
		assertEquals("North Tower", restarted.get(1).getName());
	}

	@Test
	public void deleteRemovesTheRadio() throws Exception {
		radio("radio-a.txt", "127.0.0.2");
		radio("radio-b.txt", "127.0.0.3");
		assertEquals("Added: 2, failed: 0", add("127.0.0.2", "127.0.0.3", port, "ubnt"));
		startList();
		waitFor("two radios", TICK, () -> rows() == 2);
		tapRow(R.id.btn_delete_devices, 0);
		// Delete asks for confirmation, and the row goes only after OK.
		confirm();
		waitFor("one radio", TICK, () -> rows() == 1);
		assertEquals(Arrays.asList("South Tower"), names());
		assertEquals(1, StatusFactory.getInstance().listDevices(-1).size());
	}

	@Test
	public void rebootGoesYellowThenGreen() throws Exception {
		RadioServer north = radio("radio-a.txt", "127.0.0.2");
		add("127.0.0.2", "", port, "ubnt");
		startList();
		waitFor("green radio", TICK, this::allGreen);
		tapRow(R.id.btn_reboot_devices, 0);
		confirm();
		// The command must have reached the server and the icon must be yellow in the same check.
		waitFor("reboot", () -> north.commands.contains("reboot") && stateIcon(row(0)) == R.drawable.ic_circle_yellow);
		waitFor("green again", TICK, this::allGreen);
	}

	@Test
	public void listFollowsSortOrderAndStatisticsPreferences() throws Exception {
		// Without sort_key the list sorts by name: South Tower's radio is added first, yet North
		// Tower must come first.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("sort_key").commit();
		radio("radio-a.txt", "127.0.0.2");
		radio("radio-b.txt", "127.0.0.3");
		startList();
		add("127.0.0.3", "", port, "ubnt");
		add("127.0.0.2", "", port, "ubnt");
		waitFor("name order", TICK, () -> allGreen() && names().equals(Arrays.asList("North Tower", "South Tower")));

		ActivityController<PreferenceAct> preferences = Robolectric.buildActivity(PreferenceAct.class).setup();
		((android.preference.ListPreference) preferences.get().findPreference("sort_key")).setValue("-1");
		((android.preference.MultiSelectListPreference) preferences.get().findPreference("device_status_key"))
				.setValues(new HashSet<String>(Arrays.asList("0")));
		// The preference screen is paused before a new DevicesAct reads the changed values.
		preferences.pause();
		screen = Robolectric.buildActivity(DevicesAct.class).setup().get();
		// With "-1" the order goes back to add order, South then North, so North is row 1. A
		// device_status_key of {"0"} leaves only its signal bar visible.
		waitFor("stored order", TICK, () -> allGreen() && names().equals(Arrays.asList("South Tower", "North Tower"))
				&& ((ESTextProgressBar) row(1).findViewById(R.id.tpb_device_sgn)).getProgress() == -58);
		View north = row(1);
		assertEquals(View.VISIBLE, north.findViewById(R.id.tpb_device_sgn).getVisibility());
		assertEquals(View.GONE, north.findViewById(R.id.tpb_device_ccq).getVisibility());
		assertEquals(View.GONE, north.findViewById(R.id.tpb_device_noise).getVisibility());
	}
}
