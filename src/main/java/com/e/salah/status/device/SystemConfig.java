/*
 * Loads a radio's configuration file over SSH into an ordered key/value map, serves and edits
 * values from that map, and writes the whole map back as the file before saving it to flash and
 * applying it. Loads go through readSettings, which rebuilds both the settings and the derived
 * values. Writes go through apply, which keeps ip.property and recounts ACL entries. Map access is
 * synchronized on the instance, while the network steps run outside the lock.
 */
package com.e.salah.status.device;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.e.salah.Logger;
import com.e.salah.android.base.BaseApplication;
import com.e.salah.device.DeviceSettings;
import com.e.salah.device.DeviceStore;
import com.jcraft.jsch.ChannelExec;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

/**
 * A stored radio's configuration: the key=value lines of its /tmp/system.cfg, in their order.
 * Two values are derived on load, not written back: mac.acl.count (the number of
 * wireless.1.mac_acl.N entries) and ip.property (the key that holds the radio's IP).
 */
public class SystemConfig extends DeviceSettings {

	private static final String CONFIG_FILE = "/tmp/system.cfg";
	/**
	 * Matches only the .mac key of each numbered ACL entry, so wireless.1.mac_acl.2.mac counts but
	 * the entry's status and comment keys, and wireless.1.mac_acl.status, do not.
	 */
	private static final Pattern MAC_ACL_ENTRY = Pattern.compile("wireless\\.1\\.mac_acl\\.\\d+\\.mac");

	private final Map<String, String> settings = new LinkedHashMap<String, String>();
	/**
	 * Values computed from the settings; getSettingValue consults them only for keys the file
	 * itself lacks.
	 */
	private final Map<String, String> derived = new LinkedHashMap<String, String>();

	public SystemConfig(String deviceHost) {
		super(deviceHost);
	}

	@Override
	protected synchronized void fetchSettings() {
		if (state != 1)
			connectDevice();
		String text = execCommandForOutput("cat " + CONFIG_FILE);
		if (text != null)
			readSettings(text);
	}

	private synchronized void readSettings(String text) {
		settings.clear();
		for (String line : text.split("[\r\n]+")) {
			int split = line.indexOf('=');
			// Keeps only lines with a non-empty key, and the value is everything after the first
			// '=', so a=b=c gives key a and value b=c; a line without '=' is dropped.
			if (split > 0)
				settings.put(line.substring(0, split), line.substring(split + 1));
		}
		// Clearing first makes each load look for ip.property afresh.
		derived.clear();
		derive();
	}

	/** ip.property is derived once per load; a later derive keeps it and recounts mac.acl.count. */
	private void derive() {
		int macAclCount = 0;
		for (Map.Entry<String, String> setting : settings.entrySet()) {
			if (MAC_ACL_ENTRY.matcher(setting.getKey()).matches())
				macAclCount++;
			if (!derived.containsKey("ip.property") && setting.getKey().endsWith(".ip")
					&& setting.getValue().equals(host))
				derived.put("ip.property", setting.getKey());
		}
		derived.put("mac.acl.count", String.valueOf(macAclCount));
	}

	@Override
	public synchronized String getSettingsJson() {
		// Despite the name, builds the file's own format: one key=value line per setting, each
		// ending in a newline, in load order.
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> setting : settings.entrySet())
			text.append(setting.getKey()).append('=').append(setting.getValue()).append('\n');
		return text.toString();
	}

	@Override
	public synchronized String getSettingValue(String key, String defaultValue) {
		String value = settings.containsKey(key) ? settings.get(key) : derived.get(key);
		return value == null ? defaultValue : value;
	}

	@Override
	public synchronized void setSettingValue(String key, String value) {
		settings.put(key, value);
	}

	@Override
	public synchronized void removeValue(String key) {
		settings.remove(key);
	}

	@Override
	public String getIpAddress() {
		return getSettingValue(getSettingValue("ip.property", ""), "");
	}

	@Override
	public void setSettingsName(String name) {
		setSettingValue("resolv.host.1.name", name);
	}

	@Override
	protected void sendSettings() {
		apply();
	}

	/**
	 * Writes the settings to the radio's configuration file, saves them and applies them.
	 */
	private boolean apply() {
		if (state != 1)
			connectDevice();
		// The file is written before the flash save and soft restart, and those two steps run only
		// when the write succeeded.
		boolean written = writeConfig(getSettingsJson());
		if (written) {
			saveSettings();
			execCommandForOutput("/usr/etc/rc.d/rc.softrestart save");
		}
		// Runs whether or not the write succeeded, so mac.acl.count follows the in-memory entries.
		synchronized (this) {
			derive();
		}
		return written;
	}

	private boolean writeConfig(String text) {
		// Fails at once when the connection attempt in apply left the radio unconnected.
		if (state != 1)
			return false;
		ChannelExec channel = null;
		try {
			channel = (ChannelExec) session.openChannel("exec");
			// The settings text is fed as stdin to cat, which overwrites the file on the radio.
			channel.setCommand("cat > " + CONFIG_FILE);
			channel.setInputStream(new ByteArrayInputStream(text.getBytes("UTF-8")));
			channel.connect();
			// Polls every 20 ms until the remote command ends; exit status 0 is the only success.
			while (!channel.isClosed())
				Thread.sleep(20);
			return channel.getExitStatus() == 0;
		} catch (Exception e) {
			Logger.error(settingsLogTag, e.getMessage());
			return false;
		} finally {
			if (channel != null)
				channel.disconnect();
		}
	}

	@Override
	public void saveSettings() {
		if (state != 1)
			connectDevice();
		execCommandForOutput("cfgmtd -w -p /etc/");
	}

	@Override
	protected void fetchSsids() {
		fetchSettings();
	}

	@Override
	protected void notifyLoaded(String action) {
		LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(new Intent(action));
	}

	/**
	 * A file that exists is restored to the radio and applied; one that doesn't receives the
	 * radio's configuration.
	 */
	@Override
	public boolean uploadFile(final File file) {
		// Like every other radio operation, the transfer runs on the radio's own executor.
		try {
			return executor.submit(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return transferFile(file);
				}
			}).get();
		} catch (Exception e) {
			Logger.error(settingsLogTag, e.getMessage());
			return false;
		}
	}

	private boolean transferFile(File file) {
		if (state != 1)
			connectDevice();
		try {
			// Reads the whole file as one token; an empty file gives empty text, which clears
			// every setting before apply writes them back.
			if (file.isFile()) {
				Scanner scanner = new Scanner(file, "UTF-8").useDelimiter("\\A");
				String text = scanner.hasNext() ? scanner.next() : "";
				scanner.close();
				synchronized (this) {
					readSettings(text);
				}
				return apply();
			}
			// A backup stores the radio's file exactly as read, not the in-memory settings.
			String text = execCommandForOutput("cat " + CONFIG_FILE);
			if (text == null)
				return false;
			OutputStream out = new FileOutputStream(file);
			out.write(text.getBytes("UTF-8"));
			out.close();
			return true;
		} catch (Exception e) {
			Logger.error(settingsLogTag, e.getMessage());
			return false;
		}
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
