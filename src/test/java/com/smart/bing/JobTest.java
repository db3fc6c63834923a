package com.smart.bing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lm.library.constant.Constant;
import com.lm.library.http.ServerAPIClient;
import com.lm.library.utils.PreferencesUtils;
import com.lm.sdk.LmAPI;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import stubs.server.BackendServer;

/**
 * Base of the job tests: the app in Robolectric against the backend stand-in, each test starting
 * from an empty backend, no ring link and no screen of an earlier test still listening to the
 * ring (the SDK keeps its listeners and the link in static fields).
 */
@RunWith(AppTestRunner.class)
public abstract class JobTest {
    protected static final BackendServer server = BackendServer.shared();

    @Before
    public void isolate() {
        server.reset();
        LmAPI.clearWLSCmdListener();
        // The app's static flags as a new process has them (a broken-off update leaves them set).
        BLEUtils.setUpgrade(false);
        MainActivity.isNewVersion = false;
    }

    @After
    public void release() throws InterruptedException {
        BLEUtils.disconnectBLE(null);
        LmAPI.clearWLSCmdListener();
        answered(); // a late answer would reach the next test's screens (a 401 logs it out)
        Thread.sleep(1500); // calls the app delays (uploads a second later) go out while the token is valid
        server.awaitIdle();
    }

    /** Delivers the app's answers (no time passes) until it has had no call to the backend under way for 50 ms; at most 5 s. */
    protected static void answered() throws InterruptedException {
        OkHttpClient app = ServerAPIClient.getOkHttpClient();
        for (int quiet = 0, i = 0; quiet < 5 && i < 500; i++) {
            Thread.sleep(10);
            idle(0);
            quiet = app.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** Lets the app (main looper, fake time) and the stand-ins run until the condition holds, at most 20 s. */
    protected static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(10);
            Thread.sleep(2);
        }
    }

    /** Bluetooth on, and the Bluetooth and storage permissions the app asks for granted. */
    protected static void bluetoothOnAndAllowed() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Posts JSON to the backend stand-in as another user's app would; returns the answer. */
    protected static String post(String path, String json) throws Exception {
        return post(path, json, null);
    }

    /** The same, signed in with the token (null: none). */
    protected static String post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("access_token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** The token the backend gives the account (an e-mail address or a phone number) at login. */
    protected static String token(String account, String password) throws Exception {
        String reply = account.contains("@")
                ? post("/ring20/loginByEmail", "{\"email\":\"" + account + "\",\"password\":\"" + password + "\"}")
                : post("/ring20/loginByPhonePwd", "{\"phonenumber\":\"" + account + "\",\"password\":\"" + password + "\"}");
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /** Signed in as the first launch and LoginActivity leave it: terms accepted, the token stored; returns it. */
    protected static String signIn(String account, String password) throws Exception {
        String token = token(account, password);
        PreferencesUtils.putBoolean("agree_privacy", true);
        PreferencesUtils.putString(Constant.TOKEN, token);
        return token;
    }

    /** The app started from its launcher. */
    protected static ActivityController<WelcomeActivity> launch() {
        return Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** The intent of the next screen of the given class that `from` starts (other screens it starts are passed over). */
    protected static Intent started(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] found = {null};
        until(type.getSimpleName() + " started", () -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens that screen as the host would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }
}
