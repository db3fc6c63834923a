/*
 * Drives the app through the shopping, VIP and health-report screens against the test backend, and
 * checks what each screen shows and what it sends. Most tests call home() to seed a user, sign in
 * and reach Home. They then seed backend config flags, goods or reports and follow the screens
 * each tap starts. Checks read view visibility, toasts, started intents, WebView URLs and request
 * bodies recorded by the server. The last two tests build a single screen directly, with no user
 * or Home.
 */
package com.smart.bing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.smart.bing.JobTest;
import com.smart.bing.Screen;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.ModulesInfoActivity;
import com.smart.bing.activity.ReportActivity;
import com.smart.bing.activity.TipsVipDialogActivity;
import com.smart.bing.activity.WebMallActivity;
import com.smart.bing.activity.WebReportActivity;
import com.zenravan.ring.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** Jobs 42-45: recommended product / expert, health reports, lab-test modules, VIP. */
public class ShopReportTest extends JobTest {
    /**
     * Set by home() and reused by the tests that file reports for the same user.
     */
    private int userId;

    /** From the launcher to Home, once the user's info and config flags have arrived. */
    private MainActivity home() throws Exception {
        userId = server.addUser("13900130001", "secret123", "Shopper");
        signIn("13900130001", "secret123");
        Activity welcome = launch().get();
        MainActivity main;
        synchronized (server) { // the backend answers only once Home is laid out, as on a phone
            main = follow(welcome, MainActivity.class);
        }
        // Home counts as ready only once the profile request body has been recorded and the VIP
        // entry view exists.
        until("the profile", () -> server.lastBody("app/getInfo") != null && main.findViewById(R.id.open_vip) != null);
        // Twenty rounds of 50 ms idle plus 50 ms real sleep give the other backend answers about a
        // second of both fake and real time to land.
        for (int i = 0; i < 20; i++) { // a second for the other answers
            idle(50);
            Thread.sleep(50);
        }
        return main;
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
        server.setConfig("show_buyVip", "true");
        MainActivity main = home();
        // With show_buyVip on and no VIP granted, the non-VIP panel is shown and the VIP panel is
        // hidden.
        assertTrue(main.findViewById(R.id.noVip_Layout).isShown());
        assertFalse(main.findViewById(R.id.vip_layout).isShown());
        Screen.click(main.findViewById(R.id.noVip_Layout), text(R.string.vip_open));
        Activity vip = follow(main, TipsVipDialogActivity.class);
        ((EditText) vip.findViewById(R.id.vip_input)).setText("CARD-42");
        vip.findViewById(R.id.vip_commit).performClick();
        until("the refusal", () -> text(R.string.net_err_911).equals(ShadowToast.getTextOfLatestToast()));
        // The code travels in the request path, and the recorded body of that request is empty.
        assertEquals("", server.lastBody("app/vip/exchange/CARD-42"));
        // A refused code leaves the dialog open and Home still shows the non-VIP panel.
        assertFalse(vip.isFinishing());
        assertTrue(main.findViewById(R.id.noVip_Layout).isShown());
        vip.findViewById(R.id.vip_buy).performClick();
        Intent shop = shadowOf(vip).getNextStartedActivity();
        // The buy button hands the shop page to the next screen as an extra, built on the test
        // server's base URL.
        assertEquals(server.url() + "/files/shop.html", shop.getStringExtra("EXTRA_DATA"));
    }

    @Test
    public void reportsListedOpenAndDownload() throws Exception {
        MainActivity main = home();
        // No config flag is set in this test, so all four gated views stay hidden.
        for (int gated : new int[]{R.id.noVip_Layout, R.id.vip_layout, R.id.health_seller_layout, R.id.suggest_doctor_view}) {
            assertFalse(main.findViewById(gated).isShown()); // every config flag is off
        }
        // The stored report begins with a PDF header, so the file read back after download can be
        // compared as text.
        byte[] pdf = "%PDF-1.4 report".getBytes(StandardCharsets.UTF_8);
        server.putReport(userId, "healthManagement", "Annual check", "annual.pdf", pdf);
        server.putReport(userId, "bloodSugar", "Sugar scan", "sugar.png", new byte[]{1, 2, 3});
        main.findViewById(R.id.to_report).performClick();
        Activity reports = follow(main, ReportActivity.class);
        until("the reports", () -> Screen.find(reports.getWindow().getDecorView(), "Annual check") != null);
        assertTrue(Screen.texts(reports.getWindow().getDecorView()).contains("Sugar scan"));
        assertFalse(reports.findViewById(R.id.layout_heartHealth).isShown());
        // The title's parent is the row, and that row holds the "look" button for this report.
        View row = (View) Screen.find(reports.getWindow().getDecorView(), "Annual check").getParent();
        row.findViewById(R.id.look).performClick();
        Activity report = follow(reports, WebReportActivity.class);
        WebView web = report.findViewById(R.id.web);
        // The PDF is shown through the bundled pdf.html asset, with the report's server URL after
        // the query mark.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("file:///android_asset/pdf.html?" + server.url()));
        // For a healthManagement report the title joins the health tip text and the review text.
        assertEquals(text(R.string.report_tip_heath) + text(R.string.report_review),
                text(report, R.id.report_title));
        report.findViewById(R.id.report_down).performClick();
        until("the download", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text(R.string.tips_save_path)));
        // The toast is the save-path prefix followed by the file path, so cutting the prefix off
        // leaves the file to read back.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring(text(R.string.tips_save_path).length()));
        assertEquals("%PDF-1.4 report", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void labModuleListsReportsAndProducts() throws Exception {
        // The lab module and its goods exist before Home loads; the report is filed only after
        // Home is up.
        int module = server.putVitroModule("quantiDNA");
        server.putGoods(module, "DNA kit", "Saliva test", "199");
        MainActivity main = home();
        server.putReport(userId, "quantiDNA", "DNA result", "dna.png", new byte[]{1});
        until("the lab card", () -> Screen.find(main.findViewById(R.id.recycler_view), text(R.string.modules_type_DNA)) != null);
        // tap() is used because the module name sits on a view that does not take clicks itself.
        tap(main.findViewById(R.id.recycler_view), text(R.string.modules_type_DNA));
        Activity info = follow(main, ModulesInfoActivity.class);
        answered();
        until("the products", () -> Screen.find(info.getWindow().getDecorView(), "DNA kit") != null);
        // The price "199" is shown with a ¥ prefix.
        assertTrue(Screen.texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("DNA result", "Saliva test", "¥199")));
        info.findViewById(R.id.layout).performClick();
        Activity report = follow(info, WebReportActivity.class);
        // A PNG report is shown in the image view with the web view hidden, and its title joins
        // the module name with the review text.
        assertEquals("DNA" + text(R.string.report_review), text(report, R.id.report_title));
        assertTrue(report.findViewById(R.id.image).isShown());
        assertFalse(report.findViewById(R.id.web).isShown());
        info.findViewById(R.id.suggest_to_mall).performClick();
        Activity mall = follow(info, WebMallActivity.class);
        until("the shop page", () -> shadowOf((WebView) mall.findViewById(R.id.web)).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/files/shop.html", shadowOf((WebView) mall.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void recommendedProductAndExpertOpenTheMall() throws Exception {
        server.setConfig("show_RC", "true");
        server.setConfig("show_expert", "true");
        // Goods filed under module 0 feed the recommended-product card on Home.
        server.putGoods(0, "Sleep tea", "Calms the evening", "39");
        MainActivity main = home();
        until("the product", () -> Screen.find(main.findViewById(R.id.health_seller_layout), "Sleep tea") != null);
        assertTrue(main.findViewById(R.id.suggest_doctor_view).isShown());
        Screen.click(main.findViewById(R.id.health_seller_layout), text(R.string.seller_by));
        Activity mall = follow(main, WebMallActivity.class);
        WebView web = mall.findViewById(R.id.web);
        until("the shop page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/files/shop.html", shadowOf(web).getLastLoadedUrl());
        // Opening the mall signs in through the SSO endpoint, and the user id is sent as
        // openUserId.
        assertTrue(server.lastBody("apigw/bos/v2.0/user/auth/sso/login").contains("\"openUserId\":\"" + userId + "\""));
        main.findViewById(R.id.suggest_doctor_view).performClick();
        Activity expert = follow(main, WebMallActivity.class);
        assertTrue(Screen.texts(expert.getWindow().getDecorView()).contains(text(R.string.report_tip_heath)));
    }

    @Test
    public void anEmptyVipCodeIsAskedFor() {
        // Built on its own, with no user signed in, because an empty code is refused before any
        // request.
        Activity vip = Robolectric.buildActivity(TipsVipDialogActivity.class).setup().get();
        vip.findViewById(R.id.vip_commit).performClick();
        // Runs the main looper so the toast posted by the click is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(R.string.vip_tips_input_key), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        // The report URL points at a file the server does not hold, so the download must fail and
        // show the error toast.
        Activity report = Robolectric.buildActivity(WebReportActivity.class, new Intent()
                .putExtra("EXTRA_DATA", server.url() + "/files/missing.png").putExtra("EXTRA_TYPE", "bloodSugar")).setup().get();
        report.findViewById(R.id.report_down).performClick();
        until("the failure", () -> text(R.string.tips_save_err).equals(ShadowToast.getTextOfLatestToast()));
    }
}
