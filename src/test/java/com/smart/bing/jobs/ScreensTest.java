/*
 * Starts the app's activities under Robolectric and checks that each one puts a layout on screen,
 * either from a directly built intent or from the intent the login screen starts. open() builds
 * the activity named by the intent's component and drains the main looper with settle(). It then
 * clicks whichever day, week and month tabs exist and asserts the content frame has children.
 * signIn() registers an account on the shared test server and fills the login form; the signed-in
 * tests call it before opening screens that expect a user. The chart test only creates the stress
 * screen and reads the URL each WebView loaded during onCreate.
 */
package com.smart.bing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.lm.library.utils.PreferencesUtils;
import com.smart.bing.JobTest;
import com.smart.bing.activity.*;
import com.smart.bing.bean.FamilyInfoBean;
import com.smart.bing.bean.VitroModulesBean;
import com.lm.sdk.db.HisSportData;
import com.zenravan.ring.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Every screen opens from the app's start or the intent the app builds; charts load their pages. */
public class ScreensTest extends JobTest {
    /**
     * Registered on the test server in signIn, typed into the login form, and used again to look
     * up the server's user id for the family member JSON.
     */
    private static final String ACCOUNT = "screens@example.com";
    private static final String PASSWORD = "Screens123";

    /**
     * Alternates draining the main looper with short real sleeps, so work finishing on other
     * threads can post back and run: 8 rounds of 60 ms give roughly half a second. The last idle
     * runs anything posted during the final sleep.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(60);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen, clicks its day/week/month tabs where it has them, and checks it shows a layout. */
    private static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component, so every intent passed here must be
        // explicit; asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible before the looper
        // is settled.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        // Tabs are tried in the order week, month, day, settling after each click; a screen
        // without a given id simply skips it.
        for (int id : new int[]{R.id.radio_week_bg, R.id.radio_month_bg, R.id.radio_day_bg}) {
            View tab = activity.findViewById(id);
            if (tab != null) {
                tab.performClick();
                settle();
            }
        }
        // android.R.id.content is the frame that setContentView fills, so zero children means the
        // screen set no layout.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(cls.getSimpleName() + " shows nothing", content.getChildCount() > 0);
        return activity;
    }

    /**
     * An explicit intent with the application as context and no extras.
     */
    private static Intent to(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Signs in through LoginActivity as a user does; returns the screen it starts (MainActivity). */
    private static Intent signIn() throws Exception {
        // The account must exist on the server before the login button is clicked, or the sign-in
        // cannot reach MainActivity.
        server.addUser(ACCOUNT, PASSWORD, "Screens");
        // Stored before the login screen is built, so the screen starts with the consent flag
        // already set.
        PreferencesUtils.putBoolean("agree_privacy", true);
        Activity login = open(to(LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_email_login)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.et_password_login)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_register)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // started (from JobTest) returns the intent the login screen starts, which must target
        // MainActivity.
        return started(login, MainActivity.class);
    }

    @Test
    public void signedOutScreensOpen() throws Exception {
        // Built like the system's launcher intent, with ACTION_MAIN and the LAUNCHER category.
        open(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .addCategory(Intent.CATEGORY_LAUNCHER));
        open(to(LoginActivity.class));
        open(to(RegisterActivity.class));
        open(to(ResetActivity.class));
        // ResetActivity is opened a second time with the boolean EXTRA_DATA set, so both of its
        // start modes are covered.
        open(to(ResetActivity.class).putExtra("EXTRA_DATA", true));
        open(to(WebActivity.class).putExtra("EXTRA_DATA", RegisterActivity.getUrl(2)).putExtra("type", 2));
    }

    @Test
    public void mainPagerAndTheScreensItOpen() throws Exception {
        Activity main = open(signIn());
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        ViewPager pager = main.findViewById(R.id.view_page);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // The main pager must hold exactly 4 pages.
        assertEquals(4, pages.getCount());
        // Each menu item is paired with the page it must show: item2 to 1, item3 to 2, item5 to 3
        // and item1 to 0, so the loop ends back on the first page.
        int[] items = {R.id.menu_item2, R.id.menu_item3, R.id.menu_item5, R.id.menu_item1};
        int[] expected = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            settle();
            assertEquals(expected[i], pager.getCurrentItem());
            // getItem returns the page's fragment; isShown checks that its view is actually
            // visible, not just attached.
            assertTrue(pages.getItem(expected[i]).getView().isShown());
        }
        Class<?>[] screens = {AboutActivity.class, BloodOxygenActivity.class, BloodPressureActivity.class,
                BloodSugarActivity.class, BreatheActivity.class, ElectrocardiogramActivity.class,
                FamilySpaceActivity.class, FamilySpaceMemberActivity.class, FeedbackActivity.class,
                FeedbackTempActivity.class, HeartAlteredHistoryActivity.class, HeartHistoryActivity.class,
                LanguageSetActivity.class, MoreActivity.class, OtherActivity.class, ParkinsonHistoryActivity.class,
                ReportActivity.class, SearchActivity.class, SettingActivity.class, SleepHisActivity.class,
                SportInfoActivity.class, StressInfoActivity.class, TargetActivity.class, TemperatureActivity.class,
                TipsVipDialogActivity.class};
        // These screens are opened one after another with no extras, all after the sign-in above.
        for (Class<?> screen : screens) {
            open(to(screen));
        }
        open(to(InfoActivity.class).putExtra("isAbout", true));
        open(to(SportHisActivity.class).putExtra("EXTRA_DATA", "1234"));
    }

    @Test
    public void screensOpenedWithData() throws Exception {
        open(signIn());
        Gson gson = new Gson();
        // The member's userId is the id the server gave the signed-in account, so the bean belongs
        // to the current user.
        String member = "{\"id\":1,\"userId\":" + server.userId(ACCOUNT)
                + ",\"nickname\":\"Screens\",\"phone\":\"13800000000\",\"mac\":\"\"}";
        open(to(FamilySpaceAddCommitActivity.class).putExtra("EXTRA_DATA", gson.fromJson(member, FamilyInfoBean.class)));
        open(to(FamilySpaceMemberDataActivity.class).putExtra("EXTRA_DATA", gson.fromJson(member, FamilyInfoBean.class)));
        open(to(FamilySpaceApplyInfoActivity.class).putExtra("EXTRA_DATA", 1));
        open(to(ModulesInfoActivity.class).putExtra("EXTRA_DATA", gson.fromJson(
                "{\"id\":1,\"module\":\"DNA\",\"smallImg\":\"\",\"bigImg\":\"\"}", VitroModulesBean.class)));
        // Two samples 900 seconds apart (1711930500 - 1711929600), with the record's step total of
        // 900 equal to the last sample's count.
        open(to(SportHisInfoActivity.class).putExtra("EXTRA_DATA", gson.fromJson(
                "{\"time\":\"2024-04-01 08:00:00\",\"timeLong\":1711929600,\"sportState\":2,\"allStep\":900,"
                        + "\"dataList\":[{\"timeLong\":1711929600,\"heart\":80,\"allStep\":0,\"sportState\":1},"
                        + "{\"timeLong\":1711930500,\"heart\":95,\"allStep\":900,\"sportState\":2}]}", HisSportData.class)));
        open(to(WebMallActivity.class).putExtra("EXTRA_TYPE", true).putExtra("EXTRA_DATA", "http://t.weimob.com/CQ_RzuZ"));
        open(to(WebReportActivity.class).putExtra("EXTRA_DATA", server.url() + "/files/report.pdf")
                .putExtra("EXTRA_TYPE", "healthManagement"));
    }

    @Test
    public void chartsLoadTheirPages() {
        // Only create() runs, so the asserted URLs must already be loaded during onCreate.
        Activity stress = Robolectric.buildActivity(StressInfoActivity.class).create().get();
        int[] charts = {R.id.line_chatDay, R.id.line_chatWeek, R.id.line_chatMonth};
        String[] pages = {"stress_day", "stress_week", "stress_month"};
        for (int i = 0; i < charts.length; i++) {
            WebView chart = stress.findViewById(charts[i]);
            assertEquals("file:///android_asset/jsWeb/" + pages[i] + ".html", shadowOf(chart).getLastLoadedUrl());
        }
    }
}
