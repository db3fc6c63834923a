/*
 * Runs the app's dashboard and health history screens under Robolectric and checks what they show
 * for known records. Data arrives two ways: sync inserts HistoryDataBean rows straight into the
 * SDK's DAO session, while user registers a backend account holding JSON records, binds the ring
 * and signs in. Screens are built with open or home and read back through their text views and
 * through the javascript:refreshData URL last loaded into each chart WebView, which arg splits
 * into arguments and v reads item by item. Times come from at, relative to the current day, so
 * most expected strings are derived with day and today rather than written as fixed dates.
 */
package com.smart.bing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lm.library.utils.PreferencesUtils;
import com.lm.library.utils.TimeUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.model.HistoryDataBean;
import com.smart.bing.JobTest;
import com.smart.bing.Screen;
import com.smart.bing.activity.BloodOxygenActivity;
import com.smart.bing.activity.BloodPressureActivity;
import com.smart.bing.activity.BloodSugarActivity;
import com.smart.bing.activity.BreatheActivity;
import com.smart.bing.activity.ElectrocardiogramActivity;
import com.smart.bing.activity.HeartAlteredHistoryActivity;
import com.smart.bing.activity.HeartHistoryActivity;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.ParkinsonHistoryActivity;
import com.smart.bing.activity.SleepHisActivity;
import com.smart.bing.activity.StressInfoActivity;
import com.smart.bing.activity.TemperatureActivity;
import com.smart.bing.application.App;
import com.smart.bing.fragment.SleepCalculateTool;
import com.smart.bing.utils.IDateUtils;
import com.smart.bing.utils.SleepUtil;
import com.zenravan.ring.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Jobs 26-37: the dashboard and the health history screens, over records synced into the local DB or held by the backend. */
public class HistoryTest extends JobTest {
    /**
     * Every synced row, every backend record and the "address" preference carry this same value,
     * so the test's records and the ring the app treats as current agree.
     */
    private static final String MAC = "C0:01:02:03:04:05";

    @Before
    public void ring() {
        // Runs before every test, so the address is stored before any activity in that test is
        // built.
        PreferencesUtils.putString("address", MAC);
    }

    /** Epoch seconds of today + days at hour:minute. */
    private static long at(int days, int hour, int minute) {
        // Calendar.add on DATE rolls across month and year ends, so at(-1, ...) on the 1st gives
        // the last day of the previous month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are cleared so that records land on whole minutes: at(0, 6, 30)
        // - at(-1, 23, 0) is 27000 s, or 7 h 30 min.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Converted to epoch seconds, the unit that sync stores in HistoryDataBean.time and rec
        // writes as "time".
        return c.getTimeInMillis() / 1000;
    }

    private static String day(int days) {
        // Formats with the slash pattern that TimeUtils parses elsewhere as "2024/03/05", so
        // day(0).substring(0, 7) gives the year and month and substring(0, 8) keeps the trailing
        // slash.
        return TimeUtils.date2String(new Date(at(days, 12, 0) * 1000), TimeUtils.YYYY_MM_DD_2);
    }

    private static int today(int field) {
        // DAY_OF_WEEK is 1 for Sunday, so today(DAY_OF_WEEK) - 1 indexes a Sunday-first week
        // chart, which matches getThisWeekDays starting on 2024/03/03, a Sunday.
        return Calendar.getInstance().get(field);
    }

    /** A record stored as the SDK stores one read from the ring (LmAPI's history parsing). */
    private static void sync(long time, Consumer<HistoryDataBean> fields) {
        HistoryDataBean b = new HistoryDataBean();
        b.setMac(MAC);
        b.setTime(time);
        // An empty RR array is set before the caller's fields rather than leaving the field unset.
        b.setRrBytes(new byte[0]);
        // The consumer runs after mac, time and the RR array are set, so a caller could still
        // replace any of them.
        fields.accept(b);
        // Written straight into the local DAO, so the row exists before the screen opens and no
        // backend call is involved.
        DataApi.instance.getDaoSession().getHistoryDataBeanDao().insert(b);
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start, resume and first layout; idle then
        // lets work the screen has posted finish before anything is asserted.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle(1000);
        return activity;
    }

    private static void tap(Activity a, int id) {
        // Clicks and then idles, so whatever the screen redraws after the click is in place before
        // the next read.
        a.findViewById(id).performClick();
        idle(1000);
    }

    /** The n-th page (day, week, month) of the screen's pager. */
    private static View page(Activity a, int n) {
        // The index follows the order of the fragment manager's list, which these tests take as
        // day 0, week 1 and month 2; a page not yet added makes get(n) throw.
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(n).getView();
    }

    /** Argument n of the last refreshData call handed to the chart page, as JSON (or text). */
    private static JsonElement arg(View root, int chart, int n) {
        // Only the most recent loadUrl is visible, so a later refreshData on the same WebView
        // hides the earlier one.
        String url = shadowOf((WebView) root.findViewById(chart)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("javascript:refreshData('"));
        // The 24 characters skipped are exactly "javascript:refreshData('" and the last two are
        // "')"; "javascript:refreshData('a','[1]')" leaves a','[1], which splits to "a" and "[1]",
        // so n = 1 yields the array [1].
        String a = url.substring(24, url.length() - 2).split("','")[n];
        try {
            return JsonParser.parseString(a);
        } catch (RuntimeException notJson) {
            // Arguments that do not parse as JSON, such as a bare label, come back as a string
            // primitive.
            return new com.google.gson.JsonPrimitive(a);
        }
    }

    /** Item i of a chart series: a number, or the value of a {value, itemStyle} bar. */
    private static double v(JsonElement series, int i) {
        JsonElement e = series.getAsJsonArray().get(i);
        // Bars may be plain numbers or {value, itemStyle} objects, and a JSON null counts as 0, so
        // for [null, {"value":60}] item 0 reads 0 and item 1 reads 60.
        return e.isJsonObject() ? e.getAsJsonObject().get("value").getAsDouble() : e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** Picks a day of the shown (current) month in the open calendar dialog and confirms it. */
    private static void pick(int dayOfMonth) {
        Dialog d = ShadowDialog.getLatestDialog();
        View cal = d.findViewById(R.id.calendarView);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Cells are counted Sunday-first: a month starting on a Wednesday (DAY_OF_WEEK 4) puts day
        // 10 in cell 3 + 9 = 12, that is column 5 of row 1.
        int cell = c.get(Calendar.DAY_OF_WEEK) - 1 + dayOfMonth - 1;
        // Touches the centre of the cell, taking the grid to be seven equal columns and six equal
        // rows over the view's size.
        float x = (cell % 7 + 0.5f) * cal.getWidth() / 7, y = (cell / 7 + 0.5f) * cal.getHeight() / 6;
        // A down and an up at the same point, 10 ms apart, make the tap that selects the day; the
        // dialog's commit button then applies it.
        cal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        cal.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        d.findViewById(R.id.view_dialog_commit).performClick();
        idle(1000);
    }

    /** A signed-in user whose ring MAC is bound, with the given backend records (HistoryDataBean JSON). */
    private static void user(String phone, String... records) throws Exception {
        // The returned id keys the ring binding and each history record on the backend.
        int id = server.addUser(phone, "pass1234", "Ann");
        server.bindRing(id, MAC);
        for (String r : records) {
            // Records are stored in the order given; each must be a HistoryDataBean JSON object
            // such as rec builds.
            server.addHistory(id, r);
        }
        // Sign-in follows the records, so they are already on the backend when the app first asks.
        signIn(phone, "pass1234");
        PreferencesUtils.putString("name", "Ring");
    }

    private static String rec(long time, String fields) {
        // The fields text is pasted in raw, so it must be valid JSON members without a leading or
        // trailing comma: rec(t, "\"sleepType\":2") gives {"mac":...,"time":t,"sleepType":2}.
        return "{\"mac\":\"" + MAC + "\",\"time\":" + time + "," + fields + "}";
    }

    /** Last night's stage at t: light 23:00-01:00, deep to 03:00, REM to 04:00, light after. */
    private static int stage(long t) {
        // Whole hours since 23:00 yesterday; integer division floors, so 02:30 gives h = 3 and
        // stage 3, 03:10 gives h = 4 and stage 4, and 04:00 onward gives 2.
        long h = (t - at(-1, 23, 0)) / 3600;
        return h < 2 ? 2 : h < 4 ? 3 : h < 5 ? 4 : 2;
    }

    /** Last night 23:00-06:30, a record every 10 min. */
    private static List<String> night() {
        List<String> out = new ArrayList<>();
        // Both ends are included: 27000 s / 600 + 1 gives 46 records, and their stages come to 120
        // min at 2, 120 at 3, 60 at 4 and 150 more at 2.
        for (long t = at(-1, 23, 0); t <= at(0, 6, 30); t += 600) {
            out.add(rec(t, "\"sleepType\":" + stage(t)));
        }
        return out;
    }

    private static void await(View root, int id, String want) throws InterruptedException {
        // The lookup checks for null first because the card may not exist yet; the assert after it
        // repeats the comparison so that a mismatch reports both values.
        until(want, () -> root.findViewById(id) != null && want.equals(text(root, id))); // cards come with the modules
        assertEquals(want, text(root, id));
    }

    private static void figures(Activity a, String avg, String low, String high) {
        // Average, low and high are compared as one string so that a failure shows all three at
        // once.
        assertEquals(avg + " " + low + " " + high,
                text(a, R.id.tv_average_heart) + " " + text(a, R.id.tv_low_heart) + " " + text(a, R.id.tv_high_heart));
    }

    /**
     * Uses the backend path: a full night plus two daytime readings, with nine modules turned on
     * for the ring.
     */
    @Test
    public void homeShowsTodaysCardsAndTheNightFromTheBackend() throws Exception {
        List<String> records = night();
        records.add(rec(at(0, 8, 0), "\"heartRate\":62,\"bloodOxygen\":97,\"heartRateVariability\":40,\"stressIndex\":20,\"temperature\":3650,\"stepCount\":100"));
        // The 09:00 record is the later of the two daytime readings, and its values are the ones
        // the cards show: 95, 45, 65, 128/82 and 6.1, and 3660 read as 36.6.
        records.add(rec(at(0, 9, 0), "\"heartRate\":75,\"bloodOxygen\":95,\"heartRateVariability\":45,\"stressIndex\":65,\"temperature\":3660,\"stepCount\":300,"
                + "\"systolicPressure\":128,\"diastolicPressure\":82,\"bloodSuger\":6.1"));
        server.putModuleGroup(MAC, "heartRate", "oximetry", "heartRateVariability", "sleep", "pressure", "fingerTemperature",
                "bloodPressure", "bloodSugar", "parkinson");
        user("13900000026", records.toArray(new String[0]));
        // home() holds the server's lock while the screen is set up, so the awaits below see the
        // answers that arrive after layout.
        MainActivity a = home();
        View root = a.getWindow().getDecorView();
        await(root, R.id.tv_heart_value, "75");
        await(root, R.id.tv_sleep_hour, "7");
        until("the summary", () -> text(root, R.id.summary_dec).startsWith("You slept"));
        idle(1000); // and the cards laid out
        // The summary request matches the night: 120 min of stage 3 (01:00-03:00), 270 min of
        // stage 2, and 450 min in all from 23:00 to 06:30; the 60 min of stage 4 is in neither
        // deep nor shallow.
        assertEquals(JsonParser.parseString("{\"awake\":0,\"deep\":120.0,\"shallow\":270.0,\"total\":450.0}"),
                JsonParser.parseString(server.lastBody("app/healthSummary/getAll/en")));
        assertTrue(text(root, R.id.summary_dec).startsWith("You slept 7h 30min"));
        int[] greetings = {R.string.ling_chen, R.string.good_morning, R.string.zhong_wu, R.string.xia_wu, R.string.wan_shang};
        // The greeting string is picked by TimeUtils.getTodayFlag as an index into the five
        // greetings, so the expected text holds whatever the hour the test runs.
        assertEquals(a.getString(greetings[TimeUtils.getTodayFlag(new Date())]) + " " + a.getString(R.string.connecting),
                text(root, R.id.tv_device_name) + " " + text(root, R.id.tv_connect_status));
        assertTrue(text(root, R.id.tv_date).startsWith(day(0) + " "));
        RecyclerView cards = root.findViewById(R.id.recycler_view);
        // One card for each of the nine modules put for the ring.
        assertEquals(9, cards.getAdapter().getItemCount());
        // zhong_deng is the band the stress card shows for the index 65.
        assertEquals("95 36.6 45 65 " + a.getString(R.string.zhong_deng) + " 128/82 6.1 7h30 23:00-06:30",
                text(cards, R.id.tv_bloodOxygen) + " " + text(cards, R.id.tv_temp) + " " + text(cards, R.id.tv_heartRateVariability)
                        + " " + text(cards, R.id.tv_stress_index) + " " + text(cards, R.id.view_state) + " " + text(cards, R.id.tv_blood_pressure)
                        + " " + text(cards, R.id.tv_blood_sugar) + " " + text(cards, R.id.tv_sleep_hour) + "h" + text(cards, R.id.tv_sleep_min)
                        + " " + text(cards, R.id.start_sleep_time) + "-" + text(cards, R.id.end_sleep_time));
        // The heart chart plots only today's two daytime readings as [time, value] pairs; the
        // night records carry no heart rate.
        assertEquals("[[\"" + day(0) + " 08:00:00\",62],[\"" + day(0) + " 09:00:00\",75]]", arg(cards, R.id.line_chat, 1).toString());
        BottomNavigationView nav = a.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.menu_item2).isVisible());
        // ids and screens are parallel arrays: clicking the card at index i must start the
        // activity at index i.
        int[] ids = {R.id.line_heart, R.id.line_q2, R.id.line_temp, R.id.line_stress, R.id.altered_heart_layout, R.id.line_blood_pressure,
                R.id.line_sugar, R.id.line_parkinson, R.id.view_sleep_layout};
        Class<?>[] screens = {HeartHistoryActivity.class, BloodOxygenActivity.class, TemperatureActivity.class, StressInfoActivity.class,
                HeartAlteredHistoryActivity.class, BloodPressureActivity.class, BloodSugarActivity.class, ParkinsonHistoryActivity.class, SleepHisActivity.class};
        for (int i = 0; i < ids.length; i++) {
            cards.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), lastStarted(a));
        }
        nav.setSelectedItemId(R.id.menu_item3);
        // On the third tab the sleep score comes from the same backend night.
        await(root, R.id.sleep_score, "95");
    }

    @Test
    public void heartRateByDayWeekAndMonth() {
        sync(at(0, 1, 0), b -> b.setHeartRate(60));
        sync(at(0, 2, 0), b -> b.setHeartRate(80));
        // Yesterday's 70 sits between today's 60 and 80, so the week and month figures come to 70,
        // 60 and 80 whether or not yesterday falls in the same week or month.
        sync(at(-1, 3, 0), b -> b.setHeartRate(70));
        HeartHistoryActivity a = open(HeartHistoryActivity.class);
        figures(a, "70", "60", "80");
        assertEquals("[[\"" + day(0) + " 01:00:00\",60],[\"" + day(0) + " 02:00:00\",80]]",
                arg(page(a, 0), R.id.line_chat, 1).toString());
        tap(a, R.id.view_LastDay);
        // Stepping back a day leaves only the single 70 reading.
        figures(a, "70", "70", "70");
        assertTrue(text(a, R.id.tv_day_day).startsWith(day(-1) + ","));
        tap(a, R.id.ll_time);
        // Picking today's date in the calendar brings back the 60 and 80 readings.
        pick(today(Calendar.DAY_OF_MONTH));
        figures(a, "70", "60", "80");
        tap(a, R.id.radio_month_bg);
        figures(a, "70", "60", "80");
        // Month bars are stacked: argument 1 holds each day's minimum and argument 2 the rise to
        // the maximum, so today's bar is 60 plus 20, reaching 80.
        JsonElement min = arg(page(a, 2), R.id.line_chat, 1), rise = arg(page(a, 2), R.id.line_chat, 2);
        int d = today(Calendar.DAY_OF_MONTH) - 1;
        assertEquals("60.0+20.0", v(min, d) + "+" + v(rise, d));
        tap(a, R.id.radio_week_bg);
        figures(a, "70", "60", "80");
        int w = today(Calendar.DAY_OF_WEEK) - 1;
        min = arg(page(a, 1), R.id.line_chat, 1);
        rise = arg(page(a, 1), R.id.line_chat, 2);
        assertEquals("60.0+20.0", v(min, w) + "+" + v(rise, w));
        tap(a, R.id.view_NextDay);
        // The day after today has no records, so all three figures show "--".
        figures(a, "--", "--", "--");
    }

    /** Reads the page's tap on point i of a chart (the page's call into the app's "Android" bridge). */
    private static void touch(View root, int chart, int i, String time, String value) throws Exception {
        // The object the page would call as window.Android; its class is the app's own, hence the
        // reflective lookup.
        Object bridge = shadowOf((WebView) root.findViewById(chart)).getJavascriptInterface("Android");
        Method m = bridge.getClass().getMethod("toolTips", int.class, String.class, String.class);
        // setAccessible lets the call go through even if the bridge class is not public.
        m.setAccessible(true);
        // Passes the point index, the time label and the value, as a tap on that chart point
        // would.
        m.invoke(bridge, i, time, value);
        idle(1000);
    }

    @Test
    public void heartRateVariabilityByDayAndWeek() {
        sync(at(0, 1, 0), b -> b.setHeartRateVariability(30));
        sync(at(0, 2, 0), b -> b.setHeartRateVariability(50));
        HeartAlteredHistoryActivity a = open(HeartAlteredHistoryActivity.class);
        assertEquals("40", text(a, R.id.tv_average_heart));
        // The day page shows the average, 40, and the time of the later reading, 02:00.
        assertEquals("40 02:00", text(page(a, 0), R.id.tv_day_bpm) + " " + text(page(a, 0), R.id.tv_day_time));
        assertEquals("[[\"" + day(0) + " 01:00:00\",30],[\"" + day(0) + " 02:00:00\",50]]",
                arg(page(a, 0), R.id.line_chat, 1).toString());
        tap(a, R.id.radio_week_bg);
        assertEquals("40", text(a, R.id.tv_average_heart));
        int w = today(Calendar.DAY_OF_WEEK) - 1;
        // Week bar for today: the minimum 30 plus the rise of 20 reaches the maximum of 50.
        assertEquals("30.0+20.0", v(arg(page(a, 1), R.id.line_chat, 1), w) + "+" + v(arg(page(a, 1), R.id.line_chat, 2), w));
    }

    @Test
    public void stressByDayAndMonthWithItsBands() throws Exception {
        sync(at(0, 8, 0), b -> b.setStressIndex(20));
        sync(at(0, 8, 30), b -> b.setStressIndex(40));
        sync(at(0, 10, 0), b -> b.setStressIndex(85));
        StressInfoActivity a = open(StressInfoActivity.class);
        View root = a.getWindow().getDecorView();
        // 48 matches the mean of all three readings, 145 / 3 = 48.3, shown as a whole number.
        figures(a, "48", "20", "85");
        // The 08:30 reading gets no point of its own; the 08:00 point carries 20.
        assertEquals("[[\"" + day(0) + " 08:00:00\",20],[\"" + day(0) + " 10:00:00\",85]]", arg(root, R.id.line_chatDay, 1).toString());
        touch(root, R.id.line_chatDay, 1, day(0) + " 10:00:00", "85");
        // Tapping the 10:00 point shows its value, the pian_gao band for 85, and the hour range
        // 10:00-11:00.
        assertEquals("85 " + a.getString(R.string.pian_gao) + " 10:00-11:00",
                text(a, R.id.tv_average_heart) + " " + text(a, R.id.view_state) + " " + text(a, R.id.tv_day_time));
        tap(a, R.id.radio_month_bg);
        // The month figure 52 matches the mean of the two plotted points, (20 + 85) / 2 = 52.5 cut
        // to 52, not the 48 of all three readings.
        figures(a, "52", "20", "85");
        int d = today(Calendar.DAY_OF_MONTH) - 1;
        assertEquals(52.0, v(arg(root, R.id.line_chatMonth, 1), d), 0);
        // The bar's tap passes an empty time; a value of 52 shows the normal band.
        touch(root, R.id.line_chatMonth, d, "", "52");
        assertEquals("52 " + a.getString(R.string.normal), text(a, R.id.tv_average_heart) + " " + text(a, R.id.view_state));
    }

    @Test
    public void bloodOxygenByDayAndWeek() {
        sync(at(0, 1, 0), b -> b.setBloodOxygen(97));
        sync(at(0, 2, 0), b -> b.setBloodOxygen(99));
        sync(at(0, 3, 0), b -> b.setBloodOxygen(95));
        BloodOxygenActivity a = open(BloodOxygenActivity.class);
        // Low 95, high 99, and the day value 97, the mean of 97, 99 and 95.
        assertEquals("95 99 97", text(a, R.id.tv_low_heart) + " " + text(a, R.id.tv_high_heart) + " " + text(page(a, 0), R.id.tv_day_bpm));
        assertEquals(3, arg(page(a, 0), R.id.line_chat, 1).getAsJsonArray().size());
        tap(a, R.id.radio_week_bg);
        // The week page shows the range 95-99 in place of a single value.
        assertEquals("95 99 95-99", text(a, R.id.tv_low_heart) + " " + text(a, R.id.tv_high_heart) + " " + text(page(a, 1), R.id.tv_day_bpm));
        int w = today(Calendar.DAY_OF_WEEK) - 1;
        // Today's week bar is 95 plus a rise of 4, reaching 99.
        assertEquals("95.0+4.0", v(arg(page(a, 1), R.id.line_chat, 1), w) + "+" + v(arg(page(a, 1), R.id.line_chat, 2), w));
    }

    @Test
    public void temperatureByDayAndWeek() {
        // Temperature is stored in hundredths of a degree, so 3650 shows as 36.5; each record also
        // carries a heart rate.
        sync(at(0, 1, 0), b -> { b.setHeartRate(60); b.setTemperature(3650); });
        sync(at(0, 2, 0), b -> { b.setHeartRate(62); b.setTemperature(3670); });
        sync(at(0, 3, 0), b -> { b.setHeartRate(61); b.setTemperature(3630); });
        TemperatureActivity a = open(TemperatureActivity.class);
        // Low 36.3 from 3630, high 36.7 from 3670, and the day value 36.5, the mean (3650 + 3670 +
        // 3630) / 3 = 3650.
        assertEquals("36.3 36.7 36.5", text(a, R.id.tv_low_heart) + " " + text(a, R.id.tv_high_heart) + " " + text(page(a, 0), R.id.tv_day_bpm));
        assertEquals("[[\"" + day(0) + " 01:00:00\",36.5],[\"" + day(0) + " 02:00:00\",36.7],[\"" + day(0) + " 03:00:00\",36.3]]",
                arg(page(a, 0), R.id.line_chat, 1).toString());
        tap(a, R.id.radio_week_bg);
        assertEquals("36.3 36.7 36.5", text(a, R.id.tv_low_heart) + " " + text(a, R.id.tv_high_heart) + " " + text(page(a, 1), R.id.tv_day_bpm));
        // The temperature week bar holds today's mean, 36.5, rather than a min-and-rise pair; the
        // tolerance covers floating-point rounding.
        assertEquals(36.5, v(arg(page(a, 1), R.id.line_chat, 1), today(Calendar.DAY_OF_WEEK) - 1), 0.001);
    }

    @Test
    public void bloodPressureByDayAndWeekWithItsBands() {
        sync(at(0, 9, 0), b -> { b.setSystolicPressure(118); b.setDiastolicPressure(76); });
        sync(at(0, 11, 0), b -> { b.setSystolicPressure(135); b.setDiastolicPressure(88); });
        BloodPressureActivity a = open(BloodPressureActivity.class);
        View d = page(a, 0);
        assertEquals("118-135/76-88", text(d, R.id.min_high_tv) + "-" + text(d, R.id.max_high_tv) + "/" + text(d, R.id.min_low_tv) + "-" + text(d, R.id.max_low_tv));
        // The readings 135/88 are shown under the type 4 rows, both of which are visible, while
        // the type 3 row stays INVISIBLE.
        assertEquals("135/88", text(a, R.id.ll_high_type_4_value) + "/" + text(a, R.id.ll_low_type_4_value));
        assertTrue(a.findViewById(R.id.ll_high_type_4).isShown() && a.findViewById(R.id.ll_low_type_4).isShown());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_high_type_3).getVisibility());
        // Argument 1 is the systolic series and argument 2 the diastolic one, each as [time,
        // value] pairs.
        assertEquals("[[\"" + day(0) + " 09:00:00\",118],[\"" + day(0) + " 11:00:00\",135]]" + "[[\"" + day(0) + " 09:00:00\",76],[\"" + day(0) + " 11:00:00\",88]]",
                arg(d, R.id.line_chat, 1).toString() + arg(d, R.id.line_chat, 2));
        tap(a, R.id.radio_week_bg);
        View w = page(a, 1);
        assertEquals("118-135/76-88", text(w, R.id.min_high_tv) + "-" + text(w, R.id.max_high_tv) + "/" + text(w, R.id.min_low_tv) + "-" + text(w, R.id.max_low_tv));
        int i = today(Calendar.DAY_OF_WEEK) - 1;
        // Four stacked series: systolic minimum and rise (118 + 17 = 135), then diastolic minimum
        // and rise (76 + 12 = 88).
        assertEquals("118.0+17.0/76.0+12.0", v(arg(w, R.id.line_chat, 1), i) + "+" + v(arg(w, R.id.line_chat, 2), i)
                + "/" + v(arg(w, R.id.line_chat, 3), i) + "+" + v(arg(w, R.id.line_chat, 4), i));
    }

    @Test
    public void bloodSugarByDayAndWeek() {
        sync(at(0, 7, 0), b -> b.setBloodSuger(5.6));
        sync(at(0, 12, 0), b -> b.setBloodSuger(8.2));
        BloodSugarActivity a = open(BloodSugarActivity.class);
        assertEquals("5.6-8.2", text(page(a, 0), R.id.min_value_tv) + "-" + text(page(a, 0), R.id.max_value_tv));
        assertEquals("[[\"" + day(0) + " 07:00:00\",5.6],[\"" + day(0) + " 12:00:00\",8.2]]", arg(page(a, 0), R.id.line_chat, 1).toString());
        tap(a, R.id.radio_week_bg);
        int w = today(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(5.6, v(arg(page(a, 1), R.id.line_chat, 1), w), 0.001);
        // The rise is 8.2 - 5.6 = 2.6; the tolerance absorbs the floating-point error in that
        // difference.
        assertEquals(2.6, v(arg(page(a, 1), R.id.line_chat, 2), w), 0.001);
    }

    @Test
    public void parkinsonByDayAndMonth() {
        // The Parkinson screen is fed heart rate variability records and shows them like the
        // variability screen does.
        sync(at(0, 1, 0), b -> b.setHeartRateVariability(30));
        sync(at(0, 2, 0), b -> b.setHeartRateVariability(50));
        ParkinsonHistoryActivity a = open(ParkinsonHistoryActivity.class);
        assertEquals("40", text(a, R.id.tv_average_heart));
        assertEquals("[[\"" + day(0) + " 01:00:00\",30],[\"" + day(0) + " 02:00:00\",50]]", arg(page(a, 0), R.id.line_chat, 1).toString());
        tap(a, R.id.radio_month_bg);
        assertEquals("40", text(a, R.id.tv_average_heart));
        int d = today(Calendar.DAY_OF_MONTH) - 1;
        // The month page is page 2; today's bar is 30 plus a rise of 20.
        assertEquals("30.0+20.0", v(arg(page(a, 2), R.id.line_chat, 1), d) + "+" + v(arg(page(a, 2), R.id.line_chat, 2), d));
    }

    @Test
    public void breathingTabsOnlyChangeTheDateLabels() {
        // No records are synced; only the date label is checked.
        BreatheActivity a = open(BreatheActivity.class);
        assertEquals(day(0) + "," + TimeUtils.getDayOfWeek(day(0)), text(a, R.id.tv_day_day));
        tap(a, R.id.view_LastDay);
        // Unlike the other screens, the previous-day arrow leaves the label on today.
        assertEquals(day(0) + "," + TimeUtils.getDayOfWeek(day(0)), text(a, R.id.tv_day_day));
        tap(a, R.id.radio_week_bg);
        List<String> week = TimeUtils.getThisWeekDays(day(0));
        // The week label runs from the first to the seventh day of getThisWeekDays, each followed
        // by its weekday name.
        assertEquals(week.get(0) + "," + TimeUtils.getDayOfWeek(week.get(0)) + " - " + week.get(6) + "," + TimeUtils.getDayOfWeek(week.get(6)),
                text(a, R.id.tv_day_day));
        tap(a, R.id.radio_month_bg);
        // In month mode the label begins with the 1st of the current month; substring(0, 8) keeps
        // "yyyy/MM/".
        assertTrue(text(a, R.id.tv_day_day).startsWith(day(0).substring(0, 8) + "01,"));
    }

    @Test
    public void sleepNightWeekAndMonthFromTheBackend() throws Exception {
        user("13900000035", night().toArray(new String[0]));
        SleepHisActivity a = open(SleepHisActivity.class);
        View root = a.getWindow().getDecorView();
        await(root, R.id.sleep_score, "95");
        // The three durations match the night's stages: 02:00 for the 120 min at stage 3, 04:30
        // for the 270 min at stage 2 and 01:00 for the 60 min at stage 4; the remaining one has no
        // value and shows -:-.
        assertEquals("02:00 04:30 01:00 -:- 7h30 7 30", text(a, R.id.tv_high_sleep_hour) + ":" + text(a, R.id.tv_high_sleep_min)
                + " " + text(a, R.id.tv_low_sleep_hour) + ":" + text(a, R.id.tv_low_sleep_min) + " " + text(a, R.id.tv_ks_sleep_hour)
                + ":" + text(a, R.id.tv_ks_sleep_min) + " " + text(a, R.id.tv_other_hour) + ":" + text(a, R.id.tv_other_min)
                + " " + text(a, R.id.tv_all_hour) + "h" + text(a, R.id.tv_all_min) + " " + text(a, R.id.tv_day_day) + " " + text(a, R.id.tv_min));
        // The tip joins four strings, one of them filled in with the 23:00 bedtime.
        assertEquals(a.getString(R.string.sleep_score_msg) + a.getString(R.string.sleep_score_type2)
                + a.getString(R.string.sleep_score_msg1, "23:00") + a.getString(R.string.sleep_score_msg_1), text(a, R.id.sleep_tips));
        // The pie slices are in seconds: 7200, 16200 and 3600 are 120, 270 and 60 minutes.
        assertEquals("[7200,16200,3600]", arg(root, R.id.pie_chat, 0).toString());
        JsonElement first = arg(root, R.id.echarts_view, 2).getAsJsonArray().get(0);
        // The stage chart's first interval is stage 2 from 23:00 yesterday, with the date written
        // with dashes instead of slashes.
        assertEquals("2 " + day(-1).replace('/', '-') + " 23:00", first.getAsJsonObject().get("sleepType") + " " + first.getAsJsonObject().get("startTime").getAsString());
        tap(a, R.id.view_LastDay);
        await(root, R.id.sleep_score, "0");
        // The night before has no records: a score of 0, a "-" label and a pie that is entirely
        // the fourth slice.
        assertEquals("- [0,0,0,100]", text(a, R.id.tv_day_day) + " " + arg(root, R.id.pie_chat, 0));
        tap(a, R.id.ll_time);
        pick(today(Calendar.DAY_OF_MONTH));
        await(root, R.id.sleep_score, "95");
        tap(a, R.id.radio_week_bg);
        int w = today(Calendar.DAY_OF_WEEK) - 1;
        // The week chart loads its data later than the tab tap, so the test waits for a
        // refreshData URL before reading it.
        until("the week chart", () -> shadowOf((WebView) root.findViewById(R.id.week_chat)).getLastLoadedUrl().contains("refreshData"));
        // Today's week bar holds, in the order stages reads them, 60 REM, 270 light, 120 deep and
        // 0 awake minutes.
        assertEquals("60.0 270.0 120.0 0.0", stages(root.findViewById(R.id.week_chat), w));
        tap(a, R.id.radio_month_bg);
        until("the month chart", () -> shadowOf((WebView) page(a, 2).findViewById(R.id.line_chat)).getLastLoadedUrl().contains("refreshData"));
        assertEquals("60.0 270.0 120.0 0.0", stages(page(a, 2).findViewById(R.id.line_chat), today(Calendar.DAY_OF_MONTH) - 1));
    }

    /** REM, light, deep and awake minutes of bar i of a sleep week/month chart. */
    private static String stages(View chart, int i) {
        // arg looks a chart up by id under a root view, so the chart's parent serves as that root.
        View holder = (View) chart.getParent();
        // Arguments 2 to 5 of the chart's refreshData carry the four stage series.
        return v(arg(holder, chart.getId(), 2), i) + " " + v(arg(holder, chart.getId(), 3), i) + " " + v(arg(holder, chart.getId(), 4), i)
                + " " + v(arg(holder, chart.getId(), 5), i);
    }

    @Test
    public void ecgAndBreathingScreensOpenFromTheirCards() throws Exception {
        // Only the breathing and ECG modules, so the dashboard ends up with exactly two cards.
        server.putModuleGroup(MAC, "breathe", "electrocardiogram");
        user("13900000037");
        MainActivity a = home();
        RecyclerView cards = a.findViewById(R.id.recycler_view);
        until("two cards", () -> cards.getChildCount() == 2);
        cards.findViewById(R.id.line_electrocardiogram).performClick();
        assertEquals(ElectrocardiogramActivity.class.getName(), lastStarted(a));
        View chart = cards.findViewById(R.id.chart_breathe);
        // A press and release 50 ms apart at (5, 5) on the breathing chart is what opens the
        // breathing screen.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(BreatheActivity.class.getName(), lastStarted(a));
        Activity ecg = open(ElectrocardiogramActivity.class);
        // The ECG screen shows its item_electrocardiogram string somewhere in its view tree.
        assertTrue(Screen.texts(ecg.getWindow().getDecorView()).contains(ecg.getString(R.string.item_electrocardiogram)));
    }

    /** Home, answered by the backend only once it is laid out, as on a phone (earlier answers would find no cards to fill). */
    private static MainActivity home() {
        synchronized (server) {
            // setup() runs create, start, resume and first layout while this thread holds the lock
            // on server, so any server work that synchronizes on the same object waits until it
            // returns.
            return Robolectric.buildActivity(MainActivity.class).setup().get();
        }
    }

    /** The last screen of this app started so far (system intents left out). */
    private static String lastStarted(Activity a) {
        String last = null;
        // Each getNextStartedActivity call removes the intent it returns, so a later call sees
        // only activities started after this one.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            // An intent with no component, as for a system action, keeps the previous value.
            last = i.getComponent() == null ? last : i.getComponent().getClassName();
        }
        return last;
    }

    @Test
    public void dayWeekAndMonthWindows() {
        // The week runs Sunday to Saturday around the given date: 2024/03/06, a Wednesday, gives
        // 03/03 to 03/09.
        assertEquals("[2024/03/03, 2024/03/04, 2024/03/05, 2024/03/06, 2024/03/07, 2024/03/08, 2024/03/09]",
                TimeUtils.getThisWeekDays("2024/03/06").toString());
        String[] starts = TimeUtils.getMonthTime("2024", "02", true), ends = TimeUtils.getMonthTime("2024", "02", false);
        // February 2024 has 29 days, so there are 29 entries; each start is at 00:00:00 and each
        // end at 23:59:59.
        assertEquals("29 2024/02/01 00:00:00 2024/02/29 23:59:59", starts.length + " " + starts[0] + " " + ends[28]);
        int[] night = TimeUtils.getDaySleepBeginAndEndTime(TimeUtils.string2Milliseconds("2024/03/05", TimeUtils.YYYY_MM_DD_2));
        // The sleep window runs from 18:00 the day before to 18:00 of the given day; its values
        // are seconds in an int, hence the 1000L.
        assertEquals("2024/03/04 18:00:00-2024/03/05 18:00:00", TimeUtils.milliseconds2String(night[0] * 1000L) + "-" + TimeUtils.milliseconds2String(night[1] * 1000L));
        // The three helpers give 23:00 of the previous day, then midnight and 02:00 of the given
        // day, all in seconds.
        assertEquals("2024/03/04 23:00:00 2024/03/05 00:00:00 2024/03/05 02:00:00", TimeUtils.milliseconds2String(IDateUtils.get11Long("2024/03/05") * 1000)
                + " " + TimeUtils.milliseconds2String(IDateUtils.get12Long("2024/03/05") * 1000) + " " + TimeUtils.milliseconds2String(IDateUtils.get02Long("2024/03/05") * 1000));
        // IDateUtils' steps: a day, seven days, or the length of the month shown (so 31 Jan + 31 days passes February)
        assertEquals("2024/02/29 2024/02/28 2024/02/29 2024/03/02", IDateUtils.getDay("2024/03/01", -1) + " " + IDateUtils.getDay("2024/03/06", -7)
                + " " + IDateUtils.getDay("2024/03/31", -IDateUtils.getDaysOfMonth("2024/03/31"))
                + " " + IDateUtils.getDay("2024/01/31", IDateUtils.getDaysOfMonth("2024/01/31")));
    }

    /** The month arrows step one calendar month, from the first and from the last day of a month. */
    @Test
    public void monthArrowsStepToTheNeighbouringMonth() {
        HeartHistoryActivity a = open(HeartHistoryActivity.class);
        // Switches to month mode before picking, so the arrows below step whole months.
        tap(a, R.id.radio_month_bg);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        tap(a, R.id.ll_time);
        pick(1);
        tap(a, R.id.view_LastDay);
        // The expected date is moved from the 1st, so subtracting a month never clamps a day such
        // as the 31st.
        c.add(Calendar.MONTH, -1);
        assertTrue(text(a, R.id.tv_day_day), text(a, R.id.tv_day_day).startsWith(TimeUtils.date2String(c.getTime(), TimeUtils.YYYY_MM_DD_2)));
        tap(a, R.id.ll_time);
        // The last day of the current month, so the next arrow has to cross a month end.
        pick(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH));
        tap(a, R.id.view_NextDay);
        // From the previous month, two months forward is the 1st of the month after today's.
        c.add(Calendar.MONTH, 2);
        assertTrue(text(a, R.id.tv_day_day), text(a, R.id.tv_day_day).startsWith(TimeUtils.date2String(c.getTime(), TimeUtils.YYYY_MM_DD_2)));
    }

    @Test
    public void calendarMarksTheDaysWithDataOfItsKind() {
        // A second day in the same month as today: 1, or 2 when today is the 1st.
        int today = today(Calendar.DAY_OF_MONTH), other = today == 1 ? 2 : 1;
        sync(at(0, 1, 0), b -> b.setHeartRate(60));
        sync(at(other - today, 9, 0), b -> b.setBloodOxygen(97));
        for (long t = at(-1, 23, 0); t <= at(0, 6, 30); t += 600) {
            // t changes in the loop, so it is copied into an effectively final local for the
            // lambda.
            long time = t;
            sync(t, b -> b.setSleepType(stage(time)));
        }
        // An afternoon run of stage 3 records on the other day, from 14:00 to 17:00.
        for (long t = at(other - today, 14, 0); t <= at(other - today, 17, 0); t += 600) {
            sync(t, b -> b.setSleepType(3));
        }
        String month = day(0).substring(0, 7);
        // Opening the calendar dialog is what fills the app's month maps, keyed by "yyyy/MM".
        tap(open(HeartHistoryActivity.class), R.id.ll_time);
        // Heart marks cover only the day with a heart rate, and oxygen marks only the day with an
        // oxygen reading.
        assertEquals("[" + today + "]", days(App.getInstance().getDataHeart().get(month)));
        assertEquals("[" + other + "]", days(App.getInstance().getDataBlood().get(month)));
        tap(open(SleepHisActivity.class), R.id.ll_time);
        // The sleep marks name only today; the afternoon run on the other day produces no mark.
        assertEquals("[" + today + "]", days(App.getInstance().getDataSleep().get(month)));
    }

    private static String days(Map<String, com.haibin.calendarview.Calendar> marks) {
        List<Integer> out = new ArrayList<>();
        // Collects the day of the month of each mark in the map's iteration order; each check here
        // expects a single mark, so the order does not matter.
        for (com.haibin.calendarview.Calendar c : marks.values()) {
            out.add(c.getDay());
        }
        return out.toString();
    }

    @Test
    public void sleepScoreAndStageRules() {
        List<Map<String, Integer>> states = new ArrayList<>();
        // The map values are given as they stand; x2 of 9000 s is 150 min, the deep share used
        // below.
        Map<String, Integer> deep = new HashMap<>();
        deep.put("y", 0);
        deep.put("x", 0);
        deep.put("x2", 9000);
        states.add(deep);
        states.add(java.util.Collections.singletonMap("y", 3));
        // 7 h asleep in 8 h in bed (20), over 6 h (20), 36 % deep (15), one wake-up (20)
        assertEquals(75, SleepCalculateTool.getSleepScore(0, 28800, 25200, states));

        long t0 = at(-1, 23, 0);
        // Pairs of seconds after 23:00 and stage; 1800 and 7200 carry stage 1, and the last step,
        // 7800 to 9000, is 20 min.
        int[][] night = {{0, 2}, {600, 2}, {1200, 2}, {1800, 1}, {2400, 3}, {3000, 3}, {3600, 3}, {4200, 3}, {4800, 3}, {5400, 3},
                {6000, 3}, {6600, 3}, {7200, 1}, {7800, 2}, {9000, 2}};
        List<HistoryDataBean> recs = new ArrayList<>();
        for (int[] r : night) {
            HistoryDataBean b = new HistoryDataBean();
            b.setTime(t0 + r[0]);
            b.setSleepType(r[1]);
            recs.add(b);
        }
        // under 55 min of sleep before an awake record drops the segment; a 15 min gap ends one; awake records are left out
        List<HistoryDataBean> kept = SleepCalculateTool.caculateSleepData(t0, recs);
        // The first three records, only 20 min of sleep, are dropped with the stage 1 record at
        // 1800; the eight stage 3 records from 2400 to 6600 and the stage 2 records at 7800 and
        // 9000 make the 10 kept.
        assertEquals("10 " + (t0 + 2400) + " " + (t0 + 9000), kept.size() + " " + kept.get(0).getTime() + " " + kept.get(9).getTime());

        // stage intervals meet at the record before a change; the last record closes the night
        String f = "yyyy-MM-dd HH:mm", t1 = TimeUtils.milliseconds2String((t0 + 6600) * 1000, f);
        String t2 = TimeUtils.milliseconds2String((t0 + 7200) * 1000, f), t3 = TimeUtils.milliseconds2String((t0 + 9000) * 1000, f);
        assertEquals("[{\"sleepType\":3,\"startTime\":\"" + t1 + "\",\"endTime\":\"" + t1 + "\"},{\"sleepType\":1,\"startTime\":\"" + t1
                + "\",\"endTime\":\"" + t2 + "\"},{\"sleepType\":2,\"startTime\":\"" + t2 + "\",\"endTime\":\"" + t3 + "\"}]",
                new Gson().toJson(SleepUtil.initSleepChat(t0, recs.subList(11, 15))));
    }
}
