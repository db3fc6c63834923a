/*
 * Robolectric tests that drive the app's ring screens end to end against RingStandIn, a simulated
 * BLE ring, and the backend held by JobTest's server. They check the frames the ring received, the
 * request bodies the backend logged, stored preferences and history rows, toasts and dialogs.
 * setUp registers a fresh user, logs in through the backend, stores the token, and resets static
 * state that outlives a test: LmAPI listeners and FileProvider's root cache. start launches from
 * the launcher and keeps Home's controller in home; connected and bind build on it to reach a
 * connected Home, one with a ring already bound, the other through the search screen. Most tests
 * then act through taps and dialog confirms, and poll with until for the app's asynchronous BLE
 * and network work to show its result.
 */
package com.smart.bing.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lm.library.constant.Constant;
import com.lm.library.utils.PreferencesUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.LmAPI;
import com.lm.sdk.OtaApi;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.JobTest;
import com.smart.bing.Screen;
import com.smart.bing.activity.AboutActivity;
import com.smart.bing.activity.DfuService;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.MoreActivity;
import com.smart.bing.activity.OtherActivity;
import com.smart.bing.activity.SearchActivity;
import com.smart.bing.activity.SettingActivity;
import com.smart.bing.activity.WelcomeActivity;
import com.smart.bing.application.App;
import com.zenravan.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import no.nordicsemi.android.dfu.DfuBaseService;
import stubs.ring.RingStandIn;

/** Jobs 11-19: the ring bound, synced, unbound, renamed, set, reset, updated; app update, about. */
public class RingTest extends JobTest {
    /**
     * Also feeds the MAC below: three random bytes after a fixed AA:BB:CC prefix, the last drawn
     * below 200 (at most C7).
     */
    private final Random random = new Random();
    /** Unique per test: the backend is shared by the whole JVM. */
    private final String mac = String.format("AA:BB:CC:%02X:%02X:%02X", random.nextInt(256), random.nextInt(256), random.nextInt(200));
    /**
     * Seconds since the epoch, the unit of record times and of stored(). Records are placed
     * minutes before it so they fall inside stored()'s one-day window.
     */
    private final long now = System.currentTimeMillis() / 1000;
    /**
     * Fresh for each test; it starts powered off until a test calls powerOn, and tearDown powers
     * it off again.
     */
    private RingStandIn ring;
    /**
     * Backend id of the user setUp registers; bindRing, addHistory and history are keyed on it.
     */
    private int userId;
    /**
     * Set by start(). bind pauses and resumes it around the search screen, and tests reach Home
     * through it where a local variable is out of scope or Home must be torn down.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() throws Exception {
        // LmAPI's listeners outlive a test: drop the screens of earlier tests.
        LmAPI.clearWLSCmdListener();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Granted up front so the app's location and Bluetooth permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        ring = new RingStandIn(mac);
        // FileProvider keeps the storage roots of the first test; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // nanoTime keeps the account unique across tests on the shared backend.
        String account = "ring" + System.nanoTime() + "@test.example";
        userId = server.addUser(account, "Passw0rd1", "Ring user");
        // Logs in the way the app would and takes the token out of the JSON reply; the regex
        // captures the first quoted "token" value.
        Matcher token = Pattern.compile("\"token\":\"([^\"]+)\"").matcher(post("/ring20/loginByEmail",
                "{\"email\":\"" + account + "\",\"password\":\"Passw0rd1\"}"));
        assertTrue(token.find());
        // What the first launch and LoginActivity leave behind.
        PreferencesUtils.putBoolean("agree_privacy", true);
        PreferencesUtils.putString(Constant.TOKEN, token.group(1));
    }

    @After
    public void tearDown() {
        // Undone in this order: the ring stops answering, the SDK link is dropped and its
        // listeners are cleared, so nothing from this test reaches the next test's screens.
        ring.powerOff();
        BLEUtils.disconnectBLE(null);
        LmAPI.clearWLSCmdListener();
    }

    /** 1.5 s real time with the app running: backend work started a moment ago lands. */
    private static void settle() throws InterruptedException {
        // Loops in rounds of idle(50) and a 10 ms sleep until the deadline, so it lasts about 1.5
        // s of wall time whatever idle itself advances.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            idle(50);
            Thread.sleep(10);
        }
    }

    /** The next screen the activity opened of the given class (other intents skipped). */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent;
        // Consumes started intents in order. Intents of other classes are dropped for good, so a
        // later open on the same activity will not see them. A match is built and set up with that
        // very intent, extras included.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildActivity(type, intent).setup();
            }
        }
        // Reached when the queue empties without a match.
        throw new AssertionError("no " + type.getSimpleName() + " opened");
    }

    /** Home's ring panel: name, connected, MAC, battery. */
    private void assertHeader(MainActivity main) {
        assertTrue(text(main, R.id.tv_device_name).endsWith(ring.name));
        assertEquals(main.getString(R.string.connected), text(main, R.id.tv_connect_status));
        assertEquals(mac, text(main, R.id.tv_show_mac));
        // Battery as a plain percent: a battery of 40 must read "40%".
        assertEquals(ring.battery + "%", text(main, R.id.tv_battery));
    }

    private static String texts(Activity a) {
        // All texts under the window's decor view joined into one string, so one contains check
        // spans every view.
        return Screen.texts(a.getWindow().getDecorView()).toString();
    }

    /** The last shown dialog still showing whose texts contain the text and none of the others (several may be up). */
    private static Dialog dialog(String text, String... not) {
        Dialog found = null;
        // Walks every dialog ever shown, so the last match in showing order wins; a dismissed
        // dialog contributes no text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            String shown = d.isShowing() ? Screen.texts(d.getWindow().getDecorView()).toString() : "";
            boolean other = false;
            for (String n : not) {
                other |= shown.contains(n);
            }
            // A match replaces any earlier one; with no match the result stays null, which callers
            // test.
            found = shown.contains(text) && !other ? d : found;
        }
        return found;
    }

    /** Waits for the dialog with the text and taps its confirm button. */
    private static void confirm(String text, String... not) throws InterruptedException {
        // Waits first because offers and confirmations come up after asynchronous work; the second
        // lookup then returns the dialog found.
        until(text, () -> dialog(text, not) != null);
        Dialog d = dialog(text, not);
        // Platform AlertDialogs are confirmed by their positive button, the app's own dialogs by
        // their view_dialog_commit view.
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            d.findViewById(R.id.view_dialog_commit).performClick();
        }
        idle(10);
    }

    private static void tap(Activity a, int text) {
        tap(a, a.getString(text));
    }

    /** Taps the row showing the text (the nearest view that reacts to a click). */
    private static void tap(Activity a, String text) {
        // Fails with the text as its message when no view shows it.
        View v = Screen.find(a.getWindow().getDecorView(), text);
        assertTrue(text, v != null);
        // A label usually sits inside a clickable row, so this climbs parents until one has a
        // click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(10);
    }

    /** Whether the ring was written a frame with this command and payload (hex after the 2-byte header). */
    private boolean sent(String hex) {
        for (byte[] f : ring.received) {
            StringBuilder b = new StringBuilder();
            // Skips the two header bytes and renders the rest as uppercase hex. The comparison is
            // exact: a frame of header plus {0x36} matches "36", and "37" matches only a frame
            // whose whole payload is the byte 0x37.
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
        // The launcher intent makes WelcomeActivity take its normal start path. It must open Home,
        // or open fails, and it is then taken down as the system would once it finishes.
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        home = open(welcome.get(), MainActivity.class);
        welcome.pause().stop().destroy();
        return home.get();
    }

    /** Logged in with this ring bound (as LoginActivity leaves it), Home loaded, then the ring comes in range and syncs. */
    private MainActivity connected() throws Exception {
        // The backend binding plus the two MAC preferences stand for a finished login; the ring is
        // still off, so Home first loads without it.
        server.bindRing(userId, mac);
        PreferencesUtils.putString("address", mac);
        PreferencesUtils.putString("LAST_MAC", mac);
        MainActivity main = start();
        until("home loaded", () -> App.getInstance().getUserInfo() != null);
        settle(); // the history downloads that replace the local table
        // Powered on only after Home and the history download settle, so the connect and sync run
        // against a loaded Home.
        ring.powerOn();
        // The battery percent appearing on Home shows that the sync reached the screen.
        until("synced", () -> texts(main).contains(ring.battery + "%"));
        idle(15000); // the start's connect timers run out (a 10 s time-out closes any progress dialog, a rescan 5 s later)
        return main;
    }

    private List<HistoryDataBean> stored() {
        // Rows for this MAC from one day before now up to a minute after it.
        return DataApi.instance.queryHistoryData(now - 86400, now + 60, mac);
    }

    /** Home → add device → the search lists the ring (not a device without the mark) → tap → bound, connected, back Home. */
    private MainActivity bind() throws Exception {
        MainActivity main = start();
        until("home", () -> texts(main).contains(main.getString(R.string.add_device_button)));
        tap(main, R.string.add_device_button);
        // Without a bound ring Home offers the add-device button; Home is paused as it would be
        // behind the search screen.
        home.pause();
        SearchActivity search = open(main, SearchActivity.class).get();
        // The ring is switched on only once the search screen is up to scan.
        ring.powerOn();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A second device in range, fed to every registered LE scan callback at -40 dBm. Its
        // advertisement holds two AD structures, a complete local name (type 0x09) and
        // manufacturer data (type 0xFF), each led by its length byte. The search must not list it.
        BluetoothDevice other = adapter.getRemoteDevice("AA:BB:CC:00:00:99");
        shadowOf(other).setName("Headset");
        for (BluetoothAdapter.LeScanCallback cb : shadowOf(adapter).getLeScanCallbacks()) {
            cb.onLeScan(other, -40, new byte[]{8, 0x09, 'H', 'e', 'a', 'd', 's', 'e', 't', 4, (byte) 0xFF, 0x4C, 0x00, 0x02});
        }
        until("ring listed", () -> texts(search).contains(mac));
        assertFalse(texts(search).contains("Headset"));
        tap(search, mac);
        // The search screen finishes once binding succeeds; Home is then resumed, as when it comes
        // back on top.
        until("bound", search::isFinishing);
        home.resume();
        until("battery", () -> texts(main).contains(ring.battery + "%"));
        return main;
    }

    @Test
    public void bindTheRing() throws Exception {
        // The backend already holds a record for this MAC (heart rate 66), and the ring holds one
        // of its own.
        server.addHistory(userId, "{\"mac\":\"" + mac + "\",\"time\":" + now + ",\"heartRate\":66}");
        ring.history.add(new RingStandIn.Record(now - 600, 10, 70, 97, 40, 30, 3640, 0));
        MainActivity main = bind();
        assertHeader(main);
        assertTrue(server.lastBody("app/bindDevice").contains(mac));
        // After the bind the ring has received the 0x36 command and its history is empty. The
        // stored table ends with only the backend's record, so the wait expects one row with heart
        // rate 66.
        assertTrue(sent("36"));
        assertTrue(ring.history.isEmpty());
        assertEquals(mac, PreferencesUtils.getString("address"));
        // After the bind, LAST_MAC holds the ring's OTA address rather than the bound MAC.
        assertEquals(ring.otaAddress, PreferencesUtils.getString("LAST_MAC"));
        until("server history kept", () -> stored().size() == 1 && stored().get(0).getHeartRate() == 66);
    }

    @Test
    public void aRescanFindsTheRingButOneBoundElsewhereIsRefused() throws Exception {
        // The ring's MAC is bound to another account before this user searches.
        server.bindRing(server.addUser("other" + System.nanoTime() + "@test.example", "Passw0rd1", "Other"), mac);
        MainActivity main = start();
        until("home", () -> texts(main).contains(main.getString(R.string.add_device_button)));
        tap(main, R.string.add_device_button);
        SearchActivity search = open(main, SearchActivity.class).get();
        // The ring starts off, so the first scan ends empty; after power-on the rescan button
        // finds it.
        until("nothing found", () -> texts(search).contains(main.getString(R.string.no_devices)));
        ring.powerOn();
        tap(search, R.string.reset_search);
        until("ring listed", () -> texts(search).contains(mac));
        tap(search, mac);
        // The bind is refused with the device_binding toast, no token is obtained from the ring
        // and no address is saved.
        until("refused", () -> ShadowToast.showedToast(main.getString(R.string.device_binding)));
        assertFalse(BLEUtils.isGetToken());
        assertEquals("", PreferencesUtils.getString("address"));
    }

    @Test
    public void syncAfterConnecting() throws Exception {
        // A step count Home must show after the sync, and two records five minutes apart to be
        // read.
        ring.steps = 4321;
        ring.history.add(new RingStandIn.Record(now - 600, 1000, 70, 97, 40, 30, 3640, 0));
        ring.history.add(new RingStandIn.Record(now - 300, 1200, 75, 98, 42, 31, 3650, 0));
        MainActivity main = connected();
        assertHeader(main);
        until("uploaded", () -> ShadowToast.showedToast(main.getString(R.string.sync_success)));
        assertTrue(texts(main).contains("4321"));
        assertTrue(Math.abs(ring.syncedTime - System.currentTimeMillis()) < 60000);
        // Frames expected during the connect sync, compared payload by payload.
        for (String cmd : new String[]{"1100", "35", "1200", "1201", "F2", "360100000000"}) {
            assertTrue(cmd, sent(cmd));
        }
        // The reads after both battery replies insert the records each time (plain inserts).
        Set<Long> times = new TreeSet<>();
        for (HistoryDataBean b : stored()) {
            times.add(b.getTime());
        }
        assertEquals("[" + (now - 600) + ", " + (now - 300) + "]", times.toString());
        // No row waits in the failed-upload table.
        assertTrue(DataApi.instance.queryHistoryErrorAllData().isEmpty());
        // each read uploads its own records (the second read cleared the first one's list mid-read)
        until("both records uploaded", () -> server.history(userId).contains("\"time\":" + (now - 600)) && server.history(userId).contains("\"time\":" + (now - 300)));
        settle(); // the upload after the second read lands before the next test
    }

    /** Every field of a history record as stored: multi-byte values and bytes above 127. */
    @Test
    public void aHistoryRecordIsStoredAsTheRingSentIt() throws Exception {
        // Values chosen to cross byte limits. 40000 steps needs two bytes and exceeds a signed
        // short, and heart rate 200, HRV 150, stress 130 and intensity 140 are all bytes above
        // 127.
        RingStandIn.Record r = new RingStandIn.Record(now - 900, 40000, 200, 99, 150, 130, 3712, 3);
        r.intensity = 140;
        // Two RR intervals, stored as little-endian 16-bit pairs: 812 = 0x032C gives 2C 03, and
        // 1030 = 0x0406 gives 06 04, as the getRrBytes check expects.
        r.rr = new int[]{812, 1030};
        ring.history.add(r);
        connected();
        until("stored", () -> !stored().isEmpty());
        HistoryDataBean b = stored().get(0);
        assertEquals(mac, b.getMac());
        assertEquals(now - 900, b.getTime());
        // The read holds one record, so total and index are both 1.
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
        // Lets the upload of this read finish before the next test.
        settle();
    }

    @Test
    public void unbindTheRing() throws Exception {
        MainActivity main = connected();
        // Unbinding goes through a confirmation dialog, found by its content text.
        tap(main, R.string.btn_main_unbind);
        confirm(main.getString(R.string.diconnect_content));
        // Waits until the backend's unbind request names this MAC. Home then shows the add-device
        // button again and both MAC preferences are empty.
        until("unbound", () -> server.lastBody("app/unbindDevice") != null && server.lastBody("app/unbindDevice").contains(mac));
        assertTrue(texts(main).contains(main.getString(R.string.add_device_button)));
        assertFalse(BLEUtils.isGetToken());
        assertEquals("", PreferencesUtils.getString("address"));
        assertEquals("", PreferencesUtils.getString("LAST_MAC"));
        // The backend itself now reports no devices for the user.
        assertTrue(post("/ring20/app/getInfo?token=" + PreferencesUtils.getString(Constant.TOKEN), "{}").contains("\"devices\":\"\""));
    }

    private static void mine(MainActivity main) {
        // The fifth bottom-menu item opens the Mine page inside Home.
        main.findViewById(R.id.menu_item5).performClick();
        idle(10);
    }

    @Test
    public void renameTheRing() throws Exception {
        MainActivity main = connected();
        mine(main);
        tap(main, R.string.rename_ble);
        // The rename dialog is found by its hint text.
        Dialog edit = dialog(main.getString(R.string.hint));
        EditText input = edit.findViewById(R.id.view_dialog_msg);
        // Each pair is an input and the toast it must draw: an empty name, and a 13-character name
        // over the limit.
        String[][] refused = {{"", main.getString(R.string.input_edit_name)},
                {"Ring-12345678", main.getString(R.string.dialog_name_max_length)}};
        for (String[] r : refused) {
            input.setText(r[0]);
            // A refused name leaves the same dialog in use for the next try.
            edit.findViewById(R.id.view_dialog_commit).performClick();
            idle(10);
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        input.setText("My ring");
        edit.findViewById(R.id.view_dialog_commit).performClick();
        until("renamed", () -> ShadowToast.showedToast(main.getString(R.string.tips_rename_succeed)));
        assertTrue(sent("3703074D792072696E67"));
        // Exactly one frame with command 0x37 and sub-byte 3 reached the ring, so neither refused
        // name was sent.
        assertEquals(1, ring.received.stream().filter(f -> f[2] == 0x37 && f.length > 3 && f[3] == 3).count());
        assertEquals("My ring", ring.name);
        assertEquals("My ring", PreferencesUtils.getString("name"));
        assertTrue(texts(main).contains("My ring"));
    }

    @Test
    public void setTheMeasurementInterval() throws Exception {
        MainActivity main = connected();
        mine(main);
        tap(main, R.string.collection_cycle);
        SettingActivity setting = open(main, SettingActivity.class).get();
        // On opening, the screen re-sends the saved interval. B0 04 read little-endian is 0x04B0 =
        // 1200 s, the default type 1.
        until("saved interval re-sent", () -> sent("3700B0040000"));
        // Each row is the layout to click, the seconds the ring must end with, and the value
        // STRING_TYPE must hold; the 30-minute row gives 1800 s and type 2. The last row returns
        // to 1200 s.
        int[][] rows = {{R.id.setting_5_layout, 300, 0}, {R.id.setting_30_layout, 1800, 2}, {R.id.setting_20_layout, 1200, 1}};
        for (int[] row : rows) {
            // Taking the toast count first makes the wait need a new toast rather than an earlier
            // success.
            int toasts = ShadowToast.shownToastCount();
            setting.findViewById(row[0]).performClick();
            until("interval " + row[1], () -> ring.collectionSeconds == row[1] && ShadowToast.shownToastCount() > toasts);
            assertEquals(main.getString(R.string.operate_successfully), ShadowToast.getTextOfLatestToast());
            assertEquals(row[2], PreferencesUtils.getInt("STRING_TYPE", -1));
        }
    }

    @Test
    public void theIntervalNeedsAConnectedRing() throws Exception {
        // No bound ring and none powered on: only Home loads.
        MainActivity main = start();
        until("home loaded", () -> App.getInstance().getUserInfo() != null);
        mine(main);
        tap(main, R.string.collection_cycle);
        SettingActivity setting = open(main, SettingActivity.class).get();
        // Lets the screen finish starting before the toast baseline is taken.
        idle(100);
        int toasts = ShadowToast.shownToastCount();
        setting.findViewById(R.id.setting_5_layout).performClick();
        idle(10);
        // Exactly one toast, asking to connect first. The saved type stays at the default 1 and
        // the ring received no frame at all.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.first_connect), ShadowToast.getTextOfLatestToast());
        assertEquals(1, PreferencesUtils.getInt("STRING_TYPE", -1));
        assertTrue(ring.received.isEmpty());
    }

    @Test
    public void factoryResetTheRing() throws Exception {
        MainActivity main = connected();
        // A non-default interval on both the app side and the ring, plus a record on the ring, so
        // the reset can be seen clearing them.
        PreferencesUtils.putInt("STRING_TYPE", 0);
        ring.collectionSeconds = 300;
        ring.history.add(new RingStandIn.Record(now - 60, 5, 60, 96, 30, 20, 3600, 0));
        mine(main);
        tap(main, R.string.reset_device);
        // The reset is confirmed in a dialog; the ring then receives the bare 0x37 command.
        confirm(main.getString(R.string.dialog_tips));
        until("reset", () -> sent("37"));
        // The reset returns STRING_TYPE to 1 and empties the ring's history.
        assertEquals(1, PreferencesUtils.getInt("STRING_TYPE", -1));
        assertTrue(ring.history.isEmpty());
        // The default interval is re-sent after a delay: not within 4 s, but within the next 1.5
        // s, leaving the ring at 1200 s.
        idle(4000);
        assertFalse(sent("3700B0040000"));
        idle(1500);
        assertTrue(sent("3700B0040000"));
        assertEquals(1200, ring.collectionSeconds);
    }

    @Test
    public void updateTheFirmwareThroughTheVendorPath() throws Exception {
        // The ring reports a version older than the backend's, so Home offers the update during
        // the connect; the image is 64 KiB.
        ring.softwareVersion = "11.0.0";
        byte[] image = RingStandIn.firmware("11.1.0", 64 * 1024);
        server.putFirmware("11.1.0", "ring-11.1.0.bin", image);
        MainActivity main = connected();
        confirm("11.1.0");
        // A flag set inside the poll, because the progress dialog is gone once the update ends;
        // seeing it once is enough.
        boolean[] progress = new boolean[1];
        until("update log", () -> {
            progress[0] |= dialog(main.getString(R.string.update_ing).trim()) != null;
            String log = server.lastBody("app/uploadRecord/deviceUpdateLog");
            return log != null && log.contains(mac);
        });
        assertTrue(progress[0]);
        assertTrue(server.lastBody("app/uploadRecord/deviceUpdateLog").contains("11.1.0"));
        // After the vendor update LAST_MAC holds the OTA address and the ring holds the image byte
        // for byte.
        assertEquals(ring.otaAddress, PreferencesUtils.getString("LAST_MAC"));
        assertArrayEquals(image, ring.firmware);
        // Two frames with command byte 0x10 mean the ring was synced again after the update; the
        // version check then finds nothing newer.
        until("synced again", () -> ring.received.stream().filter(f -> f[2] == 0x10).count() == 2);
        alreadyLatest(main);
    }

    /** Mine → firmware update: the ring reports the version the backend has, nothing is offered. */
    private static void alreadyLatest(MainActivity main) throws InterruptedException {
        // Clears toasts so a new_version toast from earlier cannot satisfy the wait.
        ShadowToast.reset();
        mine(main);
        tap(main, R.string.ota);
        until("already latest", () -> ShadowToast.showedToast(main.getString(R.string.new_version)));
    }

    @Test
    public void aFirmwareUpdateNeedsHalfTheBattery() throws Exception {
        ring.softwareVersion = "12.0.0";
        // A battery of 40 is below the half the update needs. The confirm draws the low-power
        // dialog, and LAST_MAC stays the bound MAC, so no switch to the OTA address happened.
        ring.battery = 40;
        server.putFirmware("12.1.0", "ring-12.1.0.bin", new byte[1024]);
        MainActivity main = connected();
        confirm("12.1.0");
        assertTrue(dialog(main.getString(R.string.tips_power_low)) != null);
        assertEquals(mac, PreferencesUtils.getString("LAST_MAC"));
    }

    @Test
    public void aFirmwareUpdateNeedsAStrongSignal() throws Exception {
        ring.softwareVersion = "13.0.0";
        // At -75 dBm, confirming the offer draws the low-signal dialog.
        ring.rssi = -75;
        server.putFirmware("13.1.0", "ring-13.1.0.bin", new byte[1024]);
        MainActivity main = bind();
        confirm("13.1.0");
        assertTrue(dialog(main.getString(R.string.tips_rssi_low)) != null);
    }

    @Test
    public void updateTheFirmwareByNordicDfu() throws Exception {
        // Starts up to date: the backend has nothing newer yet, as alreadyLatest checks.
        ring.softwareVersion = "31.0.0";
        MainActivity main = connected();
        alreadyLatest(main);
        // A Legacy DFU package: the image and its init packet, which ends with the image's CRC-16. The library (1.11.1)
        // names zip entries by their canonical path less "/": it needs the working directory "/", as an app process has.
        byte[] bin = RingStandIn.firmware("31.1.0", 2048);
        // CRC-16 of the image, written low byte first as the last two bytes of the init packet.
        int crc = RingStandIn.crc16(bin);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(zip)) {
            z.putNextEntry(new ZipEntry("application.bin"));
            z.write(bin);
            z.putNextEntry(new ZipEntry("application.dat"));
            z.write(new byte[]{-1, -1, -1, -1, -1, -1, -1, -1, 1, 0, -2, -1, (byte) crc, (byte) (crc >> 8)});
        }
        // Only now does the backend offer the zip; the tap on the OTA row asks for it.
        server.putFirmware("31.1.0", "ring-31.1.0.zip", zip.toByteArray());
        tap(main, R.string.ota);
        confirm("31.1.0");
        // Robolectric records the started service without running it. The intent carries the
        // ring's MAC and the downloaded file, whose size must equal the zip's and whose path is
        // saved in DOWN_VERSION_FILE.
        Intent dfu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DfuService.class.getName(), dfu.getComponent().getClassName());
        assertEquals(mac, dfu.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS));
        String file = dfu.getStringExtra(DfuBaseService.EXTRA_FILE_PATH);
        assertTrue(file, file.endsWith("ring-31.1.0.zip") && new File(file).length() == zip.size());
        assertEquals(file, PreferencesUtils.getString("DOWN_VERSION_FILE"));
        assertTrue(dialog(main.getString(R.string.update_init)) != null);
        // The host starts the service: the IntentService handles the intent on its own thread.
        Robolectric.buildService(DfuService.class, dfu).create().startCommand(0, 1);
        // Sticky flag for the DFU state dialog, which may close before the poll ends.
        boolean[] shown = new boolean[1];
        until("update log", () -> {
            shown[0] |= dialog(main.getString(R.string.dfu_updata_state2)) != null;
            String log = server.lastBody("app/uploadRecord/deviceUpdateLog");
            return log != null && log.contains(mac);
        });
        assertTrue(shown[0]);
        assertArrayEquals(bin, ring.firmware);
        // The log records the new version and a result of 1 for this update.
        assertTrue(server.lastBody("app/uploadRecord/deviceUpdateLog").contains("\"afterHardware\":\"31.1.0\""));
        assertTrue(server.lastBody("app/uploadRecord/deviceUpdateLog").contains("\"updateResult\":1"));
        assertTrue(main.isFinishing()); // the app closes its main screen after a Nordic update
        home.pause().stop().destroy(); // as the system then does; its link to the ring closes
        MainActivity again = start(); // the user opens the app again
        until("synced again", () -> texts(again).contains(ring.battery + "%"));
        // Lets the connect timers of the new start run out, as in connected.
        idle(15000);
        alreadyLatest(again);
    }

    /** The ring switches off part-way through the vendor update: no completion, and the ring keeps its firmware. */
    @Test
    public void aFirmwareUpdateBrokenOffFails() throws Exception {
        // A 64 KiB image, so the transfer is long enough to be cut at 50%.
        ring.softwareVersion = "15.0.0";
        server.putFirmware("15.1.0", "ring-15.1.0.bin", RingStandIn.firmware("15.1.0", 64 * 1024));
        MainActivity main = connected();
        confirm("15.1.0");
        // The progress dialog text at the halfway mark.
        String half = main.getString(R.string.update_ing) + "50%";
        until("half sent", () -> dialog(half) != null);
        // Power off mid-transfer; OtaApi then leaves its upgrading state.
        ring.powerOff();
        until("failed", () -> !OtaApi.isUpgrade());
        settle();
        // The dialog still shows 50%, the ring has no new image and keeps 15.0.0, and no update
        // log reached the backend.
        assertTrue(dialog(half) != null);
        assertEquals(null, ring.firmware);
        assertEquals("15.0.0", ring.softwareVersion);
        assertEquals(null, server.lastBody("app/uploadRecord/deviceUpdateLog"));
    }

    @Test
    public void updateTheApp() throws Exception {
        byte[] apk = "new app".getBytes(StandardCharsets.UTF_8);
        // A release offered at app start; confirming it downloads the apk.
        server.putAppRelease("9.9", apk);
        try {
            MainActivity main = start();
            confirm("9.9");
            Intent[] install = new Intent[1];
            // Each poll takes one started activity, until one is an ACTION_VIEW install intent.
            until("install", () -> (install[0] = shadowOf(main).getNextStartedActivity()) != null
                    && Intent.ACTION_VIEW.equals(install[0].getAction()));
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The apk is handed over through the app's FileProvider authority.
            assertEquals("com.smart.bing.fileprovider", install[0].getData().getAuthority());
        } finally {
            // Release "0" with no bytes, set even when the test fails, so later tests on the
            // shared backend get no app offer.
            server.putAppRelease("0", new byte[0]);
        }
    }

    /** The system's DownloadManager finishes an apk: the declared receiver opens the installer on it. */
    @Test
    public void aFinishedSystemDownloadIsInstalled() throws Exception {
        MainActivity main = start();
        // The apk the download is said to have produced, in the app's external files directory.
        File apk = new File(main.getExternalFilesDir(null), "app-9.7.apk");
        Files.write(apk.toPath(), "new app".getBytes(StandardCharsets.UTF_8));
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(server.url() + "/app-9.7.apk"));
        long id = main.getSystemService(DownloadManager.class).enqueue(request);
        // The shadow marks the enqueued request done.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The system's downloads provider: the finished file's path under _data.
        Uri download = ContentUris.withAppendedId(Uri.parse("content://downloads/all_downloads"), id);
        // The receiver reads the file path from this cursor: only the DATA column exists (index
        // 0), and every value it returns is the apk path.
        shadowOf(main.getContentResolver()).setCursor(download, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return MediaStore.MediaColumns.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return apk.getPath();
            }

            @Override
            public void close() {
            }
        });
        // A notification click only draws a toast; the completion broadcast carrying the id makes
        // the receiver open the installer.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED));
        idle(10);
        assertEquals("正在下载...", ShadowToast.getTextOfLatestToast());
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle(10);
        assertEquals("下载任务已经完成！", ShadowToast.getTextOfLatestToast());
        Intent install;
        // Skips started activities that are not the install intent.
        while ((install = shadowOf(main).getNextStartedActivity()) != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("app-9.7.apk"));
    }

    @Test
    public void aFailedAppDownloadIsReportedAndTheLatestNeedsNoUpdate() throws Exception {
        // A ten-byte release offered at start.
        server.putAppRelease("9.8", new byte[10]);
        try {
            MainActivity main = start();
            until("offer", () -> dialog("9.8") != null);
            // A directory at the apk's own path leaves the download nowhere to write, so it fails
            // with the downloading_app_failed toast.
            assertTrue(new File(main.getExternalFilesDir(null), "app-9.8.apk").mkdirs()); // nowhere to save it
            confirm("9.8");
            until("failed", () -> ShadowToast.showedToast(main.getString(R.string.downloading_app_failed)));
        } finally {
            server.putAppRelease("0", new byte[0]);
        }
        // The main from the try block is out of scope, so Home comes from its controller. With the
        // release back at "0", About app reports the latest version.
        MainActivity main = home.get();
        mine(main);
        tap(main, R.string.about_app);
        until("latest", () -> ShadowToast.showedToast(main.getString(R.string.new_version)));
    }

    @Test
    public void aboutUsShowsTheVersions() throws Exception {
        // Versions the ring reports when asked; the About screen, two screens in, must show both.
        ring.softwareVersion = "1.0.7";
        ring.hardwareVersion = "H2.3";
        MainActivity main = connected();
        mine(main);
        tap(main, R.string.about_us);
        MoreActivity more = open(main, MoreActivity.class).get();
        tap(more, R.string.about_us);
        AboutActivity about = open(more, AboutActivity.class).get();
        until("versions", () -> texts(about).contains("1.0.7") && texts(about).contains("H2.3"));
        assertTrue(texts(about).contains("1.0"));
        // Both version reads went to the ring, and the backend received the device info with the
        // hardware version and the MAC.
        assertTrue(sent("1100") && sent("1101"));
        until("uploaded", () -> server.lastBody("app/uploadDeviceInfo").contains("H2.3"));
        assertTrue(server.lastBody("app/uploadDeviceInfo").contains(mac));
    }

    /** A pull on the Home list: the widget hands a released pull to its listener (its spinner animation does not run here). */
    private static void pull(MainActivity main) throws Exception {
        // Reads SwipeRefreshLayout's private listener field and calls onRefresh, the step the
        // widget takes when a pull is released.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.refreshLayout))).onRefresh();
        idle(10);
    }

    @Test
    public void lowBatteryAndASelfTestFaultAreShownAndAPullSyncsAgain() throws Exception {
        // A battery of 8 and self-test code 3: connecting draws both the errType3 dialog and the
        // low-power dialog.
        ring.battery = 8;
        ring.selfTest = 3;
        MainActivity main = connected();
        until("self test fault", () -> dialog(main.getString(R.string.dialog_tips_errType3)) != null);
        assertTrue(dialog(main.getString(R.string.dialog_tips_low_power)) != null);
        // Once the ring is charging, a pull syncs again: the battery bar reads 100 and more than
        // one frame with command byte 0x10 has reached the ring.
        ring.charging = true;
        pull(main);
        until("charging", () -> ((ProgressBar) main.findViewById(R.id.tv_device_battery_pro)).getProgress() == 100);
        assertTrue(ring.received.stream().filter(f -> f[2] == 0x10).count() > 1);
    }

    @Test
    public void aCommandLeftUnansweredTimesOutThoughTheOneBeforeWasAnswered() throws Exception {
        connected();
        boolean[] timedOut = {false};
        // Flags the SDK's local time-out broadcast.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                timedOut[0] = true;
            }
        };
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver,
                new IntentFilter("com.nokelock.y.ble_data_time_out"));
        // The battery query is answered and HELLO is not, so only HELLO can raise the time-out.
        LmAPI.GET_BATTERY((byte) 0);
        LmAPI.HELLO(); // no command id in it: the ring answers nothing
        until("timed out", () -> timedOut[0]);
        // Unregistered so the receiver does not outlive the test.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
    }

    @Test
    public void aFailedUploadIsKeptAndSentAgain() throws Exception {
        // An expired SDK token makes the record's upload fail, so the record lands in the
        // failed-upload table.
        PreferencesUtils.putString(com.lm.sdk.constant.Constant.SDK_TOKEN, "expired");
        ring.history.add(new RingStandIn.Record(now - 120, 300, 68, 97, 41, 25, 3630, 0));
        MainActivity main = connected();
        until("kept", () -> !DataApi.instance.queryHistoryErrorAllData().isEmpty());
        assertEquals(now - 120, DataApi.instance.queryHistoryErrorAllData().get(0).getTime());
        PreferencesUtils.putString(com.lm.sdk.constant.Constant.SDK_TOKEN, ""); // a valid token again
        // With the token back, the kept row is sent again and removed, and sync_success is shown.
        until("sent again", () -> DataApi.instance.queryHistoryErrorAllData().isEmpty()
                && ShadowToast.showedToast(main.getString(R.string.sync_success)));
        settle();
    }

    /** OtherActivity, which nothing in the app opens, started by its intent over a connected Home. */
    @Test
    public void otherSettingsSetAFreeIntervalResetAndUpdate() throws Exception {
        // The backend offers 14.1.0 only after the connect, so no offer comes up during it; the
        // tap on the OTA row later asks for it.
        ring.softwareVersion = "14.0.0";
        connected();
        server.putFirmware("14.1.0", "ring-14.1.0.bin", RingStandIn.firmware("14.1.0", 16 * 1024));
        // Built directly over the connected Home, whose controller stays alive.
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        tap(other, R.string.set_cycle);
        // The cycle dialog is a platform AlertDialog whose custom view is the EditText; 600 s is
        // entered as a free interval.
        AlertDialog input = (AlertDialog) dialog(other.getString(R.string.set_cycle));
        ((EditText) shadowOf(input).getView()).setText("600");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until("interval", () -> ring.collectionSeconds == 600);
        tap(other, R.string.reset_device);
        until("reset", () -> sent("37"));
        tap(other, R.string.ota);
        // Home listens too and downloads the same file to the same path: the update starts once both have it.
        until("Home's offer", () -> dialog(other.getString(R.string.OTAinit)) != null);
        confirm("14.1.0", other.getString(R.string.OTAinit)); // Home adds OTAinit to its offer
        boolean[] progress = new boolean[1];
        // Done once progress has been seen, OtaApi is no longer upgrading and the progress dialog
        // has closed.
        until("updated", () -> {
            progress[0] |= dialog(other.getString(R.string.update_ing).trim()) != null;
            return progress[0] && !OtaApi.isUpgrade() && dialog(other.getString(R.string.update_ing).trim()) == null;
        });
    }
}
