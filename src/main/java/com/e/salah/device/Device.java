/*
 * Models one radio reached over SSH (JSch): it holds connection parameters, cached status fields
 * and an integer state, and subclasses supply the reboot, polling, reachability check and store.
 * ConnectTask creates a session if needed, connects it and records the outcome in state. The other
 * tasks read that state: 1 means connected, 2 means authentication failed, 3 means any other
 * connect failure, 4 means the MAC is already stored and 10 means the store refused the add.
 * Commands are sent only while state is 1. Queued work runs in submission order on the device's
 * single-thread executor.
 */
package com.e.salah.device;

import com.e.salah.Logger;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class Device {

    public String logTag = getClass().getSimpleName(); // for debug purpose
    /**
     * Static, so every Device shares one host key repository; createSession reads it, so the file
     * given to setKnownHosts decides which keys are checked for sessions created after that call.
     */
    private static final JSch JSCH = new JSch(); // one list of known radio host keys
    protected Session session; // jsch session
    // ssh params
    protected String host;
    protected int port;
    protected String username;
    protected String password;
    // Device info though status
    protected String name;
    protected String mac;
    protected String ssid;
    protected boolean enabled;
    protected float longitude;
    protected float latitude;
    protected String version;
    protected String lastConnection;
    protected String uptime;
    protected String txBytes;
    protected String rxBytes;
    // device lifecycle
    protected ExecutorService executor = idlePool(1);
    private StatusTask refreshTask = new StatusTask();
    /**
     * This one instance is reused by connectDevice, getConnectTask and startStatusUpdate, so all
     * connect attempts for this device share its lock and its connecting flag.
     */
    private ConnectTask connectTask = new ConnectTask();
    /**
     * State codes: 0 is not connected (also set after a reboot), 1 is connected, 2 is
     * authentication failure, 3 is other connect failure, 4 is MAC already stored and 10 is a
     * refused add. It is volatile because executor threads write it and callers read it.
     */
    protected volatile int state = 0;
    protected int signal = 0;
    protected int ccq = -1;
    protected int noise = 0;
    /**
     * True only during a connect attempt; ConnectTask.run skips its whole body while it is set.
     */
    private boolean connecting = false;

    public Device() {
        initialize(null, 22, null, null, null, null, null, false, 0, 0, null, null);
    }

    /**
     * The store must know deviceHost; if findDevice returns null this throws NullPointerException.
     * getDeviceStore is called from the constructor, so subclass fields are still unset when it
     * runs. Status fields and state are not copied.
     */
    public Device(String deviceHost) {
        Device device = getDeviceStore().findDevice(deviceHost);
        initialize(device.host, device.port, device.username, device.password, device.name, device.mac,
                device.ssid, device.enabled, device.longitude, device.latitude, device.version, device.lastConnection);
    }

    public Device(String host, int port, String username, String password) {
        initialize(host, port, username, password, null, null, null, false, 0, 0, null, null);
    }

    public Device(String host, int port, String username, String password, String name, String mac, String ssid,
                  boolean enabled, float longitude, float latitude, String version, String lastConnection) {
        initialize(host, port, username, password, name, mac, ssid, enabled, longitude, latitude, version, lastConnection);
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getSsid() {
        return ssid;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public void setLastConnection(String lastConnection) {
        this.lastConnection = lastConnection;
    }

    public String getLastConnection() {
        return lastConnection;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    /**
     * Returns the int field widened to float; getCcq and getNoise do the same.
     */
    public float getSignal() {
        return signal;
    }

    public void setCcq(int ccq) {
        this.ccq = ccq;
    }

    public float getCcq() {
        return ccq;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getUptime() {
        return uptime;
    }

    public void setTxBytes(String txBytes) {
        this.txBytes = txBytes;
    }

    public String getTxBytes() {
        return txBytes;
    }

    public void setRxBytes(String rxBytes) {
        this.rxBytes = rxBytes;
    }

    public String getRxBytes() {
        return rxBytes;
    }

    public void setNoise(int noise){
        this.noise = noise;
    }

    public float getNoise(){
        return noise;
    }

    /**
     * Shared by every constructor. logTag is already set here because field initializers run
     * before the constructor body.
     */
    private void initialize(String host, int port, String username, String password,
                            String name, String mac, String ssid, boolean enabled, float longitude, float latitude,
                            String version, String lastConnection) {
        Logger.debug(logTag, "Create Device");
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.name = name;
        this.mac = mac;
        this.ssid = ssid;
        this.enabled = enabled;
        this.longitude = longitude;
        this.latitude = latitude;
        this.version = version;
        this.lastConnection = lastConnection;
    }

    /** Threads that end when idle, so pools of radios and lists no longer used hold none. */
    static ExecutorService idlePool(int threads) {
        // Core and maximum size are both threads, and the queue is unbounded, so there are never
        // more than threads workers and extra tasks wait. Core timeout ends idle threads after 30
        // seconds, and a new thread starts on the next submit.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /** Keeps the radios' host keys in file, trusted on first contact and checked on every later one. */
    public static void setKnownHosts(File file) {
        try {
            // JSch reads the known hosts file, so it is created first; if it already exists this
            // returns false and leaves it as it is. On failure the error is logged and the
            // repository set earlier stays in place.
            file.createNewFile();
            JSCH.setKnownHosts(file.getPath());
        } catch (Exception e) {
            Logger.error("Device", e.getMessage());
        }
    }

    // Create JSCH session
    protected Session createSession() {
        Logger.debug(logTag, "createSession");
        if (session != null) session.disconnect(); // the replaced session is closed
        try {
            // getSession only builds the session object; nothing connects until ConnectTask calls
            // connect.
            session = JSCH.getSession(username, host, port); //create new session
            session.setPassword(password); //set password
            String knownHost = port == 22 ? host : "[" + host + "]:" + port;
            // a new host's key is stored; a known host must show the same key
            session.setConfig("StrictHostKeyChecking",
                    JSCH.getHostKeyRepository().getHostKey(knownHost, null).length > 0 ? "yes" : "no");
        } catch (Exception e) {
            Logger.error(logTag, e.getMessage());
            // On any failure the field is cleared and null is returned, so callers must check the
            // result.
            session = null;
        }
        return session;
    }

    // envoke connect task
    public void connectDevice() {
        Logger.debug(logTag, "connectDevice");
        // Runs on the caller's thread and blocks until the attempt ends; afterwards state holds 1,
        // 2 or 3.
        connectTask.run();
    }

    /**
     * Returns the shared instance, so DeviceList can queue it on its own executor while still
     * serializing with this device's other connect attempts.
     */
    public Runnable getConnectTask() {
        Logger.debug(logTag, "connectDeviceRunnable");
        return connectTask;
    }

    protected void execCommand(String cmd) {
        Logger.debug(logTag, "runCommand");
        // A null cmd throws here. An empty command, or any state other than 1, is only logged.
        if (!cmd.isEmpty() && state == 1) {
            try {
                Channel channel = session.openChannel("exec");
                ((ChannelExec) channel).setCommand(cmd);
                channel.connect();
                // Disconnects right after starting the command, without reading output or waiting
                // for an exit status.
                channel.disconnect();
            } catch (Exception e) {
                Logger.error(logTag, e.getMessage());
            }
        } else Logger.error(logTag, "Command dont send");
    }

    protected String execCommandForOutput(String cmd) {
        Logger.debug(logTag, "sendCommand");
        if (!cmd.isEmpty() && state == 1) {
            Channel channel = null;
            try {
                channel = session.openChannel("exec");
                ((ChannelExec) channel).setCommand(cmd);
                InputStream in = channel.getInputStream(); // before connect, so no output is lost
                channel.connect();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                int exc;
                // Reads one byte at a time until -1, which arrives when the remote side closes the
                // output. The bytes are decoded as UTF-8 only once at the end, so multi-byte
                // characters stay whole, and a command with no output returns "".
                do {
                    exc = in.read();
                    if (exc == -1) {
                        return bytes.toString("UTF-8");
                    }
                    bytes.write(exc);
                } while (true);
            } catch (Exception e) {
                Logger.error(logTag, e.getMessage());
            } finally {
                // Runs on the return path too, so the channel is closed whether output was read or
                // an exception occurred.
                if (channel != null) channel.disconnect();
            }
        } else Logger.error(logTag, "Command dont send");
        // null means not sent or failed, which differs from "" for a command that printed nothing.
        return null;
    }

    public void addDevice() {
        Logger.debug(logTag, "addDevice");
        // Runs synchronously on the caller's thread; it may connect first, so it can block.
        new AddDeviceTask().run();
    }

    public void editDevice() {
        Logger.debug(logTag, "editDevice");
        new EditDeviceTask().run();
    }

    public void rebootDevice() {
        Logger.debug(logTag, "rebootDeviceExecutor");
        // Queued behind any status or connect task already waiting on this device's executor.
        executor.submit(new RebootTask());
    }

    // Device refresh
    public void startStatusUpdate() {
        Logger.debug(logTag, "statusDeviceExecutor");
        // Any state other than 1 (0, 2, 3, 4 or 10) queues a connect attempt instead of a poll; a
        // successful attempt sets state back to 1.
        if (state == 1) {
            executor.submit(refreshTask);
        } else {
            executor.submit(connectTask);
        }
    }

    protected abstract void performReboot();

    protected abstract void pollStatus();

    protected abstract boolean isReachable();

    protected abstract DeviceStore getDeviceStore();

    // Subclass of Runnable for all device's related tasks
    private class ConnectTask implements Runnable {
        @Override
        public synchronized void run() {
            if (!connecting) {
                // Without a username no session is made; the null session then throws in the try
                // block, and with a null message the attempt ends in state 3.
                if(username != null && session == null) createSession();
                try {
                    connecting = true;
                    if (!session.isConnected())
                        session.connect(); //connect session
                    setState(1);
                } catch (Exception e) {
                    String msg = e.getMessage();
                    Logger.error(logTag, msg);
                    // Replaces the failed session with a new unconnected one, so the next attempt
                    // starts from a fresh session object.
                    createSession();
                    // Matched on the exact exception message; any other wording, including null,
                    // gives 3.
                    if ("Auth fail".equals(msg)) setState(2); //authentication error
                    else setState(3); // Device offline or access denied
                } finally {
                    connecting = false;
                }}
        }
    }

    private class AddDeviceTask implements Runnable {
        @Override
        public void run() {
            // If the connect fails, state stays 2 or 3 and nothing is stored.
            if(state != 1) connectDevice();
            if (state == 1) {
                if (isReachable()) {
                    // Duplicates are detected by MAC, not host. If isReachable returns false
                    // nothing is stored and state stays 1.
                    if (getDeviceStore().containsDevice(mac)){ //if database contains this device
                        setState(4);
                    }else if (getDeviceStore().addDevice(Device.this)){
                        Logger.debug(logTag, "Device Added"); // device addded successfully
                    }else{
                        setState(10); //error adding device
                    }
                }
            }
        }
    }

    private class EditDeviceTask implements Runnable{
        @Override
        public void run() {
            if(state != 1) connectDevice();
            if (state == 1){
                if (isReachable()){ //check if device reachable
                    // A false result from updateDevice is not logged and state is left unchanged.
                    if (getDeviceStore().updateDevice(Device.this))
                        Logger.debug(logTag, "Device Edited"); //if adoption edit, modify database

                }}

        }
    }

    private class RebootTask implements Runnable{
        @Override
        public void run() {
            if(state == 1){
                performReboot();
                // Setting state to 0 and creating a fresh session means the next startStatusUpdate
                // queues a connect rather than a poll.
                setState(0);
                createSession();
            }
        }
    }

    private class StatusTask implements Runnable{
        @Override
        public void run() {
            // State is checked again when the task runs, because it may have changed since the
            // task was submitted.
            if(state == 1) pollStatus();
        }
    }
}
