/*
 * Exercises the family-space screens with two to four accounts seeded on the test backend. Each
 * account's screens are reached through the real launch path after signIn stores its token.
 * Applications made as another user go straight to the backend over HTTP with that user's token.
 * Answers arrive asynchronously, so checks go through expect, which drains the app's pending calls
 * and then polls a value read from the screen. Behaviour the test host does not produce by itself
 * is driven by hand: the swipe-refresh end through synthetic touches and reflection, and calendar
 * taps through an explicit layout and cell arithmetic.
 */
package com.smart.bing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lm.library.utils.PreferencesUtils;
import com.smart.bing.JobTest;
import com.smart.bing.Screen;
import com.smart.bing.application.App;
import com.smart.bing.activity.FamilySpaceActivity;
import com.smart.bing.activity.FamilySpaceAddCommitActivity;
import com.smart.bing.activity.FamilySpaceApplyInfoActivity;
import com.smart.bing.activity.FamilySpaceMemberActivity;
import com.smart.bing.activity.FamilySpaceMemberDataActivity;
import com.smart.bing.activity.LoginActivity;
import com.smart.bing.activity.MainActivity;
import com.zenravan.ring.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

/** Jobs 46-50: the family space, with two accounts on the backend stand-in. */
public class FamilyTest extends JobTest {
    /**
     * Every account here shares this password, which token and signIn use when signing in.
     */
    private static final String PW = "abc12345";

    /** A new account on the stand-in; returns its e-mail. */
    private static String account(String nick) {
        String mail = nick.toLowerCase() + "@family.test";
        server.addUser(mail, PW, nick);
        return mail;
    }

    /** Once the app's calls are answered (each answer updates the screen), waits until actual() equals expected. */
    private static void expect(Object expected, Supplier<Object> actual) throws InterruptedException {
        // Draining in-flight calls first lets updates from earlier requests land before polling
        // begins. expected must not be null, since equals is called on it.
        answered();
        until(String.valueOf(expected), () -> expected.equals(actual.get()));
    }

    /** Signed in as the account, from the app's start to Mine → Family space. */
    private static FamilySpaceActivity familySpace(String mail) throws Exception {
        // With the token already stored, launch goes straight on to MainActivity without the login
        // screen.
        signIn(mail, PW);
        MainActivity main = follow(launch().get(), MainActivity.class);
        main.findViewById(R.id.menu_item5).performClick();
        // The username check keeps a profile left over from an earlier account in the same test
        // from passing. The family row only shows once this account's user info has loaded.
        expect(true, () -> App.getInstance().getUserInfo() != null && mail.equals(App.getInstance().getUserInfo().getUsername())
                && main.findViewById(R.id.family_space_layout).isShown());
        main.findViewById(R.id.bt_family_space).performClick();
        return follow(main, FamilySpaceActivity.class);
    }

    /** Family space → the member lists. */
    private static ActivityController<FamilySpaceMemberActivity> lists(String mail) throws Exception {
        FamilySpaceActivity space = familySpace(mail);
        space.findViewById(R.id.space_member).performClick();
        // The controller is returned rather than the activity so that tests can pause and resume
        // it to make the lists reload.
        return Robolectric.buildActivity(FamilySpaceMemberActivity.class, started(space, FamilySpaceMemberActivity.class)).setup();
    }

    /** The names a list shows (none while it is hidden behind "No data"). */
    private static List<String> names(Activity a, int list) {
        return Screen.texts(a.findViewById(list));
    }

    /**
     * The row is the parent of the TextView holding the name. If the name is not visible, find
     * returns null and this throws a NullPointerException.
     */
    private static void tapRow(Activity a, int list, String name) {
        ((View) Screen.find(a.findViewById(list), name).getParent()).performClick();
    }

    /**
     * The delete control is looked up within the same row as the member's name, so the right
     * member is removed when several are listed.
     */
    private static void delete(Activity a, String member) {
        ((View) Screen.find(a.findViewById(R.id.memberRecycler), member).getParent()).findViewById(R.id.delete).performClick();
    }

    /**
     * A pull-down gesture. Robolectric never draws, so the end of the spinner's animation (where
     * the layout tells its listener) is signalled here as drawing would.
     */
    private static void pull(SwipeRefreshLayout v) throws Exception {
        // All events share one timestamp; only the positions change.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        // Steps of 20 px from y 5 to 785 make 40 moves, then the release at 800 falls well past
        // the distance that starts a refresh.
        for (int y = 5; y <= 800; y += 20) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 800, 0));
        // The release must have started refreshing, or the completion signalled below would never
        // reach the listener.
        assertTrue(v.isRefreshing());
        // Advances fake time by a second so the spinner's positioning animation runs out before
        // its end is signalled.
        idle(1000);
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        // The field and method are private. Their names must match the SwipeRefreshLayout and View
        // classes on the test classpath, or reflection throws.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(circle.get(v));
    }

    /**
     * Down and up share one instant. Different x values read as a horizontal swipe; equal x values
     * read as a tap.
     */
    private static void touch(View v, float x0, float x1, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y, 0));
    }

    /** Picks a day of this month or the last one in the calendar (six rows of seven, Sunday first). */
    private static void pickDay(View calendar, java.util.Calendar day) {
        View root = calendar.getRootView();
        // The dialog's root is laid out 700 px wide so the calendar has real dimensions for the
        // cell arithmetic below.
        root.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Only the month is compared. A day in another month first needs a left-to-right swipe
        // across the whole calendar to reach the previous month.
        if (day.get(java.util.Calendar.MONTH) != java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)) {
            touch(calendar, 0, calendar.getWidth() - 1, 10);
        }
        java.util.Calendar first = (java.util.Calendar) day.clone();
        first.set(java.util.Calendar.DATE, 1);
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives the blank cells before the 1st.
        // Example: the 1st on a Wednesday (4) and the 10th picked give cell 3 + 9 = 12, which is
        // row 1, column 5.
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day.get(java.util.Calendar.DATE) - 1;
        // The width is divided by 7 in integer arithmetic. At 700 px each cell is 100 px wide, so
        // column 5 is tapped at x 550.
        float x = (cell % 7 + 0.5f) * (calendar.getWidth() / 7);
        // With six rows, row 1 is tapped at 1.5 row heights from the top.
        touch(calendar, x, x, (cell / 7 + 0.5f) * calendar.getHeight() / 6f);
    }

    private static void search(FamilySpaceActivity a, String text) {
        ((EditText) a.findViewById(R.id.input_txt)).setText(text);
        // The add button runs the search for the typed account.
        a.findViewById(R.id.add).performClick();
    }

    private static void apply(String from, String to) throws Exception {
        // The application is made as the from account, outside the app, so the to account finds an
        // incoming request when its lists load.
        post("/ring20/app/familySpace/apply", "{\"friendId\":" + server.userId(to) + "}", token(from, PW));
    }

    @Test
    public void job46_applyToJoinAMembersSpace() throws Exception {
        String a = account("Alice"), b = account("Bob");
        FamilySpaceActivity space = familySpace(a);
        search(space, b);
        FamilySpaceAddCommitActivity commit = follow(space, FamilySpaceAddCommitActivity.class);
        assertTrue(Screen.texts(Screen.root(commit)).contains("Bob"));
        // Confirming on the commit screen sends the apply request for the account found.
        commit.findViewById(R.id.add).performClick();
        expect("Application sent", ShadowToast::getTextOfLatestToast);
        assertTrue(server.lastBody("app/familySpace/apply").contains("\"friendId\":" + server.userId(b)));
        // The same app is then signed in as Bob, and Alice's request must appear in his
        // verification list.
        FamilySpaceMemberActivity bob = lists(b).get();
        expect(Arrays.asList("Alice"), () -> names(bob, R.id.verifyRecycler));
    }

    @Test
    public void job47_reviewTheFamilyLists() throws Exception {
        String a = account("Alice"), b = account("Bob"), c = account("Carol"), d = account("Dave");
        apply(a, b);
        // Membership is set directly on the backend, so Carol is already in Bob's family.
        server.addFamily(server.userId(b), server.userId(c));
        FamilySpaceMemberActivity bob = lists(b).get();
        expect(Arrays.asList("Alice"), () -> names(bob, R.id.verifyRecycler));
        expect(Arrays.asList("Carol"), () -> names(bob, R.id.memberRecycler));
        // The new-request marker shows because Bob has pending requests. Alice, who only sent one,
        // sees it INVISIBLE at the end of the test.
        assertEquals(View.VISIBLE, bob.findViewById(R.id.verify_tip_new).getVisibility());
        // Bob has sent no applications, so his apply list shows its no-data view.
        assertTrue(bob.findViewById(R.id.applyNoData).isShown());
        // Dave applies while Bob's screen is open, and his request only shows after the pull to
        // refresh.
        apply(d, b);
        pull(bob.findViewById(R.id.swipe_refresh_layout));
        expect(Arrays.asList("Alice", "Dave"), () -> names(bob, R.id.verifyRecycler));
        // The spinner must stop once the refresh answer is handled.
        expect(false, ((SwipeRefreshLayout) bob.findViewById(R.id.swipe_refresh_layout))::isRefreshing);
        FamilySpaceMemberActivity alice = lists(a).get();
        expect(Arrays.asList("Bob"), () -> names(alice, R.id.applyRecycler));
        assertEquals(View.INVISIBLE, alice.findViewById(R.id.verify_tip_new).getVisibility());
    }

    @Test
    public void job48_approveOrRefuseARequest() throws Exception {
        String a = account("Alice"), b = account("Bob"), d = account("Dave");
        // Bob's ring and the modules it shares are set on the backend so the request screen has a
        // MAC and a module list to show.
        server.bindRing(server.userId(b), "C0:48:00:00:00:01");
        server.putModuleGroup("C0:48:00:00:00:01", "familySpace", "heartRate", "sleep");
        apply(a, b);
        apply(d, b);
        ActivityController<FamilySpaceMemberActivity> bob = lists(b);
        expect(Arrays.asList("Alice", "Dave"), () -> names(bob.get(), R.id.verifyRecycler));
        tapRow(bob.get(), R.id.verifyRecycler, "Alice");
        FamilySpaceApplyInfoActivity info = follow(bob.get(), FamilySpaceApplyInfoActivity.class);
        expect(a + " asks to join your family space", () -> text(info, R.id.user));
        assertEquals("C0:48:00:00:00:01", text(info, R.id.mac));
        // Module keys are shown under readable names, in the order they were put on the backend.
        expect(Arrays.asList("Family space", "Heart rate", "Sleep"), () -> names(info, R.id.recycler));
        Screen.click(Screen.root(info), "Agree");
        expect(true, info::isFinishing);
        // Pausing and resuming makes the lists reload, as returning to the screen would.
        bob.pause().resume();
        expect(Arrays.asList("Dave"), () -> names(bob.get(), R.id.verifyRecycler));
        expect(Arrays.asList("Alice"), () -> names(bob.get(), R.id.memberRecycler));
        tapRow(bob.get(), R.id.verifyRecycler, "Dave");
        FamilySpaceApplyInfoActivity refuse = follow(bob.get(), FamilySpaceApplyInfoActivity.class);
        Screen.click(Screen.root(refuse), "Disagree");
        expect(true, refuse::isFinishing);
        bob.pause().resume();
        // With both requests handled, the verify list is empty and shows its no-data view.
        // Refusing did not add Dave as a member.
        expect(true, () -> bob.get().findViewById(R.id.verifyNoData).isShown() && names(bob.get(), R.id.verifyRecycler).isEmpty());
        expect(Arrays.asList("Alice"), () -> names(bob.get(), R.id.memberRecycler));
        FamilySpaceMemberActivity alice = lists(a).get();
        // Approval links both accounts, so Alice's list now shows Bob.
        expect(Arrays.asList("Bob"), () -> names(alice, R.id.memberRecycler));
    }

    @Test
    public void job49_removeAMember() throws Exception {
        String a = account("Alice"), b = account("Bob");
        server.addFamily(server.userId(a), server.userId(b));
        ActivityController<FamilySpaceMemberActivity> bob = lists(b);
        expect(Arrays.asList("Alice"), () -> names(bob.get(), R.id.memberRecycler));
        FamilySpaceMemberActivity alice = lists(a).get();
        expect(Arrays.asList("Bob"), () -> names(alice, R.id.memberRecycler));
        // Delete asks for confirmation in a dialog, which Screen.root returns while it is showing.
        delete(alice, "Bob");
        assertTrue(Screen.texts(Screen.root(alice)).contains("Remove Bob from the family space?"));
        Screen.click(Screen.root(alice), "Confirm");
        expect(true, () -> alice.findViewById(R.id.memberNoData).isShown() && names(alice, R.id.memberRecycler).isEmpty());
        // Switches the stored token back to Bob's so that his still-open screen sends its request
        // as him.
        signIn(b, PW);
        delete(bob.get(), "Alice");
        Screen.click(Screen.root(bob.get()), "Confirm");
        // Alice has already removed the link, so the backend refuses Bob's removal with code 909,
        // shown as a toast. Reloading then shows his list empty as well.
        expect("Request failed (909)", ShadowToast::getTextOfLatestToast);
        bob.pause().resume();
        expect(true, () -> bob.get().findViewById(R.id.memberNoData).isShown() && names(bob.get(), R.id.memberRecycler).isEmpty());
    }

    @Test
    public void job50_viewAMembersDailyData() throws Exception {
        String a = account("Alice"), b = account("Bob"), mac = "C0:50:00:00:00:01";
        int bob = server.userId(b);
        server.addFamily(server.userId(a), bob);
        server.bindRing(bob, mac);
        server.putModuleGroup(mac, "stepCount", "oximetry", "fingerTemperature", "heartRate", "pressure",
                "heartRateVariability", "sleep", "bloodPressure");
        java.util.Calendar day = java.util.Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(day.getTime());
        // Local midnight today. t0 is that moment in seconds, the unit the records use.
        day.set(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DATE), 0, 0, 0);
        long t0 = day.getTimeInMillis() / 1000;
        String rec = "{mac:'%s',time:%d,stepCount:%d,bloodOxygen:%d,temperature:%d,heartRate:%d,stressIndex:%d,heartRateVariability:%d,sleepType:%d}";
        // Two records at 10:00 and 10:10 give the ranges 70-82 for heart rate, 96-98 for oxygen
        // and 40-60 for HRV. Their stress values 30 and 40 average to 35, and their temperatures
        // 3640 and 3660 to 36.5.
        server.addHistory(bob, String.format(rec, mac, t0 + 36000, 1200, 96, 3640, 70, 30, 40, 0));
        server.addHistory(bob, String.format(rec, mac, t0 + 36600, 3400, 98, 3660, 82, 40, 60, 0));
        // A record at noon yesterday with only 500 steps. It is the one value the calendar pick
        // must bring up.
        server.addHistory(bob, String.format(rec, mac, t0 - 43200, 500, 0, 0, 0, 0, 0, 0));
        // Sleep records (type 2) every 600 s from 23:00 yesterday (t0 - 3600) to 06:30 today (t0 +
        // 23400), 46 in all. They produce the "Fell asleep:23:00-Woke up:06:30" line.
        for (long t = t0 - 3600; t <= t0 + 23400; t += 600) {
            server.addHistory(bob, String.format(rec, mac, t, 0, 0, 0, 0, 0, 0, 2));
        }
        // Bob's own upload of a 30-minute, 120-calorie exercise at 09:00, shown on the screen as
        // "30.0" and "120".
        post("/ring20/app/uploadRecord/movement", "{\"time\":" + (t0 + 32400) + ",\"duration\":30,\"calories\":120}", token(b, PW));
        FamilySpaceMemberActivity alice = lists(a).get();
        expect(Arrays.asList("Bob"), () -> names(alice, R.id.memberRecycler));
        tapRow(alice, R.id.memberRecycler, "Bob");
        FamilySpaceMemberDataActivity data = follow(alice, FamilySpaceMemberDataActivity.class);
        List<String> todays = Arrays.asList("3400", "30.0", "120", "7", "30", "Fell asleep:23:00-Woke up:06:30",
                "70-82", "96-98", "36.5", "35", "40-60");
        // The first two visible texts are the member's name and today's date in yyyy/MM/dd.
        assertEquals(Arrays.asList("Bob", today), Screen.texts(Screen.root(data)).subList(0, 2));
        expect(todays, () -> names(data, R.id.view_haveData));
        // There are no records for tomorrow, so the no-data view replaces the list.
        data.findViewById(R.id.view_NextDay).performClick();
        expect(true, () -> data.findViewById(R.id.view_noData).isShown());
        data.findViewById(R.id.view_LastDay).performClick();
        expect(todays, () -> names(data, R.id.view_haveData));
        // Opens the calendar dialog, which ShadowDialog then returns as the latest dialog.
        data.findViewById(R.id.ll_time).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DATE, -1);
        pickDay(calendar.findViewById(R.id.calendarView), yesterday);
        // The pick only takes effect once Confirm in the dialog is clicked.
        Screen.click(calendar.getWindow().getDecorView(), "Confirm");
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(yesterday.getTime()), text(data, R.id.tv_day_day));
        expect(Arrays.asList("500"), () -> names(data, R.id.view_haveData));
    }

    @Test
    public void signedOutTheFamilyRowOpensLogin() throws Exception {
        PreferencesUtils.putBoolean("agree_privacy", true);
        // Built without the launcher and with no token stored, MainActivity has nobody signed in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.menu_item5).performClick();
        main.findViewById(R.id.bt_family_space).performClick();
        follow(main, LoginActivity.class);
    }

    @Test
    public void searchFiltersTheInputAndChecksTheAccount() throws Exception {
        FamilySpaceActivity space = familySpace(account("Alice"));
        EditText input = space.findViewById(R.id.input_txt);
        // Characters are appended one at a time so the field's filter sees each one. The symbols
        // are dropped, while letters, @ and . stay.
        for (char c : "bo#b$(x)@y.z".toCharArray()) {
            input.append(String.valueOf(c));
        }
        assertEquals("bobx@y.z", input.getText().toString());
        // An insertion at the start is rejected entirely, letters included, leaving the text as it
        // was.
        input.getText().insert(0, "a!b");
        assertEquals("bobx@y.z", input.getText().toString());
        // An empty search is refused with a toast.
        search(space, "");
        expect("Please enter the account to search for", ShadowToast::getTextOfLatestToast);
        input.setText("nobody@family.test");
        // The keyboard's search action runs the same search as the add button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        expect("User not found", ShadowToast::getTextOfLatestToast);
        // Neither refused search opened another screen: any intent started here has no explicit
        // component.
        for (Intent i; (i = shadowOf(space).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }

    @Test
    public void refusedApplicationsShowTheServersError() throws Exception {
        String a = account("Alice"), b = account("Bob");
        FamilySpaceActivity space = familySpace(a);
        // Applying to one's own account is refused by the backend with code 903.
        search(space, a);
        follow(space, FamilySpaceAddCommitActivity.class).findViewById(R.id.add).performClick();
        expect("Request failed (903)", ShadowToast::getTextOfLatestToast);
        // Alice has already applied to Bob over HTTP, so the app's second application is refused
        // with code 906.
        apply(a, b);
        search(space, b);
        follow(space, FamilySpaceAddCommitActivity.class).findViewById(R.id.add).performClick();
        expect("Request failed (906)", ShadowToast::getTextOfLatestToast);
    }
}
