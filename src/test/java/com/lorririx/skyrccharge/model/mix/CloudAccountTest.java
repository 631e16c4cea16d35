package com.lorririx.skyrccharge.model.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorririx.skyrccharge.R;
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
 * Job 12: the cloud account screens against the cloud API's stand-in, from the app's own start
 * (Robolectric makes MyApp from the manifest): register with the mailed code, log in, change the
 * nickname, log out, delete the account; and the checks the screens make before sending.
 */
// The stand-in servers speak TLS through the JDK's own provider, in this JVM.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class CloudAccountTest {
    private static final String PASSWORD = "Secret123";

    @BeforeClass
    public static void servers() throws Exception {
        StubServers.start();
        ShadowLog.stream = System.out;
    }

    public static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String newEmail() {
        return "rider" + UUID.randomUUID().toString().substring(0, 8) + "@mail.test";
    }

    /** Registers through RegisterActivity; its view model logs the new account in afterwards. */
    public static String register(String email) throws InterruptedException {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterViewModel vm = activity.getViewModel();
        vm.getEmail().set(email);
        vm.getNickname().set("Rider");
        vm.getGetCodeCammand().execute();
        waitFor(() -> !vm.getVerifyCode().isEmpty(), 10000);
        String code = CloudApi.lastCode(email);
        assertNotNull("the server mailed a code", code);
        vm.getCode().set(code);
        vm.getPwd().set(PASSWORD);
        vm.getConfirmPwd().set(PASSWORD);
        vm.getSignUpCammand().execute();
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
        ShadowToast.reset();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        LoginViewModel vm = activity.getViewModel();
        vm.getEmail().set(email);
        vm.getPassword().set(password);
        vm.getSignInCommand().execute();
        waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null, 10000);
        // a toast may come before the screen closes
        waitFor(activity::isFinishing, 500);
        boolean loggedIn = activity.isFinishing();
        controller.pause().stop().destroy();
        return loggedIn;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void registerLogInRenameLogOutAndDelete() throws Exception {
        String email = register(newEmail());
        assertFalse(Constant.sToken == null || Constant.sToken.isEmpty());
        assertEquals(email, Constant.sEmail);

        // log out, then in again with the same password
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.getViewModel().logout();
        waitFor(account::isFinishing, 10000);
        assertEquals("", Constant.sToken);
        assertTrue(login(email, PASSWORD));
        assertFalse(Constant.sToken.isEmpty());

        // profile: the new nickname is kept by the server and shown
        account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AccountViewModel vm = account.getViewModel();
        vm.modifyName("Night Rider");
        AccountViewModel finalVm = vm;
        waitFor(() -> "Night Rider".equals(finalVm.getNickname().get()), 10000);
        assertEquals("Night Rider", Constant.sNickname);

        // delete: a code is mailed for it, and the account is gone afterwards
        vm.verificationCode();
        waitFor(() -> !finalVm.getVerifyCode().isEmpty(), 10000);
        vm.deleteAccount(CloudApi.lastCode(email));
        AccountActivity finalAccount = account;
        waitFor(finalAccount::isFinishing, 10000);
        assertEquals("", Constant.sToken);
        ShadowToast.reset();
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
        vm.getEmail().set(newEmail());
        vm.getSignUpCammand().execute();
        waitFor(() -> false, 200);
        assertEquals(text(R.string.veri_code_cant_blank), ShadowToast.getTextOfLatestToast());
        vm.getEmail().set("not-an-email");
        vm.getGetCodeCammand().execute();
        waitFor(() -> false, 200);
        assertEquals(text(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        assertTrue(vm.getVerifyCode().isEmpty());
    }

    @Test
    public void anExpiredTokenDropsTheLogin() throws Exception {
        register(newEmail());
        Constant.sToken = "expired-token";
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.getViewModel().modifyName("Someone");
        waitFor(() -> Constant.sToken.isEmpty(), 10000);
        assertEquals("", Constant.sToken);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        String email = register(newEmail());
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ForgetPwdViewModel vm = activity.getViewModel();
        vm.getEmail().set(email);
        vm.getGetCodeCammand().execute();
        waitFor(() -> !vm.getVerifyCode().isEmpty(), 10000);
        vm.getCode().set(CloudApi.lastCode(email));
        vm.getPwd().set("Newer4567");
        vm.getConfirmPwd().set("Newer4567");
        vm.getOkCammand().execute();
        waitFor(activity::isFinishing, 10000);
        assertTrue(activity.isFinishing());
        ShadowToast.reset();
        assertFalse(login(email, PASSWORD));
        assertTrue(login(email, "Newer4567"));
    }
}
