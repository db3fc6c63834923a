/*
 * Starts the app from its launcher intent with Bluetooth enabled and a ring with a fixed address
 * powered on. It prints the visible texts and saves a screenshot of the welcome screen, taps
 * confirm, then opens whichever screen was started next and records it the same way. Output goes
 * to standard output and to PNG files via Screen.
 */
package com.smart.bing;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.smart.bing.activity.WelcomeActivity;
import com.zenravan.ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.ring.RingStandIn;

/** The README's start command: the app from its launcher, with the stand-ins, as a user sees it. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The ring must be powered on before launch so that the app can find it as soon as its
        // screens start.
        new RingStandIn("AA:BB:CC:DD:EE:01").powerOn();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        show(welcome, "1-welcome");
        Screen.click(Screen.root(welcome), welcome.getString(R.string.confirm));
        // This takes the first activity the welcome screen started, whatever its class. The class
        // is loaded by name from the intent's component.
        Intent next = Shadows.shadowOf(welcome).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Runs the work the new screen posted during setup, so its texts are filled in before they
        // are printed.
        ShadowLooper.idleMainLooper();
        show(screen, "2-" + screen.getClass().getSimpleName());
    }

    /**
     * Prints the title and each visible text indented, then the path of the saved PNG. A showing
     * dialog is captured in place of the activity, as Screen.root decides.
     */
    private static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        for (String text : Screen.texts(Screen.root(activity))) {
            System.out.println("   " + text);
        }
        System.out.println("   screenshot: " + Screen.shot(Screen.root(activity), name));
    }
}
