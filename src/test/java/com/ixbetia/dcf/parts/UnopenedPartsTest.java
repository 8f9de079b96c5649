package com.ixbetia.dcf.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.dcf.AppTestBase;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsDetailVo;
import com.ixbetia.dcf.beans.bean.NewsTopicVo;
import com.ixbetia.dcf.beans.bean.PersonalComment;
import com.ixbetia.dcf.model.NewsDetailModel;
import com.ixbetia.dcf.model.PersonCommentModel;
import com.ixbetia.dcf.model.TopicDetailModel;
import com.ixbetia.dcf.ui.adapter.MyCommentAdapter;
import com.ixbetia.dcf.ui.fragment.CommonPageFragment;
import com.ixbetia.dcf.utils.LocationUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Parts that no screen opens yet: they work when called. */
public class UnopenedPartsTest extends AppTestBase {

    @Test
    public void subjectDetailGivesAPageOfItsNews() {
        List<NewsTopicVo> topic = new ArrayList<>();
        new TopicDetailModel(601, topic::add).getTopicDetail();
        waitUntil(() -> !topic.isEmpty());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CommonPageFragment.getInstance(topic.get(0))).commitNow();
        RecyclerView list = activity.findViewById(R.id.rc_commonpage);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void newsDetailIsAskedByIdAndType() {
        List<BaseRespose<NewsDetailVo>> answers = new ArrayList<>();
        new NewsDetailModel(0, 10007, (flag, responses) -> answers.add(responses)).getNewsDetail(10007);
        new NewsDetailModel(4, 10006, (flag, responses) -> answers.add(responses)).getNewsDetail(10006);
        waitUntil(() -> answers.size() == 2);
        assertEquals("城市公交新增12条夜间线路", answers.get(0).data.getTitle());
        assertEquals("视频｜地铁三号线开通首日直击", answers.get(1).data.getTitle());
    }

    @Test
    public void myCommentsAreListed() {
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
        waitUntil(() -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("演示用户\n赞\n12\n支持城市更新，期待新面貌！\n城市更新行动全面启动，首批项目开工"));
    }

    @Test
    public void locationKeepsTheDistrict() {
        System.setProperty("amap.location", "城市,城区");
        try {
            LocationUtil util = new LocationUtil();
            util.baseLocation(App.getContext());
            assertEquals("城区", util.getLocationFromCache()[0]);
        } finally {
            System.clearProperty("amap.location");
        }
    }
}
