package com.smart.bing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lm.library.constant.Constant;
import com.lm.library.utils.PreferencesUtils;
import com.smart.bing.AppTestRunner;
import com.smart.bing.Screen;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.ModulesInfoActivity;
import com.smart.bing.activity.ReportActivity;
import com.smart.bing.activity.TipsVipDialogActivity;
import com.smart.bing.activity.WebMallActivity;
import com.smart.bing.activity.WebReportActivity;
import com.smart.bing.activity.WelcomeActivity;
import com.zenravan.ring.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubs.server.BackendServer;

/** Jobs 42-45: recommended product / expert, health reports, lab-test modules, VIP. */
@RunWith(AppTestRunner.class)
public class ShopReportTest {
    private static final BackendServer SERVER = BackendServer.shared();
    private static int users;
    private int userId;

    @After
    public void resetFlags() {
        for (String k : new String[]{"show_expert", "show_RC", "show_buyVip"}) SERVER.setConfig(k, "false");
    }

    /** Signs in through the backend's login route and keeps the token as LoginActivity does. */
    private void login() throws Exception {
        String phone = "1390013" + String.format("%04d", ++users);
        userId = SERVER.addUser(phone, "secret123", "Shopper");
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.url() + "/ring20/loginByPhonePwd").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"phonenumber\":\"" + phone + "\",\"password\":\"secret123\"}").getBytes(StandardCharsets.UTF_8));
        }
        String reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        PreferencesUtils.putBoolean("agree_privacy", true);
        PreferencesUtils.putString(Constant.TOKEN, new JSONObject(reply).getJSONObject("data").getString("token"));
    }

    /** From the launcher to Home, once the user's info and config flags have arrived. */
    private MainActivity home() throws Exception {
        login();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        MainActivity main;
        synchronized (SERVER) { // the backend answers only once Home is laid out, as on a phone
            main = (MainActivity) open(welcome, MainActivity.class);
        }
        until(() -> SERVER.lastBody("app/getInfo") != null && main.findViewById(R.id.open_vip) != null);
        idle(1000);
        return main;
    }

    /** Follows the activity the given one started. */
    private static Activity open(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) idle(50);
        assertTrue("timed out", condition.call());
    }

    /** A touch on a text lands on the nearest clickable view holding it. */
    private static void tap(View root, String text) {
        View v = Screen.find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void vipPanelRefusesACodeAndBuyOpensTheShop() throws Exception {
        SERVER.setConfig("show_buyVip", "true");
        MainActivity main = home();
        assertTrue(main.findViewById(R.id.noVip_Layout).isShown());
        assertFalse(main.findViewById(R.id.vip_layout).isShown());
        Screen.click(main.findViewById(R.id.noVip_Layout), text(R.string.vip_open));
        Activity vip = open(main, TipsVipDialogActivity.class);
        ((EditText) vip.findViewById(R.id.vip_input)).setText("CARD-42");
        vip.findViewById(R.id.vip_commit).performClick();
        until(() -> text(R.string.net_err_911).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SERVER.lastBody("app/vip/exchange/CARD-42"));
        assertFalse(vip.isFinishing());
        assertTrue(main.findViewById(R.id.noVip_Layout).isShown());
        vip.findViewById(R.id.vip_buy).performClick();
        Intent shop = shadowOf(vip).getNextStartedActivity();
        assertEquals(SERVER.url() + "/files/shop.html", shop.getStringExtra("EXTRA_DATA"));
    }

    @Test
    public void reportsListedOpenAndDownload() throws Exception {
        MainActivity main = home();
        for (int gated : new int[]{R.id.noVip_Layout, R.id.vip_layout, R.id.health_seller_layout, R.id.suggest_doctor_view}) {
            assertFalse(main.findViewById(gated).isShown()); // every config flag is off
        }
        byte[] pdf = "%PDF-1.4 report".getBytes(StandardCharsets.UTF_8);
        SERVER.putReport(userId, "healthManagement", "Annual check", "annual.pdf", pdf);
        SERVER.putReport(userId, "bloodSugar", "Sugar scan", "sugar.png", new byte[]{1, 2, 3});
        main.findViewById(R.id.to_report).performClick();
        Activity reports = open(main, ReportActivity.class);
        until(() -> Screen.find(reports.getWindow().getDecorView(), "Annual check") != null);
        assertTrue(Screen.texts(reports.getWindow().getDecorView()).contains("Sugar scan"));
        assertFalse(reports.findViewById(R.id.layout_heartHealth).isShown());
        View row = (View) Screen.find(reports.getWindow().getDecorView(), "Annual check").getParent();
        row.findViewById(R.id.look).performClick();
        Activity report = open(reports, WebReportActivity.class);
        WebView web = report.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("file:///android_asset/pdf.html?" + SERVER.url()));
        assertEquals(text(R.string.report_tip_heath) + text(R.string.report_review),
                ((TextView) report.findViewById(R.id.report_title)).getText().toString());
        report.findViewById(R.id.report_down).performClick();
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text(R.string.tips_save_path)));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring(text(R.string.tips_save_path).length()));
        assertEquals("%PDF-1.4 report", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void labModuleListsReportsAndProducts() throws Exception {
        int module = SERVER.putVitroModule("quantiDNA");
        SERVER.putGoods(module, "DNA kit", "Saliva test", "199");
        MainActivity main = home();
        SERVER.putReport(userId, "quantiDNA", "DNA result", "dna.png", new byte[]{1});
        until(() -> Screen.find(main.findViewById(R.id.recycler_view), text(R.string.modules_type_DNA)) != null);
        tap(main.findViewById(R.id.recycler_view), text(R.string.modules_type_DNA));
        Activity info = open(main, ModulesInfoActivity.class);
        until(() -> Screen.find(info.getWindow().getDecorView(), "DNA kit") != null);
        assertTrue(Screen.texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("DNA result", "Saliva test", "¥199")));
        info.findViewById(R.id.layout).performClick();
        Activity report = open(info, WebReportActivity.class);
        assertEquals("DNA" + text(R.string.report_review), ((TextView) report.findViewById(R.id.report_title)).getText().toString());
        assertTrue(report.findViewById(R.id.image).isShown());
        assertFalse(report.findViewById(R.id.web).isShown());
        info.findViewById(R.id.suggest_to_mall).performClick();
        Activity mall = open(info, WebMallActivity.class);
        until(() -> shadowOf((WebView) mall.findViewById(R.id.web)).getLastLoadedUrl() != null);
        assertEquals(SERVER.url() + "/files/shop.html", shadowOf((WebView) mall.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void recommendedProductAndExpertOpenTheMall() throws Exception {
        SERVER.setConfig("show_RC", "true");
        SERVER.setConfig("show_expert", "true");
        SERVER.putGoods(0, "Sleep tea", "Calms the evening", "39");
        MainActivity main = home();
        until(() -> Screen.find(main.findViewById(R.id.health_seller_layout), "Sleep tea") != null);
        assertTrue(main.findViewById(R.id.suggest_doctor_view).isShown());
        Screen.click(main.findViewById(R.id.health_seller_layout), text(R.string.seller_by));
        Activity mall = open(main, WebMallActivity.class);
        WebView web = mall.findViewById(R.id.web);
        until(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(SERVER.url() + "/files/shop.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(SERVER.lastBody("apigw/bos/v2.0/user/auth/sso/login").contains("\"openUserId\":\"" + userId + "\""));
        main.findViewById(R.id.suggest_doctor_view).performClick();
        Activity expert = open(main, WebMallActivity.class);
        assertTrue(Screen.texts(expert.getWindow().getDecorView()).contains(text(R.string.report_tip_heath)));
    }

    @Test
    public void anEmptyVipCodeIsAskedFor() {
        Activity vip = Robolectric.buildActivity(TipsVipDialogActivity.class).setup().get();
        vip.findViewById(R.id.vip_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(R.string.vip_tips_input_key), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        Activity report = Robolectric.buildActivity(WebReportActivity.class, new Intent()
                .putExtra("EXTRA_DATA", SERVER.url() + "/files/missing.png").putExtra("EXTRA_TYPE", "bloodSugar")).setup().get();
        report.findViewById(R.id.report_down).performClick();
        until(() -> text(R.string.tips_save_err).equals(ShadowToast.getTextOfLatestToast()));
    }
}
