/*
 * Calls models and adapters directly, without any screen. It covers TopicDetailModel feeding a
 * CommonPageFragment, NewsDetailModel by id and type, PaikeModel paging, PersonCommentModel with
 * MyCommentAdapter, and LocationUtil caching the district. Answers come back through callbacks
 * into lists or concurrent maps, so each test polls with waitUntil. Failure cases build the model
 * through onFailingServer and expect the HTTP 404 toast, or the model to release its callback.
 */
package com.ixbetia.dcf.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.dcf.AppTestBase;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.beans.bean.NewsTopicVo;
import com.ixbetia.dcf.beans.bean.PersonalComment;
import com.ixbetia.dcf.model.NewsDetailModel;
import com.ixbetia.dcf.model.PaikeModel;
import com.ixbetia.dcf.model.PersonCommentModel;
import com.ixbetia.dcf.model.TopicDetailModel;
import com.ixbetia.dcf.model.TopicNewsListModel;
import com.ixbetia.dcf.ui.adapter.MyCommentAdapter;
import com.ixbetia.dcf.ui.fragment.CommonPageFragment;
import com.ixbetia.dcf.utils.LocationUtil;
import com.ixbetia.dcf.utils.RetrofitManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Parts that no screen opens yet: they work when called. */
public class UnopenedPartsTest extends AppTestBase {

    @Test
    public void subjectDetailGivesAPageOfItsNews() {
        List<NewsTopicVo> topic = new ArrayList<>();
        // topic::add collects the subject answer.
        new TopicDetailModel(601, topic::add).getTopicDetail();
        waitUntil(() -> !topic.isEmpty());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is built for the first subject and must list its six news.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CommonPageFragment.getInstance(topic.get(0))).commitNow();
        RecyclerView list = activity.findViewById(R.id.rc_commonpage);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);

        // a server that fails: each request ends, and says so
        onFailingServer(() -> new TopicDetailModel(601, topic::add)).getTopicDetail();
        waitUntil(() -> "HTTP 404 Not Found".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the first toast so the next wait cannot pass on the earlier failure.
        ShadowToast.reset();
        onFailingServer(() -> new TopicNewsListModel(601, pages(new ConcurrentHashMap<>()))).getTopicList(1, 9);
        waitUntil(() -> "HTTP 404 Not Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newsDetailIsAskedByIdAndType() {
        Map<Integer, String> titles = new ConcurrentHashMap<>();
        // Type 0 and type 4 requests are keyed by their type, so the two answers are told apart.
        new NewsDetailModel(0, 10007, (type, answer) -> titles.put(type, answer.data.getTitle())).getNewsDetail(10007);
        new NewsDetailModel(4, 10006, (type, answer) -> titles.put(type, answer.data.getTitle())).getNewsDetail(10006);
        waitUntil(() -> titles.size() == 2);
        assertEquals("城市公交新增12条夜间线路", titles.get(0));
        assertEquals("视频｜地铁三号线开通首日直击", titles.get(4));

        // a failure ends the request; once the server answers again, the model takes the answer
        NewsDetailModel model = onFailingServer(() -> new NewsDetailModel(0, 10007, (type, answer) -> titles.put(9, "")));
        model.getNewsDetail(10007);
        // After the failure, the model clears its callback field; the test waits for that.
        waitUntil(() -> ReflectionHelpers.getField(model, "mIDetailDataCallbak") == null);
        // Points the same model back at a working api so the retry can succeed.
        ReflectionHelpers.setField(model, "api", RetrofitManager.Creator().getApiServices());
        model.getNewsDetail(10007);
        // Three onNext log lines in all: the two first requests and this retry.
        waitUntil(() -> ShadowLog.getLogsForTag("dcf").stream().filter(log -> log.msg.startsWith("内容详细回调onNext")).count() == 3);
    }

    @Test
    public void paikeListIsTheAskedPageOfTheAskedColumn() {
        Map<Integer, List<NewsSummary>> pages = new ConcurrentHashMap<>();
        // Asks for page 2 of column 273 with nine per page.
        new PaikeModel().getPaikeList(pages(pages), 273, 2, 9);
        waitUntil(() -> pages.containsKey(2));
        assertEquals("科技园区迎来首批入驻企业", pages.get(2).get(0).getTitle());
    }

    @Test
    public void myCommentsAreListed() {
        // Marks a user as logged in through preferences, with userId 1001 in the user info; commit
        // writes synchronously, so the model sees it.
        App.getSPInstance().edit().putBoolean(App.getContext().getString(R.string.isLogined), true)
                .putString(App.getContext().getString(R.string.userinfo), "{\"userId\":1001}").commit();
        List<PersonalComment> comments = new ArrayList<>();
        new PersonCommentModel(comments::addAll).getPersonalComment(0);
        waitUntil(() -> !comments.isEmpty());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MyCommentAdapter adapter = new MyCommentAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setData(comments, 0);
        // Two comments give two rows.
        waitUntil(() -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("演示用户\n赞\n12\n支持城市更新，期待新面貌！\n城市更新行动全面启动，首批项目开工"));

        PersonalComment noPicture = comments.get(1);   // a row reused from a comment without picture
        // Emptying the second comment's picture lets the rebind below check that binding a comment
        // with a picture makes the image visible again.
        noPicture.setRelationImg("");
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        adapter.bindViewHolder(row, 1);
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_personcomment_image).getVisibility());
    }

    @Test
    public void locationKeepsTheDistrict() {
        // Supplies the location that LocationUtil reads; the first cached element must be the
        // district, 城区.
        System.setProperty("amap.location", "城市,城区");
        try {
            LocationUtil util = new LocationUtil();
            util.baseLocation(App.getContext());
            assertEquals("城区", util.getLocationFromCache()[0]);
            System.clearProperty("amap.location");   // a fix that fails keeps the district
            util.baseLocation(App.getContext());
            assertEquals("城区", util.getLocationFromCache()[0]);
        } finally {
            // Cleared in finally so the property does not leak into other tests.
            System.clearProperty("amap.location");
        }
    }
}
