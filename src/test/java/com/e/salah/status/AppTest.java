package com.e.salah.status;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.e.salah.status.activity.ConfigurationAct;
import com.e.salah.status.device.StatusFactory;
import com.revmob.RevMob;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.RadioServer;

/** Shared set-up: a fresh device store, stand-in radios on a free port, and waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	protected final List<RadioServer> radios = new ArrayList<RadioServer>();
	protected int port;

	@Before
	public void resetApp() throws Exception {
		// Nulls the static instance so state from an earlier test is not reused.
		Field instance = StatusFactory.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// The broadcast manager is a process-wide singleton: drop the receivers of earlier tests.
		Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
		broadcasts.setAccessible(true);
		broadcasts.set(null, null);
		// This list is static and shared by all tests. Clearing it means each test sees only its
		// own entries.
		RevMob.requests.clear();
		// A static field that would otherwise carry over from the previous test.
		ConfigurationAct.deviceControl = null;
		// Port 0 lets the OS pick a free port. The socket closes before any radio binds, and every
		// radio of the test then uses this one port on its own host.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
	}

	@After
	public void stopRadios() throws IOException {
		// Runs after every test, including failed ones, so no radio keeps its port open.
		for (RadioServer radio : radios)
			radio.stop();
	}

	/** A stand-in radio on host:port serving a copy of stubs/data/name, user ubnt, password ubnt. */
	protected RadioServer radio(String name, String host) throws IOException {
		return radio(name, host, "ubnt");
	}

	protected RadioServer radio(String name, String host, String password) throws IOException {
		File data = new File(tmp.getRoot(), host + "-" + name);
		// Files.copy throws if the target already exists, so one test cannot start two radios with
		// the same host and name.
		Files.copy(new File("stubs/data/" + name).toPath(), data.toPath());
		RadioServer radio = new RadioServer(data, host, port, "ubnt", password);
		radio.start();
		radios.add(radio);
		return radio;
	}

	/** How many receivers the app's local broadcasts hold for action. */
	protected static int receivers(String action) throws Exception {
		Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
		actions.setAccessible(true);
		Map<?, ?> byAction = (Map<?, ?>) actions.get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()));
		// An action that was never registered counts as 0.
		return byAction.containsKey(action) ? ((List<?>) byAction.get(action)).size() : 0;
	}

	/** Runs the main looper, moving its clock on by step, until the condition holds. */
	protected static void waitFor(String what, Duration step, BooleanSupplier condition) {
		// A 20-second wall-clock limit, separate from the looper clock that idleFor moves.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			shadowOf(Looper.getMainLooper()).idleFor(step);
			try {
				// The real sleep gives work on other threads time to progress between checks.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static void waitFor(String what, BooleanSupplier condition) {
		// A zero step runs the tasks already due without moving the looper clock.
		waitFor(what, Duration.ZERO, condition);
	}
}
