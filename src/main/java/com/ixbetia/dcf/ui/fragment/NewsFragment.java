/*
 * Builds the news page. After binding the views, it makes the search box open SearchActivity with
 * the submitted text, makes the add button open ChannelManagerActivity, and then asks
 * NewsColumnLstModel for the channel lists. When they arrive, showChannels builds one
 * CommonPageFragment per channel, puts them in a new ViewPager2 adapter and links the tab strip
 * through a new TabLayoutMediator. onResume compares the channels saved under myChannels with
 * those shown and rebuilds the pages when they differ.
 */
package com.ixbetia.dcf.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.ColumnsBean;
import com.ixbetia.dcf.interfaces.view.IChannelLstCallback;
import com.ixbetia.dcf.model.NewsColumnLstModel;
import com.ixbetia.dcf.ui.activity.ChannelManagerActivity;
import com.ixbetia.dcf.ui.activity.SearchActivity;
import com.ixbetia.dcf.ui.adapter.NewsColumnsAdapter;
import com.ixbetia.dcf.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻页：搜索框、频道 tab 和每个频道一页的 CommonPageFragment
 */
public class NewsFragment extends Fragment implements IChannelLstCallback {

    @BindView(R.id.tl_tablayout)
    TabLayout tlTablayout;
    @BindView(R.id.ib_addmore)
    ImageButton ibAddmore;
    @BindView(R.id.ll_pageview_container)
    LinearLayout llPageviewContainer;
    @BindView(R.id.vp_news)
    ViewPager2 vpNews;
    @BindView(R.id.ll_news_container)
    LinearLayout llNewsContainer;
    @BindView(R.id.fragment_news)
    FrameLayout fragmentNews;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.ll_mainactivity_actionbar_container)
    LinearLayout llMainactivityActionbarContainer;
    @BindView(R.id.fragment_news_statusbar)
    View mStatusBar;
    @BindView(R.id.ll_news_hide_show)
    LinearLayout mHeadBar;

    /**
     * Null until the first channel list is shown; onResume skips its comparison while it is null.
     */
    private List<ColumnsBean> mChannels;//当前显示的频道
    /**
     * Kept so the previous mediator can be detached before a new one is attached to the same tabs
     * and pager.
     */
    private TabLayoutMediator mTabLayoutMediator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Must run before the listeners below, because it fills the BindView fields they use.
        ButterKnife.bind(this, view);

        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {//提交搜索，跳转搜索页面
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("QueryString", s);
                startActivity(intent);
                // Returning true marks the submit as handled, so the SearchView takes no default
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false leaves text changes to the SearchView's default handling, and
                // nothing is done per keystroke here.
                return false;
            }
        });
        ibAddmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//频道管理
                Intent intent = new Intent(getContext(), ChannelManagerActivity.class);
                startActivity(intent);
            }
        });

        // Loading starts here, and tabs appear only once onChannelListLoaded runs.
        new NewsColumnLstModel(this).getCol();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //频道管理保存后，按保存的'我的频道'刷新
        String mycol = App.getSPInstance().getString("myChannels", "");
        // An empty string means no channels have been saved yet, so the channels already shown
        // stay in place.
        if (mChannels != null && !mycol.isEmpty()) {
            List<ColumnsBean> myList = new Gson().fromJson(mycol, new TypeToken<List<ColumnsBean>>() {
            }.getType());
            // Compared element by element, in order, using ColumnsBean.equals, so a reordered list
            // counts as changed; for example, swapping the first two channels triggers a rebuild.
            if (!myList.equals(mChannels)) {
                Logger.d("NewsFragment:onResume: 我的频道已更新");
                showChannels(myList);
            }
        }
    }

    @Override
    public void onChannelListLoaded(List<ColumnsBean> myList, List<ColumnsBean> moreList, List<ColumnsBean> localList) {
        showChannels(myList);
    }

    /**
     * 每个频道一个 tab 和一页
     */
    private void showChannels(List<ColumnsBean> channels) {
        // Recorded before building, so the next onResume compares against exactly this list.
        mChannels = channels;
        List<CommonPageFragment> fragments = new ArrayList<>();
        for (ColumnsBean columnsBean : channels) {
            fragments.add(CommonPageFragment.getInstance(columnsBean));
        }
        // A new adapter is built each time and replaces every page, rather than updating the old
        // adapter.
        NewsColumnsAdapter adapter = new NewsColumnsAdapter(getChildFragmentManager(), getLifecycle());
        adapter.setData(channels, fragments);

        if (mTabLayoutMediator != null) {
            // Detaching first removes the old mediator's listeners from the tab layout and pager
            // before the adapter is swapped.
            mTabLayoutMediator.detach();
        }
        vpNews.setAdapter(adapter);
        mTabLayoutMediator = new TabLayoutMediator(tlTablayout, vpNews, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // The tab at position n takes the name of channel n, which matches the fragment
                // order built above.
                tab.setText(channels.get(position).getName());
            }
        });
        mTabLayoutMediator.attach();
    }
}
