package com.ixbetia.dcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ixbetia.dcf.ui.activity.MainActivity;
import com.ixbetia.dcf.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The start: the launcher as a new user sees it, past the privacy guide to the main screen with the
 * backend stand-in's channels and news. It is also the README's start command: each screen goes to
 * target/screens/ as a PNG and its texts are printed.
 */
public class StartAppTest extends AppTestBase {

    @Test
    public void launcherLeadsPastThePrivacyGuideToTheNews() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog guide = ShadowDialog.getLatestDialog();
        show("1-splash", guide.getWindow().getDecorView());
        assertTrue(texts(guide.getWindow().getDecorView()).contains("个人隐私保护指引"));

        guide.findViewById(R.id.btn_customdialog_sure).performClick();
        MainActivity main = next(splash, MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tl_tablayout);
        waitUntil(() -> tabs.getTabCount() > 0 && texts(main.getWindow().getDecorView()).contains("置顶"));
        show("2-main", main.getWindow().getDecorView());
        assertEquals("头条", tabs.getTabAt(0).getText());
    }

    /** 暂不使用 before the launcher's picture has come: the picture finds no screen, and nothing breaks. */
    @Test
    public void aLauncherLeftBeforeItsPictureComesIsNoCrash() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_customdialog_cancel).performClick();
        splash.pause().stop().destroy();
        RxJavaPlugins.reset();
        io.triggerActions();   // the picture's request goes out now, and its answer comes
        waitUntil(() -> ShadowLog.getLogsForTag("dcf").stream().anyMatch(log -> log.msg.startsWith("UPDATE_SPLASH——onNext")));
    }

    private static void show(String name, View decor) throws Exception {
        screenshot(decor, name);
        System.out.println("== " + name + " (target/screens/" + name + ".png)\n" + texts(decor));
    }
}
