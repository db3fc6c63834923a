/*
 * Covers first-login profile entry, logging out and requesting account deletion through the
 * AccountTest helpers and the backend `server`. mine registers a user, optionally binds a ring,
 * logs in by email and waits for Home's history request. It then switches to the Mine tab and
 * drains the activities the main screen started, so later getNextStartedActivity calls see only
 * what the tested action opens. assertLoggedOut requires cleared preferences, a 401 for the old
 * token and a restart at WelcomeActivity. The ring is powered only in job10, and ringOff turns it
 * off when set.
 */
package com.smart.bing.jobs;

import static com.smart.bing.jobs.AccountTest.click;
import static com.smart.bing.jobs.AccountTest.loginByEmail;
import static com.smart.bing.jobs.AccountTest.start;
import static com.smart.bing.jobs.AccountTest.tick;
import static com.smart.bing.jobs.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lm.library.constant.Constant;
import com.lm.library.utils.PreferencesUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.model.HistoryDataBean;
import com.lm.sdk.utils.BLEUtils;
import com.lm.sdk.utils.CMDUtils;
import com.smart.bing.JobTest;
import com.smart.bing.Screen;
import com.smart.bing.activity.InfoActivity;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.WelcomeActivity;
import com.smart.bing.application.App;
import com.zenravan.ring.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubs.ring.RingStandIn;

/** Jobs 8-10: the body profile after the first login, log out and account deletion from the Mine tab. */
public class ProfileTest extends JobTest {
    /**
     * Stays null except in job10, which is why ringOff checks it.
     */
    private RingStandIn ring;

    @After
    public void ringOff() {
        if (ring != null) {
            ring.powerOff();
        }
    }

    /**
     * Opens the field's list dialog, clicks the item at that position and runs the main looper so
     * the choice reaches the screen.
     */
    private static void pick(int id, Activity a, int item) {
        click(a, id);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        ShadowLooper.idleMainLooper();
    }

    /** Signs in through the login screen (with the ring at mac bound, unless null) and opens the Mine tab. */
    private static Activity mine(String email, String mac) throws Exception {
        int id = server.addUser(email, "abc12345", "Mine");
        if (mac != null) {
            server.bindRing(id, mac);
        }
        Activity main = follow(loginByEmail(email, "abc12345"), MainActivity.class);
        until("Home's history", () -> server.lastBody("app/historyForDevice") != null); // asked for after the profile
        answered();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.menu_item5);
        ShadowLooper.idleMainLooper();
        assertEquals(email, text(main, R.id.login_text));
        assertTrue(main.findViewById(R.id.iv_logout).isShown());
        // Empties the queue of activities the main screen started itself, leaving it clear for the
        // action under test.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen opened on its own start
        }
        return main;
    }

    /** After a logout: credentials and ring cleared, the server refuses the old token, the app starts over. */
    private static void assertLoggedOut(Activity main, String oldToken) throws Exception {
        // The default "x" for name means the wait ends only once the name is stored as an empty
        // string, not merely absent.
        until("logged out", () -> PreferencesUtils.getString(Constant.TOKEN, "").isEmpty() && PreferencesUtils.getString("name", "x").isEmpty());
        for (String key : new String[]{Constant.TOKEN, "name", "address", "LAST_MAC"}) {
            // With "x" as the default, each key must be present and empty; a missing key would
            // fail.
            assertEquals(key, "", PreferencesUtils.getString(key, "x"));
        }
        // A direct HTTP call, outside the app's client, shows the server itself now rejects the
        // old token with code 401 in the body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/ring20/app/getInfo").openConnection();
        c.setRequestProperty("access_token", oldToken);
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"code\":401"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void job8_theFirstLoginAsksForTheProfileAndSavesItEverywhere() throws Exception {
        String email = "job8@account.test";
        Activity login = start();
        AccountTest.register(login, email, "abc12345");
        type(login, R.id.et_email_login, email);
        type(login, R.id.et_password_login, "abc12345");
        tick(login);
        click(login, R.id.btn_login);
        Activity info = follow(login, InfoActivity.class);
        // Item 1 of the sex list is shown as the girl label and sent as "1".
        pick(R.id.tv_sex, info, 1);
        // Items map by offset: height item 85 is 175 cm, weight item 52 is 72 and step item 45 is
        // 75, as the assertions below show.
        pick(R.id.tv_height, info, 85);
        pick(R.id.tv_weight, info, 52);
        pick(R.id.tv_step_count, info, 45);
        click(info, R.id.tv_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May, shown as 1995/05/12 and sent as
        // 1995-05-12.
        date.updateDate(1995, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(info.getString(R.string.girl), text(info, R.id.tv_sex));
        assertEquals("175cm", text(info, R.id.tv_height));
        assertEquals("1995/05/12", text(info, R.id.tv_birthday));
        click(info, R.id.btn_save);
        follow(info, MainActivity.class);
        // The profile goes to userEdit with every value as a JSON string, and it is also kept as
        // JSON in the "info" preference.
        String sent = server.lastBody("userEdit");
        for (String v : new String[]{"\"height\":\"175\"", "\"weight\":\"72\"", "\"step\":\"75\"", "\"sex\":\"1\"", "\"birth\":\"1995-05-12\""}) {
            assertTrue(sent, sent.contains(v));
        }
        assertTrue(PreferencesUtils.getString("info", "").contains("\"weight\":\"72\""));
        // After saving, the user's updated flag is 1 and the height is kept in the App's user
        // info.
        assertEquals(1, App.getInstance().getUserInfo().getUser().getUpdated());
        assertEquals("175", App.getInstance().getUserInfo().getUser().getHeight());
    }

    /** Back on the Mine tab leaves the main screen, as on the other tabs (the report page is on no tab). */
    @Test
    public void backOnTheMineTab() throws Exception {
        Activity main = mine("back@account.test", null);
        // Both a down and an up event are sent so the activity sees a complete back press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void job9_logOutFromTheMineTab() throws Exception {
        Activity main = mine("job9@account.test", null);
        String token = PreferencesUtils.getString(Constant.TOKEN, "");
        // A local history row is added so the zero count at the end proves logout empties that
        // table.
        HistoryDataBean row = new HistoryDataBean();
        row.setMac("AA:BB:CC:DD:EE:09");
        row.setTime(1700000000L);
        DataApi.instance.insertBatch(row);
        click(main, R.id.iv_logout);
        assertTrue(Screen.texts(Screen.root(main)).contains(main.getString(R.string.confirm_exit)));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        assertLoggedOut(main, token);
        assertEquals(0, DataApi.instance.getDaoSession().getHistoryDataBeanDao().count());
    }

    @Test
    public void job10_requestAccountDeletionFromTheMineTab() throws Exception {
        bluetoothOnAndAllowed();
        ring = new RingStandIn("AA:BB:CC:DD:EE:10").powerOn();
        Activity main = mine("job10@account.test", ring.address);
        // The command byte is compared signed here, which works because 0x36 is below 0x80.
        until("connected and synced", () -> BLEUtils.isGetToken() && ring.received.stream().anyMatch(f -> f[2] == 0x36));
        idle(15000); // the start's connect timers run out; the records the sync uploads a second later go out
        answered();
        // A copy of every frame exchanged so far; each must appear in the uploaded log as hex
        // followed by a newline.
        List<byte[]> sent = new ArrayList<>(ring.received);
        String token = PreferencesUtils.getString(Constant.TOKEN, "");
        click(main, R.id.ll_delete);
        assertTrue(Screen.texts(Screen.root(main)).contains(main.getString(R.string.confirm_account_delete)));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        // The log goes out from a thread of its own; the feedback's answer, and the logout it starts, wait for the main
        // thread. The app runs the two side by side: here the log reaches the backend while the session lasts.
        for (int i = 0; i < 2000 && server.lastBody("common/upload") == null; i++) {
            // Polls every 10 ms for at most 2000 rounds, about 20 seconds, until the log upload
            // has arrived.
            Thread.sleep(10);
        }
        assertLoggedOut(main, token);
        // The feedback body must carry the Chinese account-deletion text.
        assertTrue(server.lastBody("app/feedback").contains("删除账号"));
        String log = server.lastBody("common/upload");
        // The log arrives as a multipart upload whose file is named LMcommand.txt.
        assertTrue(log, log.contains("filename=\"LMcommand.txt\""));
        for (byte[] f : sent) {
            assertTrue(CMDUtils.toHexString(f), log.contains(CMDUtils.toHexString(f) + "\n"));
        }
        // The note may come after the logout, so it is awaited before the final check.
        until("the deletion note", () -> ShadowToast.showedToast(main.getString(R.string.contact_account_delete)));
        assertTrue(ShadowToast.showedToast(main.getString(R.string.contact_account_delete)));
    }
}
