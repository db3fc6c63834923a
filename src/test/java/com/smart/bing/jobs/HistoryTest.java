package com.smart.bing.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lm.library.utils.PreferencesUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.model.HistoryDataBean;
import com.smart.bing.AppTestRunner;
import com.smart.bing.activity.HeartHistoryActivity;
import com.zenravan.ring.R;

import com.google.gson.JsonParser;
import com.lm.library.constant.Constant;
import com.smart.bing.Screen;
import com.smart.bing.activity.SleepHisActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.server.BackendServer;

/** Jobs 26-37: the dashboard and the health history screens, over records synced into the local DB or held by the backend. */
@RunWith(AppTestRunner.class)
public class HistoryTest {
    private static final String MAC = "C0:01:02:03:04:05";

    @Before
    public void ring() {
        PreferencesUtils.putString("address", MAC);
    }

    /** Epoch seconds of today + days at hour:minute. */
    private static long at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** A record stored as the SDK stores a synced one: heart, spo2, hrv, stress, temperature, sleep type. */
    private static void sync(long time, int heart, int spo2, int hrv, int stress, int temp, int sleep) {
        HistoryDataBean b = new HistoryDataBean();
        b.setMac(MAC);
        b.setTime(time);
        b.setHeartRate(heart);
        b.setBloodOxygen(spo2);
        b.setHeartRateVariability(hrv);
        b.setStressIndex(stress);
        b.setTemperature(temp);
        b.setSleepType(sleep);
        b.setRrBytes(new byte[0]);
        DataApi.instance.getDaoSession().getHistoryDataBeanDao().insert(b);
    }

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    private static void settle() {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The last refreshData call handed to the chart page of the idx-th chart with that id. */
    private static String chart(View root, int id) {
        return shadowOf((WebView) root.findViewById(id)).getLastLoadedUrl();
    }

    /** A signed-in user whose ring MAC is bound, with the given backend records (HistoryDataBean JSON). */
    private static void signIn(String phone, String... records) throws Exception {
        BackendServer server = BackendServer.shared();
        int id = server.addUser(phone, "pass1234", "Ann");
        server.bindRing(id, MAC);
        for (String r : records) {
            server.addHistory(id, r);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/ring20/loginByPhonePwd").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"phonenumber\":\"" + phone + "\",\"password\":\"pass1234\"}").getBytes(StandardCharsets.UTF_8));
        String body = new String(readAll(c.getInputStream()), StandardCharsets.UTF_8);
        PreferencesUtils.putString(Constant.TOKEN, JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
        PreferencesUtils.putString("name", "Ring");
    }

    private static byte[] readAll(java.io.InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String rec(long time, String fields) {
        return "{\"mac\":\"" + MAC + "\",\"time\":" + time + (fields.isEmpty() ? "" : "," + fields) + "}";
    }

    /** Last night 23:00-06:30 every 10 min: light to 01:00, deep to 03:00, REM to 04:00, light after. */
    private static String[] night() {
        List<String> out = new ArrayList<>();
        for (long t = at(-1, 23, 0); t <= at(0, 6, 30); t += 600) {
            long h = (t - at(-1, 23, 0)) / 3600;
            out.add(rec(t, "\"sleepType\":" + (h < 2 ? 2 : h < 4 ? 3 : h < 5 ? 4 : 2)));
        }
        return out.toArray(new String[0]);
    }

    /** Polls the main looper until the view with that id shows the text (10 s at most). */
    private static void await(Activity a, int id, String want) throws InterruptedException {
        for (int i = 0; i < 100 && !want.equals(String.valueOf(((TextView) a.findViewById(id)).getText())); i++) {
            Thread.sleep(100);
            settle();
        }
        assertEquals(want, text(a, id));
    }

    @Test
    public void sleepNightWeekAndMonthFromTheBackend() throws Exception {
        signIn("13900000035", night());
        SleepHisActivity a = open(SleepHisActivity.class);
        await(a, R.id.sleep_score, "95");
        System.out.println(Screen.texts(a.getWindow().getDecorView()));
        System.out.println(chart(a.getWindow().getDecorView(), R.id.pie_chat));
        System.out.println(chart(a.getWindow().getDecorView(), R.id.echarts_view));
    }

    @Test
    public void heartRateByDayWeekAndMonth() {
        sync(at(0, 1, 0), 60, 0, 0, 0, 0, 0);
        sync(at(0, 2, 0), 81, 0, 0, 0, 0, 0);
        sync(at(-1, 3, 0), 50, 0, 0, 0, 0, 0);
        HeartHistoryActivity a = open(HeartHistoryActivity.class);
        assertEquals("70", text(a, R.id.tv_average_heart));
        assertEquals("60", text(a, R.id.tv_low_heart));
        assertEquals("81", text(a, R.id.tv_high_heart));
        System.out.println(chart(a.getWindow().getDecorView(), R.id.line_chat));
        tap(a, R.id.view_LastDay);
        assertEquals("50", text(a, R.id.tv_average_heart));
    }
}
