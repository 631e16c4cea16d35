/*
 * Drives the account screens through their real views against the stub servers started once for
 * the class, and checks the outcome in the shared static `Constant` fields (token, email,
 * nickname) and in toasts. `register` and `login` are the building blocks of the tests. `register`
 * asks for a code, waits until the view model holds one, reads the mailed code back from
 * `CloudApi`, then submits and waits for the screen to finish. `waitFor` pumps the main looper
 * between real sleeps so that server answers coming from other threads reach the UI. `register`,
 * `newEmail` and `waitFor` are public static so other test classes can build on a logged-in
 * account.
 */
package com.lorririx.skyrccharge.model.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.model.ChargerJob;
import com.lorririx.skyrccharge.app.Constant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import servers.CloudApi;
import servers.StubServers;

/**
 * The cloud account screens against the cloud API's stand-in, from the app's own start
 * (Robolectric makes MyApp from the manifest): register with the mailed code, log in, change the
 * nickname, log out, delete the account; and the checks the screens make before sending.
 */
// The stand-in servers speak TLS through the JDK's own provider, in this JVM.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class CloudAccountTest {
    /**
     * Every successful registration and login uses this password; the wrong-password and reset
     * tests only work because their other passwords differ from it.
     */
    private static final String PASSWORD = "Secret123";

    @BeforeClass
    public static void servers() throws Exception {
        StubServers.start();
        // Routes Robolectric's log output to standard output so the app's logs appear beside test
        // failures.
        ShadowLog.stream = System.out;
    }

    /**
     * Polls `done` until it is true or `millis` of wall-clock time pass, and never throws on
     * timeout, so callers assert afterwards. Each round moves the looper clock on 100 ms, then
     * sleeps 20 ms of real time for network threads. With `() -> false` it serves as a plain
     * pause.
     */
    public static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A last idle runs whatever the final poll posted, such as a toast or a finish, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String newEmail() {
        return "rider" + UUID.randomUUID().toString().substring(0, 8) + "@mail.test";
    }

    /** Registers through RegisterActivity; its view model logs the new account in afterwards. */
    public static String register(String email) throws InterruptedException {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterViewModel vm = activity.getViewModel();
        ChargerJob.type(activity.findViewById(R.id.signUp_name), "Rider");
        ChargerJob.type(activity.findViewById(R.id.signUp_email), email);
        ChargerJob.click(activity.findViewById(R.id.getCodePwd_btn));
        // The view model's code only fills once the server has answered, so reading `lastCode`
        // after this wait finds the mailed code.
        waitFor(() -> !vm.getVerifyCode().isEmpty(), 10000);
        String code = CloudApi.lastCode(email);
        assertNotNull("the server mailed a code", code);
        ChargerJob.type(activity.findViewById(R.id.code_et), code);
        ChargerJob.type(activity.findViewById(R.id.signUp_password), PASSWORD);
        ChargerJob.type(activity.findViewById(R.id.signUp_confirm_password), PASSWORD);
        ChargerJob.click(activity.findViewById(R.id.sendPwd_btn));
        // A finishing screen is the only sign of success here; the view model also logs in, which
        // sets `Constant.sToken`.
        waitFor(activity::isFinishing, 10000);
        assertTrue("signed up and logged in", activity.isFinishing());
        return email;
    }

    /**
     * Logs in through LoginActivity and tells whether the screen closed (logged in). The screen
     * is destroyed afterwards: the view models are the application's, one per class, so a second
     * LoginActivity left open would take the first one's events.
     */
    public static boolean login(String email, String password) throws InterruptedException {
        // Clears toasts left by earlier steps so the wait below cannot stop on an old toast.
        ShadowToast.reset();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ChargerJob.type(activity.findViewById(R.id.login_account), email);
        ChargerJob.type(activity.findViewById(R.id.login_password), password);
        ChargerJob.click(activity.findViewById(R.id.login_login));
        // Stops on either outcome: success finishes the screen, and a refusal shows a toast.
        waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null, 10000);
        // a toast may come before the screen closes
        waitFor(activity::isFinishing, 500);
        boolean loggedIn = activity.isFinishing();
        controller.pause().stop().destroy();
        return loggedIn;
    }

    /** The shown dialog's choice of that text. */
    private static void confirm(String choice) throws InterruptedException {
        waitFor(() -> ChargerJob.dialog() != null, 3000);
        ChargerJob.click(ChargerJob.dialog().getWindow().getDecorView(), choice);
    }

    /** The nickname row's dialog: the new name typed and confirmed. */
    private static void rename(AccountActivity account, String name) throws InterruptedException {
        ChargerJob.click(account.findViewById(R.id.setting_name_rl));
        waitFor(() -> ChargerJob.dialog() != null, 3000);
        ChargerJob.type(ChargerJob.dialog().findViewById(R.id.dialog_edit_text_name), name);
        confirm(text(R.string.confirm));
    }

    /**
     * Depth-first search returning `v` itself or the first `EditText` among its descendants, or
     * null if none. It is needed because the `verification_code` view may be a container rather
     * than the field.
     */
    private static android.view.View editTextIn(android.view.View v) {
        if (v instanceof android.widget.EditText) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = editTextIn(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(int id) {
        // Tests compare against resource strings rather than literals, so the checks hold in
        // whatever locale the app's resources resolve to.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void registerLogInRenameLogOutAndDelete() throws Exception {
        String email = register(newEmail());
        // Registration leaves the new account logged in, so a token must already be set.
        assertFalse(Constant.sToken == null || Constant.sToken.isEmpty());
        assertEquals(email, Constant.sEmail);

        // log out, then in again with the same password
        ActivityController<AccountActivity> accountScreen = Robolectric.buildActivity(AccountActivity.class).setup();
        AccountActivity account = accountScreen.get();
        ChargerJob.click(account.findViewById(R.id.app_logout_tv));
        // The logout dialog is confirmed by the button whose text is `AlertCancel`.
        confirm(text(R.string.AlertCancel));
        waitFor(account::isFinishing, 10000);
        accountScreen.pause().stop().destroy();
        // Logging out empties the token to "" rather than null; later checks call `isEmpty()` on
        // it.
        assertEquals("", Constant.sToken);
        assertTrue(login(email, PASSWORD));
        assertFalse(Constant.sToken.isEmpty());

        // profile: the new nickname is kept by the server and shown
        account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AccountViewModel vm = account.getViewModel();
        rename(account, "Night Rider");
        AccountViewModel finalVm = vm;
        waitFor(() -> "Night Rider".equals(finalVm.getNickname().get()), 10000);
        assertEquals("Night Rider", Constant.sNickname);

        // delete: a code is mailed for it, and the account is gone afterwards
        ChargerJob.click(ChargerJob.bound(account, 7));
        confirm(text(R.string.AlertCancel));
        // Waits for both the mailed code and the dialog with its code field, because the code is
        // typed into that dialog.
        waitFor(() -> !finalVm.getVerifyCode().isEmpty() && ChargerJob.dialog() != null
                && ChargerJob.dialog().findViewById(R.id.verification_code) != null, 10000);
        // No button is pressed after typing the code; the test relies on the screen closing on its
        // own once the correct code is entered.
        ChargerJob.type(editTextIn(ChargerJob.dialog().findViewById(R.id.verification_code)), CloudApi.lastCode(email));
        AccountActivity finalAccount = account;
        waitFor(finalAccount::isFinishing, 10000);
        assertEquals("", Constant.sToken);
        ShadowToast.reset();
        // A deleted account is refused with the same message as a wrong password.
        assertFalse(login(email, PASSWORD));
        assertEquals(text(R.string.incorrect_username_or_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        String email = register(newEmail());
        ShadowToast.reset();
        assertFalse(login(email, "Wrong1234"));
        assertEquals(text(R.string.incorrect_username_or_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeSending() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterViewModel vm = activity.getViewModel();
        ChargerJob.type(activity.findViewById(R.id.signUp_email), newEmail());
        // Only the email is filled in, so pressing send must stop at the blank code check without
        // contacting the server.
        ChargerJob.click(activity.findViewById(R.id.sendPwd_btn));
        // Gives the toast time to show; no condition can end this wait early.
        waitFor(() -> false, 200);
        assertEquals(text(R.string.veri_code_cant_blank), ShadowToast.getTextOfLatestToast());
        ChargerJob.type(activity.findViewById(R.id.signUp_email), "not-an-email");
        // An address without the email form is rejected before any code is requested, as the empty
        // verify code below confirms.
        ChargerJob.click(activity.findViewById(R.id.getCodePwd_btn));
        waitFor(() -> false, 200);
        assertEquals(text(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        assertTrue(vm.getVerifyCode().isEmpty());
    }

    @Test
    public void anExpiredTokenDropsTheLogin() throws Exception {
        register(newEmail());
        // Replaces the token with one the server does not know; the rename's request should then
        // clear the login, leaving the token empty.
        Constant.sToken = "expired-token";
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        rename(account, "Someone");
        waitFor(() -> Constant.sToken.isEmpty(), 10000);
        assertEquals("", Constant.sToken);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        String email = register(newEmail());
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ForgetPwdViewModel vm = activity.getViewModel();
        ChargerJob.type(activity.findViewById(R.id.email_btn), email);
        ChargerJob.click(activity.findViewById(R.id.getCodePwd_btn));
        // Same order as registration: the view model must hold a code before `lastCode` is read.
        waitFor(() -> !vm.getVerifyCode().isEmpty(), 10000);
        ChargerJob.type(activity.findViewById(R.id.code_et), CloudApi.lastCode(email));
        ChargerJob.type(activity.findViewById(R.id.password_et), "Newer4567");
        ChargerJob.type(activity.findViewById(R.id.confirm_password_et), "Newer4567");
        ChargerJob.click(activity.findViewById(R.id.sendPwd_btn));
        waitFor(activity::isFinishing, 10000);
        assertTrue(activity.isFinishing());
        ShadowToast.reset();
        // The old password must now fail and the new one succeed; the reset clears toasts left by
        // the reset screen.
        assertFalse(login(email, PASSWORD));
        assertTrue(login(email, "Newer4567"));
    }
}
