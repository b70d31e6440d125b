package com.e.salah.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.e.salah.status.activity.FrequencyAct;
import com.e.salah.status.activity.PingAct;
import com.e.salah.ubntstatus.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** The ping and frequency tools. */
public class ToolsTest extends AppTest {

	@Test
	public void pingShowsTheHostsOutputAndStopEndsIt() throws Exception {
		PingAct ping = Robolectric.buildActivity(PingAct.class).setup().get();
		((EditText) ping.findViewById(R.id.et_ping_ip)).setText("127.0.0.1");
		Button button = (Button) ping.findViewById(R.id.btn_ping_ip);
		TextView result = (TextView) ping.findViewById(R.id.tv_ping_result);
		button.performClick();
		assertEquals(ping.getString(R.string.stop), button.getText().toString());
		// At most 500 ms for the first reply line; the full text must still start with the ping
		// header.
		waitFor("ping output", Duration.ofMillis(500), () -> result.getText().toString().contains("bytes from 127.0.0.1"));
		assertTrue(result.getText().toString(), result.getText().toString().startsWith("PING 127.0.0.1 "));

		button.performClick();
		assertEquals(ping.getString(R.string.ping), button.getText().toString());
		// Read after the stop click; the process ends shortly after the click, not at once, hence
		// the wait.
		Process process = (Process) field(ping, "pingProcess");
		waitFor("ping to end", () -> !process.isAlive());
	}

	@Test
	public void stopBeforeThePingStartsAndLeavingTheScreenEndTheDisplay() throws Exception {
		ActivityController<PingAct> controller = Robolectric.buildActivity(PingAct.class).setup();
		PingAct ping = controller.get();
		((EditText) ping.findViewById(R.id.et_ping_ip)).setText("127.0.0.1");
		Button button = (Button) ping.findViewById(R.id.btn_ping_ip);
		// Two quick clicks stop the ping before its process exists; the label must return to ping
		// at once, yet pingProcess still becomes non-null afterwards.
		button.performClick();
		button.performClick();
		assertEquals(ping.getString(R.string.ping), button.getText().toString());
		waitFor("ping to start", () -> {
			try {
				// Reflection throws checked exceptions, so this wraps them in AssertionError to
				// fail the test from inside the condition.
				return field(ping, "pingProcess") != null;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		button.performClick();
		controller.pause().stop().destroy();
		// After destroy, the handler must hold no callbacks posted with the activity itself as the
		// Runnable.
		assertFalse(((Handler) field(ping, "handler")).hasCallbacks(ping));
	}

	/**
	 * getDeclaredField searches only the owner's own class, so a field declared in a superclass
	 * gives NoSuchFieldException.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private String lookUp(FrequencyAct screen, int mode, String input) {
		((Spinner) screen.findViewById(R.id.sp_get_mod)).setSelection(mode);
		((EditText) screen.findViewById(R.id.et_input)).setText(input);
		screen.findViewById(R.id.btn_ok).performClick();
		return ((TextView) screen.findViewById(R.id.tv_result)).getText().toString();
	}

	@Test
	public void frequenciesByCountryAndCountriesByFrequency() {
		FrequencyAct screen = Robolectric.buildActivity(FrequencyAct.class).setup().get();
		// Mode 0 looks up a country: lower-case "armenia" matches and prints "Armenia:" and then
		// one frequency a line. Mode 1 looks up a frequency and lists its countries. The test
		// expects an empty result for a trailing space and for "5830.0".
		assertEquals("Armenia:\n5185\n5205\n5225\n5245\n5265\n5285\n5305\n5325\n", lookUp(screen, 0, "armenia"));
		assertEquals("Australia\nIndia\n", lookUp(screen, 1, "5165"));
		assertEquals("", lookUp(screen, 0, "Armenia "));
		assertEquals("", lookUp(screen, 1, "5830.0"));
	}
}
