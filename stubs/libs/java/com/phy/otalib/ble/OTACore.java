// Stand-in for the PHY OTA library's OTACore: sends the parsed firmware image to each device over
// Android's Bluetooth LE API and reports state, progress (from what the device took) and completion
// through OTACallback. The plain protocol it shares with the ring stand-in (stubs/ring), on service
// OTA_SERVICE with a control characteristic (write, notify) and, in the bootloader, a data one:
// - a device in its application answers no data characteristic: control [01] reboots it into its
//   bootloader, which comes up at the device's address + 1;
// - bootloader: control [02, length (4), checksum (4)] starts, answered [02, 00]; the image follows
//   in data packets, each answered [03, bytes taken (4)]; after the last, [04, status]: 00 when length
//   and checksum are right (it then reboots running the image). Integers low byte first; the
//   checksum is the sum of the image's bytes.
// A link that fails or drops, or a refusal, before [04, 00] reports STATE_FAILED, never completion.
package com.phy.otalib.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.phy.otalib.model.PhyDevice;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class OTACore {

    public static final int STATE_FAILED = -1;
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 2;
    public static final UUID OTA_SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"),
            OTA_CONTROL = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb"),
            OTA_DATA = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int PACKET_SIZE = 512;
    private static final long CONNECT_TIMEOUT = 15000;

    private static OTACore instance;

    private final Application application;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PhyDevice> devices = new ArrayList<>();
    private byte[] firmware;
    private OTACallback otaCallback;
    private boolean upgrade;
    private boolean shouldDisconnected;
    private List<PhyDevice> queue = new ArrayList<>();
    private int index;
    private BluetoothGatt gatt;
    private boolean rebooting;
    private int sent;
    private final Runnable connectTimeout = this::fail;

    private OTACore(Application application) {
        this.application = application;
    }

    /** One per application, as the library lives in the app's process. */
    public static synchronized OTACore getInstance(Application application) {
        if (instance == null || instance.application != application) {
            instance = new OTACore(application);
        }
        return instance;
    }

    /** Reads the firmware image; a missing or unreadable file leaves no image. */
    public void parseFile(String path) {
        try {
            firmware = Files.readAllBytes(Paths.get(path));
        } catch (IOException | RuntimeException e) {
            firmware = null;
        }
    }

    public void setDevicesConnectFirst(List<PhyDevice> list) {
        devices.clear();
        devices.addAll(list);
    }

    public List<PhyDevice> getDevices() {
        return devices;
    }

    public void setOtaCallback(OTACallback callback) {
        this.otaCallback = callback;
    }

    public void setShouldDisconnected(boolean shouldDisconnected) {
        this.shouldDisconnected = shouldDisconnected;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    /** Updates the devices set first, one after the other. */
    public static void startUpgrade() {
        instance.start();
    }

    private void start() {
        if (otaCallback == null) {
            return;
        }
        if (firmware == null || firmware.length == 0) {
            fail();
            return;
        }
        upgrade = true;
        queue = new ArrayList<>(devices);
        index = 0;
        connect(queue.get(0).getDevice());
    }

    private void connect(BluetoothDevice device) {
        rebooting = false;
        sent = 0;
        handler.postDelayed(connectTimeout, CONNECT_TIMEOUT);
        gatt = device.connectGatt(application, false, callback, BluetoothDevice.TRANSPORT_LE);
    }

    private void fail() {
        close();
        upgrade = false;
        otaCallback.onDeviceStateChange(STATE_FAILED);
    }

    private void close() {
        handler.removeCallbacks(connectTimeout);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    private void write(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic c = gatt.getService(OTA_SERVICE).getCharacteristic(uuid);
        c.setValue(value);
        if (!gatt.writeCharacteristic(c)) {
            fail();
        }
    }

    private void sendPacket() {
        write(OTA_DATA, Arrays.copyOfRange(firmware, sent, Math.min(firmware.length, sent + PACKET_SIZE)));
    }

    private void onNotified(byte[] v) {
        ByteBuffer b = ByteBuffer.wrap(v).order(ByteOrder.LITTLE_ENDIAN);
        if (v.length == 2 && v[0] == 2 && v[1] == 0) {
            sendPacket();
        } else if (v.length == 5 && v[0] == 3) {
            sent = b.getInt(1);
            otaCallback.onProgress(index, (int) (sent * 100L / firmware.length));
            if (sent < firmware.length) {
                sendPacket();
            }
        } else if (v.length == 2 && v[0] == 4 && v[1] == 0) {
            PhyDevice done = queue.get(index);
            close();
            if (shouldDisconnected) {
                otaCallback.onDeviceStateChange(STATE_DISCONNECTED);
            }
            otaCallback.onComplete(0, done);
            if (++index < queue.size()) {
                connect(queue.get(index).getDevice());
            }
        } else {
            fail();
        }
    }

    // Callbacks come on any thread; they are handled on the main thread, those of a closed link ignored.
    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    handler.removeCallbacks(connectTimeout);
                    if (!g.discoverServices()) {
                        fail();
                    }
                } else if (rebooting) {
                    // The device restarts in its bootloader at its address + 1.
                    String[] a = g.getDevice().getAddress().split(":");
                    a[5] = String.format("%02X", (Integer.parseInt(a[5], 16) + 1) & 0xFF);
                    close();
                    connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(String.join(":", a)));
                } else {
                    fail();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                BluetoothGattService service = g.getService(OTA_SERVICE);
                BluetoothGattCharacteristic control = service == null ? null : service.getCharacteristic(OTA_CONTROL);
                if (control == null) {
                    fail();
                } else if (service.getCharacteristic(OTA_DATA) == null) {
                    rebooting = true;
                    write(OTA_CONTROL, new byte[]{1});
                } else {
                    BluetoothGattDescriptor ccc = control.getDescriptor(CCC);
                    g.setCharacteristicNotification(control, true);
                    ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    if (!g.writeDescriptor(ccc)) {
                        fail();
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                otaCallback.onDeviceStateChange(STATE_CONNECTED);
                int sum = 0;
                for (byte b : firmware) {
                    sum += b & 0xFF;
                }
                write(OTA_CONTROL, ByteBuffer.allocate(9).order(ByteOrder.LITTLE_ENDIAN)
                        .put((byte) 2).putInt(firmware.length).putInt(sum).array());
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            byte[] v = value.clone();
            handler.post(() -> {
                if (g == gatt && OTA_CONTROL.equals(c.getUuid())) {
                    onNotified(v);
                }
            });
        }
    };
}
