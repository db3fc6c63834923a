package com.smart.bing.bean;

import android.bluetooth.BluetoothDevice;

/**
 * A ring found by a scan, with its signal strength and what it reported about itself. Two beans
 * are equal when they hold the same device address.
 */
public class DeviceBean {
    private BluetoothDevice device;
    private int rssi;
    private String battery;
    private String hardwareVersion;
    private String softwareVersion;

    public DeviceBean(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getRssi() {
        return rssi;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceBean && device.getAddress().equals(((DeviceBean) o).device.getAddress());
    }

    @Override
    public int hashCode() {
        return device.getAddress().hashCode();
    }
}
