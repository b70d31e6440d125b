/*
 * Starts the launcher activity and checks three things: it counts one splash, it starts
 * DevicesService and then MessageService, and its three buttons open the devices, ping and
 * frequency screens.
 */
package com.e.salah.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.e.salah.status.activity.DevicesAct;
import com.e.salah.status.activity.FrequencyAct;
import com.e.salah.status.activity.MainAct;
import com.e.salah.status.activity.PingAct;
import com.e.salah.ubntstatus.R;
import com.startapp.android.publish.StartAppAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class LauncherTest extends AppTest {

	@Test
	public void launcherShowsSplashStartsServicesAndOpensScreens() {
		// splashesShown is static and keeps its value from earlier tests, so the check is made
		// relative to its value before setup.
		int splashes = StartAppAd.splashesShown;
		MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
		assertEquals(splashes + 1, StartAppAd.splashesShown);

		ShadowActivity shadow = shadowOf(main);
		// getNextStartedService takes services from a queue in start order, so these two lines
		// also fix which service starts first.
		assertEquals(DevicesService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		assertEquals(MessageService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());

		int[] buttons = { R.id.btn_devices, R.id.btn_ping, R.id.btn_frequencies };
		Class<?>[] screens = { DevicesAct.class, PingAct.class, FrequencyAct.class };
		// buttons and screens are parallel arrays. Each click's intent is taken from the queue
		// before the next click.
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			Intent started = shadow.getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
		}
	}
}
