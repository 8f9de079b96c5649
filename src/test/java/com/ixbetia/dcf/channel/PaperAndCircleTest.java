package com.ixbetia.dcf.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.ixbetia.dcf.AppTestBase;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.ui.activity.MainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;

import java.lang.reflect.Method;

/** J8 读报 (the two papers and the page's share) and J9 圈子. */
public class PaperAndCircleTest extends AppTestBase {

    @Test
    public void paperButtonsSwitchThePaperAndThePageSharesIt() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.rb_main_read).performClick();
        waitUntil(() -> "http://www.cnepaper.com/hsrbs/h5".equals(paperUrl(main)));
        main.findViewById(R.id.radiobtn_1).performClick();
        waitUntil(() -> "http://www.cnepaper.com/dcwb/h5".equals(paperUrl(main)));
        main.findViewById(R.id.radiobtn_0).performClick();
        waitUntil(() -> "http://www.cnepaper.com/hsrbs/h5".equals(paperUrl(main)));

        // the page calls androidJscallWebview.share(json)
        Object bridge = shadowOf((WebView) main.findViewById(R.id.wv_paper_webview)).getJavascriptInterface("androidJscallWebview");
        Method share = bridge.getClass().getMethod("share", String.class);
        share.setAccessible(true);
        share.invoke(bridge, "{\"url\":\"https://e.example/p/1.html\",\"title\":\"今日头版\",\"summary\":\"要闻摘要\","
                + "\"shareimg\":\"https://e.example/p/1.png\"}");
        UMWeb shared = ShareAction.getLastShared();
        assertEquals("https://e.example/p/1.html", shared.getUrl());
        assertEquals("今日头版", shared.getTitle());
        assertEquals("要闻摘要", shared.getDescription());
        assertEquals("https://e.example/p/1.png", shared.getThumb().getUrl());
        share.invoke(bridge, "{\"url\":\"https://e.example/p/2.html\",\"title\":\"二版\",\"summary\":\"\",\"shareimg\":\"\"}");
        assertEquals(R.mipmap.ic_launcher, ShareAction.getLastShared().getThumb().getResId());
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
        return paper == null ? null : shadowOf(paper).getLastLoadedUrl();
    }
}
