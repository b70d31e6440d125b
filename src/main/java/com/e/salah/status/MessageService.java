/*
 * Fetches one message from a fixed HTTPS endpoint once, when the service is created, on an
 * AsyncTask background thread. The JSON reply becomes at most one notification. handleMessage
 * reads four fields and uses the operation code to decide whether to notify. Tapping the
 * notification opens MessageAct with the message, the operation and the app link.
 */
package com.e.salah.status;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.e.salah.status.activity.MessageAct;
import com.e.salah.ubntstatus.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		MessageFetchTask task = new MessageFetchTask();
		task.execute();
		super.onCreate();
	}

	private class MessageFetchTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... params) {
			HttpURLConnection con = null;

			try {
				con = (HttpURLConnection) new URL(
						"https://messages.example/AppMessage/UBNTStatus/message.php")
						.openConnection();

				InputStream is = con.getInputStream();
				BufferedReader br = new BufferedReader(
						new InputStreamReader(is));
				StringBuffer buffer = new StringBuffer();
				String line;
				while ((line = br.readLine()) != null) {
					buffer.append(line);
					// Lines are rejoined with '\r' in place of their original terminators.
					buffer.append('\r');
				}
				br.close();
				return buffer.toString();
			} catch (Exception e) {
			} finally {
				if (con != null)
					con.disconnect();
			}

			// Reached only after an exception; onPostExecute ignores null, so a failed fetch shows
			// nothing.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null)
				handleMessage(result);
			super.onPostExecute(result);
		}
	}

	private void handleMessage(String result) {
		String message;
		int operation, extra;
		String app;

		try {
			JSONObject json = new JSONObject(result);
			message = json.getString("message");
			operation = json.getInt("opreation");
			app = json.getString("applink");
			extra = json.getInt("extra");
		} catch (JSONException e) {
			return;
		}

		switch (operation) {
		// -1 means do nothing.
		case -1:
			break;
		case 0:
			// only notify when the announced version differs from the installed one
			try {
				int appVersion = getPackageManager().getPackageInfo(
						getPackageName(), 0).versionCode;
				// Example: extra 12 with installed versionCode 15 notifies, while extra 15 or
				// extra 0 does not.
				if (appVersion != extra && extra != 0 && appVersion != 0)
					showNotification(message, operation, app);
			} catch (PackageManager.NameNotFoundException e) {
			}
			break;
		// Every other code notifies without any check.
		default:
			showNotification(message, operation, app);

			break;
		}
	}

	private void showNotification(String message, int operation, String app) {
		NotificationCompat.Builder nb = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(getString(R.string.app_name)).setContentText(message);
		Intent intent = new Intent(this, MessageAct.class);
		intent.putExtra("message", message)
				.putExtra("opreation", operation).putExtra("app", app);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
		// extras, so the newest message is the one that opens.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		nb.setContentIntent(pendingIntent);
		NotificationManager nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 1989 makes a later message replace the notification already shown instead
		// of adding a second one.
		nm.notify(1989, nb.getNotification());
	}
}
