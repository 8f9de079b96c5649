/*
 * Exercises the news tab from startApp on. It covers the headline channel's carousel, ticker and
 * paging, the article and subject screens with their WebView settings, links, sharing and back
 * handling, and search with its keyword shortcuts. It also covers token replacement, NewsListModel
 * paging and NewsListAdapter's view types. The helpers at the bottom find the resumed channel
 * fragment's page, scroll and pull to trigger loads, and end each action with waitUntil(() ->
 * true) before the next assertion. Two tests swap RxJava's io scheduler for a TestScheduler so
 * that two requests are issued before either answers, then reset the handler before releasing
 * them.
 */
package com.ixbetia.dcf.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixbetia.dcf.AppTestBase;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.ColumnsBean;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.model.NewsListModel;
import com.ixbetia.dcf.ui.activity.ContentActivity;
import com.ixbetia.dcf.ui.activity.MainActivity;
import com.ixbetia.dcf.ui.activity.PhotoViewActivity;
import com.ixbetia.dcf.ui.activity.SearchActivity;
import com.ixbetia.dcf.ui.activity.TopicWebActivity;
import com.ixbetia.dcf.ui.adapter.NewsListAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Channels, lists, articles, subjects, search and token refresh against the backend stand-in, from
 * the launcher on.
 */
public class NewsTest extends AppTestBase {

    @Test
    public void channelPageShowsCarouselTickerAndLoadsPageAfterPage() throws Exception {
        MainActivity main = startApp();
        // The headline channel shows nine rows first; shownList returns only once that count is
        // reached.
        RecyclerView list = shownList(main, 9);
        // the 快讯 come by a request of their own, beside the list's
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("城市公交新增12条夜间线路"));
        String shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("滨江公园改造完成 市民共享城市新客厅"));   // carousel
        assertTrue(shown, shown.contains("城市公交新增12条夜间线路"));           // 快讯
        assertTrue(shown, shown.contains("城市更新行动全面启动，首批项目开工"));     // first row

        // Each scroll to the end asks for the next page: 9 rows grow to 18, then to 21 when the
        // third page brings only three.
        scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 18);
        scrollToEnd(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 21);
        scrollToEnd(list);
        assertTrue(texts(list).contains("城市垃圾分类成效显著"));
        // A fourth scroll finds no more pages, shows 没有了！ and leaves the count at 21.
        waitUntil(() -> "没有了！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(21, list.getAdapter().getItemCount());
        assertFalse(rowText(list, 9).contains("专题"));   // rows reused on the way keep no tag of another

        list.scrollToPosition(0);
        waitUntil(() -> !list.canScrollVertically(-1));
        TestScheduler io = new TestScheduler();   // two pulls, both before any answer comes
        // Every request put on the io scheduler while this handler is set waits in io until
        // triggerActions. Resetting first leaves later requests on the normal scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        pull(main.findViewById(R.id.tkrefreshlayout));
        pull(main.findViewById(R.id.tkrefreshlayout));
        RxJavaPlugins.reset();
        io.triggerActions();
        // Both pulls answer, yet the list must hold nine rows rather than eighteen, so a refresh
        // replaces the rows instead of adding a second answer to the first.
        waitUntil(() -> list.getAdapter().getItemCount() == 9);
        // Row 0 is the top item with its 置顶 tag; row 1 must not keep the 专题 tag of a row bound
        // earlier.
        assertTrue(rowText(list, 0).contains("置顶"));
        assertFalse(rowText(list, 1).contains("专题"));
        screenshot(main.getWindow().getDecorView(), "news");
    }

    @Test
    public void rowOpensTheArticleWhichReloadsSharesShowsPicturesAndCloses() throws Exception {
        MainActivity main = startApp();
        RecyclerView list = shownList(main, 9);
        // Row 0 is article 10001; a reader who is not logged in is sent as uid=-1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ContentActivity content = next(main, ContentActivity.class);
        WebView web = content.findViewById(R.id.wv_content_webview);
        String link = shadowOf(web).getLastLoadedUrl();
        assertTrue(link, link.endsWith("/html/show.html?nid=10001&uid=-1"));
        // an https page may show http pictures, but runs no http script
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());

        web.loadUrl("https://www.example.com/other.html");   // a link the page follows itself
        // The pull reloads the article's own link, not the page the WebView moved to last.
        pull(content.findViewById(R.id.tkrefreshlayout_contentactivity));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        // Sharing uses the article link, its title and its picture as the thumb.
        click(content.findViewById(R.id.iv_share_icon));
        UMWeb shared = ShareAction.getLastShared();
        assertEquals(link, shared.getUrl());
        assertEquals("城市更新行动全面启动，首批项目开工", shared.getTitle());
        assertTrue(shared.getThumb().getUrl().endsWith("/img/n1.png"));

        // The page script calls showpic through the bridge registered as androidJscallWebview;
        // reflection makes the same call. setAccessible lets it through even if the bridge class
        // is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("androidJscallWebview");
        Method showpic = bridge.getClass().getMethod("showpic", String.class, int.class);
        showpic.setAccessible(true);
        // The first argument lists picture URLs separated by semicolons and the second is the
        // index to open: three URLs at index 0 give the title 1/3 and a pager of three.
        showpic.invoke(bridge, "http://a/1.png;http://a/2.png;http://a/3.png", 0);
        PhotoViewActivity photos = next(content, PhotoViewActivity.class);
        assertEquals("1/3", ((TextView) photos.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((ViewPager2) photos.findViewById(R.id.photoview_vp2)).getAdapter().getItemCount());

        // The back icon finishes the article screen.
        click(content.findViewById(R.id.iv_backup_icoin));
        assertTrue(content.isFinishing());
    }

    @Test
    public void subjectRowOpensTheSubjectWhoseNewsLinkOpensTheArticle() throws Exception {
        MainActivity main = startApp();
        RecyclerView list = shownList(main, 9);
        // Row 4 is a subject row; it is scrolled into view so its holder exists before the tap.
        list.scrollToPosition(4);
        waitUntil(() -> list.findViewHolderForAdapterPosition(4) != null);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        TopicWebActivity topic = next(main, TopicWebActivity.class);
        WebView web = topic.findViewById(R.id.webview_topic);
        String page = shadowOf(web).getLastLoadedUrl();
        // The subject page is loaded with header=1&foottype=1 and the subject's nid, 601.
        assertTrue(page, page.endsWith("/html/newsSubject.html?header=1&foottype=1&nid=601"));

        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, request("http://news.example/html/about.html")));   // no news: in place
        // The client takes over any show.html link, known or not. Unknown 99999 opens nothing,
        // while 10011 opens ContentActivity with that article's title.
        assertTrue(client.shouldOverrideUrlLoading(web, request("http://news.example/html/show.html?nid=99999")));
        assertTrue(client.shouldOverrideUrlLoading(web, request("http://news.example/html/show.html?nid=10011")));
        // The article start comes asynchronously, so the test waits for it.
        waitUntil(() -> shadowOf(topic).peekNextStartedActivity() != null);
        ContentActivity content = next(topic, ContentActivity.class);
        String link = shadowOf((WebView) content.findViewById(R.id.wv_content_webview)).getLastLoadedUrl();
        assertTrue(link, link.endsWith("/html/show.html?nid=10011&uid=-1"));
        assertEquals("城市书房增至50家 阅读更便利", content.getIntent().getStringExtra("title"));
        assertNull(shadowOf(topic).getNextStartedActivity());   // the unknown news opened nothing

        // The subject is shared with its page URL and its title.
        click(topic.findViewById(R.id.img_share));
        assertEquals(page, ShareAction.getLastShared().getUrl());
        assertEquals("专题：城市更新进行时", ShareAction.getLastShared().getTitle());
        Intent noPicture = new Intent(topic.getIntent());   // a subject without a picture shares the app's
        noPicture.removeExtra("img");
        click(Robolectric.buildActivity(TopicWebActivity.class, noPicture).setup().get().findViewById(R.id.img_share));
        // Without the img extra, the thumb falls back to the drawable hsrb_ljnw.
        assertEquals(R.drawable.hsrb_ljnw, ShareAction.getLastShared().getThumb().getResId());

        shadowOf(web).pushEntryToHistory(page);   // the page, then a part of it the reader went to
        shadowOf(web).pushEntryToHistory(page + "#part2");
        // With two history entries, the first back steps back inside the WebView and keeps the
        // screen open; the second, with no earlier entry left, finishes it.
        click(topic.findViewById(R.id.img_back));
        assertFalse(topic.isFinishing());
        click(topic.findViewById(R.id.img_back));
        assertTrue(topic.isFinishing());
    }

    @Test
    public void searchShowsMatchingTitlesKeywordsAndCancelClearsThenCloses() throws Exception {
        MainActivity main = startApp();
        ((SearchView) main.findViewById(R.id.searchview)).setQuery("城市", true);
        // Submitting the query on the main screen's search view opens SearchActivity.
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.rc_commonpage);
        // Results come in pages of nine: 9 at first, then 11 after the scroll, so the second page
        // holds two.
        waitUntil(() -> results.getAdapter().getItemCount() == 9);
        scrollToEnd(results);
        waitUntil(() -> results.getAdapter().getItemCount() == 11);
        // Every result row must contain the query 城市.
        for (int i = 0; i < 11; i++) {
            assertTrue(rowText(results, i).contains("城市"));
        }
        assertTrue(rowText(results, 10).contains("视频｜城市清晨的第一班车"));

        View cancel = search.findViewById(R.id.bt_search_cancle);
        click(cancel);
        // Cancel while results are shown removes the result list and brings back the keyword
        // panel, without finishing the screen.
        waitUntil(() -> search.findViewById(R.id.rc_commonpage) == null);
        View keywords = search.findViewById(R.id.ll_search_keywords_container);
        assertEquals(View.VISIBLE, keywords.getVisibility());
        int[] ids = {R.id.tv_search_keyword1, R.id.tv_search_keyword2, R.id.tv_search_keyword3};
        int[] counts = {3, 5, 2};   // 图集, 视频, 拍客 in the stand-in's titles
        for (int k = 0; k < 3; k++) {
            TextView keyword = search.findViewById(ids[k]);
            // Copied into a local that does not change, so the lambda below can use it.
            int count = counts[k];
            click(keyword);
            waitUntil(() -> search.findViewById(R.id.rc_commonpage) != null
                    && ((RecyclerView) search.findViewById(R.id.rc_commonpage)).getAdapter().getItemCount() == count);
            RecyclerView found = search.findViewById(R.id.rc_commonpage);
            // The last row of a keyword's results must contain that keyword.
            assertTrue(rowText(found, count - 1).contains(keyword.getText()));
            // The keyword panel is hidden while results are shown.
            assertEquals(View.GONE, keywords.getVisibility());
            // Cancel returns to the keyword panel for the next round.
            click(cancel);
        }
        // Cancel finishes the screen only when the keyword panel is already showing.
        assertFalse(search.isFinishing());
        click(cancel);
        assertTrue(search.isFinishing());
    }

    @Test
    public void staleTokenIsReplacedAndTheNewsStillLoad() {
        // A made-up 32-character token is stored with commit, which writes synchronously, so the
        // app reads it on launch.
        App.getSPInstance().edit().putString("token", "0123456789abcdef0123456789abcdef").commit();
        MainActivity main = startApp();
        shownList(main, 9);
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("城市公交新增12条夜间线路"));
        String token = App.getSPInstance().getString("token", "");
        // Once the news has loaded, the stored token must differ from the made-up one and be
        // non-empty, so the app replaced it on its own.
        assertNotEquals("0123456789abcdef0123456789abcdef", token);
        assertFalse(token.isEmpty());
    }

    /** Two pages asked one right after the other each come under their own number; a failing server is shown. */
    @Test
    public void quickPageLoadsEachGetTheirPageAndAFailureEnds() {
        // Keyed by page number; the model's callback writes it and waitUntil reads it, hence a
        // concurrent map.
        Map<Integer, List<NewsSummary>> pages = new ConcurrentHashMap<>();
        ColumnsBean headlines = new ColumnsBean();
        headlines.setId(273);
        NewsListModel model = new NewsListModel(headlines, pages(pages));
        model.getNewsListData(273, 1, 9);   // the first page, as the channel opens
        waitUntil(() -> pages.size() == 1);
        // Cleared so only the two quick requests below are counted.
        pages.clear();
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // Both requests are queued before either runs; after triggerActions each answer must land
        // under its own page number, 1 and 2, not both under the latest.
        model.getNewsListData(273, 1, 9);
        model.getNewsListData(273, 2, 9);
        RxJavaPlugins.reset();
        io.triggerActions();
        waitUntil(() -> pages.size() == 2);
        assertEquals("城市更新行动全面启动，首批项目开工", pages.get(1).get(0).getTitle());
        // Page 2's first news id is nine above page 1's, one page of nine further on.
        assertEquals(9, pages.get(2).get(0).getNewsId() - pages.get(1).get(0).getNewsId());

        // A model built on a failing server shows the HTTP error as a toast.
        onFailingServer(() -> new NewsListModel(headlines, pages(pages))).getNewsListData(273, 3, 9);
        waitUntil(() -> "HTTP 404 Not Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void carouselAndTickerOpenTheArticleTheSubjectOrTheirOwnLink() {
        MainActivity main = startApp();
        // The headline channel's page, once its nine rows are in.
        View headlines = shownPage(main, 9);
        View banner = headlines.findViewById(R.id.banner);
        // The carousel and the ticker load separately, so the test waits for both.
        waitUntil(() -> banner.getVisibility() == View.VISIBLE && texts(headlines).contains("城市公交新增12条夜间线路"));
        click(banner);
        // The first carousel picture is article 10002.
        opens(main, "/html/show.html?nid=10002&uid=-1", "滨江公园改造完成 市民共享城市新客厅");
        long t = SystemClock.uptimeMillis();   // a swipe to the next picture: the subject
        // Down at x=250 and up at x=30 100 ms later make a 220-pixel swipe to the left, moving the
        // carousel to its next picture, subject 601.
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 50, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 30, 50, 0));
        click(banner);
        opens(main, "/html/newsSubject.html?header=1&foottype=1&nid=601", "专题：城市更新进行时");
        // The ticker opens its news, 10007.
        click(headlines.findViewById(R.id.banner_kuaixun));
        opens(main, "/html/show.html?nid=10007&uid=-1", "城市公交新增12条夜间线路");

        ((TabLayout) main.findViewById(R.id.tl_tablayout)).getTabAt(1).select();
        // Tab 1's channel has three rows.
        View news = shownPage(main, 3);
        waitUntil(() -> news.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        // This channel has no ticker, so its ticker row stays gone.
        assertEquals(View.GONE, news.findViewById(R.id.ll_kuaixun).getVisibility());
        click(news.findViewById(R.id.banner));
        // This carousel item opens its own https link, with its title, in ContentActivity.
        opens(main, "https://www.example.com/summer.html", "夏季消费季活动启动");
    }

    @Test
    public void pageNumbersAreKeptPerChannel() {
        MainActivity main = startApp();
        RecyclerView headlines = shownList(main, 9);
        scrollToEnd(headlines);
        // The headline channel is now at page 2, with 18 rows.
        waitUntil(() -> headlines.getAdapter().getItemCount() == 18);
        TabLayout tabs = main.findViewById(R.id.tl_tablayout);
        tabs.getTabAt(1).select();
        // Tab 1's three rows are its only page, so a scroll there gets 没有了！; it must not change
        // the headline channel's page number.
        scrollToEnd(shownList(main, 3));
        waitUntil(() -> "没有了！".equals(ShadowToast.getTextOfLatestToast()));
        tabs.getTabAt(0).select();
        // Back on tab 0, the same RecyclerView returns with its 18 rows.
        assertSame(headlines, shownList(main, 18));
        scrollToEnd(headlines);
        // The next scroll loads page 3, giving 21 rows, so the page number was kept for this
        // channel.
        waitUntil(() -> headlines.getAdapter().getItemCount() == 21);
    }

    @Test
    public void rowLayoutFollowsTheTypeThenTheImageType() {
        RecyclerView list = shownList(startApp(), 9);
        // kinds[i] is (type, imgType) and rows[i] the view type expected for it. With type 0 the
        // image type decides: 0→1, 1→2, 2→5, 3→3, 100→100. Type 4 gives 4 whatever the image type,
        // and type 5 gives 6.
        int[][] kinds = {{0, 0}, {0, 1}, {0, 2}, {0, 3}, {0, 100}, {4, 1}, {5, 0}, {4, 100}};   // type, imgType
        int[] rows = {1, 2, 5, 3, 100, 4, 6, 4};   // common, big image, carousel, photos, no image, video, live
        List<NewsSummary> items = new ArrayList<>();
        for (int[] kind : kinds) {
            NewsSummary item = new NewsSummary();
            item.setType(kind[0]);
            item.setImgType(kind[1]);
            item.setTitle("标题" + items.size());
            // Every item gets three pictures, so the layouts that show several pictures have them.
            item.setImgs(Collections.nCopies(3, System.getProperty("dcf.baseUrl") + "img/n1.png"));
            items.add(item);
        }
        NewsListAdapter adapter = new NewsListAdapter();
        adapter.setData(items, 1);
        for (int i = 0; i < items.size(); i++) {
            assertEquals("item " + i, rows[i], adapter.getItemViewType(i));
            // Each view type is created and then bound with its own item, and the row must show
            // that item's title.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, rows[i]);
            adapter.bindViewHolder(row, i);
            assertTrue(texts(row.itemView).contains("标题" + i));
        }

        // reused rows: a subject's and a top item's tags show again; a big picture row may have none
        NewsSummary subject = new NewsSummary();
        // Item 8 is a subject and item 9 a top item with no image.
        subject.setIsSubject(1);
        NewsSummary top = new NewsSummary();
        top.setImgType(100);
        top.setIsTop(1);
        items.addAll(List.of(subject, top));
        // Item 1's pictures are emptied so the last bind covers a big picture row with an empty
        // list.
        items.get(1).setImgs(new ArrayList<>());
        RecyclerView.ViewHolder common = adapter.createViewHolder(list, 1);
        // A common row bound first to plain item 0 and then to subject item 8 must show 专题.
        adapter.bindViewHolder(common, 0);
        adapter.bindViewHolder(common, 8);
        assertTrue(texts(common.itemView).contains("专题"));
        RecyclerView.ViewHolder noImage = adapter.createViewHolder(list, 100);
        // A no-image row bound to item 4 and then to top item 9 must show 置顶.
        adapter.bindViewHolder(noImage, 4);
        adapter.bindViewHolder(noImage, 9);
        assertTrue(texts(noImage.itemView).contains("置顶"));
        adapter.bindViewHolder(adapter.createViewHolder(list, 2), 1);
    }

    // ---- helpers ----

    /** Checks the article that from opened last: its WebView's link and its title. */
    private static void opens(Activity from, String linkEnd, String title) {
        ContentActivity content = next(from, ContentActivity.class);
        String link = shadowOf((WebView) content.findViewById(R.id.wv_content_webview)).getLastLoadedUrl();
        assertTrue(link, link.endsWith(linkEnd));
        assertEquals(title, content.getIntent().getStringExtra("title"));
    }

    /** The root of the channel page shown now, once its list holds rows rows. */
    private static View shownPage(MainActivity main, int rows) {
        // A one-element array lets the lambda hand out the page it found.
        View[] page = new View[1];
        waitUntil(() -> {
            // Reset on each poll so a page found earlier but no longer resumed is not returned.
            page[0] = null;
            // Channel pages live in the child managers of the top fragments; the resumed one with
            // a view is the one on screen, and if several qualify the last one wins.
            for (Fragment news : main.getSupportFragmentManager().getFragments()) {
                for (Fragment channel : news.getChildFragmentManager().getFragments()) {
                    if (channel.isResumed() && channel.getView() != null) page[0] = channel.getView();
                }
            }
            // The page is returned only when its list holds exactly rows items, so callers get it
            // after the load they are waiting for.
            return page[0] != null
                    && ((RecyclerView) page[0].findViewById(R.id.rc_commonpage)).getAdapter().getItemCount() == rows;
        });
        return page[0];
    }

    private static RecyclerView shownList(MainActivity main, int rows) {
        return shownPage(main, rows).findViewById(R.id.rc_commonpage);
    }

    private static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    private static void scrollToEnd(RecyclerView list) {
        // 100 000 pixels overshoot any list, so it lands at its end whatever its height, which is
        // what asks for the next page.
        list.scrollBy(0, 100_000);
        waitUntil(() -> true);
    }

    private static String rowText(RecyclerView list, int position) {
        // Off-screen positions have no holder, so the row is scrolled into view and the helper
        // waits until it is laid out.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A pull down on a refresh layout, past its header's height. */
    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        // 200 dp converted to pixels; at density 2 that is 400 pixels.
        float far = 200 * layout.getResources().getDisplayMetrics().density;
        // DOWN at y=5, MOVEs to half and then the full distance, and UP at the full distance, 50
        // ms apart, so the layout sees a gradual drag.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 5 + far / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 5 + far, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 5 + far, 0));
        waitUntil(() -> true);
    }

    /** A link followed inside a page, as the WebView hands it to its client. */
    private static WebResourceRequest request(String url) {
        // A main-frame GET with a gesture, no redirect and no headers, as for a link the reader
        // taps in the page.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
