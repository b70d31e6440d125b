/*
 * Persistence contract for devices, keyed by host except containsDevice, which uses the MAC;
 * Device and DeviceList change in-memory state only when its boolean methods return true.
 */
package com.e.salah.device;

import java.util.ArrayList;

public interface DeviceStore {

    /**
     * Interface fields are implicitly public static final, so this array is shared by every
     * implementation.
     */
    String[] columnNames = {"name","ip","mac","ssid"};

    Device findDevice(String devHost);

    ArrayList<Device> listDevices(int region);

    boolean addDevice(Device device);

    boolean updateLastConnection(String devHost, String lastConnection);

    boolean updateDevice(Device device);

    boolean deleteDevice(String devHost);

    boolean swapDevices(String host1, String host2);

    boolean containsDevice(String mac);
}
