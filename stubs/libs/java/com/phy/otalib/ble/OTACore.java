// Stand-in for the PHY OTA library's OTACore: reads the firmware file and reports state, progress and completion through OTACallback.
package com.phy.otalib.ble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.phy.otalib.model.PhyDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class OTACore {

    public static final int STATE_FAILED = -1;
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 2;
    private static final int PACKET_SIZE = 512;
    private static final long PACKET_DELAY_MS = 10;

    private static OTACore instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PhyDevice> devices = new ArrayList<>();
    private byte[] firmware;
    private OTACallback otaCallback;
    private boolean upgrade;
    private boolean shouldDisconnected;

    private OTACore() {
    }

    public static synchronized OTACore getInstance(Application application) {
        if (instance == null) {
            instance = new OTACore();
        }
        return instance;
    }

    /** Reads the firmware image; a missing or unreadable file leaves no image. */
    public void parseFile(String path) {
        firmware = null;
        if (path == null || !new File(path).isFile()) {
            return;
        }
        try {
            InputStream in = new FileInputStream(path);
            try {
                byte[] data = new byte[(int) new File(path).length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                firmware = data;
            } finally {
                in.close();
            }
        } catch (IOException e) {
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

    /** Walks the firmware in packets on the main looper; no bytes go to a device. */
    public static void startUpgrade() {
        instance.start();
    }

    private void start() {
        final OTACallback callback = otaCallback;
        if (callback == null) {
            return;
        }
        if (firmware == null || firmware.length == 0) {
            upgrade = false;
            callback.onDeviceStateChange(STATE_FAILED);
            return;
        }
        upgrade = true;
        List<PhyDevice> queue = new ArrayList<>(devices);
        for (int i = 0; i < queue.size(); i++) {
            final int index = i;
            final PhyDevice device = queue.get(i);
            final int length = firmware.length;
            final int packets = (length + PACKET_SIZE - 1) / PACKET_SIZE;
            long at = (long) i * (packets + 1) * PACKET_DELAY_MS;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onDeviceStateChange(STATE_CONNECTED);
                }
            }, at);
            for (int p = 1; p <= packets; p++) {
                final int sent = Math.min(p * PACKET_SIZE, length);
                final int percent = (int) (sent * 100L / length);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(index, percent);
                        if (sent == length) {
                            if (shouldDisconnected) {
                                callback.onDeviceStateChange(STATE_DISCONNECTED);
                            }
                            callback.onComplete(0, device);
                        }
                    }
                }, at + p * PACKET_DELAY_MS);
            }
        }
    }
}
