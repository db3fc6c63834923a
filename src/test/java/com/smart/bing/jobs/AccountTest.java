/*
 * Drives the login, register and reset screens as a user would, against the test backend: it types
 * into fields by id, ticks the privacy box, clicks, and waits for toasts. Each test seeds accounts
 * with server.addUser where needed, then checks the stored token, the request bodies the backend
 * received and which screen opens next. start reaches LoginActivity from the launcher. register
 * and reset go through their screens using the verification code the backend recorded for the
 * account. Refusals are checked by their exact toast and by the screen staying open.
 */
package com.smart.bing.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.library.constant.Constant;
import com.lm.library.utils.PreferencesUtils;
import com.smart.bing.JobTest;
import com.smart.bing.Screen;
import com.smart.bing.activity.InfoActivity;
import com.smart.bing.activity.LoginActivity;
import com.smart.bing.activity.MainActivity;
import com.smart.bing.activity.RegisterActivity;
import com.smart.bing.activity.ResetActivity;
import com.smart.bing.application.App;
import com.zenravan.ring.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2-7: log in three ways, register by e-mail and phone, reset a password; and the checks on the way. */
public class AccountTest extends JobTest {
    /** The app's start with the terms already accepted and nobody signed in: the login screen. */
    static Activity start() throws InterruptedException {
        // Accepting the terms beforehand lets the launcher go on to the login screen. follow skips
        // any other screen started on the way and fails after 20 s if none is LoginActivity.
        PreferencesUtils.putBoolean("agree_privacy", true);
        return follow(launch().get(), LoginActivity.class);
    }

    /**
     * Setting the text directly stands for the result of typing. Text watchers on the field still
     * fire.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * The privacy checkbox has the id cb_register on both the login and the register screen, so
     * this works on either activity.
     */
    static void tick(Activity a) {
        ((CheckBox) a.findViewById(R.id.cb_register)).setChecked(true);
    }

    static void click(Activity a, int id) {
        // Only work posted for now is run. Answers from the backend that arrive later are not
        // waited for here.
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks and waits for the toast the click brings. */
    static void clickFor(Activity a, int id, int toast) throws InterruptedException {
        // The toast count is read before the click, so only a toast shown afterwards ends the
        // wait. Comparing texts alone would accept a leftover toast with the same message.
        int shown = ShadowToast.shownToastCount();
        click(a, id);
        // until also advances the looper, so the backend's answer can produce the toast within its
        // 20 s limit.
        until(a.getString(toast), () -> ShadowToast.shownToastCount() > shown);
        // Only the newest toast is compared. If several appeared after the click, the last one
        // must carry the message.
        assertEquals(a.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    static Activity loginByEmail(String email, String password) throws InterruptedException {
        Activity login = start();
        type(login, R.id.et_email_login, email);
        type(login, R.id.et_password_login, password);
        // The box is ticked before the click. Without it, login stops at the agree-privacy toast,
        // as loginChecksTheAddressThePrivacyBoxAndThePassword shows.
        tick(login);
        click(login, R.id.btn_login);
        return login;
    }

    /** Registers through Login -> Register on the tab the account needs; back on the login screen after. */
    static void register(Activity login, String account, String password) throws InterruptedException {
        // An account without an @ is taken as a phone number, the same rule JobTest.token uses.
        boolean phone = !account.contains("@");
        click(login, R.id.tv_register_login);
        Activity reg = follow(login, RegisterActivity.class);
        if (phone) {
            // The register screen starts on the e-mail tab, so phone accounts switch tabs before
            // typing.
            click(reg, R.id.phone_register);
        }
        type(reg, phone ? R.id.et_phone_register : R.id.et_email_register, account);
        // The code is requested before server.lastCode is read, because the backend only records a
        // code once it has been sent.
        clickFor(reg, R.id.tv_get_code_register, phone ? R.string.code_send_successfully : R.string.email_send_successfully);
        type(reg, R.id.et_name_register, "Nick");
        type(reg, R.id.et_password_register, password);
        type(reg, R.id.et_password_register_again, password);
        // The code the backend recorded replaces the one a user would read from their SMS or
        // e-mail.
        type(reg, R.id.et_code_register, server.lastCode(account));
        tick(reg);
        clickFor(reg, R.id.btn_register, R.string.register_successfully);
        // A successful registration finishes the register screen, leaving the login activity that
        // was passed in on top.
        assertTrue(reg.isFinishing());
    }

    /** Gets a code and sets a new password on an open reset screen; it closes after. */
    static void reset(Activity reset, String account, String password) throws InterruptedException {
        boolean phone = !account.contains("@");
        // The tab is not switched here. Callers open the reset screen already on the right tab,
        // and job3 checks that the phone tab is shown.
        type(reset, phone ? R.id.et_phone_reset : R.id.et_email_reset, account);
        clickFor(reset, R.id.tv_get_code_reset, phone ? R.string.code_send_successfully : R.string.email_send_successfully);
        type(reset, R.id.et_password_reset, password);
        type(reset, R.id.et_password_again_reset, password);
        type(reset, R.id.et_code_reset, server.lastCode(account));
        clickFor(reset, R.id.btn_reset, R.string.reset_successfully);
        assertTrue(reset.isFinishing());
    }

    @Test
    public void job2_emailLoginStoresTokenAndProfileAndOpensMain() throws Exception {
        // The account is seeded directly on the backend, skipping registration.
        server.addUser("job2@account.test", "abc12345", "Two");
        Activity login = loginByEmail("job2@account.test", "abc12345");
        follow(login, MainActivity.class);
        assertFalse(PreferencesUtils.getString(Constant.TOKEN, "").isEmpty());
        // The profile saved under "info" must carry the height "170" returned for this seeded
        // account.
        assertTrue(PreferencesUtils.getString("info", "").contains("\"height\":\"170\""));
        assertEquals("job2@account.test", App.getInstance().getUserInfo().getUsername());
        assertTrue(server.lastBody("loginByEmail").contains("job2@account.test"));
        // The SDK token is stored by a later call after MainActivity opens, so it is waited for
        // rather than asserted at once.
        until("the SDK token", () -> !PreferencesUtils.getString("accessTokenSDK", "").isEmpty());
        assertFalse(PreferencesUtils.getString("accessTokenSDK", "").isEmpty());
    }

    @Test
    public void loginChecksTheAddressThePrivacyBoxAndThePassword() throws Exception {
        server.addUser("checks@account.test", "abc12345", "C");
        Activity login = start();
        // An address without a domain suffix fails the format check. Each click stops at the first
        // failing check, so the checks surface one at a time: address, then privacy box, then
        // password.
        type(login, R.id.et_email_login, "checks@account");
        type(login, R.id.et_password_login, "abc12345");
        clickFor(login, R.id.btn_login, R.string.input_correct_email);
        type(login, R.id.et_email_login, "checks@account.test");
        // The box is still unticked, so once the address is valid the privacy check is the one
        // that fails.
        clickFor(login, R.id.btn_login, R.string.agree_privacy);
        tick(login);
        type(login, R.id.et_password_login, "abc12346");
        clickFor(login, R.id.btn_login, R.string.user_password_error);
        // No refused attempt stores a token.
        assertEquals("", PreferencesUtils.getString(Constant.TOKEN, ""));
    }

    @Test
    public void job2_repeatedFailuresBringTheImageCodeWhichLetsTheRightPasswordIn() throws Exception {
        String phone = "13701370002";
        server.addUser(phone, "abc12345", "C");
        Activity login = start();
        click(login, R.id.phone_login);
        type(login, R.id.et_phone_login, phone);
        tick(login);
        // Three wrong passwords, each answered with the password-error toast.
        for (int i = 0; i < 3; i++) {
            type(login, R.id.et_password_login, "wrong1234");
            clickFor(login, R.id.btn_login, R.string.user_password_error);
        }
        // No toast is awaited for the fourth attempt. The image-code row becoming visible is what
        // signals its result.
        click(login, R.id.btn_login);
        View row = login.findViewById(R.id.ll_img);
        until("the image code", row::isShown);
        assertTrue(row.isShown());
        type(login, R.id.et_password_login, "abc12345");
        // While the row is shown, the right password alone is refused until an image code is
        // entered.
        clickFor(login, R.id.btn_login, R.string.img_code_null);
        ImageView image = login.findViewById(R.id.iv_code_img);
        Object first = image.getDrawable();
        // Drawables are compared by identity, so any newly set drawable counts as a new image.
        click(login, R.id.iv_code_img); // a tap brings a new image
        until("a new image", () -> image.getDrawable() != first);
        // server.lastCaptcha returns the text of the latest image made for this phone. That is why
        // the refresh is awaited before reading it.
        type(login, R.id.et_code_img, server.lastCaptcha(phone));
        click(login, R.id.btn_login);
        follow(login, MainActivity.class);
    }

    @Test
    public void job3_phoneLoginWithAWeakPasswordOffersTheResetOnThePhoneTab() throws Exception {
        String phone = "13701370003";
        // The backend accepts this password, but the app flags it with the weak-password tip after
        // login.
        server.addUser(phone, "abc123", "Three");
        Activity login = start();
        click(login, R.id.phone_login);
        type(login, R.id.et_phone_login, phone);
        type(login, R.id.et_password_login, "abc123");
        tick(login);
        click(login, R.id.btn_login);
        until("the weak password tip", () -> Screen.texts(Screen.root(login)).contains(login.getString(R.string.dialog_tips_password)));
        // The tip's confirm button leads to the reset screen. It is clicked by id because its
        // label is not known here.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_commit).performClick();
        Activity reset = follow(login, ResetActivity.class);
        // Reached from a phone login, the reset screen shows the phone fields.
        assertTrue(reset.findViewById(R.id.ll_phone).isShown());
        reset(reset, phone, "new12345");
        // The login screen still holds the phone tab and number after reset closes, so only the
        // password is retyped.
        type(login, R.id.et_password_login, "new12345");
        click(login, R.id.btn_login);
        follow(login, MainActivity.class);
        assertTrue(server.lastBody("loginByPhonePwd").contains(phone));
    }

    @Test
    public void job4_phoneAndSmsCode() throws Exception {
        String phone = "13701370004";
        server.addUser(phone, "abc12345", "Four");
        Activity login = start();
        click(login, R.id.phone_login);
        // SMS mode on the phone tab swaps the password field for a code field with its own
        // get-code button.
        click(login, R.id.tv_sms_login);
        type(login, R.id.et_phone_login, phone);
        // Asking for a code before ticking the box is refused the same way a login is.
        clickFor(login, R.id.tv_get_code_login, R.string.agree_privacy);
        tick(login);
        clickFor(login, R.id.tv_get_code_login, R.string.code_send_successfully);
        TextView getCode = login.findViewById(R.id.tv_get_code_login);
        // Once a code has gone out, the button is disabled and shows the resend countdown.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().startsWith(login.getString(R.string.resend)));
        // Appending a digit makes a code that cannot match the one sent, which gives the
        // error-code toast.
        type(login, R.id.et_code_login, server.lastCode(phone) + "0");
        clickFor(login, R.id.btn_login, R.string.error_code);
        type(login, R.id.et_code_login, server.lastCode(phone));
        click(login, R.id.btn_login);
        follow(login, MainActivity.class);
        assertFalse(PreferencesUtils.getString(Constant.TOKEN, "").isEmpty());
    }

    @Test
    public void job5_registerByEmailThenTheNewAccountLogsIn() throws Exception {
        String email = "job5@account.test";
        Activity login = start();
        register(login, email, "abc12345");
        // The body sent to the backend carries the nickname that register typed.
        assertTrue(server.lastBody("registerByEmail").contains("\"nickName\":\"Nick\""));
        type(login, R.id.et_email_login, email);
        type(login, R.id.et_password_login, "abc12345");
        tick(login);
        click(login, R.id.btn_login);
        follow(login, InfoActivity.class); // a new account has no profile yet
    }

    @Test
    public void job6_registerByPhoneThenTheNewAccountLogsIn() throws Exception {
        String phone = "13701370006";
        Activity login = start();
        register(login, phone, "abc12345");
        click(login, R.id.phone_login);
        type(login, R.id.et_phone_login, phone);
        type(login, R.id.et_password_login, "abc12345");
        tick(login);
        click(login, R.id.btn_login);
        follow(login, InfoActivity.class);
        // The backend must report a non-zero id for the registered phone number.
        assertNotEquals(0, server.userId(phone));
    }

    @Test
    public void registerChecksThePasswordRuleAndATakenAddress() throws Exception {
        String email = "taken@account.test";
        server.addUser(email, "abc12345", "T");
        Activity login = start();
        click(login, R.id.tv_register_login);
        Activity reg = follow(login, RegisterActivity.class);
        type(reg, R.id.et_email_register, email);
        clickFor(reg, R.id.tv_get_code_register, R.string.email_send_successfully);
        type(reg, R.id.et_code_register, server.lastCode(email));
        tick(reg);
        // Eight letters with no digits fail the password rule before anything is sent. Then a
        // mismatched repeat fails, and only after that does the backend's taken-address check run.
        type(reg, R.id.et_password_register, "abcdefgh");
        type(reg, R.id.et_password_register_again, "abcdefgh");
        clickFor(reg, R.id.btn_register, R.string.password_not_effective);
        type(reg, R.id.et_password_register, "abc12345");
        type(reg, R.id.et_password_register_again, "abc12346");
        clickFor(reg, R.id.btn_register, R.string.password_incorrect);
        type(reg, R.id.et_password_register_again, "abc12345");
        // Both local checks pass now, so the request reaches the backend, which refuses the
        // already-seeded address.
        clickFor(reg, R.id.btn_register, R.string.already_register_error);
        // The register screen stays open after every refusal.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void job7_resetByEmailThenTheOldPasswordFailsAndTheNewOneLogsIn() throws Exception {
        String email = "job7@account.test";
        server.addUser(email, "old12345", "Seven");
        Activity login = start();
        type(login, R.id.et_email_login, email);
        // The reset screen is opened from the login screen. When reset finishes, the login screen
        // is back on top with its e-mail field still filled.
        click(login, R.id.tv_forget_password_login);
        reset(follow(login, ResetActivity.class), email, "new12345");
        tick(login);
        type(login, R.id.et_password_login, "old12345");
        // The old password no longer works after the reset.
        clickFor(login, R.id.btn_login, R.string.user_password_error);
        type(login, R.id.et_password_login, "new12345");
        click(login, R.id.btn_login);
        follow(login, MainActivity.class);
    }

    @Test
    public void resetRefusesAWrongCode() throws Exception {
        String email = "wrongcode@account.test";
        server.addUser(email, "old12345", "W");
        Activity login = start();
        click(login, R.id.tv_forget_password_login);
        Activity reset = follow(login, ResetActivity.class);
        type(reset, R.id.et_email_reset, email);
        clickFor(reset, R.id.tv_get_code_reset, R.string.email_send_successfully);
        type(reset, R.id.et_password_reset, "new12345");
        type(reset, R.id.et_password_again_reset, "new12345");
        // An appended digit spoils the code; the reset is refused and the screen stays open.
        type(reset, R.id.et_code_reset, server.lastCode(email) + "0");
        clickFor(reset, R.id.btn_reset, R.string.correct_sms_code);
        assertFalse(reset.isFinishing());
    }
}
