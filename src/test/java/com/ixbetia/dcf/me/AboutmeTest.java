/*
 * Walks the 我的 tab of MainActivity as a logged-out visitor, clicking each item and checking the
 * activity it starts, the dialog it shows or the value it changes. Update checks run through a
 * DialogFragment tagged aaa. Its confirm button downloads an APK into external storage and starts
 * an install intent. The rotation test rebuilds the activity through its controller to check that
 * the dialog and the restored 我的 fragment still work.
 */
package com.ixbetia.dcf.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixbetia.dcf.AppTestBase;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.ui.activity.AboutUsActivity;
import com.ixbetia.dcf.ui.activity.JubaoActivity;
import com.ixbetia.dcf.ui.activity.MainActivity;
import com.ixbetia.dcf.ui.activity.PrivacyActivity;
import com.ixbetia.dcf.ui.activity.RecommendActivity;
import com.ixbetia.dcf.ui.activity.SettingActivity;
import com.ixbetia.dcf.ui.fragment.AboutmeFragment;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

/** The items of 我的, as a visitor finds them. */
public class AboutmeTest extends AppTestBase {

    @Test
    public void everyItemOfMeDoesItsPart() throws Exception {
        MainActivity main = startApp();
        File cached = new File(main.getCacheDir(), "pic.tmp");
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            // A 1536 KiB file is 1.5 MiB, so the cache size label should read 1.50.
            file.setLength(1536 * 1024);
        }
        main.findViewById(R.id.rb_main_aboutme).performClick();

        main.findViewById(R.id.cl_aboutme_aboutus).performClick();
        // The About screen shows the app name with its version on the next line.
        String about = texts(next(main, AboutUsActivity.class).getWindow().getDecorView());
        assertTrue(about, about.contains(main.getString(R.string.app_name) + "\n版本 v1.0"));

        main.findViewById(R.id.cl_aboutme_choujiang).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(texts(call.getWindow().getDecorView()).contains("0000-0000000"));
        // Confirming the hotline dialog opens the dialer with the number rather than placing the
        // call.
        call.findViewById(R.id.btn_customdialog_sure).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-0000000", dial.getDataString());

        TextView cacheSize = main.findViewById(R.id.tv_cache_size);
        assertEquals("1.50", cacheSize.getText().toString());
        main.findViewById(R.id.cl_aboutme_ticketitem).performClick();
        // Confirming the clear-cache dialog deletes the file, and the label drops to 0.00.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_customdialog_sure).performClick();
        assertEquals("0.00", cacheSize.getText().toString());
        assertFalse(cached.exists());

        main.findViewById(R.id.cl_aboutme_shareitem).performClick();
        assertEquals("示例新闻 APP v1.0", ShareAction.getLastShared().getTitle());
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.cl_aboutme_privacy).performClick();
        PrivacyActivity privacy = next(main, PrivacyActivity.class);
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("隐私政策"));
        assertTrue(loaded(privacy.findViewById(R.id.wv_privacy)).endsWith("privacy.html"));

        main.findViewById(R.id.cl_aboutme_setting).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        Switch push = setting.findViewById(R.id.sw_setting_push);
        // The switch is read before the click, so the test works whatever the stored setting was.
        boolean wasOn = push.isChecked();
        push.performClick();
        setting.findViewById(R.id.btn_back).performClick();
        assertTrue(setting.isFinishing());
        main.findViewById(R.id.cl_aboutme_setting).performClick();
        // A new settings screen must show the flipped value, proving the switch was saved.
        push = next(main, SettingActivity.class).findViewById(R.id.sw_setting_push);
        assertEquals(!wasOn, push.isChecked());

        main.findViewById(R.id.cl_aboutme_recommend).performClick();
        assertTrue(loaded(next(main, RecommendActivity.class).findViewById(R.id.wv_recommend)).startsWith("http"));
        main.findViewById(R.id.cl_aboutme_jubao).performClick();
        JubaoActivity jubao = next(main, JubaoActivity.class);
        assertTrue(texts(jubao.getWindow().getDecorView()).contains("未成年人举报"));
        WebView report = jubao.findViewById(R.id.wv_jubao);
        assertTrue(loaded(report).startsWith("https://"));
        // The report page is loaded over https, and its WebView allows mixed content in
        // compatibility mode.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, report.getSettings().getMixedContentMode());
    }

    /** 检查更新: the stand-in's versionNum 2 is newer than the installed 1, not newer than an installed 2. */
    @Test
    public void checkUpdateOffersOnlyANewerVersionAndInstallsIt() throws Exception {
        // The download writes to external storage, which must be mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = startApp();
        main.findViewById(R.id.rb_main_aboutme).performClick();
        main.findViewById(R.id.cl_aboutme_fapiaoitem).performClick();
        // The update dialog appears under the tag aaa once the version check answers.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("aaa") != null);
        Dialog update = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("aaa")).getDialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains("发现新版本"));
        ProgressBar progress = update.findViewById(R.id.progress_bar);
        update.findViewById(R.id.btn_customdialog_sure).performClick();
        // Confirming starts the download and shows the progress bar.
        assertEquals(View.VISIBLE, progress.getVisibility());

        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().endsWith("/hsrb.apk"));
        // By the time the install intent starts, the bar is full and the file is on disk.
        assertEquals(100, progress.getProgress());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/hsrb.apk").length() > 0);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());

        // The dialog is dismissed after a successful download.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("aaa") == null);
        PackageInfo installed = main.getPackageManager().getPackageInfo(main.getPackageName(), 0);
        // Raising the installed version code to 2 matches the server's, so the check reports up to
        // date and shows no dialog.
        installed.versionCode = 2;
        shadowOf(main.getPackageManager()).installPackage(installed);
        main.findViewById(R.id.cl_aboutme_fapiaoitem).performClick();
        waitUntil(() -> "已经是最新版！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("aaa"));
    }

    /** A rotation while 我的 shows the update dialog: the dialog still downloads, back still leads to 新闻. */
    @Test
    public void updateDialogAndMyPageOutliveARotation() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<MainActivity> controller = startMain();
        controller.get().findViewById(R.id.rb_main_aboutme).performClick();
        controller.get().findViewById(R.id.cl_aboutme_fapiaoitem).performClick();
        waitUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("aaa") != null);
        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // dialog fragment under its tag.
        controller.recreate();
        MainActivity main = controller.get();
        Dialog update = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("aaa")).getDialog();
        update.findViewById(R.id.btn_customdialog_sure).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("/hsrb.apk"));

        for (Fragment page : main.getSupportFragmentManager().getFragments()) {   // the restored 我的 too
            // The back icon on 我的 returns to the news tab.
            if (page instanceof AboutmeFragment) page.getView().findViewById(R.id.iv_aboutme_back).performClick();
        }
        assertTrue(((RadioButton) main.findViewById(R.id.rb_main_news)).isChecked());
    }

    private static String loaded(WebView webView) {
        // The last URL the WebView was asked to load, as Robolectric's shadow records it.
        return shadowOf(webView).getLastLoadedUrl();
    }
}
