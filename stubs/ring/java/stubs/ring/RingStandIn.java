// Stands in for the ring device (the health-tracking smart ring, and its firmware-update
// bootloader "PPlusOTA" at the ring's address + 1) inside Robolectric's Bluetooth shadows. While
// powered and not connected it advertises every ADVERTISE_MS to the app's legacy LE scans (name
// plus manufacturer data 00 FF <address>); it accepts GATT connections with the service and
// characteristics BLEService looks for, and answers each command frame the SDK writes with reply
// frames built from its public state, notified one by one on the main looper. Integers are sent
// low byte first, as the SDK's BitOperator reads them. It takes a new firmware image in its
// bootloader by the OTA protocol described in com.phy.otalib.ble.OTACore, and as a Nordic Legacy DFU
// target (application images) from a second GATT client beside the app's link, as a phone shares one
// link; either way it reboots running the image, whose first 16 bytes carry its version (firmware()).
package stubs.ring;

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
import android.os.SystemClock;

import com.lm.sdk.BLEService;
import com.phy.otalib.ble.OTACore;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Supplier;

public class RingStandIn {
    public static final UUID DFU_SERVICE_UUID = UUID.fromString("00001530-1212-efde-1523-785feabcd123"),
            DFU_CONTROL_UUID = UUID.fromString("00001531-1212-efde-1523-785feabcd123"),
            DFU_PACKET_UUID = UUID.fromString("00001532-1212-efde-1523-785feabcd123");
    public static final long ADVERTISE_MS = 1000, FRAME_MS = 50, SPORT_FRAME_MS = 2000;

    /** One stored history record (temperature in 1/100 °C, time in epoch seconds). */
    public static class Record {
        public long time;
        public int steps, heartRate, spo2, hrv, stress, temperature, intensity, sleepType;
        public int[] rr = new int[0];
        /** Sent to the app already; a type-0 history read sends only unsent records. */
        public boolean sent;

        public Record(long time, int steps, int heartRate, int spo2, int hrv, int stress, int temperature, int sleepType) {
            this.time = time;
            this.steps = steps;
            this.heartRate = heartRate;
            this.spo2 = spo2;
            this.hrv = hrv;
            this.stress = stress;
            this.temperature = temperature;
            this.sleepType = sleepType;
        }
    }

    public final String address, otaAddress;
    public String name = "Ring";
    public int rssi = -50;
    public int battery = 80;
    public boolean charging;
    public String softwareVersion = "1.0.0", hardwareVersion = "1.0";
    public int collectionSeconds = 1200;
    public int steps;
    public int heartRate = 72, hrv = 45, stress = 30, spo2 = 98, temperature = 3650;
    public int systolic = 120, diastolic = 80;
    /** Error code (e.g. 2) the next spot measurement (31, 32, 34, 3E) answers instead of its result; -1 none. */
    public int measureError = -1;
    /** Samples in each blood pressure waveform frame; 0 sends frames with no samples. */
    public int waveSamples = 5;
    /** One-key self test result: 0 OK, 1..6 a fault. */
    public int selfTest;
    public final List<Record> history = new ArrayList<>();
    public boolean sportRunning;
    public long sportStart;
    public int sportSteps, sportCadence = 10;
    /** In the update bootloader: advertises as "PPlusOTA" at otaAddress; leaves it when that link closes. */
    public boolean bootloader;
    /** Time the app last set, in ms. */
    public long syncedTime;
    /** Every frame the app wrote, in order. */
    public final List<byte[]> received = new ArrayList<>();
    /** The firmware image the last update (OTA or DFU) activated. */
    public byte[] firmware;

    /** The ring powered on at each address; an earlier one at the same address goes inert. */
    private static final Map<String, RingStandIn> ON = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothDevice device, otaDevice;
    private boolean powered, notifying, sportSeen;
    private BluetoothGatt link, dfu, otaClient;
    private BluetoothGattCallback app, dfuApp;
    private int dfuOp, dfuSize, otaSize, otaSum;
    private final ByteArrayOutputStream dfuInit = new ByteArrayOutputStream(), dfuData = new ByteArrayOutputStream(),
            otaData = new ByteArrayOutputStream();
    private BluetoothGattCharacteristic notify;
    private long nextFrameAt;
    private byte sportSeq;

    public RingStandIn(String address) {
        this.address = address.toUpperCase();
        int last = Integer.parseInt(this.address.substring(15), 16) + 1;
        otaAddress = this.address.substring(0, 15) + String.format("%02X", last);
    }

    /** Switches the ring on: it advertises and accepts connections. */
    public RingStandIn powerOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(address);
        otaDevice = adapter.getRemoteDevice(otaAddress);
        shadow(device).setName(name);
        shadow(otaDevice).setName("PPlusOTA");
        shadow(device).setGattConnectionInterceptor(g -> accept(g, false));
        shadow(otaDevice).setGattConnectionInterceptor(g -> accept(g, true));
        RingStandIn old = ON.put(address, this);
        if (old != null && old != this) {
            old.powered = false;
            old.link = null;
        }
        powered = true;
        main.post(advertiseTick);
        return this;
    }

    /** Switches the ring off: the link drops and advertising stops. */
    public void powerOff() {
        powered = false;
        drop();
    }

    /** Reboots into the update bootloader, as an update starts it. */
    public void enterBootloader() {
        bootloader = true;
        drop();
    }

    /** The ring ends the running workout on its own (type 4). */
    public void terminateSport() {
        if (sportRunning) {
            sportRunning = false;
            main.removeCallbacks(sportTick);
            send(new F(sportSeq, 0x38).b(4).bytes());
        }
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** A firmware image of the given size: its version in ASCII, zero-padded to 16 bytes, then random bytes. */
    public static byte[] firmware(String version, int size) {
        byte[] image = new byte[size];
        new Random().nextBytes(image);
        Arrays.fill(image, 0, 16, (byte) 0);
        byte[] v = version.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(v, 0, image, 0, v.length);
        return image;
    }

    /** Installs the image: it runs at the next start, and its version is what the ring reports. */
    private void install(byte[] image) {
        firmware = image;
        int end = 0;
        while (end < 16 && end < image.length && image[end] != 0) {
            end++;
        }
        softwareVersion = new String(image, 0, end, StandardCharsets.US_ASCII);
    }

    private static ShadowBluetoothDevice shadow(BluetoothDevice d) {
        return Shadow.extract(d);
    }

    private final Runnable advertiseTick = this::advertise;

    private void advertise() {
        main.removeCallbacks(advertiseTick);
        if (!powered || link != null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter sa = Shadow.extract(adapter);
        BluetoothDevice d = bootloader ? otaDevice : device;
        shadow(device).setName(name);
        byte[] record = scanRecord();
        for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(sa.getLeScanCallbacks())) {
            cb.onLeScan(d, rssi, record);
        }
        main.postDelayed(advertiseTick, ADVERTISE_MS);
    }

    private byte[] scanRecord() {
        byte[] n = (bootloader ? "PPlusOTA" : name).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(2);
        o.write(0x01);
        o.write(0x06);
        o.write(n.length + 1);
        o.write(0x09);
        o.write(n, 0, n.length);
        if (!bootloader) {
            o.write(9);
            o.write(0xFF);
            o.write(0x00);
            o.write(0xFF);
            for (String part : address.split(":")) {
                o.write(Integer.parseInt(part, 16));
            }
        }
        return Arrays.copyOf(o.toByteArray(), 62);
    }

    private void accept(BluetoothGatt g, boolean ota) {
        ShadowBluetoothGatt sg = Shadow.extract(g);
        BluetoothGattCallback appCallback = sg.getGattCallback();
        BluetoothGattService service, otaService = new BluetoothGattService(OTACore.OTA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic control = new BluetoothGattCharacteristic(OTACore.OTA_CONTROL,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        control.addDescriptor(new BluetoothGattDescriptor(BLEService.CCC_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        otaService.addCharacteristic(control);
        sg.allowCharacteristicNotification(control);
        if (ota) {
            service = otaService;
            service.addCharacteristic(new BluetoothGattCharacteristic(OTACore.OTA_DATA,
                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        } else {
            sg.addDiscoverableService(otaService);
            service = new BluetoothGattService(BLEService.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(BLEService.WRITE_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            BluetoothGattCharacteristic n = new BluetoothGattCharacteristic(BLEService.NOTIFY_UUID,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            n.addDescriptor(new BluetoothGattDescriptor(BLEService.CCC_UUID,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(n);
            sg.allowCharacteristicNotification(n);
            BluetoothGattService dfuService = new BluetoothGattService(DFU_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic cp = new BluetoothGattCharacteristic(DFU_CONTROL_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE);
            cp.addDescriptor(new BluetoothGattDescriptor(BLEService.CCC_UUID,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            dfuService.addCharacteristic(cp);
            dfuService.addCharacteristic(new BluetoothGattCharacteristic(DFU_PACKET_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            sg.allowCharacteristicNotification(cp);
            sg.addDiscoverableService(dfuService);
        }
        sg.addDiscoverableService(service);
        sg.setGattCallback(new Wire(appCallback));
        // Connection is pending until the ring is on, in the matching mode and free; another client
        // (the DFU library) shares the app's link.
        main.post(() -> {
            if (powered && !ota && !bootloader && link != null && !sg.isClosed()) {
                sg.notifyConnection(g.getDevice().getAddress());
            } else if (powered && ota == bootloader && link == null && !sg.isClosed()) {
                link = g;
                app = appCallback;
                notify = service.getCharacteristic(ota ? OTACore.OTA_CONTROL : BLEService.NOTIFY_UUID);
                notifying = false;
                sportSeen = false;
                sg.notifyConnection(g.getDevice().getAddress());
            }
        });
    }

    private void drop() {
        for (BluetoothGatt g : new BluetoothGatt[]{link, dfu, otaClient}) {
            if (g != null) {
                ShadowBluetoothGatt sg = Shadow.extract(g);
                sg.notifyDisconnection(g.getDevice().getAddress());
            }
        }
        dfu = null;
        otaClient = null;
        linkDown();
    }

    private void linkDown() {
        if (link != null && bootloader && otaAddress.equals(link.getDevice().getAddress())) {
            bootloader = false;
        }
        link = null;
        notifying = false;
        main.post(advertiseTick);
    }

    /** Sees what the app's GATT calls do to the ring, and passes every callback on to the app. */
    private class Wire extends BluetoothGattCallback {
        private final BluetoothGattCallback to;

        Wire(BluetoothGattCallback to) {
            this.to = to;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (g == link && newState == BluetoothProfile.STATE_DISCONNECTED) {
                linkDown();
            }
            to.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            to.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            to.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            // Answered after the write call returns, as over the air (the DFU library waits only then).
            main.post(() -> {
                if (g == link) {
                    notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                }
                to.onDescriptorWrite(g, d, status);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (DFU_SERVICE_UUID.equals(c.getService().getUuid())) {
                dfuWrite(g, to, c, c.getValue().clone()); // before the client writes its next packet from this callback
            } else if (OTACore.OTA_SERVICE.equals(c.getService().getUuid())) {
                otaWrite(g, c, c.getValue().clone());
            }
            to.onCharacteristicWrite(g, c, status);
            if (g == link && BLEService.WRITE_UUID.equals(c.getUuid())) {
                receive(c.getValue().clone());
            }
        }
    }

    /**
     * Legacy DFU, application only: START [01 04] then the sizes (softdevice, bootloader, application;
     * 4 bytes each) on the packet; INIT [02 00], the init packet (ending with the image's CRC-16),
     * [02 01]; RECEIVE [03] then the image; VALIDATE [04]; ACTIVATE [05] reboots. Answers [10 op status].
     */
    private void dfuWrite(BluetoothGatt g, BluetoothGattCallback to, BluetoothGattCharacteristic c, byte[] v) {
        dfu = g;
        dfuApp = to;
        BluetoothGattCharacteristic cp = c.getService().getCharacteristic(DFU_CONTROL_UUID);
        if (DFU_PACKET_UUID.equals(c.getUuid())) {
            if (dfuOp == 1 && v.length == 12) {
                ByteBuffer sizes = ByteBuffer.wrap(v).order(ByteOrder.LITTLE_ENDIAN);
                dfuSize = sizes.getInt(8);
                dfuReply(cp, 1, sizes.getInt(0) == 0 && sizes.getInt(4) == 0 ? 1 : 3); // application only
            } else if (dfuOp == 2) {
                dfuInit.write(v, 0, v.length);
            } else if (dfuOp == 3) {
                dfuData.write(v, 0, v.length);
                if (dfuData.size() >= dfuSize) {
                    dfuOp = 0;
                    dfuReply(cp, 3, dfuData.size() == dfuSize ? 1 : 4);
                }
            }
            return;
        }
        dfuOp = v[0];
        if (dfuOp == 1) {
            dfuInit.reset();
            dfuData.reset();
        } else if (dfuOp == 2 && v.length > 1 && v[1] == 1) {
            dfuReply(cp, 2, 1);
        } else if (dfuOp == 4) {
            byte[] init = dfuInit.toByteArray();
            int crc = init.length < 2 ? -1 : ByteBuffer.wrap(init).order(ByteOrder.LITTLE_ENDIAN).getShort(init.length - 2) & 0xFFFF;
            dfuReply(cp, 4, dfuData.size() == dfuSize && (crc < 0 || crc == crc16(dfuData.toByteArray())) ? 1 : 5);
        } else if (dfuOp == 5) {
            install(dfuData.toByteArray());
            main.postDelayed(this::drop, FRAME_MS); // reboots
        }
    }

    private void dfuReply(BluetoothGattCharacteristic cp, int op, int status) {
        BluetoothGatt g = dfu;
        BluetoothGattCallback to = dfuApp;
        byte[] v = {0x10, (byte) op, (byte) status};
        main.postDelayed(() -> {
            if (g == dfu) {
                cp.setValue(v);
                to.onCharacteristicChanged(g, cp, v);
            }
        }, FRAME_MS);
    }

    /** The OTA protocol of com.phy.otalib.ble.OTACore: [01] in the application; start, data, result in the bootloader. */
    private void otaWrite(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v) {
        if (g != link || !bootloader) {
            otaClient = g;
            if (v.length == 1 && v[0] == 1) {
                main.postDelayed(this::enterBootloader, FRAME_MS);
            }
        } else if (OTACore.OTA_CONTROL.equals(c.getUuid()) && v.length == 9 && v[0] == 2) {
            ByteBuffer start = ByteBuffer.wrap(v).order(ByteOrder.LITTLE_ENDIAN);
            otaSize = start.getInt(1);
            otaSum = start.getInt(5);
            otaData.reset();
            send(new byte[]{2, 0});
        } else if (OTACore.OTA_DATA.equals(c.getUuid()) && otaData.size() < otaSize) {
            otaData.write(v, 0, v.length);
            send(ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).put((byte) 3).putInt(otaData.size()).array());
            if (otaData.size() >= otaSize) {
                byte[] image = otaData.toByteArray();
                int sum = 0;
                for (byte b : image) {
                    sum += b & 0xFF;
                }
                boolean ok = image.length == otaSize && sum == otaSum;
                if (ok) {
                    install(image);
                }
                send(new byte[]{4, (byte) (ok ? 0 : 1)});
                main.postAtTime(() -> {
                    if (ok && link == g) {
                        drop(); // reboots into the application
                    }
                }, nextFrameAt + FRAME_MS);
            }
        }
    }

    /** CRC-16-CCITT (start 0xFFFF), as the Legacy DFU init packet carries it. */
    public static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }

    /** Notifies one frame (in the bootloader, an OTA answer on its control) after the frames already queued. */
    private void send(byte[] frame) {
        send(() -> frame);
    }

    /** The same, the frame made as it goes out (stamped with the ring's time then). */
    private void send(Supplier<byte[]> frame) {
        nextFrameAt = Math.max(nextFrameAt, SystemClock.uptimeMillis()) + FRAME_MS;
        BluetoothGatt to = link;
        main.postAtTime(() -> {
            if (link == to && to != null && notifying) {
                byte[] f = frame.get();
                notify.setValue(f);
                app.onCharacteristicChanged(to, notify, f);
            }
        }, nextFrameAt);
    }

    /** Frame builder: [00, seq, cmd, ...]. */
    private static class F {
        final ByteArrayOutputStream o = new ByteArrayOutputStream();

        F(byte seq, int cmd) {
            o.write(0);
            o.write(seq);
            o.write(cmd);
        }

        F b(int... values) {
            for (int v : values) {
                o.write(v);
            }
            return this;
        }

        F le(long v, int len) {
            for (int i = 0; i < len; i++) {
                o.write((int) (v >>> (8 * i)));
            }
            return this;
        }

        F ascii(String s, int len) {
            byte[] a = Arrays.copyOf(s.getBytes(StandardCharsets.US_ASCII), len);
            for (int i = s.length(); i < len; i++) {
                a[i] = ' ';
            }
            o.write(a, 0, len);
            return this;
        }

        byte[] bytes() {
            return o.toByteArray();
        }
    }

    private void receive(byte[] f) {
        received.add(f);
        if (f.length < 3) {
            return;
        }
        byte seq = f[1];
        int cmd = f[2] & 0xFF;
        int n = f.length - 3;
        if (measureError >= 0 && (cmd == 0x31 || cmd == 0x32 || cmd == 0x34 || (cmd == 0x3E && n > 0))) {
            send(new F(seq, cmd).b(0, measureError).bytes());
            measureError = -1;
            return;
        }
        switch (cmd) {
            case 0x10: // time sync: [00, ms (8, high byte first), zone]
                if (n >= 9) {
                    long ms = 0;
                    for (int i = 4; i < 12; i++) {
                        ms = (ms << 8) | (f[i] & 0xFF);
                    }
                    syncedTime = ms;
                }
                send(new F(seq, cmd).b(0).bytes());
                break;
            case 0x11: {
                int item = n > 0 ? f[3] : 0;
                send(new F(seq, cmd).b(item).ascii(item == 0 ? softwareVersion : hardwareVersion, 10).bytes());
                break;
            }
            case 0x12: {
                int item = n > 0 ? f[3] : 0;
                send(new F(seq, cmd).b(item, item == 0 ? (charging ? 101 : battery) : (charging ? 1 : 0)).bytes());
                break;
            }
            case 0x35:
                send(new F(seq, cmd).b(0).le(steps, 2).bytes());
                break;
            case 0xF2:
                send(new F(seq, cmd).b(0).le(selfTest, 2).bytes());
                break;
            case 0x36:
                if (n == 0) {
                    history.clear();
                    send(new F(seq, cmd).b(3).bytes());
                } else {
                    sendHistory(seq, f[3] == 1);
                }
                break;
            case 0x31: // heart rate, HRV, stress, temperature
                measure(seq, cmd, new F(seq, cmd).b(0, 3, heartRate, hrv, stress).le(temperature, 2).bytes());
                break;
            case 0x32: // heart rate, SpO2, temperature
                measure(seq, cmd, new F(seq, cmd).b(0, 3, heartRate, spo2).le(temperature, 2).bytes());
                break;
            case 0x34:
                send(new F(seq, cmd).b(0, 1).le(temperature, 2).bytes());
                break;
            case 0x3E:
                if (n == 0) {
                    send(new F(seq, cmd).b(6).bytes());
                } else {
                    bloodPressure(seq);
                }
                break;
            case 0x37:
                resetCollection(seq, f, n);
                break;
            case 0x38:
                sport(seq);
                break;
            default:
                break;
        }
    }

    /** type 1: every stored record; type 0: those not sent yet. */
    private void sendHistory(byte seq, boolean all) {
        List<Record> out = new ArrayList<>();
        for (Record r : history) {
            if (all || !r.sent) {
                out.add(r);
            }
        }
        if (out.isEmpty()) {
            send(new F(seq, 0x36).b(0).le(0, 4).bytes());
        }
        for (int i = 0; i < out.size(); i++) {
            Record r = out.get(i);
            r.sent = true;
            F fr = new F(seq, 0x36).b(0).le(out.size(), 4).le(i + 1, 4).le(r.time, 4).le(r.steps, 2)
                    .b(r.heartRate, r.spo2, r.hrv, r.stress).le(r.temperature, 2).b(r.intensity, r.sleepType)
                    .le(0, 2).b(r.rr.length);
            for (int rr : r.rr) {
                fr.le(rr, 2);
            }
            send(fr.bytes());
        }
    }

    /** Progress 25..75 %, the result, then 100 % (which ends the measurement). */
    private void measure(byte seq, int cmd, byte[] result) {
        for (int p = 25; p < 100; p += 25) {
            send(new F(seq, cmd).b(0xFF, p).bytes());
        }
        send(result);
        send(new F(seq, cmd).b(0xFF, 100).bytes());
    }

    /** Progress with two waveform frames of 5 samples (red, ir: int; x, y, z: short) between. */
    private void bloodPressure(byte seq) {
        for (int w = 0; w < 2; w++) {
            send(new F(seq, 0x3E).b(0xFF, 30 + 30 * w).bytes());
            F fr = new F(seq, 0x3E).b(1, w, waveSamples, 0);
            for (int i = 0; i < waveSamples; i++) {
                int t = w * waveSamples + i;
                fr.le(100000 + (t * heartRate * 37) % 5000, 4).le(80000 + (t * systolic * 13) % 4000, 4)
                        .le(t, 2).le(diastolic, 2).le(heartRate, 2);
            }
            send(fr.bytes());
        }
        send(new F(seq, 0x3E).b(0, 3, systolic, diastolic, heartRate).bytes());
        send(new F(seq, 0x3E).b(0xFF, 100).bytes());
    }

    /** 0x37: no payload = factory reset; [03, len, name] = rename; [00, seconds (4, low first)] = interval. */
    private void resetCollection(byte seq, byte[] f, int n) {
        if (n == 0) {
            history.clear();
            steps = 0;
            collectionSeconds = 1200;
            sportRunning = false;
            main.removeCallbacks(sportTick);
            send(new F(seq, 0x37).b(2).bytes());
        } else if (f[3] == 3) {
            int len = n >= 2 ? f[4] & 0xFF : -1;
            boolean ok = len > 0 && len <= 12 && 5 + len <= f.length;
            if (ok) {
                name = new String(f, 5, len, StandardCharsets.UTF_8);
                shadow(device).setName(name);
            }
            send(new F(seq, 0x37).b(3, ok ? 1 : 0).bytes());
        } else if (f[3] == 0 && n >= 5) {
            collectionSeconds = (f[4] & 0xFF) | (f[5] & 0xFF) << 8 | (f[6] & 0xFF) << 16 | (f[7] & 0xFF) << 24;
            send(new F(seq, 0x37).b(0).bytes());
        }
    }

    /**
     * START, HIS and STOP are the same frame. No session: it starts one. A session already running
     * when this link came up: the first one resyncs (sends the current data). Otherwise it stops.
     */
    private void sport(byte seq) {
        sportSeq = seq;
        if (!sportRunning) {
            sportRunning = true;
            sportSeen = true;
            sportStart = System.currentTimeMillis() / 1000;
            sportSteps = 0;
            send(this::sportFrame);
            main.postDelayed(sportTick, SPORT_FRAME_MS);
        } else if (!sportSeen) {
            sportSeen = true;
            send(this::sportFrame);
            main.removeCallbacks(sportTick);
            main.postDelayed(sportTick, SPORT_FRAME_MS);
        } else {
            sportRunning = false;
            main.removeCallbacks(sportTick);
            send(new F(seq, 0x38).b(3).bytes());
        }
    }

    /** [00, seq, 38, 01, time s (4), session steps (2), heart rate, kcal]. */
    private byte[] sportFrame() {
        return new F(sportSeq, 0x38).b(1).le(System.currentTimeMillis() / 1000, 4).le(sportSteps, 2)
                .b(heartRate, Math.min(255, sportSteps / 20)).bytes();
    }

    private final Runnable sportTick = new Runnable() {
        @Override
        public void run() {
            if (!sportRunning) {
                return;
            }
            sportSteps += sportCadence;
            steps += sportCadence;
            send(RingStandIn.this::sportFrame);
            main.postDelayed(this, SPORT_FRAME_MS);
        }
    };
}
