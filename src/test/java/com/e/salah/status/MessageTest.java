/*
 * Runs MessageService against a local HTTPS server on port 443 that serves a JSON file the test
 * writes. It then checks the notification posted under id 1989 and the MessageAct that the
 * notification opens. Each fetch swaps the served file, creates the service, waits for the server
 * to count a new request, and gives the main looper time to post the result.
 */
package com.e.salah.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.e.salah.status.activity.MessageAct;
import com.e.salah.ubntstatus.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.MessageServer;

/** The remote message, fetched from the message stand-in over HTTPS at MessageService's address. */
public class MessageTest extends AppTest {
	/**
	 * A new server is started before each test and stopped after it.
	 */
	private MessageServer server;

	@Before
	public void startServer() throws Exception {
		File keys = new File("target/message-server");
		MessageServer.trustStandIn(keys);
		// stubs/data/message.json is only the initial file; fetch replaces it before any request
		// is made.
		server = new MessageServer(443, new File("stubs/data/message.json"), keys);
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private Notification fetch(String json) throws Exception {
		// A new temporary file on each call, so each fetch serves exactly the json passed in.
		File data = tmp.newFile();
		Files.write(data.toPath(), json.getBytes("UTF-8"));
		server.setDataFile(data);
		// Recording the count first means the wait below reacts only to a request made after this
		// service starts.
		int served = server.served;
		Robolectric.buildService(MessageService.class).create();
		waitFor("fetch", () -> server.served > served);
		// Ten rounds of a 50 ms sleep plus a main-looper idle, about half a second in all, give
		// the background fetch time to hand its result to the main thread. waitFor only proves
		// that the request arrived.
		for (int i = 0; i < 10; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Returns null when nothing was posted under 1989.
		return shadowOf(manager).getNotification(1989);
	}

	private static String message(String text, int operation, int extra) {
		return "{\"message\":\"" + text + "\",\"opreation\":" + operation
				+ ",\"applink\":\"market://details?id=com.e.salah.ubntstatus\",\"extra\":" + extra + "}";
	}

	@Test
	public void messageNotifiesAndItsNotificationOpensMessageAct() throws Exception {
		Notification notification = fetch(message("Hello radios", 1, 0));
		assertEquals("Hello radios", shadowOf(notification).getContentText());
		// The saved intent is what tapping the notification would send, so launching MessageAct
		// with it shows what the user would see.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		MessageAct screen = Robolectric.buildActivity(MessageAct.class, tap).setup().get();
		assertEquals("Hello radios", ((TextView) screen.findViewById(R.id.tv_message)).getText().toString());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_open_app).getVisibility());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		screen.findViewById(R.id.btn_open_app).performClick();
		assertEquals(screen.getString(R.string.unable_to_find_market_app), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateNoticeOnlyForAnotherVersionAndNoneForNoActionOrBadJson() throws Exception {
		// The order matters. The notification manager keeps a posted notification for the rest of
		// the test, so the three null checks must run before the last fetch posts one.
		assertNull(fetch(message("Update", 0, 1)));
		assertNull(fetch(message("Nothing", -1, 0)));
		assertNull(fetch("{\"message\":\"broken\","));
		// Same text and operation as the first call; only extra changes from 1 to 2, and now a
		// notification appears.
		assertEquals("Update", shadowOf(fetch(message("Update", 0, 2))).getContentText());
	}
}
