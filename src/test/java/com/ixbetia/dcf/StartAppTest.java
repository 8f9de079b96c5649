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
import org.robolectric.shadows.ShadowDialog;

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

    private static void show(String name, View decor) throws Exception {
        screenshot(decor, name);
        System.out.println("== " + name + " (target/screens/" + name + ".png)\n" + texts(decor));
    }
}
