package com.smart.bing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lm.library.utils.PreferencesUtils;
import com.lm.sdk.DataApi;
import com.lm.sdk.LmAPI;
import com.lm.sdk.db.HisSportData;
import com.lm.sdk.db.RoomCallback;
import com.lm.sdk.utils.BLEUtils;
import com.smart.bing.JobTest;
import com.smart.bing.Screen;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.SportHisActivity;
import com.smart.bing.activity.SportHisInfoActivity;
import com.smart.bing.activity.SportInfoActivity;
import com.smart.bing.activity.TargetActivity;
import com.smart.bing.application.App;
import com.smart.bing.fragment.SportFragment;
import com.smart.bing.fragment.sports.MonthFragmentForSports;
import com.smart.bing.fragment.sports.WeekFragmentForSports;
import com.zenravan.ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import stubs.ring.RingStandIn;

/**
 * Jobs 38-41: activity against the goals, recorded workouts, recording one on the ring, daily goals.
 * The workout screens and the ring read the wall clock; here it follows the test's clock, started
 * at the real time, so that minutes of a workout pass in fake time.
 */
@Config(instrumentedPackages = {"com.smart.bing.activity", "stubs.ring"})
public class SportTest extends JobTest {
    // A random address per test instance, so no two tests bind or talk to the same ring.
    private final String mac = String.format("AA:BB:CC:5E:%02X:%02X", new Random().nextInt(256), new Random().nextInt(200));
    private RingStandIn ring;
    private String token;
    private ActivityController<MainActivity> home;
    private MainActivity main;
    // Every controller started through open() is kept here so tearDown can destroy it.
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void clock() {
        // Moves the fake clock forward by the gap between real wall time and fake uptime, so the
        // fake clock starts at the real time and dayStart() and day() fall on today.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - SystemClock.uptimeMillis()));
    }

    /** Closes every screen this test opened, so none of them hears the next test's ring. */
    @After
    public void tearDown() {
        if (ring != null) {
            ring.powerOff();
        }
        for (ActivityController<?> c : screens) {
            // Screens the test has already destroyed are skipped.
            if (!c.get().isDestroyed()) {
                c.destroy();
            }
        }
    }

    // All test-opened screens go through here so they are tracked in screens.
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c;
    }

    // ---- the user, the app, the ring ----

    /** A user of 170 cm and 65 kg with a bound ring, signed in; the app started from its launcher to Home. */
    private void start(boolean ringOn) throws Exception {
        bluetoothOnAndAllowed();
        server.bindRing(server.addUser("sport@test.example", "Passw0rd1", "Sport user"), mac);
        token = signIn("sport@test.example", "Passw0rd1");
        post("/ring20/userEdit", "{\"height\":\"170\",\"weight\":\"65\",\"sex\":\"1\",\"birth\":\"1990/01/01\"}", token);
        PreferencesUtils.putString("address", mac);
        PreferencesUtils.putString("LAST_MAC", mac);
        if (ringOn) {
            ring = (ring == null ? new RingStandIn(mac) : ring).powerOn();
        }
        ActivityController<?> welcome = launch();
        // The launcher's next screen is taken from its started intent before the launcher is
        // destroyed, then started as Home.
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        welcome.pause().stop().destroy();
        home = open(MainActivity.class, next);
        main = home.get();
        // The app's cached user info must exist before the tabs that read height and weight are
        // used.
        until("profile", () -> App.getInstance().getUserInfo() != null);
        if (ringOn) {
            until("connected and synced", () -> BLEUtils.isGetToken() && sent(0x36) && !showing());
            idle(15000); // the start's connect timers run out (a 10 s time-out closes any progress dialog, a rescan 5 s later)
        }
    }

    private boolean sent(int cmd) {
        // Walks a snapshot of the ring's received frames and treats byte 2 of each frame as the
        // command; the 0xFF mask makes it unsigned, so values above 0x7F match.
        for (byte[] f : new ArrayList<>(ring.received)) {
            if ((f[2] & 0xFF) == cmd) {
                return true;
            }
        }
        return false;
    }

    private static boolean showing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    // Returns "" when no dialog is showing, so contains() checks on it simply fail rather than
    // throw.
    private static String dialogText() {
        return showing() ? Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString() : "";
    }

    /** The next screen of the given class the app opens (other screens it opens are skipped); Home pauses under it. */
    private <T extends Activity> ActivityController<T> opened(Class<T> type) throws InterruptedException {
        Intent intent = started(main, type);
        // Home is paused only while still resumed, so a second screen opened over an already
        // paused Home does not pause it again.
        if (main.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            home.pause();
        }
        return open(type, intent);
    }

    private void tab(int item) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(item);
        idle(100);
    }

    private SportFragment sportTab() {
        // Switches to the second bottom tab, then finds the SportFragment among Home's fragments.
        tab(R.id.menu_item2);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SportFragment) {
                return (SportFragment) f;
            }
        }
        throw new AssertionError("no Sport tab");
    }

    // Looks only at direct child fragments of the parent, such as the week and month pages of the
    // Sport tab.
    private static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    // The chart's data sits in the URL last loaded into its WebView, so tests search that string.
    private static String chart(View page) {
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.line_chat)).getLastLoadedUrl();
    }

    /** Holds the button until its ring has filled (1.5 s), then lets go. */
    private static void longPress(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle(1600);
        // The up event keeps the down event's start time, so both form one gesture held for the
        // whole idle.
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle(50);
    }

    private static long dayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Local midnight today, in seconds, as the workout and record times use.
        return c.getTimeInMillis() / 1000;
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(seconds * 1000));
    }

    // One workout point as JSON: time is the session's start, timeLong the point's own moment;
    // state 1 starts a session, state 2 ends it.
    private String point(long session, long time, int steps, int heart, int state) {
        return "{\"timeLong\":" + time + ",\"time\":" + session + ",\"sportRate\":" + heart + ",\"calorie\":0,\"sportType\":0,"
                + "\"sportState\":" + state + ",\"sportStep\":" + steps + ",\"mac\":\"" + mac + "\"}";
    }

    /** A recorded workout's points, as the app uploads them, put on the backend. */
    private void upload(long session, String points) throws Exception {
        // The points become a JSON array, and that array is sent as an escaped string in dataList,
        // e.g. [{"timeLong":1,...}] becomes "[{\"timeLong\":1,...}]".
        post("/ring20/app/uploadRecord/movement", "{\"time\":" + session + ",\"dataList\":\"" + ("[" + points + "]").replace("\"", "\\\"") + "\"}", token);
    }

    /** The day's workout points the backend holds for this user. */
    private String movements() throws Exception {
        // Asks for the whole local day, from 00:00:00 to 23:59:59 of today's date.
        String d = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return post("/ring20/app/uploadRecord/getMovement", "{\"startTime\":\"" + d + " 00:00:00\",\"endTime\":\"" + d + " 23:59:59\"}", token);
    }

    /** Today's rows of the Room workout table for this ring. */
    private List<HisSportData> rows() throws InterruptedException {
        List<HisSportData> out = new ArrayList<>();
        // A one-element array lets the anonymous callback set a flag the waiting loop can read.
        boolean[] done = {false};
        // Rows are looked up by today's date string in the yyyy/MM/dd form and by this ring's
        // address.
        LmAPI.databaseModel.findAllSrcSport(day(System.currentTimeMillis() / 1000), mac, new RoomCallback<HisSportData>() {
            @Override
            public void OnResult(int total, HisSportData item, List<HisSportData> list) {
                out.addAll(list);
                done[0] = true;
            }
        });
        until("Room", () -> done[0]);
        return out;
    }

    /** Sport tab → "start" row → the workout screen. */
    private ActivityController<SportInfoActivity> workoutScreen() throws InterruptedException {
        Screen.click(sportTab().getView(), main.getString(R.string.run_start));
        return opened(SportInfoActivity.class);
    }

    // ---- job 38 ----

    @Test
    public void stepsCaloriesAndActiveTimeAgainstTheGoalsByDayWeekMonth() throws Exception {
        long today = dayStart();
        ring = new RingStandIn(mac);
        ring.steps = 5000;
        ring.history.add(new RingStandIn.Record(today + 60, 5000, 70, 98, 40, 30, 3650, 0));
        // Twelve hours before today's midnight falls on yesterday, which the back-a-day step later
        // expects to show 3000 steps.
        ring.history.add(new RingStandIn.Record(today - 12 * 3600, 3000, 70, 98, 40, 30, 3650, 0));
        start(true);
        // Waits until the app holds both records, asking for everything up to the end of today.
        until("records synced", () -> DataApi.instance.queryHistoryData(0, (int) (today + 86400), mac).size() >= 2);
        SportFragment sport = sportTab();
        View v = sport.getView();
        until("day figures", () -> "177.85".equals(text(v, R.id.tv_kll_value)));
        // 5000 steps * 170 cm / 100 * 0.37 = 3145 m; * 65 kg * 0.87 / 1000 = 177.85 kcal
        assertEquals("5000", text(v, R.id.tv_step_count));
        assertEquals("/10000" + main.getString(R.string.step), text(v, R.id.tv_all_count));
        assertEquals("/3000" + main.getString(R.string.kilocalories), text(v, R.id.tv_all_kll));
        // (50 % of the steps + 5 % of the calories) / 3
        assertEquals("18%", text(v, R.id.view_goals_state));

        v.findViewById(R.id.radio_week_bg).performClick();
        idle(100);
        View week = page(sport, WeekFragmentForSports.class).getView();
        // Both charts must contain the day's 5000 steps and end with the 10000-step goal as their
        // last argument.
        assertTrue(chart(week), chart(week).contains("5000") && chart(week).endsWith(",'10000')"));
        v.findViewById(R.id.radio_month_bg).performClick();
        idle(100);
        View month = page(sport, MonthFragmentForSports.class).getView();
        assertTrue(chart(month), chart(month).contains("5000") && chart(month).endsWith(",'10000')"));

        // The same figures from Home's step card, stepping back a day, forward again, and by the calendar;
        // by now a workout of 10 min is recorded too.
        long t0 = today + 3600;
        // A 10-minute workout starting at 01:00 today: a start point at 90 bpm and an end point
        // 600 s later with 1600 steps.
        String workout = point(t0, t0, 0, 90, 1) + "," + point(t0, t0 + 600, 1600, 110, 2);
        upload(t0, workout);
        tab(R.id.menu_item1);
        main.findViewById(R.id.view_step_layout).performClick();
        SportHisActivity his = opened(SportHisActivity.class).get();
        View h = his.getWindow().getDecorView();
        until("his day figures", () -> "177.85".equals(text(h, R.id.tv_kll_value)));
        // (50 % of the steps + 5 % of the calories + 33 % of the 30 min) / 3
        until("goals with the workout", () -> "29%".equals(text(h, R.id.view_goals_state)));
        idle(500); // the ring's live count, asked for on opening, lands on the day page
        assertEquals("5000", text(h, R.id.tv_step_count));
        h.findViewById(R.id.view_LastDay).performClick();
        assertEquals("3000", text(h, R.id.tv_step_count));
        // One hour before midnight is yesterday, so the day label must show yesterday's date.
        assertTrue(text(h, R.id.tv_day_day).startsWith(day(today - 3600)));
        h.findViewById(R.id.view_NextDay).performClick();
        assertEquals("177.85", text(h, R.id.tv_kll_value));
        h.findViewById(R.id.ll_time).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        View grid = calendar.findViewById(R.id.calendarView);
        long t = SystemClock.uptimeMillis();
        // A 300 px rightward drag on the calendar grid; the date it lands on must end in /01, and
        // that day holds no data, so steps and calories show "-".
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 400, 100, 0));
        String picked = text(calendar.getWindow().getDecorView(), R.id.view_year);
        assertTrue(picked, picked.endsWith("/01"));
        calendar.findViewById(R.id.view_dialog_commit).performClick();
        idle(100);
        assertTrue(text(h, R.id.tv_day_day).startsWith(picked));
        assertEquals("-", text(h, R.id.tv_step_count));
        assertEquals("-", text(h, R.id.tv_kll_value));
    }

    // ---- job 39 ----

    @Test
    public void recordedWorkoutsOfTheDayAndOneOpened() throws Exception {
        long t0 = dayStart() + 3600;
        // A 1 h 20 min time goal, i.e. 4800 s, which the active-time progress bar measures
        // against.
        PreferencesUtils.putString("target", "{\"hour\":1,\"minute\":20}");
        start(false);
        // kept: 600 s, 1600 steps, one point without a heart reading; dropped: 200 s (too short) and 400 s with 200 steps (too few)
        String kept = point(t0, t0, 0, 90, 1) + "," + point(t0, t0 + 300, 800, 100, 0) + "," + point(t0, t0 + 450, 1200, 0, 0)
                + "," + point(t0, t0 + 600, 1600, 110, 2);
        String brief = point(t0 + 3600, t0 + 3600, 0, 90, 1) + "," + point(t0 + 3600, t0 + 3800, 500, 90, 2);
        String slow = point(t0 + 7200, t0 + 7200, 0, 90, 1) + "," + point(t0 + 7200, t0 + 7600, 200, 90, 2);
        for (String list : new String[]{kept, brief, slow}) {
            // All three lists are uploaded under session t0, and the app must keep only the first.
            upload(t0, list);
        }
        SportFragment sport = sportTab();
        RecyclerView list = sport.getView().findViewById(R.id.view_sport_his);
        until("workouts", () -> list.getChildCount() > 0);
        idle(1100);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        String km = main.getString(R.string.km);
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(t0 * 1000)), text(row, R.id.item_time));
        // 1600 steps * 170 cm / 100 * 0.37 = 1006.4 m in 10 min: 9.94 min per km
        assertEquals("1.01" + km, text(row, R.id.item_km));
        assertEquals("00:10:00", text(row, R.id.item_useTime));
        // 600 s over 1.0064 km is 596.2 s per km, shown as 09′56″.
        assertEquals("09′56″/" + km, text(row, R.id.item_speed));
        assertEquals("10" + main.getString(R.string.min_unit), text(sport.getView(), R.id.tv_run_time));
        // 600 / 4800 = 12.5 %, kept as 12.
        assertEquals(12, (int) ReflectionHelpers.getField(sport.getView().findViewById(R.id.time_progress), "progress")); // 600 s of 1 h 20 min

        row.performClick();
        SportHisInfoActivity info = opened(SportHisInfoActivity.class).get();
        View i = info.getWindow().getDecorView();
        // The average heart rate uses only the points with a reading: (90 + 100 + 110) / 3 = 100;
        // counting the 0 would give 75.
        assertEquals("100", text(i, R.id.tv_day_bpm));
        assertEquals("90", text(i, R.id.tv_low_heart));
        assertEquals("110", text(i, R.id.tv_high_heart));
        assertEquals("09′56″/" + km, text(i, R.id.sport_speed_value));
        idle(600);
        assertTrue(shadowOf((android.webkit.WebView) i.findViewById(R.id.line_chat)).getLastLoadedUrl().contains("110"));
    }

    // ---- job 40 ----

    @Test
    public void recordingAWorkoutStoresTheRingsFramesAndUploadsTheSession() throws Exception {
        start(true);
        SportInfoActivity screen = workoutScreen().get();
        View s = screen.getWindow().getDecorView();
        s.findViewById(R.id.view_sport_start).performClick();
        until("first frame", () -> ring.sportRunning && rowsOf(1));
        // About six minutes of fake time pass while the ring sends its workout frames.
        idle(361_000);
        String time = text(s, R.id.view_sport_time);
        // The timer is compared as zero-padded text, so the string order matches time order; it
        // must read between 5:30 and 6:10.
        assertTrue(time, time.compareTo("00:05:30") > 0 && time.compareTo("00:06:10") < 0);
        int steps = Integer.parseInt(text(s, R.id.view_sport_run));
        assertTrue(steps > 1700);
        assertEquals(String.valueOf(ring.heartRate), text(s, R.id.view_sport_heart));
        // kcal from the steps, 170 cm and 65 kg
        assertEquals(String.valueOf((int) (steps * 1.7 * 0.37 * 65 * 0.87 / 1000)), text(s, R.id.view_sport_cal));

        longPress(s.findViewById(R.id.view_sport_stop));
        until("uploaded and closed", screen::isFinishing);
        assertFalse(ring.sportRunning);
        List<HisSportData> rows = rows();
        // The stored session starts with a state-1 row and ends with a state-2 row, with more than
        // 170 rows after six minutes.
        assertEquals(1, rows.get(0).getSportState());
        assertEquals(2, rows.get(rows.size() - 1).getSportState());
        assertTrue(rows.size() > 170);
        String body = server.lastBody("app/uploadRecord/movement");
        // The uploaded session reports a duration of 6 and the step count of its last row.
        assertTrue(body, body.contains("\"duration\":6") && body.contains("\"stepCount\":" + rows.get(rows.size() - 1).getAllStep()));
        assertTrue(movements().contains("\"sportState\":2"));
    }

    // Turns rows()'s InterruptedException into an assertion failure so the check can run inside
    // until().
    private boolean rowsOf(int state) {
        try {
            for (HisSportData r : rows()) {
                if (r.getSportState() == state) {
                    return true;
                }
            }
            return false;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aTooShortWorkoutIsStoppedAfterAskingAndNotUploaded() throws Exception {
        start(true);
        SportInfoActivity screen = workoutScreen().get();
        View s = screen.getWindow().getDecorView();
        s.findViewById(R.id.view_sport_start).performClick();
        idle(20_000);
        longPress(s.findViewById(R.id.view_sport_stop));
        // Stopping after 20 s shows the invalid-data dialog first, and the ring keeps recording
        // until the user confirms.
        assertTrue(dialogText(), dialogText().contains(screen.getString(R.string.Invalid_sport_data)));
        assertTrue(ring.sportRunning);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        until("closed", screen::isFinishing);
        assertFalse(ring.sportRunning);
        assertTrue(rowsOf(2));
        // The backend holds no point carrying this ring's address, so nothing was uploaded.
        assertFalse(movements().contains(mac));
    }

    @Test
    public void leavingAWorkoutAsksFirstAndTheAppResumesItWithinTwoHours() throws Exception {
        start(true);
        ActivityController<SportInfoActivity> c = workoutScreen();
        SportInfoActivity screen = c.get();
        View s = screen.getWindow().getDecorView();
        s.findViewById(R.id.view_sport_start).performClick();
        idle(30_000);
        s.findViewById(R.id.iv_back).performClick();
        assertTrue(dialogText(), dialogText().contains(screen.getString(R.string.exit_sport)));
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        assertTrue(screen.isFinishing());
        // Finishing alone leaves the controller alive, so the test drives it through pause, stop
        // and destroy itself.
        c.pause().stop().destroy();
        assertTrue(ring.sportRunning);

        // The link drops and the app comes back: it reconnects, syncs, and reopens the open workout.
        BLEUtils.disconnectBLE(null);
        until("link down", () -> !BLEUtils.isGetToken());
        // Old frames are dropped so the later check sees command 0x36 only from the new
        // connection.
        ring.received.clear();
        home.resume();
        until("reconnected and synced", () -> BLEUtils.isGetToken() && sent(0x36));
        SportInfoActivity again = opened(SportInfoActivity.class).get();
        View a = again.getWindow().getDecorView();
        until("resumed", () -> !a.findViewById(R.id.view_sport_start).isShown());
        assertTrue(a.findViewById(R.id.view_sport_stop).isShown());
        assertTrue(ring.sportRunning);
        // the timer goes on from the start the ring and the app share
        until("timer", () -> text(a, R.id.view_sport_time).compareTo("00:00:30") > 0);
        // The time keeps counting from the shared start, so it has passed 30 s but not yet a
        // minute.
        assertTrue(text(a, R.id.view_sport_time).startsWith("00:00:"));
        assertEquals(String.valueOf(ring.sportSteps), text(a, R.id.view_sport_run));
    }

    /** Opened again on the same link, the workout's check is answered with the ring's stop: it ends with the steps shown. */
    @Test
    public void aWorkoutLeftAndOpenedAgainEndsWithItsSteps() throws Exception {
        start(true);
        ActivityController<SportInfoActivity> c = workoutScreen();
        View s = c.get().getWindow().getDecorView();
        s.findViewById(R.id.view_sport_start).performClick();
        idle(30_000);
        String steps = text(s, R.id.view_sport_run);
        s.findViewById(R.id.iv_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        c.pause().stop().destroy();
        home.resume();
        // The reopened screen is not used directly; the test only waits for the ring to stop and a
        // state-2 row to appear.
        workoutScreen();
        until("ended", () -> !ring.sportRunning && rowsOf(2));
        List<HisSportData> rows = rows();
        assertEquals(steps, String.valueOf(rows.get(rows.size() - 1).getAllStep()));
    }

    @Test
    public void losingTheRingDuringAWorkoutGoesBackHome() throws Exception {
        start(true);
        SportInfoActivity screen = workoutScreen().get();
        screen.findViewById(R.id.view_sport_start).performClick();
        idle(5_000);
        ring.powerOff();
        until("closed", screen::isFinishing);
        assertEquals(screen.getString(R.string.ble_break_retry), ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void theStartRowNeedsTheMotionModule() throws Exception {
        // The ring's module group lacks the motion module, so the workout start row must be
        // hidden.
        server.putModuleGroup(mac, "stepCount", "heartRate");
        start(false);
        View row = sportTab().getView().findViewById(R.id.view_sport_layout);
        until("row hidden", () -> row.getVisibility() == View.GONE);
    }

    @Test
    public void startingWithoutTheRingAsksToConnectIt() throws Exception {
        start(false);
        Screen.click(sportTab().getView(), main.getString(R.string.run_start));
        assertEquals(main.getString(R.string.first_connect), ShadowToast.getTextOfLatestToast());
        // Without a connected ring the start row only shows a toast and opens no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anOpenWorkoutIsResumedOnlyWithinTwoHoursAndOnlyWithTheRingsAnswer() throws Exception {
        start(false);
        long now = System.currentTimeMillis() / 1000;
        HisSportData stale = new HisSportData();
        stale.setMac(mac);
        stale.setTime(day(now));
        // 2 h 1 min ago, just past the two-hour window, so this open session is not resumed.
        stale.setTimeLong(now - 2 * 3600 - 60);
        stale.setSportState(1);
        LmAPI.databaseModel.insertData(stale);
        SportInfoActivity old = open(SportInfoActivity.class, new Intent(main, SportInfoActivity.class)).get();
        rows(); // its look at the Room table has answered
        assertTrue(old.findViewById(R.id.view_sport_start).isShown());
        assertFalse(dialogText().contains(old.getString(R.string.sync_data)));

        HisSportData open = new HisSportData();
        open.setMac(mac);
        open.setTime(day(now));
        open.setTimeLong(now - 600);
        open.setSportState(1);
        LmAPI.databaseModel.insertData(open);
        SportInfoActivity recent = open(SportInfoActivity.class, new Intent(main, SportInfoActivity.class)).get();
        until("syncing", () -> dialogText().contains(recent.getString(R.string.sync_data)));
        // The ring is off, so nothing answers the sync check; after 15 s the screen shows the
        // err_version_state toast.
        idle(15_000);
        assertEquals(recent.getString(R.string.err_version_state), ShadowToast.getTextOfLatestToast());
    }

    // ---- job 41 ----

    @Test
    public void dailyGoalsAreStoredAndSentWithTheNextProfileFetch() throws Exception {
        start(false);
        tab(R.id.menu_item5);
        main.findViewById(R.id.tv_target).performClick();
        TargetActivity target = opened(TargetActivity.class).get();
        // The numbers are item positions in each picker dialog; the checks below fix the values
        // they map to.
        pick(target, R.id.tv_step_count, 8);
        pick(target, R.id.tv_kll_value, 4);
        pick(target, R.id.tv_h_value, 1);
        pick(target, R.id.tv_m_value, 15);
        pick(target, R.id.tv_distance_value, 4);
        View t = target.getWindow().getDecorView();
        assertEquals("12000", text(t, R.id.tv_step_count));
        assertEquals("500", text(t, R.id.tv_kll_value));
        assertEquals("1", text(t, R.id.tv_h_value));
        assertEquals("15", text(t, R.id.tv_m_value));
        assertEquals("5", text(t, R.id.tv_distance_value));
        String stored = PreferencesUtils.getString("target");
        for (String f : new String[]{"\"stepCount\":12000", "\"kllValue\":500", "\"hour\":1", "\"minute\":15", "\"km\":5"}) {
            assertTrue(stored, stored.contains(f));
        }
        t.findViewById(R.id.iv_back).performClick();
        assertTrue(target.isFinishing());
        home.resume();
        // The goals reach the backend on the profile fetch that Home makes when it resumes.
        until("goals sent", () -> String.valueOf(server.lastBody("app/uploadRecord/goalSetting")).contains("\"stepCount\":12000"));
        String sent = server.lastBody("app/uploadRecord/goalSetting");
        // The time goal of 1 h 15 min is sent as 75 minutes.
        assertTrue(sent, sent.contains("\"duration\":75") && sent.contains("\"calories\":500")
                && sent.contains("\"userId\":" + App.getInstance().getUserInfo().getUser().getUserId()));
    }

    // Opens the picker for the given field, chooses the item at that position from the
    // AlertDialog, then lets the UI settle.
    private static void pick(Activity a, int id, int item) {
        a.findViewById(id).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        idle(50);
    }
}
