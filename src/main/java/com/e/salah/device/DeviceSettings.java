/*
 * Adds settings workflows to a stored device: subclasses fetch or send the settings and the SSID
 * list, and each workflow then calls notifyLoaded with "settings" or "ssid". The plain variants
 * block the caller. The Async variants queue on the device's single-thread executor, behind any
 * status, reboot or connect task already waiting.
 */
package com.e.salah.device;

import com.e.salah.Logger;

import java.io.File;

public abstract class DeviceSettings extends Device {

    /**
     * Holds the same value as logTag and is used for this class's own log lines.
     */
    public String settingsLogTag = getClass().getSimpleName();

    public DeviceSettings(String deviceHost) {
        // Loads the stored record for deviceHost, so the store must already contain it.
        super(deviceHost);
        Logger.debug(settingsLogTag, "Create Device Settings");
    }

    public abstract void saveSettings();

    public abstract String getSettingsJson();

    public abstract String getSettingValue(String category, String name);

    public abstract void setSettingValue(String category, String name);

    public abstract void removeValue(String key);

    public abstract String getIpAddress();

    public abstract void setSettingsName(String name);

    protected abstract void sendSettings();

    protected abstract void fetchSsids();

    protected abstract void fetchSettings();

    protected abstract void notifyLoaded(String settings);

    public void loadSettings() {
        Logger.debug(settingsLogTag, "getSetting");
        // Blocks the caller until fetchSettings and notifyLoaded have both returned.
        new LoadSettingsTask().run();
    }

    public void loadSettingsAsync() {
        Logger.debug(settingsLogTag, "getSettingExecutor");
        executor.submit(new LoadSettingsTask());

    }

    private class LoadSettingsTask implements Runnable {
        @Override
        public void run() {
            fetchSettings();
            // notifyLoaded runs once fetchSettings returns, with the tag "settings".
            notifyLoaded("settings");
        }
    }

    public void applySettings() {
        Logger.debug(settingsLogTag, "applySetting");
        new ApplySettingsTask().run();
    }

    public void applySettingsAsync() {
        Logger.debug(settingsLogTag, "applySettingExecutor");
        executor.submit(new ApplySettingsTask());
    }

    private class ApplySettingsTask implements Runnable{
        @Override
        public void run() {
            sendSettings();
            // Uses the same "settings" tag as loading, so a listener cannot tell from the tag
            // whether settings were loaded or applied.
            notifyLoaded("settings");
        }
    }

    public abstract boolean uploadFile(File confToUpload);

    public void loadSsids() {
        Logger.debug(settingsLogTag, "getSSIDs");
        // Only a synchronous variant exists, so the SSID fetch always runs on the caller's thread.
        new LoadSsidTask().run();
    }

    private class LoadSsidTask implements Runnable{
        @Override
        public void run() {
            fetchSsids();
            notifyLoaded("ssid");
        }
    }


}
