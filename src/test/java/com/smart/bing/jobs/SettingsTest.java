/*
 * Drives the settings-related screens end to end under Robolectric, moving only by the intents
 * each screen actually starts. start() goes from the launcher through the welcome and login
 * screens to MainActivity with a freshly added server account, waits for the profile and selects a
 * bottom tab. open() checks that an intent targets the expected class and runs the rest of the
 * lifecycle only if the activity did not finish in onCreate. next() polls the shadow for the next
 * started intent. The checks read stored preferences, loaded WebView URLs, toasts, request bodies
 * seen by the test server, and copied files.
 */
package com.smart.bing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lm.library.utils.PreferencesUtils;
import com.smart.bing.JobTest;
import com.smart.bing.Screen;
import com.smart.bing.activity.FeedbackActivity;
import com.smart.bing.activity.FeedbackTempActivity;
import com.smart.bing.activity.LanguageSetActivity;
import com.smart.bing.activity.LoginActivity;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.MoreActivity;
import com.smart.bing.activity.WebActivity;
import com.smart.bing.activity.WelcomeActivity;
import com.smart.bing.application.App;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.zenravan.ring.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.Locale;

/** Jobs 51-55: language, manual, terms, feedback, database export; and the log-upload screen. */
public class SettingsTest extends JobTest {
    /** Runs an activity's start as Android does: one that finishes in onCreate goes no further. */
    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // Fails when a screen starts a different activity than the test expects, since the
        // intent's target must be exactly the given class.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).create();
        // An activity that finishes during onCreate (for example one that only routes on) is left
        // created, as Android does not start or resume it.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        // Runs work posted during the lifecycle before the caller inspects the screen.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
    }

    private static Intent next(Activity from) throws InterruptedException {
        // One-element array so the polling lambda can store the intent it found;
        // getNextStartedActivity consumes the intent, so each started screen is returned once.
        Intent[] next = {null};
        until("a started screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** From the launcher through the login of a new account to Main, on the given tab. */
    private static MainActivity start(int tab) throws Exception {
        PreferencesUtils.putBoolean("agree_privacy", true);
        String email = "ann@example.com";
        server.addUser(email, "Abcdef123", "Ann");
        // The welcome screen opened from the launcher must start LoginActivity, which open()
        // asserts.
        LoginActivity login = open(LoginActivity.class, next(open(WelcomeActivity.class, launcher())));
        ((EditText) login.findViewById(R.id.et_email_login)).setText(email);
        ((EditText) login.findViewById(R.id.et_password_login)).setText("Abcdef123");
        ((CheckBox) login.findViewById(R.id.cb_register)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = open(MainActivity.class, next(login));
        // Waits until the app holds the signed-in user's profile, loaded after MainActivity opens.
        until("the profile", () -> App.getInstance().getUserInfo() != null);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(tab);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static String loadedUrl(WebActivity web) {
        // Reads the URL from the com.tencent.smtt WebView with id web, not an android.webkit one.
        return ((WebView) web.findViewById(R.id.web)).getUrl();
    }

    @Test
    public void languageIsStoredAndTheRestartedAppRunsInIt() throws Exception {
        final Locale chinese = new Locale("zh", "CN");
        MainActivity main = start(R.id.menu_item5);
        main.findViewById(R.id.bt_language_set).performClick();
        LanguageSetActivity set = open(LanguageSetActivity.class, next(main));
        // The language list must offer 11 entries.
        assertEquals(11, set.getResources().getStringArray(R.array.language_type).length);
        Screen.click(set.getWindow().getDecorView(), "简体中文");
        // The choice is stored as language zh and country CN, and following the system language is
        // switched off.
        assertEquals("zh", PreferencesUtils.getString("current_language", ""));
        assertEquals("CN", PreferencesUtils.getString("current_country", ""));
        assertFalse(PreferencesUtils.getBoolean("is_follow_system", true));
        // Choosing a language restarts the app: the language screen starts the welcome screen,
        // which starts MainActivity, now running in zh-CN.
        Activity again = open(MainActivity.class, next(open(WelcomeActivity.class, next(set))));
        assertEquals(chinese, again.getResources().getConfiguration().getLocales().get(0));
        assertTrue(Screen.texts(again.getWindow().getDecorView()).contains("请保持戒指电量充足并靠近手机"));
        Locale.setDefault(Locale.US); // a new process starts in the system language
        // A launch from the launcher after the default locale is reset must still run in the
        // stored Chinese locale.
        Activity second = open(MainActivity.class, next(open(WelcomeActivity.class, launcher())));
        assertEquals(chinese, second.getResources().getConfiguration().getLocales().get(0));
        ((BottomNavigationView) second.findViewById(R.id.nav_view)).setSelectedItemId(R.id.menu_item5);
        Screen.click(second.getWindow().getDecorView(), "语言");
        set = open(LanguageSetActivity.class, next(second));
        // Reopening the language screen shows the first radio button, the Chinese entry chosen
        // above, as checked.
        assertTrue(((RadioButton) set.findViewById(R.id.rb_language_1)).isChecked());
    }

    @Test
    public void theManualOpensInTheAppLanguage() throws Exception {
        // Stored before start(), so MainActivity opens the manual in French and the URL ends in
        // manual_fr.html.
        PreferencesUtils.putString("current_language", "fr");
        PreferencesUtils.putString("current_country", "FR");
        MainActivity main = start(R.id.menu_item5);
        main.findViewById(R.id.tv_operate).performClick();
        WebActivity web = open(WebActivity.class, next(main));
        assertEquals("http://www.ring-maker.example/manual/manual_fr.html", loadedUrl(web));
        assertTrue(Screen.texts(web.getWindow().getDecorView()).contains(web.getString(R.string.operate_gear)));
    }

    @Test
    public void privacyPolicyAndUserAgreementOpen() throws Exception {
        MainActivity main = start(R.id.menu_item5);
        main.findViewById(R.id.bt_privacy).performClick();
        // The privacy button opens WebActivity directly on the privacy URL, with no intermediate
        // screen.
        assertEquals("https://privacy.ring-maker.example/privacy", loadedUrl(open(WebActivity.class, next(main))));
        main.findViewById(R.id.tv_about).performClick();
        MoreActivity more = open(MoreActivity.class, next(main));
        Screen.click(more.getWindow().getDecorView(), more.getString(R.string.use_prv_type1));
        // Each text on the More screen starts its own WebActivity from it, one for the user
        // agreement and one for the privacy policy.
        assertTrue(loadedUrl(open(WebActivity.class, next(more))).contains("user_agreement_en"));
        Screen.click(more.getWindow().getDecorView(), more.getString(R.string.use_prv_type2));
        assertTrue(loadedUrl(open(WebActivity.class, next(more))).contains("user_privacy_en"));
    }

    @Test
    public void aWebPageWithoutUrlShowsTheManualAndABadCertificateStopsLoading() {
        // Started with no extras, the web screen falls back to the English manual URL.
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("http://manuals.example/manual/manual_en.html", loadedUrl(web));
        final String[] answer = {null};
        WebView view = web.findViewById(R.id.web);
        // Calls the client's SSL error callback directly with a handler that records its answer;
        // the error argument is null, and the test passes only if the client cancels.
        view.getWebViewClient().onReceivedSslError(view, new SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = "proceed";
            }

            @Override
            public void cancel() {
                answer[0] = "cancel";
            }
        }, null);
        assertEquals("cancel", answer[0]);
    }

    @Test
    public void feedbackIsCheckedSentAndTheScreenCloses() throws Exception {
        MainActivity main = start(R.id.menu_item5);
        main.findViewById(R.id.tv_feedback).performClick();
        FeedbackActivity feedback = open(FeedbackActivity.class, next(main));
        EditText text = feedback.findViewById(R.id.tv_content);
        // Spaces only count as empty: a toast asks for content and the screen must stay open.
        text.setText("   ");
        feedback.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(feedback.getString(R.string.feedback_content), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Text padded with spaces is accepted; the body sent to app/feedback must hold it trimmed
        // and quoted.
        text.setText(" The strap is loose ");
        feedback.findViewById(R.id.btn_submit).performClick();
        until("closed", feedback::isFinishing);
        // The success toast is shown after the screen starts finishing, so the looper is drained
        // once more before reading it.
        ShadowLooper.idleMainLooper();
        assertEquals(feedback.getString(R.string.feedback_successfully), ShadowToast.getTextOfLatestToast());
        String body = server.lastBody("app/feedback");
        assertTrue(body, body.contains("\"The strap is loose\"") && body.contains("\"test\""));
    }

    @Test
    public void tappingTestOnHomeExportsTheDatabases() throws Exception {
        MainActivity main = start(R.id.menu_item1);
        // The databases directory is found from the path of a dummy name "x".
        File databases = main.getDatabasePath("x").getParentFile();
        String[] names = databases.list();
        assertTrue(names != null && names.length > 0);
        // The clicked text is the SDK's app_name followed by "Test".
        Screen.click(main.getWindow().getDecorView(), main.getString(com.lm.sdk.R.string.app_name) + "Test");
        // Copies are expected in a databases folder beside the external files directory, i.e. in
        // its parent.
        File export = new File(main.getExternalFilesDir(null).getParentFile(), "databases");
        for (String name : names) {
            // Each file is polled until its copy has the same length; only sizes are compared, not
            // contents.
            until(name, () -> new File(export, name).length() == new File(databases, name).length());
        }
    }

    @Test
    public void theLogUploadScreenZipsUploadsAndSendsTheDeletionNote() throws Exception {
        start(R.id.menu_item1);
        // Built but not created, this activity only supplies a context for the external files
        // directory and the intent.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        // The command log must sit at LM/LMcommand.txt under the external files directory before
        // the screen opens.
        File log = new File(host.getExternalFilesDir(null), "LM/LMcommand.txt");
        log.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(log)) {
            out.write("command log");
        }
        // setup() is all it takes: the screen zips, uploads, sends the note and finishes on its
        // own, with no clicks.
        FeedbackTempActivity temp = Robolectric.buildActivity(FeedbackTempActivity.class,
                new Intent(host, FeedbackTempActivity.class)).setup().get();
        until("closed", temp::isFinishing);
        String body = server.lastBody("app/feedback");
        // The feedback body must carry the account_delete text and name LM.zip, and the upload
        // body must name the log file.
        assertTrue(body, body.contains(temp.getString(R.string.account_delete)) && body.contains("LM.zip"));
        assertTrue(server.lastBody("common/upload").contains("LMcommand.txt"));
        // The last toast must be the contact_account_delete text, polled because it appears after
        // the uploads finish.
        until("the deletion note", () -> temp.getString(R.string.contact_account_delete).equals(ShadowToast.getTextOfLatestToast()));
    }
}
