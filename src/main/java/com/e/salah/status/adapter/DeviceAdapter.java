/*
 * Binds each Device in a list to a row with a state icon, name, host and MAC, plus up to six
 * optional stats for a device in state 1. Which stats appear depends on one boolean flag per stat,
 * either passed in or loaded from the "device_status_key" string set. Rows are recycled through a
 * ViewHolder, so every branch sets each stat view's visibility again. Count, items and rows all
 * read the adapter's own devices field, which setDevices can swap.
 */
package com.e.salah.status.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.e.salah.NumberParser;
import com.e.salah.android.views.ESTextImageView;
import com.e.salah.android.views.ESTextProgressBar;
import com.e.salah.device.Device;
import com.e.salah.ubntstatus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class DeviceAdapter extends ArrayAdapter<Device> {
	private int layoutId;
	private ArrayList<Device> devices = null;
	private Context context;
	/**
	 * Indexed by device state: 0 yellow, 1 green, 2 and above red.
	 */
	private int[] stateIcons = new int[] { R.drawable.ic_circle_yellow,
			R.drawable.ic_circle_green, R.drawable.ic_circle_red };
	/**
	 * Flags by index: 0 signal, 1 ccq, 2 noise, 3 uptime, 4 received bytes, 5 sent bytes. All
	 * start false.
	 */
	private boolean enabledStats[] = new boolean[6];

	public DeviceAdapter(Context context, int layoutId,
			ArrayList<Device> devices) {
		this(context, layoutId, devices, null);
	}

	public DeviceAdapter(Context context, int layoutId,
			ArrayList<Device> devices, boolean enabledStats[]) {
		super(context, layoutId, devices);

		this.layoutId = layoutId;
		this.context = context;
		this.devices = devices;

		// A supplied array is used as given and needs at least six entries.
		if (enabledStats == null) {
			loadEnabledStats(PreferenceManager.getDefaultSharedPreferences(
					context).getStringSet("device_status_key", null));
		} else
			this.enabledStats = enabledStats;
	}

	/**
	 * Replaces the list that the rows, getCount and getItem read.
	 */
	public DeviceAdapter setDevices(ArrayList<Device> devices) {
		this.devices = devices;
		return this;
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Device getItem(int position) {
		return devices.get(position);
	}

	private void loadEnabledStats(Set<String> prefValues) {
		// No stored set shows every stat. A stored set enables only the listed indices, so
		// {"0","3"} shows signal and uptime; each value must parse to 0..5.
		if (prefValues == null)
			Arrays.fill(enabledStats, true);
		else {
			for (String value : prefValues)
				enabledStats[NumberParser.parseInt(value)] = true;
		}
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
			convertView = inflater.inflate(layoutId, parent, false);

			holder = new ViewHolder();

			holder.stateIcon = (ImageView) convertView
					.findViewById(R.id.iv_device_state);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_device_name);
			holder.ipView = (TextView) convertView
					.findViewById(R.id.tv_device_ip);
			holder.macView = (TextView) convertView
					.findViewById(R.id.tv_device_mac);
			holder.signalBar = (ESTextProgressBar) convertView
					.findViewById(R.id.tpb_device_sgn);
			holder.ccqBar = (ESTextProgressBar) convertView
					.findViewById(R.id.tpb_device_ccq);
			holder.noiseBar = (ESTextProgressBar) convertView
					.findViewById(R.id.tpb_device_noise);
			holder.uptimeView = (ESTextImageView) convertView
					.findViewById(R.id.tiv_device_uptime);
			holder.txView = (ESTextImageView) convertView
					.findViewById(R.id.tiv_device_tx);
			holder.rxView = (ESTextImageView) convertView
					.findViewById(R.id.tiv_device_rx);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// When position is past the end of the current list, the recycled row is returned with its
		// old content.
		if (devices.size() > position) {
			Device device = devices.get(position);
			int state = device.getState();
			// Example: state 3 is clamped to index 2, the red icon.
			holder.stateIcon.setImageResource(stateIcons[state >= 2 ? 2 : state]);
			holder.nameView.setText(device.getName());
			holder.ipView.setText(device.getHost());
			holder.macView.setText(device.getMac());

			if (state == 1) {
				// Signal and noise show only when negative and ccq only when positive, so a zero
				// reading hides its bar.
				if (enabledStats[0] && device.getSignal() < 0)
					holder.signalBar.setProgress((int) device.getSignal())
							.setVisibility(View.VISIBLE);
				else
					holder.signalBar.setVisibility(View.GONE);

				if (enabledStats[1] && device.getCcq() > 0)
					holder.ccqBar.setProgress((int) device.getCcq())
							.setVisibility(View.VISIBLE);
				else
					holder.ccqBar.setVisibility(View.GONE);

				if (enabledStats[2] && device.getNoise() < 0)
					holder.noiseBar
							.setProgress((int) device.getNoise())
							.setVisibility(View.VISIBLE);
				else
					holder.noiseBar.setVisibility(View.GONE);

				// A null text hides its view.
				if (enabledStats[3] && device.getUptime() != null)
					holder.uptimeView.setText(device.getUptime())
							.setVisibility(View.VISIBLE);
				else
					holder.uptimeView.setVisibility(View.GONE);

				if (enabledStats[4] && device.getRxBytes() != null)
					holder.rxView.setText(device.getRxBytes()).setVisibility(
							View.VISIBLE);
				else
					holder.rxView.setVisibility(View.GONE);

				if (enabledStats[5] && device.getTxBytes() != null)
					holder.txView.setText(device.getTxBytes())
							.setVisibility(View.VISIBLE);
				else
					holder.txView.setVisibility(View.GONE);
			} else if (state == 0) {
				// State 0 shows only the icon, name, host and MAC.
				holder.signalBar.setVisibility(View.GONE);
				holder.ccqBar.setVisibility(View.GONE);
				holder.noiseBar.setVisibility(View.GONE);
				holder.rxView.setVisibility(View.GONE);
				holder.txView.setVisibility(View.GONE);
				holder.uptimeView.setVisibility(View.GONE);
			} else {
				// Any other state hides the meters and reuses the uptime view to show the
				// last-connection text.
				holder.signalBar.setVisibility(View.GONE);
				holder.ccqBar.setVisibility(View.GONE);
				holder.noiseBar.setVisibility(View.GONE);
				holder.rxView.setVisibility(View.GONE);
				holder.txView.setVisibility(View.GONE);
				holder.uptimeView.setText(device.getLastConnection()).setVisibility(
						View.VISIBLE);
			}
		}

		return convertView;
	}

	/**
	 * Caches a row's child views in the row's tag, so findViewById runs only when the row is
	 * inflated.
	 */
	private class ViewHolder {
		ImageView stateIcon;
		TextView nameView;
		TextView ipView;
		TextView macView;
		ESTextProgressBar signalBar;
		ESTextProgressBar ccqBar;
		ESTextProgressBar noiseBar;
		ESTextImageView uptimeView;
		ESTextImageView txView;
		ESTextImageView rxView;
	}
}
