/*
 * Drives the account screens through Robolectric, starting from the main screen's 我的 tab. Each
 * test starts the app and reaches LoginActivity through the subscribe button. It fills fields with
 * type(), presses buttons with tap(), and follows the screens that open with await() or next().
 * BackendServer records the last SMS code per phone, which lets sms() read the code a screen asked
 * for. Third-party logins take their account from the umeng.account system property, which
 * cleanUp() clears after each test. Login state is read back through App's cache and preferences,
 * and logOut() touches only the logged-in flag.
 */
package com.ixbetia.dcf.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixbetia.dcf.AppTestBase;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.ui.activity.ForgetPasswdActivity;
import com.ixbetia.dcf.ui.activity.LoginActivity;
import com.ixbetia.dcf.ui.activity.MainActivity;
import com.ixbetia.dcf.ui.activity.RegistActivity;
import com.ixbetia.dcf.ui.activity.ResetPwActivity;
import com.ixbetia.dcf.ui.activity.ThirdBindPhoneActivity;
import com.ixbetia.dcf.ui.activity.ThirdRegitstActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.BackendServer;

/** Login, registration, forgotten password and third-party login, from 我的 → 订阅. */
public class AccountTest extends AppTestBase {

    /**
     * Toast shown when submit is pressed before the agreement box is ticked; both login and
     * registration check the agreement before any other field.
     */
    private static final String AGREE = "请勾选同意服务协议、隐私协议";

    @After
    public void cleanUp() {
        // Cleared after every test so that a third-party account set by one test does not leak
        // into the next, since system properties outlive the test instance.
        System.clearProperty("umeng.account");
    }

    @Test
    public void loginShowsTheUserOnMyPageAndRemembersThePassword() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.et_login_username, "13800000001");
        type(login, R.id.et_login_password, "654321");
        // The agreement box is still unticked here, so this tap must stop at the agreement check
        // even though both fields are filled.
        tap(login, R.id.btn_login_login);
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        // login() ticks the agreement, so this attempt reaches the server and is refused for the
        // wrong password.
        login(login, "13800000001", "654321");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());   // a refused login opens nothing

        EditText password = login.findViewById(R.id.et_login_password);
        // The show-password box swaps the field's transformation: ticked shows plain text, and
        // unticked puts the password mask back.
        tap(login, R.id.cb_showpassword);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login, R.id.cb_showpassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Ticking remember-password before the successful login is what makes the second login
        // screen below come up prefilled.
        tap(login, R.id.cb_login_rememberpsw);
        login(login, "13800000001", "123456");
        // A successful login opens MainActivity on the 我的 tab, showing the account's nickname.
        MainActivity main = await(login, MainActivity.class);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_aboutme)).isChecked());
        assertEquals("演示用户", ((TextView) main.findViewById(R.id.tv_aboutme_name)).getText().toString());

        // Only the logged-in flag is cleared, so the remembered name, password and checkbox state
        // are still there when the login screen reopens.
        logOut();
        LoginActivity again = openLogin();
        assertEquals("13800000001", text(again, R.id.et_login_username));
        assertEquals("123456", text(again, R.id.et_login_password));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_login_rememberpsw)).isChecked());
    }

    /** A login screen left before the answer: the answer is dropped, and nobody is logged in. */
    @Test
    public void theAnswerToALeftLoginScreenIsDropped() {
        MainActivity main = startApp();
        tap(main, R.id.rb_main_aboutme);
        tap(main, R.id.btn_aboutme_subscrib);
        // Built from the intent main started, keeping its controller so the screen can be paused
        // and destroyed by hand.
        ActivityController<LoginActivity> screen =
                Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestScheduler io = new TestScheduler();
        // IO work now waits on this scheduler instead of running, so the login request is held
        // until triggerActions().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        login(screen.get(), "13800000001", "123456");
        // The screen is torn down while its request is still queued.
        screen.pause().stop().destroy();
        io.triggerActions();   // the request goes out now, and its answer arrives
        // Idling the main looper delivers whatever the answer posted back; with the screen gone,
        // nothing may mark the user as logged in.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App.getIsLogined());
    }

    @Test
    public void aRegisteredPhoneLogsIn() {
        String phone = freshPhone();
        // register() leaves the new user cached, so the cached phone matches before any login.
        register(phone, "pw1234");
        assertEquals(phone, App.getUserinfoFromCache().getPhoneNum());

        logOut();
        LoginActivity login = openLogin();
        login(login, phone, "pw1234");
        MainActivity main = await(login, MainActivity.class);
        // a new user's nickname is "*", so 我的 shows the phone number
        assertEquals(phone, ((TextView) main.findViewById(R.id.tv_aboutme_name)).getText().toString());
    }

    @Test
    public void registrationChecksItsFieldsInOrderAndTheCodeButtonCountsDown() {
        LoginActivity login = openLogin();
        // Fields are checked in a fixed order: agreement, phone, SMS code, password. Each submit
        // below fills exactly the next field, so each toast proves one step.
        tap(login, R.id.bt_login_register);
        RegistActivity reg = next(login, RegistActivity.class);
        tap(reg, R.id.btn_regist_submit);
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        tap(reg, R.id.cb_login_agreeprivate);
        tap(reg, R.id.btn_regist_submit);
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        String phone = freshPhone();
        type(reg, R.id.et_regist_phoneNum, phone);
        tap(reg, R.id.btn_regist_submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_regist_validate, "123456");
        tap(reg, R.id.btn_regist_submit);
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());

        // The countdown ticks on the computation scheduler, so swapping in a TestScheduler lets
        // the test move time by hand.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        tap(reg, R.id.btn_regist_validate);
        Button code = reg.findViewById(R.id.btn_regist_validate);
        // Each poll fires the actions due on the fake clock until the button is disabled, which
        // marks the countdown as started.
        waitUntil(() -> {
            clock.triggerActions();
            return !code.isEnabled();
        });
        // With no time elapsed, the label shows the full 60.
        assertEquals("60 s", code.getText().toString());
        // After 59 of the 60 seconds the label reads 60 − 59 = 1 and the button stays disabled;
        // idling the looper applies the updates posted to the main thread.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 s", code.getText().toString());
        assertFalse(code.isEnabled());
        // The last second ends the countdown: the original label returns and the button is enabled
        // again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isEnabled());
    }

    @Test
    public void aForgottenPasswordIsReplacedAfterTheSmsCode() {
        String phone = freshPhone();
        register(phone, "old111");
        logOut();
        LoginActivity login = openLogin();
        tap(login, R.id.bt_login_forgetpsw);
        ForgetPasswdActivity forget = next(login, ForgetPasswdActivity.class);
        // sms() returns the code BackendServer recorded for this phone.
        String sms = sms(forget, R.id.et_binding_phoneNum, R.id.btn_binding_validate, phone);
        // Picks whichever of two six-digit codes differs from the real one, so this submit is
        // always wrong: a real 000000 gets 111111, and anything else gets 000000.
        type(forget, R.id.et_binding_validate, sms.equals("000000") ? "111111" : "000000");
        tap(forget, R.id.btn_binding_submit);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the user on this screen.
        assertNull(shadowOf(forget).peekNextStartedActivity());
        type(forget, R.id.et_binding_validate, sms);
        tap(forget, R.id.btn_binding_submit);
        ResetPwActivity reset = await(forget, ResetPwActivity.class);

        type(reset, R.id.et_resetpw_new1, "new222");
        // The two new passwords differ in their last character, which the save button must catch
        // locally with a toast.
        type(reset, R.id.et_resetpw_new2, "new223");
        tap(reset, R.id.btn_resetpw_save);
        assertEquals("两次输入密码不一致！", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_resetpw_new2, "new222");
        tap(reset, R.id.btn_resetpw_save);
        // A saved reset leads back to the login screen.
        LoginActivity relogin = await(reset, LoginActivity.class);

        // The old password must now fail and the new one succeed.
        login(relogin, phone, "old111");
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login(relogin, phone, "new222");
        MainActivity main = await(relogin, MainActivity.class);
        assertEquals(phone, ((TextView) main.findViewById(R.id.tv_aboutme_name)).getText().toString());
    }

    @Test
    public void anUnboundQqAccountEndsInANewBoundUser() {
        // The property names a fresh account that no phone is bound to yet, carrying the nickname
        // checked on the new user below.
        System.setProperty("umeng.account", "qq-" + freshPhone() + ",小明,1,");
        LoginActivity login = openLogin();
        // With no bound phone, the tap leads to the bind screen instead of 我的.
        tap(login, R.id.tv_login_qq);
        ThirdBindPhoneActivity bind = await(login, ThirdBindPhoneActivity.class);
        assertEquals("绑定手机号", text(bind, R.id.tv_common_title));
        String phone = freshPhone();
        type(bind, R.id.et_binding_validate, sms(bind, R.id.et_binding_phoneNum, R.id.btn_binding_validate, phone));
        // A phone that has no account goes on to registration, with the phone prefilled.
        tap(bind, R.id.btn_binding_submit);

        ThirdRegitstActivity reg = await(bind, ThirdRegitstActivity.class);
        assertEquals(phone, text(reg, R.id.et_regist_phoneNum));
        type(reg, R.id.et_regist_validate, sms(reg, R.id.et_regist_phoneNum, R.id.btn_regist_validate, phone));
        type(reg, R.id.et_regist_password, "pw5678");
        tap(reg, R.id.btn_regist_submit);
        // The registration screen finishes once the new bound user is cached.
        waitUntil(reg::isFinishing);
        // No log line under the dcf tag may contain the password.
        assertTrue(ShadowLog.getLogsForTag("dcf").stream().noneMatch(log -> log.msg.contains("pw5678")));
        UserInfo user = App.getUserinfoFromCache();
        assertEquals(phone, user.getPhoneNum());
        assertEquals("小明", user.getNickName());

        // the account is bound now: the next QQ login fetches the user and opens 我的
        logOut();
        // Reuses the first login screen; this time the tap finds a bound account and goes straight
        // to MainActivity.
        tap(login, R.id.tv_login_qq);
        MainActivity main = await(login, MainActivity.class);
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_aboutme_name)).getText().toString());
    }

    @Test
    public void theBindScreenWantsElevenDigitsAndBindsARegisteredPhone() {
        System.setProperty("umeng.account", "wx-" + freshPhone() + ",小红,0,");
        LoginActivity login = openLogin();
        // The first tap runs while the server answers with failures, so the check's HTTP error is
        // shown as a toast and nothing opens.
        onFailingServer(() -> login.findViewById(R.id.tv_login_wechat).performClick());
        waitUntil(() -> "HTTP 404 Not Found".equals(ShadowToast.getTextOfLatestToast()));   // a failed check is shown
        assertNull(shadowOf(login).peekNextStartedActivity());
        tap(login, R.id.tv_login_wechat);
        ThirdBindPhoneActivity bind = await(login, ThirdBindPhoneActivity.class);
        // Dropping the first character leaves ten digits, e.g. 13912345678 becomes 3912345678, one
        // short of the eleven required.
        String shortPhone = freshPhone().substring(1);
        type(bind, R.id.et_binding_phoneNum, shortPhone);
        tap(bind, R.id.btn_binding_validate);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        // The length check runs before any request, so BackendServer holds no code for that
        // number.
        assertNull(BackendServer.lastSmsCode(shortPhone));

        // Binding a phone that already has an account logs in directly instead of opening
        // registration.
        type(bind, R.id.et_binding_validate, sms(bind, R.id.et_binding_phoneNum, R.id.btn_binding_validate, "13800000001"));
        tap(bind, R.id.btn_binding_submit);
        waitUntil(() -> App.getIsLogined());
        assertEquals(1001, App.getUserinfoFromCache().getUserId());
    }

    /** 我的 → 订阅 without a login opens the login screen. */
    private static LoginActivity openLogin() {
        MainActivity main = startApp();
        tap(main, R.id.rb_main_aboutme);
        tap(main, R.id.btn_aboutme_subscrib);
        return next(main, LoginActivity.class);
    }

    /**
     * Fills both fields and ticks the agreement only when it is unticked. A click toggles the box,
     * so a second call would otherwise untick it.
     */
    private static void login(LoginActivity login, String phone, String password) {
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, password);
        CheckBox agree = login.findViewById(R.id.cb_login_agreeprivate);
        if (!agree.isChecked()) agree.performClick();
        tap(login, R.id.btn_login_login);
    }

    /** Registers through 登录 → 注册; the screen closes with the user cached. */
    private static void register(String phone, String password) {
        // Starts from a fresh app and login screen each time, so it works both before and after a
        // logOut().
        LoginActivity login = openLogin();
        tap(login, R.id.bt_login_register);
        RegistActivity reg = next(login, RegistActivity.class);
        type(reg, R.id.et_regist_validate, sms(reg, R.id.et_regist_phoneNum, R.id.btn_regist_validate, phone));
        type(reg, R.id.et_regist_password, password);
        tap(reg, R.id.cb_login_agreeprivate);
        tap(reg, R.id.btn_regist_submit);
        // The registration screen finishing is the sign that the user was created and cached.
        waitUntil(reg::isFinishing);
    }

    /** Types the phone, taps the code button and returns the code the stand-in sent. */
    private static String sms(Activity screen, int phoneField, int button, String phone) {
        // The code already recorded for this phone, if any, so that a new request can be told
        // apart from an old one even for a reused number.
        String before = BackendServer.lastSmsCode(phone);
        type(screen, phoneField, phone);
        tap(screen, button);
        // Waits for both a changed code and a disabled button, so the request has been answered
        // and the screen's countdown has started.
        waitUntil(() -> !Objects.equals(before, BackendServer.lastSmsCode(phone))
                && !screen.findViewById(button).isEnabled());
        return BackendServer.lastSmsCode(phone);
    }

    /** Waits until {@code from} has started an activity of the type, then opens it. */
    private static <T extends Activity> T await(Activity from, Class<T> type) {
        waitUntil(() -> {
            // peek leaves the intent in place so that next() can still open it.
            Intent intent = shadowOf(from).peekNextStartedActivity();
            // Only an intent for this exact class ends the wait.
            return intent != null && type.getName().equals(intent.getComponent().getClassName());
        });
        return next(from, type);
    }

    /** A tap after the looper has run what the last one posted (ButterKnife drops taps until then). */
    private static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    private static void logOut() {
        // Clears only the logged-in flag in App's preferences; the cached user and the remembered
        // login fields are left as they were.
        App.getSPInstance().edit().putBoolean(App.getContext().getString(R.string.isLogined), false).commit();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String freshPhone() {
        // nextInt(90_000_000) gives 0 to 89,999,999, so the suffix always has eight digits, from
        // 10,000,000 to 99,999,999, and the phone has eleven; e.g. 0 gives 13910000000.
        return "139" + (10_000_000 + new Random().nextInt(90_000_000));
    }
}
