package com.e.salah.status.device;

import com.e.salah.NumberParser;
import com.e.salah.device.Device;
import com.e.salah.device.DeviceStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A Ubiquiti radio reached over SSH. Its identity and live values come from the radio's
 * mca-status command: a first line of comma-separated key=value pairs, then one pair a line.
 */
public class UbntDevice extends Device {

	static final String STATUS_COMMAND = "mca-status";

	public UbntDevice(String host) {
		super(host);
	}

	public UbntDevice(String host, int port, String username, String password) {
		super(host, port, username, password);
	}

	public UbntDevice(String host, int port, String username, String password, String name, String mac,
			String ssid, boolean enabled, float longitude, float latitude, String version, String lastConnection) {
		super(host, port, username, password, name, mac, ssid, enabled, longitude, latitude, version,
				lastConnection);
	}

	@Override
	protected void performReboot() {
		execCommand("reboot");
	}

	@Override
	protected void pollStatus() {
		readStatus(this, execCommandForOutput(STATUS_COMMAND));
	}

	@Override
	protected boolean isReachable() {
		return readIdentity(this, execCommandForOutput(STATUS_COMMAND));
	}

	@Override
	protected DeviceStore getDeviceStore() {
		return StatusFactory.getInstance();
	}

	/**
	 * Splits mca-status output into its key=value pairs, in the order given.
	 */
	static Map<String, String> parseStatus(String output) {
		Map<String, String> values = new LinkedHashMap<String, String>();
		// Commas split pairs on every line. A duplicate key overwrites the value but keeps its
		// first position.
		for (String line : output.split("[\r\n]+")) {
			for (String pair : line.split(",")) {
				int split = pair.indexOf('=');
				// Pairs with no key or no '=' are dropped. Keys and values are trimmed, so " a = 1
				// ,b=2" gives a=1 and b=2.
				if (split > 0)
					values.put(pair.substring(0, split).trim(), pair.substring(split + 1).trim());
			}
		}
		return values;
	}

	/**
	 * Name, MAC, SSID, firmware version and whether the radio is an access point (extended status).
	 */
	static boolean readIdentity(Device device, String output) {
		if (output == null)
			return false;
		Map<String, String> values = parseStatus(output);
		// Without deviceId the output is not taken as a radio's status, and nothing is set.
		if (!values.containsKey("deviceId"))
			return false;
		device.setName(values.get("deviceName"));
		device.setMac(values.get("deviceId"));
		device.setSsid(values.get("essid"));
		device.setVersion(values.get("firmwareVersion"));
		// Only a wlanOpmode of "ap", in any letter case, enables the extended status.
		device.setEnabled("ap".equalsIgnoreCase(values.get("wlanOpmode")));
		return true;
	}

	/**
	 * Live values and the time of this connection, which is also stored; no answer marks the
	 * radio offline so that the next round reconnects.
	 */
	static void readStatus(Device device, String output) {
		// Output with no '=' counts as no answer.
		if (output == null || output.indexOf('=') < 0) {
			device.setState(3);
			return;
		}
		Map<String, String> values = parseStatus(output);
		// Missing or non-numeric values read as 0.
		device.setSignal(NumberParser.parseInt(values.get("signal")));
		device.setCcq(NumberParser.parseInt(values.get("ccq")));
		device.setNoise(NumberParser.parseInt(values.get("noise")));
		device.setUptime(formatUptime(NumberParser.parseInt(values.get("uptime"))));
		device.setRxBytes(values.get("wlanRxBytes"));
		device.setTxBytes(values.get("wlanTxBytes"));
		// Locale.US keeps the digits ASCII whatever the phone's locale.
		device.setLastConnection(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
		StatusFactory.getInstance().updateLastConnection(device.getHost(), device.getLastConnection());
	}

	/**
	 * For example, 100000 seconds gives "1d 03:46:40".
	 */
	static String formatUptime(int seconds) {
		return String.format(Locale.US, "%dd %02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24,
				seconds / 60 % 60, seconds % 60);
	}
}
