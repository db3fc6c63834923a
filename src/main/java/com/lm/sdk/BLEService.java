package com.lm.sdk;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lm.sdk.utils.BLEUtils;
import com.lm.sdk.utils.CMDUtils;
import com.lm.sdk.utils.Logger;

import java.util.LinkedList;
import java.util.UUID;

/**
 * The Bluetooth LE link to the ring, one GATT connection at a time. Commands are written to the
 * ring's write characteristic; each notification is one whole reply frame and goes to LmAPI's
 * listeners. Connect states: 1 connecting, 2 link up, 3 discovering services, 4 ring service
 * found, 5 enabling notifications, 6 notifications on, 7 ready (token set); 8 link lost or
 * disconnected, 9 connect failed, 10 no ring service, 11 notifications could not be enabled.
 * Started as a Service, it connects the device in extra "CONNECT_DEVICE".
 */
public class BLEService extends Service {
    private static final String TAG = "BLEService";

    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final String ACTION_DATA = "com.nokelock.y.ble_data";
    public static final String EXTRA_DATA = "com.nokelock.y.ble_data_byte";
    public static final String ACTION_TIME_OUT = "com.nokelock.y.ble_data_time_out";
    public static final String ACTION_STATE = "com.nokelock.y.ble_connect_state_change";
    public static final String EXTRA_STATE = "com.nokelock.y.ble_connect_state";

    /** Large enough for the longest reply frame (history with RR intervals, waveforms). */
    private static final int MTU = 247;
    private static final long CONNECT_TIMEOUT = 15000;
    private static final long REPLY_TIMEOUT = 5000;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final LinkedList<byte[]> queue = new LinkedList<>();
    private static BluetoothGatt gatt;
    private static BluetoothGattCharacteristic writeCharacteristic;
    private static boolean writing;
    private static boolean upgrade;

    private static final Runnable connectTimeout = () -> fail(9);
    private static final Runnable replyTimeout = () -> LmAPI.sendBroadcast(new Intent(ACTION_TIME_OUT));

    public static boolean isGetToken() {
        return BLEUtils.isGetToken();
    }

    /**
     * Writes the frame, unchanged, to the ring once earlier writes are done. A reply with the same
     * command id is awaited for REPLY_TIMEOUT ms, after which the time-out broadcast goes out. Each
     * command id waits on its own; a frame too short to hold one counts as id 0.
     */
    public static void sendCmd(byte[] cmd) {
        handler.post(() -> {
            if (writeCharacteristic == null) {
                Logger.show(TAG, "no link, dropped " + CMDUtils.toHexString(cmd));
                return;
            }
            queue.add(cmd);
            writeNext();
            Byte id = cmd.length > 2 ? cmd[2] : 0;
            handler.removeCallbacks(replyTimeout, id);
            handler.postDelayed(replyTimeout, id, REPLY_TIMEOUT);
        });
    }

    private static void writeNext() {
        while (!writing && gatt != null && !queue.isEmpty()) {
            writeCharacteristic.setValue(queue.peek());
            writing = gatt.writeCharacteristic(writeCharacteristic);
            if (!writing) {
                Logger.show(TAG, "write rejected, kept " + CMDUtils.toHexString(queue.peek()));
                handler.postDelayed(BLEService::writeNext, 100);
                return;
            }
            queue.poll();
        }
    }

    /** Marks that a firmware update owns the link: a device without the ring service stays connected. */
    public static void setUpgrade(boolean upgrade) {
        BLEService.upgrade = upgrade;
    }

    /** Drops any earlier link and connects the device. */
    public static void connect(Context context, BluetoothDevice device) {
        release();
        broadcastState(1);
        handler.postDelayed(connectTimeout, CONNECT_TIMEOUT);
        Context ctx = context != null ? context.getApplicationContext() : LmAPI.application;
        gatt = device.connectGatt(ctx, false, callback, BluetoothDevice.TRANSPORT_LE);
    }

    /** Ends the link (state 8 when there was one) and clears the token. */
    public static void disconnect() {
        if (release()) {
            broadcastState(8);
        }
    }

    private static boolean release() {
        handler.removeCallbacks(connectTimeout);
        handler.removeCallbacks(replyTimeout);
        queue.clear();
        writing = false;
        writeCharacteristic = null;
        BLEUtils.setGetToken(false);
        BluetoothGatt g = gatt;
        gatt = null;
        if (g == null) {
            return false;
        }
        g.disconnect();
        g.close();
        return true;
    }

    private static void fail(int state) {
        Logger.show(TAG, "connection failed, state " + state);
        release();
        broadcastState(state);
    }

    private static void broadcastState(int state) {
        Intent intent = new Intent(ACTION_STATE);
        intent.putExtra(EXTRA_STATE, state);
        LmAPI.sendBroadcast(intent);
    }

    private static void deliver(byte[] frame) {
        Logger.show(TAG, "reply " + CMDUtils.toHexString(frame));
        handler.removeCallbacks(replyTimeout, frame.length > 2 ? frame[2] : 0);
        Intent intent = new Intent(ACTION_DATA);
        intent.putExtra(EXTRA_DATA, frame);
        LmAPI.sendBroadcast(intent);
    }

    // Callbacks arrive on a binder thread; they are handled on the main thread, stale links ignored.
    private static final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    handler.removeCallbacks(connectTimeout);
                    broadcastState(2);
                    if (!g.requestMtu(MTU)) {
                        discover(g);
                    }
                } else if (newState != BluetoothProfile.STATE_CONNECTED) {
                    fail(writeCharacteristic != null ? 8 : 9);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> {
                if (g == gatt) {
                    discover(g);
                }
            });
        }

        private void discover(BluetoothGatt g) {
            broadcastState(3);
            if (!g.discoverServices() && !upgrade) {
                fail(10);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt) {
                    return;
                }
                BluetoothGattService service = g.getService(SERVICE_UUID);
                if (service == null || service.getCharacteristic(WRITE_UUID) == null
                        || service.getCharacteristic(NOTIFY_UUID) == null) {
                    // A ring in its update bootloader has no ring service; the update uses the link.
                    if (!upgrade) {
                        fail(10);
                    }
                    return;
                }
                broadcastState(4);
                BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY_UUID);
                BluetoothGattDescriptor ccc = notify.getDescriptor(CCC_UUID);
                if (ccc == null || !g.setCharacteristicNotification(notify, true)) {
                    fail(11);
                    return;
                }
                ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (!g.writeDescriptor(ccc)) {
                    fail(11);
                    return;
                }
                broadcastState(5);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                if (g != gatt || writeCharacteristic != null) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(11);
                    return;
                }
                broadcastState(6);
                writeCharacteristic = g.getService(SERVICE_UUID).getCharacteristic(WRITE_UUID);
                upgrade = false;
                BLEUtils.mac = g.getDevice().getAddress();
                BLEUtils.setGetToken(true);
                broadcastState(7);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(() -> {
                if (g == gatt) {
                    writing = false;
                    writeNext();
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            received(g, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            received(g, value);
        }

        private void received(BluetoothGatt g, byte[] value) {
            byte[] frame = value.clone();
            handler.post(() -> {
                if (g == gatt) {
                    deliver(frame);
                }
            });
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BluetoothDevice device = intent == null ? null : intent.getParcelableExtra("CONNECT_DEVICE");
        if (device != null) {
            connect(this, device);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
