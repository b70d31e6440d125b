/*
 * Runs the whole app once under Robolectric with native graphics, for someone watching the host
 * console. It starts a MessageServer on port 443 and two RadioServers, builds MainAct, then
 * creates and starts each service that MainAct started. It waits for a message to be served,
 * prints the visible screen texts and notification 1989, and writes a PNG of the window. The
 * finally block stops all three servers even when a step throws.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.e.salah.status.activity.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import standin.MessageServer;
import standin.RadioServer;

/**
 * The host's part: starts the message stand-in and two stand-in radios, launches MainAct as
 * Android would, prints the texts on the screen and writes target/launcher.png.
 * Run: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

	/**
	 * Copies the data file into target/run first, so whatever the radio writes changes the copy
	 * and the file under stubs/data stays the same for the next run. Both radios share port 2222
	 * and are told apart by their loopback address.
	 */
	private static RadioServer radio(String name, String host) throws Exception {
		File data = new File("target/run/" + name);
		data.getParentFile().mkdirs();
		Files.copy(new File("stubs/data/" + name).toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
		RadioServer radio = new RadioServer(data, host, 2222, "ubnt", "ubnt");
		radio.start();
		System.out.println("radio stand-in on " + host + ":2222 (user ubnt, password ubnt)");
		return radio;
	}

	/**
	 * Walks the view tree depth first and prints each shown TextView with non-empty text, which
	 * includes buttons and edit fields, since both extend TextView.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}

	@Test
	public void launch() throws Exception {
		File keys = new File("target/message-server");
		// Runs before the server is built, using the same keys directory.
		MessageServer.trustStandIn(keys);
		MessageServer messages = new MessageServer(443, new File("stubs/data/message.json"), keys);
		messages.start();
		RadioServer north = radio("radio-a.txt", "127.0.0.2"), south = radio("radio-b.txt", "127.0.0.3");
		try {
			Activity main = Robolectric.buildActivity(MainAct.class).setup().get();
			// Android creates the services that the app starts.
			for (Intent started; (started = shadowOf(main).getNextStartedService()) != null;)
				Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class),
						started).create().startCommand(0, 1);
			// Waits at most 40 × 50 ms = 2 s for the first served message and then carries on even
			// if none came. The extra 300 ms and the looper idle let results posted to the main
			// thread reach the screen before it is read.
			for (int i = 0; i < 40 && messages.served == 0; i++)
				Thread.sleep(50);
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();

			System.out.println("Screen " + main.getTitle() + ":");
			View root = main.getWindow().getDecorView();
			printTexts(root);
			// Null when the app has posted no notification with id 1989, and then nothing is
			// printed.
			Notification message = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
					.getNotification(1989);
			if (message != null)
				System.out.println("Notification: " + shadowOf(message).getContentText());

			// Sized from the decor view's laid-out size; PNG is lossless, so the quality of 100
			// has no effect.
			Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(screenshot));
			try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
				screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screenshot: target/launcher.png");
		} finally {
			messages.stop();
			north.stop();
			south.stop();
		}
	}
}
