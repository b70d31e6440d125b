/*
 * Keeps an ordered list of devices in step with a DeviceStore: removals and swaps change the list
 * only after the store reports success. addDevices adds each device in turn on the caller's thread
 * and counts the outcomes. startAllDevices passes every device to a small pool, which either
 * starts a status update or queues a connect.
 */
package com.e.salah.device;

import com.e.salah.Logger;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public abstract class DeviceList extends ArrayList<Device> {

    public String logTag = getClass().getSimpleName();
    private boolean created = false;
    /**
     * Connect attempts started from this list run here one after another; pool only dispatches.
     */
    protected ExecutorService singleExecutor = Device.idlePool(1);
    protected ExecutorService pool = Device.idlePool(3);

    public DeviceList(){
        created = true;
        Logger.debug(logTag, "Devices Created");
    }

    public DeviceList(ArrayList<? extends Device> list){
        super(list);
        created = true;
        Logger.debug(logTag, "Devices Created");
    }


    public DeviceList(int state){
        // getStore is called during construction, before subclass fields are set; state is passed
        // to listDevices as its region argument.
        addAll(getStore().listDevices(state));
        created = true;
        Logger.debug(logTag, "Devices Created");
    }

    protected abstract DeviceStore getStore();

    public int[] addDevices(){
        Logger.debug(logTag, "AddDevices");
        AddDevicesTask devicesTask = new AddDevicesTask();
        devicesTask.run();
        // Returns {added, failed}: three devices with one connected, one failed login and one
        // duplicate MAC give {1, 2}.
        return new int[]{ devicesTask.added, devicesTask.failed };
    }

    private class AddDevicesTask implements Runnable{

        public int added = 0, failed = 0;

        @Override
        public void run() {
            for(int i = 0; i < DeviceList.this.size(); i++){
                Device dev = DeviceList.this.get(i);
                dev.addDevice();
                // Counted by state after addDevice: 1 counts as added; 2, 3, 4 and 10 count as
                // failed.
                if(dev.getState() == 1) added++;
                else failed++;
            }
        }
    }

    public void removeDevice(int deviceNumber){
        Logger.debug(logTag, "deleteDevice");
        // The store is changed first, and the list entry is removed only on success, so the list
        // and the store stay aligned.
        if (getStore().deleteDevice(this.get(deviceNumber).getHost())){
            this.remove(deviceNumber);
        }
    }

    public void exchangeDevices(int firstDevice, int secDevice){
        Logger.debug(logTag, "devicesExchange");
        if (getStore().swapDevices(this.get(firstDevice).getHost(), this.get(secDevice).getHost())){
            Device exchange = this.get(firstDevice);
            this.set(firstDevice, this.get(secDevice));
            this.set(secDevice, exchange);
        }
    }

    public void startAllDevices(){
        // Each task takes its device when it is created, so reordering the list afterwards does
        // not change which device a queued task handles.
        if(created) for(int i=0; i < this.size(); i++) pool.submit(new DeviceTask(i));
    }

    private class DeviceTask implements Runnable{
        Device device;

        DeviceTask(int i){
            device = DeviceList.this.get(i);
        }

        @Override
        public void run() {
            // Connected devices use their own executor; all other devices' connect tasks share
            // singleExecutor, so connects started from this list run one at a time.
            if(device.getState() == 1) device.startStatusUpdate();
            else singleExecutor.submit(device.getConnectTask());
        }
    }
}
