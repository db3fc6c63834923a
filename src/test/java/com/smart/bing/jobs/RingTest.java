package com.smart.bing.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lm.library.constant.Constant;
import com.lm.library.utils.PreferencesUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.LmAPI;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.AppTestRunner;
import com.smart.bing.Screen;
import com.smart.bing.activity.AboutActivity;
import com.smart.bing.activity.DfuService;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.MoreActivity;
import com.smart.bing.activity.SearchActivity;
import com.smart.bing.activity.SettingActivity;
import com.smart.bing.activity.WelcomeActivity;
import com.smart.bing.application.App;
import com.zenravan.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import no.nordicsemi.android.dfu.DfuBaseService;
import stubs.ring.RingStandIn;
import stubs.server.BackendServer;

/** Jobs 11-19: the ring bound, synced, unbound, renamed, set, reset, updated; app update, about. */
@RunWith(AppTestRunner.class)
public class RingTest {
    private final BackendServer server = BackendServer.shared();
    private final Random random = new Random();
    /** Unique per test: the backend is shared by the whole JVM. */
    private final String mac = String.format("AA:BB:CC:%02X:%02X:%02X", random.nextInt(256), random.nextInt(256), random.nextInt(200));
    private final long now = System.currentTimeMillis() / 1000;
    private RingStandIn ring;
    private int userId;
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        // LmAPI's listeners outlive a test: drop the screens of earlier tests.
        LmAPI.clearWLSCmdListener();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        ring = new RingStandIn(mac);
        String account = "ring" + System.nanoTime() + "@test.example";
        userId = server.addUser(account, "Passw0rd1", "Ring user");
        Matcher token = Pattern.compile("\"token\":\"([^\"]+)\"").matcher(post("/ring20/loginByEmail",
                "{\"email\":\"" + account + "\",\"password\":\"Passw0rd1\"}"));
        assertTrue(token.find());
        // What the first launch and LoginActivity leave behind.
        PreferencesUtils.putBoolean("agree_privacy", true);
        PreferencesUtils.putString(Constant.TOKEN, token.group(1));
    }

    @After
    public void tearDown() {
        ring.powerOff();
        BLEUtils.disconnectBLE(null);
        LmAPI.clearWLSCmdListener();
    }

    private String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Lets the app, the ring (fake time) and the backend (real threads) run until the condition holds. */
    private static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(50);
            Thread.sleep(5);
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next screen the activity opened of the given class (other intents skipped). */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildActivity(type, intent).setup();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " opened");
    }

    private static String texts(Activity a) {
        return Screen.texts(a.getWindow().getDecorView()).toString();
    }

    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : Screen.texts(d.getWindow().getDecorView()).toString();
    }

    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            d.findViewById(R.id.view_dialog_commit).performClick();
        }
        idle(10);
    }

    private static void tap(Activity a, int text) {
        Screen.click(a.getWindow().getDecorView(), a.getString(text));
    }

    /** Whether the ring was written a frame with this command and payload (hex after the 2-byte header). */
    private boolean sent(String hex) {
        for (byte[] f : ring.received) {
            StringBuilder b = new StringBuilder();
            for (int i = 2; i < f.length; i++) {
                b.append(String.format("%02X", f[i]));
            }
            if (b.toString().equals(hex)) {
                return true;
            }
        }
        return false;
    }

    /** Started from the launcher: the splash hands on to Home, and is gone. */
    private MainActivity start() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        home = open(welcome.get(), MainActivity.class);
        welcome.pause().stop().destroy();
        MainActivity main = home.get();
        return main;
    }

    /** Logged in with this ring bound (as LoginActivity leaves it), Home loaded, then the ring comes in range and syncs. */
    private MainActivity connected() throws Exception {
        server.bindRing(userId, mac);
        PreferencesUtils.putString("address", mac);
        PreferencesUtils.putString("LAST_MAC", mac);
        MainActivity main = start();
        until("home loaded", () -> App.getInstance().getUserInfo() != null);
        long end = System.currentTimeMillis() + 1500; // the history downloads that replace the local table
        while (System.currentTimeMillis() < end) {
            idle(50);
            Thread.sleep(10);
        }
        ring.powerOn();
        until("synced", () -> texts(main).contains(ring.battery + "%"));
        return main;
    }

    private List<HistoryDataBean> stored() {
        return DataApi.instance.queryHistoryData(now - 86400, now + 60, mac);
    }

    /** Home → add device → the search lists the ring (not a device without the mark) → tap → bound, connected, back Home. */
    private MainActivity bind() throws Exception {
        MainActivity main = start();
        until("home", () -> texts(main).contains(main.getString(R.string.add_device_button)));
        tap(main, R.string.add_device_button);
        home.pause();
        SearchActivity search = open(main, SearchActivity.class).get();
        ring.powerOn();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        android.bluetooth.BluetoothDevice other = adapter.getRemoteDevice("AA:BB:CC:00:00:99");
        shadowOf(other).setName("Headset");
        for (BluetoothAdapter.LeScanCallback cb : shadowOf(adapter).getLeScanCallbacks()) {
            cb.onLeScan(other, -40, new byte[]{8, 0x09, 'H', 'e', 'a', 'd', 's', 'e', 't', 4, (byte) 0xFF, 0x4C, 0x00, 0x02});
        }
        until("ring listed", () -> texts(search).contains(mac));
        assertFalse(texts(search).contains("Headset"));
        ((View) Screen.find(search.getWindow().getDecorView(), mac).getParent()).performClick();
        until("bound", search::isFinishing);
        home.resume();
        until("battery", () -> texts(main).contains(ring.battery + "%"));
        return main;
    }

    @Test
    public void bindTheRing() throws Exception {
        server.addHistory(userId, "{\"mac\":\"" + mac + "\",\"time\":" + (now - 3600) + ",\"heartRate\":66}");
        ring.history.add(new RingStandIn.Record(now - 600, 10, 70, 97, 40, 30, 3640, 0));
        MainActivity main = bind();
        assertTrue(texts(main), texts(main).contains("Ring") && texts(main).contains(mac)
                && texts(main).contains(main.getString(R.string.connected)));
        assertTrue(server.lastBody("app/bindDevice").contains(mac));
        assertTrue(sent("36"));
        assertTrue(ring.history.isEmpty());
        assertEquals(mac, PreferencesUtils.getString("address"));
        assertEquals(ring.otaAddress, PreferencesUtils.getString("LAST_MAC"));
        until("server history kept", () -> stored().size() == 1 && stored().get(0).getHeartRate() == 66);
    }

    @Test
    public void aRingBoundToAnotherAccountIsRefused() throws Exception {
        server.bindRing(server.addUser("other" + System.nanoTime() + "@test.example", "Passw0rd1", "Other"), mac);
        MainActivity main = start();
        until("home", () -> texts(main).contains(main.getString(R.string.add_device_button)));
        tap(main, R.string.add_device_button);
        SearchActivity search = open(main, SearchActivity.class).get();
        ring.powerOn();
        until("ring listed", () -> texts(search).contains(mac));
        ((View) Screen.find(search.getWindow().getDecorView(), mac).getParent()).performClick();
        until("refused", () -> ShadowToast.showedToast(main.getString(R.string.device_binding)));
        assertFalse(BLEUtils.isGetToken());
        assertEquals("", PreferencesUtils.getString("address"));
    }

    @Test
    public void syncAfterConnecting() throws Exception {
        ring.steps = 4321;
        ring.history.add(new RingStandIn.Record(now - 600, 1000, 70, 97, 40, 30, 3640, 0));
        ring.history.add(new RingStandIn.Record(now - 300, 1200, 75, 98, 42, 31, 3650, 0));
        MainActivity main = connected();
        String home = texts(main);
        assertTrue(home, home.contains("Ring") && home.contains(mac) && home.contains(main.getString(R.string.connected)));
        until("uploaded", () -> ShadowToast.showedToast(main.getString(R.string.sync_success)));
        assertTrue(texts(main).contains("4321"));
        assertTrue(Math.abs(ring.syncedTime - System.currentTimeMillis()) < 60000);
        for (String cmd : new String[]{"1100", "35", "1200", "1201", "F2", "360100000000"}) {
            assertTrue(cmd, sent(cmd));
        }
        // The reads after both battery replies insert the records each time (plain inserts).
        java.util.Set<Long> times = new java.util.TreeSet<>();
        for (HistoryDataBean b : stored()) {
            times.add(b.getTime());
        }
        assertEquals("[" + (now - 600) + ", " + (now - 300) + "]", times.toString());
        assertTrue(DataApi.instance.queryHistoryErrorAllData().isEmpty());
        String uploaded = server.history(userId);
        assertTrue(uploaded, uploaded.contains("\"time\":" + (now - 600)) && uploaded.contains("\"time\":" + (now - 300)));
    }

    /** Every field of a history record as stored: multi-byte values and bytes above 127. */
    @Test
    public void aHistoryRecordIsStoredAsTheRingSentIt() throws Exception {
        RingStandIn.Record r = new RingStandIn.Record(now - 900, 40000, 200, 99, 150, 130, 3712, 3);
        r.intensity = 140;
        r.rr = new int[]{812, 1030};
        ring.history.add(r);
        connected();
        until("stored", () -> !stored().isEmpty());
        HistoryDataBean b = stored().get(0);
        assertEquals(mac, b.getMac());
        assertEquals(now - 900, b.getTime());
        assertEquals(1, b.getTotalNumber());
        assertEquals(1, b.getIndexNumber());
        assertEquals(40000, b.getStepCount());
        assertEquals(200, b.getHeartRate());
        assertEquals(99, b.getBloodOxygen());
        assertEquals(150, b.getHeartRateVariability());
        assertEquals(130, b.getStressIndex());
        assertEquals(3712, b.getTemperature());
        assertEquals(140, b.getExerciseIntensity());
        assertEquals(3, b.getSleepType());
        assertEquals(2, b.getRrCount());
        assertArrayEquals(new byte[]{0x2C, 0x03, 0x06, 0x04}, b.getRrBytes());
    }

    @Test
    public void unbindTheRing() throws Exception {
        MainActivity main = connected();
        tap(main, R.string.btn_main_unbind);
        assertTrue(dialog().contains(main.getString(R.string.diconnect_content)));
        confirm();
        until("unbound", () -> server.lastBody("app/unbindDevice") != null && server.lastBody("app/unbindDevice").contains(mac));
        assertTrue(texts(main).contains(main.getString(R.string.add_device_button)));
        assertFalse(BLEUtils.isGetToken());
        assertEquals("", PreferencesUtils.getString("address"));
        assertEquals("", PreferencesUtils.getString("LAST_MAC"));
        assertTrue(post("/ring20/app/getInfo?token=" + PreferencesUtils.getString(Constant.TOKEN), "{}").contains("\"devices\":\"\""));
    }
}
