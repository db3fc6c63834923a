// Stand-in for the PHY OTA library's PhyDevice: a ring to update, with its Bluetooth device and signal strength.
package com.phy.otalib.model;

import android.bluetooth.BluetoothDevice;

public class PhyDevice {

    private final BluetoothDevice device;
    private final boolean connected;
    private final int rssi;

    public PhyDevice(BluetoothDevice device, boolean connected, int rssi) {
        this.device = device;
        this.connected = connected;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
