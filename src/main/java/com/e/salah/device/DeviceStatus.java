/*
 * Adds a full status fetch to a stored device: fetchStatus runs on the device's executor, and
 * subclasses expose the results as grouped key-value lists and as lists of online and offline
 * devices.
 */
package com.e.salah.device;

import com.e.salah.Logger;
import com.e.salah.ip.KeyValue;

import java.util.ArrayList;

public abstract class DeviceStatus extends Device {

    public String statusLogTag = getClass().getSimpleName();

    public DeviceStatus(String deviceHost) {
        super(deviceHost);
        Logger.debug(statusLogTag, "Create Device Status");
    }

    protected abstract void fetchStatus();

    public void getFullStatusAsync() {
        Logger.debug(statusLogTag, "getFullStatusExecutor");
        // Queued behind earlier tasks on this device's executor, and nothing is returned; results
        // are read later through the abstract getters.
        executor.submit(new FetchStatusTask());
    }

    private class FetchStatusTask implements Runnable {
        @Override
        public void run() {
            fetchStatus();
        }
    }

    public abstract ArrayList<ArrayList<KeyValue>> getStatusList();

    public abstract DeviceList getOnlineDevices();

    public abstract DeviceList getOfflineDevices();

    public abstract boolean hasExtendedStatus();

    public abstract String getDeviceName();
}
