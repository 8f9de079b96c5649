/*
 * Tests the profile screens by driving the real activities under Robolectric against the
 * BackendServer stub, and checks both the widgets and the user that App keeps in its cache. Most
 * tests start from the 我的 tab through launchToMe(), sign up a new random phone number with
 * register(), whose SMS code is read from BackendServer, and then open UserinfoActivity with
 * edit(). Each click() runs the main looper before and after it, so the dialogs and toasts that a
 * click causes can be read at once. Saves and network replies finish later, so the tests wait on
 * the cached user or on the latest toast through waitUntil() rather than asserting at once.
 */
package com.ixbetia.dcf.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.dcf.AppTestBase;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.ui.activity.LoginActivity;
import com.ixbetia.dcf.ui.activity.MainActivity;
import com.ixbetia.dcf.ui.activity.ModifyBindPhoneActivity;
import com.ixbetia.dcf.ui.activity.ModifyPasswordActivity;
import com.ixbetia.dcf.ui.activity.RegistActivity;
import com.ixbetia.dcf.ui.activity.UserinfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;

import stubserver.BackendServer;

/**
 * The profile screen reached from 我的 → 编辑, its avatar, password and phone changes.
 * Each test registers a fresh user through the app, as these tests change the user.
 */
public class ProfileTest extends AppTestBase {

    @Test
    public void editedProfileIsSavedAndShownOnMe() {
        ActivityController<MainActivity> main = launchToMe();
        click(main.get().findViewById(R.id.btn_aboutme_edit));
        UserinfoActivity guest = next(main.get(), UserinfoActivity.class);
        // With no user cached, editing shows a dialog instead of the form, and its positive button
        // leads to LoginActivity, where register() signs the user up.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("没有您的登录信息"));
        click(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        String phone = register(next(guest, LoginActivity.class), "pw1234");

        UserinfoActivity info = edit(main.get());
        assertEquals(phone, text(info, R.id.et_personal_telephone));
        assertEquals("男", text(info, R.id.tv_personal_gender));
        ((EditText) info.findViewById(R.id.et_personal_nickname)).setText("小明");
        click(info.findViewById(R.id.btn_personalinfo_submit));
        // The save reaches the cache only after the backend replies, so a plain assert right after
        // the click could run too early.
        waitUntil(() -> "小明".equals(App.getUserinfoFromCache().getNickName()));
        assertEquals(1, App.getUserinfoFromCache().getGender());
        closesAfterASecond(info);
        // Pausing and resuming runs MainActivity's resume path again, so the name asserted next
        // has to come from the saved user rather than from the field typed on the other screen.
        main.pause().resume();
        assertEquals("小明", text(main.get(), R.id.tv_aboutme_name));
    }

    /** The nickname "*" shows empty, a picked date is written without zero padding and the gender is read back from its label. */
    @Test
    public void nicknameDateAndGenderFollowTheirRules() {
        ActivityController<MainActivity> main = launchToMe();
        click(main.get().findViewById(R.id.btn_aboutme_subscrib));
        register(next(main.get(), LoginActivity.class), "pw1234");
        assertEquals("*", App.getUserinfoFromCache().getNickName());

        UserinfoActivity info = edit(main.get());
        assertEquals("", text(info, R.id.et_personal_nickname));
        click(info.findViewById(R.id.tv_personal_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March, and the text is expected as
        // 2001-3-5 with no zero padding.
        picker.updateDate(2001, 2, 5);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("2001-3-5", text(info, R.id.tv_personal_birthday));
        click(info.findViewById(R.id.tv_personal_gender));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cb_female));
        assertEquals("女", text(info, R.id.tv_personal_gender));
        click(info.findViewById(R.id.btn_personalinfo_submit));
        waitUntil(() -> "2001-3-5".equals(App.getUserinfoFromCache().getBirthday()));
        UserInfo saved = App.getUserinfoFromCache();
        assertEquals(0, saved.getGender());
        // The nickname field was shown empty for "*" and was left untouched, so the saved nickname
        // becomes "" rather than "*".
        assertEquals("", saved.getNickName());
    }

    @Test
    public void avatarFromTheGalleryIsUploadedShownAndSaved() throws Exception {
        ActivityController<MainActivity> main = launchToMe();
        click(main.get().findViewById(R.id.btn_aboutme_subscrib));
        register(next(main.get(), LoginActivity.class), "pw1234");
        UserinfoActivity info = edit(main.get());

        click(info.findViewById(R.id.riv_personalinfo_image));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("拍照\n从相册选择\n取消\n", texts(sheet.getWindow().getDecorView()));
        // bt_photo is the gallery choice here: the asserted next intent is ACTION_PICK, which the
        // PictureSelector stub starts for openGallery.
        click(sheet.findViewById(R.id.bt_photo));
        assertFalse(sheet.isShowing());
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 40 by 40 solid green PNG in the cache directory stands for the picked photo. Its file
        // Uri is returned as the pick result, and the PictureSelector stub turns that Uri into the
        // cut path.
        File picked = new File(info.getCacheDir(), "picked.png");
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> showsGreen(info.findViewById(R.id.riv_personalinfo_image)));

        click(info.findViewById(R.id.btn_personalinfo_submit));
        // The cached head image is expected to become a server path containing /upload/ once the
        // upload succeeds, instead of the local file path.
        waitUntil(() -> App.getUserinfoFromCache().getHeadImg().contains("/upload/"));
        closesAfterASecond(info);
        main.pause().resume();
        // The 我的 tab must load the uploaded image back, which is why the check is again on the
        // centre pixel being green.
        waitUntil(() -> showsGreen(main.get().findViewById(R.id.iv_aboutme_picture)));
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        ActivityController<MainActivity> main = launchToMe();
        click(main.get().findViewById(R.id.btn_aboutme_subscrib));
        String phone = register(next(main.get(), LoginActivity.class), "old111");
        UserinfoActivity info = edit(main.get());
        click(info.findViewById(R.id.ll_personal_modifypsw));
        ModifyPasswordActivity modify = next(info, ModifyPasswordActivity.class);

        type(modify, R.id.et_modifypw_old, "wrong1");
        type(modify, R.id.et_modifypw_new, "new222");
        click(modify.findViewById(R.id.btn_modifypw_submit));
        // A wrong old password must leave ModifyPasswordActivity open with the server's refusal
        // shown, so the same screen can be retried with only the old field retyped.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        type(modify, R.id.et_modifypw_old, "old111");
        click(modify.findViewById(R.id.btn_modifypw_submit));
        waitUntil(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The app has no logout: the login screen as it opens on a new start.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_password, "old111");
        // The privacy checkbox is ticked before logging in, as register() does before submitting.
        click(login.findViewById(R.id.cb_login_agreeprivate));
        click(login.findViewById(R.id.btn_login_login));
        // The old password must now be refused, and the new one accepted.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_login_password, "new222");
        click(login.findViewById(R.id.btn_login_login));
        waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logging in with the new password must go on to MainActivity.
        next(login, MainActivity.class);
    }

    @Test
    public void phoneIsReplacedAfterAnSmsCode() {
        ActivityController<MainActivity> main = launchToMe();
        click(main.get().findViewById(R.id.btn_aboutme_subscrib));
        register(next(main.get(), LoginActivity.class), "pw1234");
        UserinfoActivity info = edit(main.get());
        click(info.findViewById(R.id.tv_change_binding));
        ModifyBindPhoneActivity bind = next(info, ModifyBindPhoneActivity.class);

        // A second fresh number, so the bound phone really changes away from the registered one.
        String phone = freshPhone();
        type(bind, R.id.et_binding_phoneNum, phone);
        click(bind.findViewById(R.id.btn_binding_validate));
        waitUntil(() -> BackendServer.lastSmsCode(phone) != null);
        String code = BackendServer.lastSmsCode(phone);
        // Picks a six-digit code that surely differs from the real one: a real 000000 gets 111111
        // and any other code gets 000000, so this submit always fails.
        type(bind, R.id.et_binding_validate, code.equals("000000") ? "111111" : "000000");
        click(bind.findViewById(R.id.btn_binding_submit));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));   // the refusal is shown
        assertFalse(bind.isFinishing());
        type(bind, R.id.et_binding_validate, code);
        click(bind.findViewById(R.id.btn_binding_submit));
        waitUntil(bind::isFinishing);
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> phone.equals(App.getUserinfoFromCache().getPhoneNum()));
        // A newly opened profile screen must show the new phone, not only the cache.
        assertEquals(phone, text(edit(main.get()), R.id.et_personal_telephone));
    }

    /** startMain(), then 我的. */
    private static ActivityController<MainActivity> launchToMe() {
        ActivityController<MainActivity> main = startMain();
        // Selects the 我的 tab, where the edit and subscribe buttons used by the tests live.
        click(main.get().findViewById(R.id.rb_main_aboutme));
        return main;
    }

    /** 注册 on the login screen with a fresh phone and its SMS code; the user is then cached. */
    private static String register(LoginActivity login, String password) {
        click(login.findViewById(R.id.bt_login_register));
        RegistActivity regist = next(login, RegistActivity.class);
        String phone = freshPhone();
        type(regist, R.id.et_regist_phoneNum, phone);
        click(regist.findViewById(R.id.btn_regist_validate));
        // The SMS code is only known once BackendServer has recorded a send for this phone, so
        // reading it right after the click could give null.
        waitUntil(() -> BackendServer.lastSmsCode(phone) != null);
        type(regist, R.id.et_regist_validate, BackendServer.lastSmsCode(phone));
        type(regist, R.id.et_regist_password, password);
        click(regist.findViewById(R.id.cb_login_agreeprivate));
        click(regist.findViewById(R.id.btn_regist_submit));
        // RegistActivity finishing marks a successful sign-up, after which the callers expect the
        // new user in App's cache.
        waitUntil(regist::isFinishing);
        return phone;
    }

    private static UserinfoActivity edit(MainActivity main) {
        click(main.findViewById(R.id.btn_aboutme_edit));
        return next(main, UserinfoActivity.class);
    }

    private static void closesAfterASecond(Activity activity) {
        // Advances the main looper clock by one second and runs the tasks due by then, so a finish
        // posted with a delay of up to a second has happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    /** A click as a user makes it: earlier frames done (ButterKnife ignores a click in the same frame), then its effects. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean showsGreen(ImageView view) {
        Drawable d = view.getDrawable();
        // Until an image has been loaded, the view may hold no drawable or some other kind, which
        // counts as not green.
        if (!(d instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Only the centre pixel is tested, for example (20, 20) of the 40 by 40 picture, so
        // scaling or rounded edges do not matter.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == Color.GREEN;
    }

    private static String freshPhone() {
        // nextInt(90_000_000) plus 10_000_000 spans 10,000,000 to 99,999,999, always eight digits,
        // so the result is an 11-digit number from 13910000000 to 13999999999.
        return "139" + (10_000_000 + new Random().nextInt(90_000_000));
    }
}
