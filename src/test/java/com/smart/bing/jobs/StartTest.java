/*
 * Robolectric tests of the first-launch terms dialog and of where the start screen leads
 * afterwards. Each test builds the start activity through the inherited launch(), and three of
 * them work the latest shown dialog by its view ids. They then check the activity started next,
 * the stored agree_privacy flag, or whether the activity is finishing. The last test stores the
 * flag and a token itself before launching twice.
 */
package com.smart.bing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lm.library.constant.Constant;
import com.lm.library.utils.PreferencesUtils;
import com.smart.bing.JobTest;
import com.smart.bing.activity.LoginActivity;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.WebActivity;
import com.zenravan.ring.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Job 1: the terms on first launch, and the start that follows them. */
public class StartTest extends JobTest {
    private static Class<?> next(Activity activity) {
        // getNextStartedActivity takes the intent out of the shadow's queue, so a second call sees
        // the following start or null. Null here means the activity started nothing.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Turns the intent's component back into a class so tests can compare it with
            // assertEquals. An unknown class name fails the test as an AssertionError rather than
            // a checked exception.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void agreeingStoresItAndOpensLogin() {
        Activity welcome = launch().get();
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_msg);
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        // Exactly two clickable spans must sit in the dialog message; the link test below clicks
        // the second of them.
        assertEquals(2, links.length);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        // The default is false, so this passes only if the commit click stored true.
        assertTrue(PreferencesUtils.getBoolean("agree_privacy", false));
        assertEquals(LoginActivity.class, next(welcome));
        // Login is built separately rather than from the captured intent, only to check that its
        // login button is shown.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void aLinkOpensTheTermsAndComingBackShowsTheDialogAgain() {
        Activity welcome = launch().get();
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_msg);
        ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class)[1].onClick(msg);
        ShadowActivity.IntentForResult web = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(WebActivity.class, classOf(web.intent));
        assertTrue(web.intent.getStringExtra("EXTRA_DATA").startsWith("http"));
        // Simulates coming back from the terms page by delivering a result with no data for the
        // captured request; after it the latest dialog must be showing again.
        shadowOf(welcome).receiveResult(web.intent, 999, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void disagreeingEndsTheApp() {
        Activity welcome = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_cancel).performClick();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aLaterStartGoesStraightOnByToken() {
        // With agreement already stored, no dialog is worked and the start goes to login. Once a
        // token is also stored, a fresh launch goes to main; each launch is a new activity, so
        // next() reads only its own queue.
        PreferencesUtils.putBoolean("agree_privacy", true);
        assertEquals(LoginActivity.class, next(launch().get()));
        PreferencesUtils.putString(Constant.TOKEN, "some-token");
        assertEquals(MainActivity.class, next(launch().get()));
    }
}
