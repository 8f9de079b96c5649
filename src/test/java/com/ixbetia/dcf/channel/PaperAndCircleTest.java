/*
 * Checks the read tab's WebView: its two radio buttons swap the loaded paper URL. The page's
 * JavaScript share call, invoked by reflection from a separate thread, reaches umeng's ShareAction
 * with the JSON fields, falling back to a launcher-icon thumb when no image is given. The circle
 * tab is checked for the page its WebView loads.
 */
package com.ixbetia.dcf.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.ixbetia.dcf.AppTestBase;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.ui.activity.MainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** 读报 (the two papers and the page's share) and 圈子. */
public class PaperAndCircleTest extends AppTestBase {

    @Test
    public void paperButtonsSwitchThePaperAndThePageSharesIt() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.rb_main_read).performClick();
        // The first paper loads when the tab opens; each wait polls the WebView's last loaded URL.
        waitUntil(() -> "http://www.cnepaper.com/hsrbs/h5".equals(paperUrl(main)));
        main.findViewById(R.id.radiobtn_1).performClick();
        waitUntil(() -> "http://www.cnepaper.com/dcwb/h5".equals(paperUrl(main)));
        main.findViewById(R.id.radiobtn_0).performClick();
        waitUntil(() -> "http://www.cnepaper.com/hsrbs/h5".equals(paperUrl(main)));

        // the page calls androidJscallWebview.share(json) on the WebView's bridge thread
        Object bridge = shadowOf((WebView) main.findViewById(R.id.wv_paper_webview)).getJavascriptInterface("androidJscallWebview");
        // The interface method is looked up and made accessible so that it can be invoked the way
        // the page would call it.
        Method share = bridge.getClass().getMethod("share", String.class);
        share.setAccessible(true);
        callFromBridgeThread(share, bridge, "{\"url\":\"https://e.example/p/1.html\",\"title\":\"今日头版\",\"summary\":\"要闻摘要\","
                + "\"shareimg\":\"https://e.example/p/1.png\"}");
        // The share happens only once the looper runs what the bridge call posted to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
        UMWeb shared = ShareAction.getLastShared();
        assertEquals("https://e.example/p/1.html", shared.getUrl());
        assertEquals("今日头版", shared.getTitle());
        assertEquals("要闻摘要", shared.getDescription());
        assertEquals("https://e.example/p/1.png", shared.getThumb().getUrl());
        assertEquals("成功了", ShadowToast.getTextOfLatestToast());
        // An empty shareimg makes the share fall back to the app's launcher icon.
        callFromBridgeThread(share, bridge, "{\"url\":\"https://e.example/p/2.html\",\"title\":\"二版\",\"summary\":\"\",\"shareimg\":\"\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.ic_launcher, ShareAction.getLastShared().getThumb().getResId());
    }

    private static void callFromBridgeThread(Method method, Object bridge, String json) throws Exception {
        // A one-slot array lets the lambda hand back whatever the call threw.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                method.invoke(bridge, json);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        // join() makes the call finish before the test goes on, so a captured throwable fails the
        // test on the next line.
        thread.join();
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }

    @Test
    public void circleLoadsItsPage() {
        MainActivity main = startApp();
        main.findViewById(R.id.rb_main_quanzi).performClick();
        WebView circle = main.findViewById(R.id.wv_quanzi);
        assertEquals("http://api.newsapp.example/html/quanzi.html", shadowOf(circle).getLastLoadedUrl());
    }

    private static String paperUrl(MainActivity main) {
        WebView paper = main.findViewById(R.id.wv_paper_webview);
        // Null until the read page has created its WebView.
        return paper == null ? null : shadowOf(paper).getLastLoadedUrl();
    }
}
