/*
 * Runs in the background and ticks once a second on a Handler. Each tick counts down toward a
 * refresh, restarts polling of every device in a ClientList when the count runs out, and sends the
 * whole list as a local "status" broadcast. Local broadcasts from the UI rebuild, reorder, delete,
 * refresh, reboot or pause entries in that list. The list and the refresh interval come from
 * shared preferences. Receivers are registered in onCreate and are removed, together with the
 * pending tick, in onDestroy.
 */
package com.e.salah.status;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.e.salah.Logger;
import com.e.salah.NumberParser;
import com.e.salah.device.DeviceList;
import com.e.salah.status.device.ClientList;
import com.e.salah.status.device.UbntDevice;

import java.util.ArrayList;

public class DevicesService extends Service implements Runnable {
	private String tag = getClass().getSimpleName();

	private DeviceList devices;
	private int refreshInterval;
	private Handler handler;
	/**
	 * Tick length in milliseconds; refreshInterval is counted in ticks of this size.
	 */
	private int delayMillis = 1000;
	/**
	 * Ticks left until the next refresh; starting at 0 makes the first tick refresh.
	 */
	private int countdown = 0;
	private SharedPreferences preferences;
	/**
	 * -1 means not paused; any other value, set by a "pause" broadcast, skips the periodic restart
	 * while ticks and broadcasts go on.
	 */
	private int pausedPosition = -1;
	/**
	 * Every receiver registered through kept, so that onDestroy can unregister each one.
	 */
	private final ArrayList<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

	@Override
	public void onCreate() {
		Logger.log(tag, "onCreate");

		registerReceivers();

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		devices = new ClientList(NumberParser.parseInt(PreferenceManager
				.getDefaultSharedPreferences(this).getString("sort_key", "0")));

		refreshInterval = NumberParser.parseInt(preferences.getString(
				"refresh_interval_key", "10000"));

		handler = new Handler();
		// The first tick comes one second after creation, and each tick then schedules the next.
		handler.postDelayed(this, delayMillis);

		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		// Removing the callback ends the self-rescheduling loop; without it run would keep posting
		// after the service is gone.
		handler.removeCallbacks(this);
		for (BroadcastReceiver receiver : receivers)
			LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onDestroy();
	}

	private BroadcastReceiver kept(BroadcastReceiver receiver) {
		receivers.add(receiver);
		return receiver;
	}

	@Override
	public void run() {
		if (countdown <= 0) {
			// With the default 10000 ms and 1000 ms ticks this is 10, so devices restart every
			// tenth tick. An interval under 1000 gives 0, so every tick refreshes.
			countdown = refreshInterval / delayMillis;

			if (pausedPosition == -1)
				devices.startAllDevices();
		}
		countdown--;

		handler.postDelayed(this, delayMillis);

		// The list is broadcast on every tick, not only after a refresh, so listeners receive it
		// each second.
		broadcastDevices();
	}

	private void broadcastDevices() {
		LocalBroadcastManager.getInstance(this).sendBroadcast(
				new Intent("status").putExtra("devices", devices));
	}

	private void registerReceivers() {
		Logger.log(tag, "initRegisterReceiver");

		LocalBroadcastManager.getInstance(this).registerReceiver(kept(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Logger.log(tag, "onReceive new Devices");

				reloadDevices();

				broadcastDevices();
			}
		}), new IntentFilter("newDevices"));

		LocalBroadcastManager.getInstance(this).registerReceiver(kept(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Logger.log(tag, "onReceive update");

				// No broadcast here; the replaced device goes out with the next tick.
				refreshDevice(intent.getExtras().getInt("position1", -1));
			}
		}), new IntentFilter("update"));

		LocalBroadcastManager.getInstance(this).registerReceiver(kept(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Logger.log(tag, "onReceive exchnge");

				devices.exchangeDevices(intent.getExtras().getInt("position1"),
						intent.getExtras().getInt("position2"));

				broadcastDevices();
			}
		}), new IntentFilter("exchnge"));

		LocalBroadcastManager.getInstance(this).registerReceiver(kept(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Logger.log(tag, "onReceive delete");

				devices.removeDevice(intent.getExtras().getInt("position1"));

				broadcastDevices();
			}
		}), new IntentFilter("delete"));

		LocalBroadcastManager.getInstance(this).registerReceiver(kept(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Logger.log(tag, "onReceive reboot");

				devices.get(intent.getExtras().getInt("position1")).rebootDevice();
			}
		}), new IntentFilter("reboot"));

		LocalBroadcastManager.getInstance(this).registerReceiver(kept(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Logger.log(tag, "onReceive pause");

				// Without position1 the default -1 clears the pause.
				pausedPosition = intent.getExtras().getInt("position1", -1);
			}
		}), new IntentFilter("pause"));
	}

	/**
	 * Rereads the interval and replaces the list with a new ClientList sorted by the stored key;
	 * the running countdown is kept, so a new interval takes effect after the next refresh.
	 */
	protected void reloadDevices() {
		refreshInterval = NumberParser.parseInt(preferences.getString(
				"refresh_interval_key", "10000"));

		devices = new ClientList(NumberParser.parseInt(PreferenceManager
				.getDefaultSharedPreferences(this).getString("sort_key", "0")));
	}

	/**
	 * Swaps in a new UbntDevice for the same host, discarding the old object and its collected
	 * state.
	 */
	protected void refreshDevice(int position) {
		devices.set(position, new UbntDevice(devices
				.get(position).getHost()));
	}
}
