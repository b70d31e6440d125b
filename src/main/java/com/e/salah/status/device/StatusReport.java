package com.e.salah.status.device;

import com.e.salah.Logger;
import com.e.salah.device.DeviceList;
import com.e.salah.device.DeviceStatus;
import com.e.salah.device.DeviceStore;
import com.e.salah.ip.KeyValue;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * A stored radio's status pages (information, status, LAN, wireless) and its stations, read with
 * mca-status and wstalist. A fetch that gets no answer (or an empty one) keeps the last values.
 */
public class StatusReport extends DeviceStatus {

	/**
	 * These three fields are replaced whole and never changed in place. A reader holds either the
	 * old lists or the new ones.
	 */
	private volatile ArrayList<ArrayList<KeyValue>> statusList = new ArrayList<ArrayList<KeyValue>>();
	private volatile DeviceList onlineDevices = new ClientList();
	private volatile DeviceList offlineDevices = new ClientList();

	public StatusReport(String deviceHost) {
		super(deviceHost);
	}

	@Override
	protected void fetchStatus() {
		// A failed status read sets state 3, so the next fetch connects first.
		if (state != 1)
			connectDevice();
		String status = execCommandForOutput(UbntDevice.STATUS_COMMAND);
		// Output without '=' counts as no answer, and the pages keep their last values.
		if (status != null && status.contains("="))
			statusList = readPages(status);
		else
			setState(3);
		String stations = execCommandForOutput("wstalist");
		// Stations are read even after a failed status read.
		if (stations != null)
			readStations(stations);
	}

	/**
	 * The first line is the radio's identity (page 0); lan* keys go to LAN (2), wlan* and essid
	 * to wireless (3), the rest to status (1).
	 */
	private ArrayList<ArrayList<KeyValue>> readPages(String status) {
		ArrayList<ArrayList<KeyValue>> pages = new ArrayList<ArrayList<KeyValue>>();
		// All four pages always exist, even when empty, so callers can index 0 to 3.
		for (int i = 0; i < 4; i++)
			pages.add(new ArrayList<KeyValue>());
		// Keys on the first line go to page 0 even if they start with lan or wlan. For example,
		// lanIp on line one lands on page 0, not page 2.
		Map<String, String> identity = UbntDevice.parseStatus(status.trim().split("[\r\n]+")[0]);
		for (Map.Entry<String, String> pair : UbntDevice.parseStatus(status).entrySet()) {
			String key = pair.getKey();
			int page = identity.containsKey(key) ? 0 : key.startsWith("lan") ? 2
					: key.startsWith("wlan") || key.equals("essid") ? 3 : 1;
			pages.get(page).add(new KeyValue(key, pair.getValue()));
		}
		return pages;
	}

	/**
	 * Each station becomes a radio: its name, last IP and MAC; associated ones with their signal,
	 * CCQ and noise.
	 */
	private void readStations(String stations) {
		try {
			// Any parse error leaves both station lists as they were. The new lists are published
			// only after every entry is read.
			JSONArray list = new JSONArray(stations.trim());
			DeviceList online = new ClientList();
			DeviceList offline = new ClientList();
			for (int i = 0; i < list.length(); i++) {
				JSONObject station = list.getJSONObject(i);
				// Each station reuses this radio's port and credentials.
				UbntDevice device = new UbntDevice(station.optString("lastip"), port, username, password);
				device.setName(station.optString("name"));
				device.setMac(station.optString("mac"));
				// A station with no associated field counts as online.
				if (station.optBoolean("associated", true)) {
					device.setState(1);
					device.setSignal(station.optInt("signal"));
					device.setCcq(station.optInt("ccq"));
					device.setNoise(station.optInt("noisefloor"));
					online.add(device);
				} else {
					device.setState(3);
					offline.add(device);
				}
			}
			onlineDevices = online;
			offlineDevices = offline;
		} catch (Exception e) {
			Logger.error(statusLogTag, e.getMessage());
		}
	}

	@Override
	public ArrayList<ArrayList<KeyValue>> getStatusList() {
		return statusList;
	}

	@Override
	public DeviceList getOnlineDevices() {
		return onlineDevices;
	}

	@Override
	public DeviceList getOfflineDevices() {
		return offlineDevices;
	}

	/**
	 * Access points have the extended status (known stations); the mode is the one stored when the
	 * radio was added.
	 */
	@Override
	public boolean hasExtendedStatus() {
		return enabled;
	}

	@Override
	public String getDeviceName() {
		return name;
	}

	@Override
	protected void performReboot() {
		execCommand("reboot");
	}

	@Override
	protected void pollStatus() {
		UbntDevice.readStatus(this, execCommandForOutput(UbntDevice.STATUS_COMMAND));
	}

	@Override
	protected boolean isReachable() {
		return UbntDevice.readIdentity(this, execCommandForOutput(UbntDevice.STATUS_COMMAND));
	}

	@Override
	protected DeviceStore getDeviceStore() {
		return StatusFactory.getInstance();
	}
}
