/*
 * Shows a scrolling news list in one of three modes chosen from the arguments that the getInstance
 * factories store: a column (with an image carousel and, for one column, a scrolling text ticker),
 * a topic, or a keyword search. onCreateView reads the arguments, creates the matching model, asks
 * it for page 1 and records that page in shared preferences. The models answer through the
 * implemented callback methods, which fill the carousel, the ticker or the list adapter.
 * Pull-to-refresh and load-more in onViewCreated pick the mode again from whether mColumnsBean or
 * mNewsTopicVo is non-null, so the fields set in onCreateView decide all later paging.
 */
package com.ixbetia.dcf.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.ColumnsBean;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.beans.bean.NewsTopicVo;
import com.ixbetia.dcf.interfaces.view.IColumnColCallBack;
import com.ixbetia.dcf.interfaces.view.IHiBarCallback;
import com.ixbetia.dcf.interfaces.view.ISearchCallback;
import com.ixbetia.dcf.interfaces.view.ITopicListCallbak;
import com.ixbetia.dcf.model.KuaixunModel;
import com.ixbetia.dcf.model.NewsCarouseModel;
import com.ixbetia.dcf.model.NewsListModel;
import com.ixbetia.dcf.model.SearchModel;
import com.ixbetia.dcf.model.TopicNewsListModel;
import com.ixbetia.dcf.ui.activity.ContentActivity;
import com.ixbetia.dcf.ui.adapter.NewsListAdapter;
import com.ixbetia.dcf.utils.GlideImageLoader;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.PersonInfoUtils;
import com.ixbetia.dcf.widget.dcf_RefreshHeader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for its own models, so each model calls back into this instance and the
 * callbacks write into the views found in onCreateView.
 */
public class CommonPageFragment extends Fragment implements IColumnColCallBack, ISearchCallback, ITopicListCallbak {


    /**
     * Only the models for the chosen mode are created in onCreateView; the others stay null.
     */
    private NewsCarouseModel mNewsCarouseModel;
    private NewsListModel mNewsListModel;
    private TopicNewsListModel mTopicNewsListModel;

    private NewsListAdapter mNewsListAdapter;
    private SearchModel mSearchModel;
    private Banner mBanner;
    private TextBannerView mKuaixunBanner;
    private LinearLayout mLinearLayoutKuaixun;
    private RecyclerView mRecyclerView;

    /**
     * At most one of these is non-null after onCreateView; the refresh and load-more handlers
     * treat both null as search mode and then use mSearchModel and mKeyword.
     */
    private ColumnsBean mColumnsBean;
    private NewsTopicVo mNewsTopicVo;
    /**
     * The app-wide preferences hold the current page number for each mode, so paging state is kept
     * outside the fragment's own fields.
     */
    private SharedPreferences mSp = App.getSPInstance();
    private SharedPreferences.Editor mEditor;
    private List<IHiBarCallback> listens = new ArrayList<>();
    private String mKeyword;
    /**
     * Page size passed to every column, topic and search request.
     */
    private int mRows = 9;


    /**
     * Column-mode instance: the column is stored under the key columnBean with an empty keyword,
     * so onCreateView takes the ColumnsBean branch.
     */
    public static CommonPageFragment getInstance(ColumnsBean columnsBean) {
        CommonPageFragment fragment = new CommonPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("columnBean", columnsBean);
        bundle.putString("keyword", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The topic goes under the same columnBean key as a column; onCreateView tells the two apart
     * with instanceof and casts anything that is not a ColumnsBean to NewsTopicVo.
     */
    public static CommonPageFragment getInstance(NewsTopicVo newsTopicVo) {
        CommonPageFragment fragment = new CommonPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("columnBean", newsTopicVo);
        bundle.putString("keyword", "");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Search-mode instance: a null columnBean makes onCreateView fall through to the keyword
     * check, and the search only starts when the keyword is non-empty.
     */
    public static CommonPageFragment getInstance(String keyword) {
        CommonPageFragment fragment = new CommonPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("columnBean", null);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_page, container, false);
        //findViewById
        mRecyclerView = view.findViewById(R.id.rc_commonpage);
        mBanner = view.findViewById(R.id.banner);
        mKuaixunBanner = view.findViewById(R.id.banner_kuaixun);
        mLinearLayoutKuaixun = view.findViewById(R.id.ll_kuaixun);
        // This editor is shared by onCreateView and the refresh handler; each put is followed by
        // commit, which writes synchronously before the next step.
        mEditor = mSp.edit();
        //加载数据
        if (getArguments() != null) {
            //传参判断是加载栏目、专题，还是搜索
            Bundle arguments = getArguments();
            Serializable columnBean = arguments.getSerializable("columnBean");
            mKeyword = arguments.getString("keyword");
            if (columnBean != null) {
                if (columnBean instanceof ColumnsBean) {
                    mColumnsBean = (ColumnsBean) columnBean;
                    mNewsTopicVo = null;
                    mNewsCarouseModel = new NewsCarouseModel();
                    mNewsCarouseModel.registListener(this);

                    // Requests the carousel items; the answer arrives in
                    // loadColomnColDataCallBack, which unregisters this listener once it has
                    // received data.
                    mNewsCarouseModel.getColumnCal(mColumnsBean);
                    // Only the column matched here, by id or by name, also loads the text ticker;
                    // for other columns the ticker row keeps the visibility the layout gives it.
                    if (mColumnsBean.getId() == 273 || "头条".equals(mColumnsBean.getName())) {
                        KuaixunModel kuaixunModel = new KuaixunModel(this);
                        kuaixunModel.getKuaixunList();
                    }

                    mNewsListModel = new NewsListModel(mColumnsBean, this);
                    // Page 1 is both requested and stored, so the first load-more asks for page 2;
                    // a column with id 5, for example, keeps its page under the key 5_page.
                    mNewsListModel.getNewsListData(mColumnsBean.getId(), 1, mRows);
                    mEditor.putInt(mColumnsBean.getId() + "_page", 1).commit();
                } else {
                    mColumnsBean = null;
                    mNewsTopicVo = (NewsTopicVo) columnBean;
                    // Topics and searches have no carousel, so the banner is hidden before any
                    // data arrives.
                    mBanner.setVisibility(View.GONE);
                    // Topic paging is keyed by subject id, so subject 12 keeps its page under
                    // 12_page, separate from column keys only as long as the ids differ.
                    mTopicNewsListModel = new TopicNewsListModel(mNewsTopicVo.getSubjectId(), this);
                    mTopicNewsListModel.getTopicList(1, mRows);
                    mEditor.putInt(mNewsTopicVo.getSubjectId() + "_page", 1).commit();

                }
            } else if (!mKeyword.isEmpty()) {
                mColumnsBean = null;
                mNewsTopicVo = null;
                mBanner.setVisibility(View.GONE);
                mSearchModel = new SearchModel();
                mSearchModel.register(this);
                mSearchModel.Search(mKeyword, 1, mRows);
                // Search paging uses one fixed key, so every search-mode fragment reads and writes
                // the same stored page.
                mEditor.putInt("searchPage", 1).commit();

            }
        }

        //配置recycleView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNewsListAdapter = new NewsListAdapter();
        mRecyclerView.setAdapter(mNewsListAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both handlers below rely on the mode fields and models set up in onCreateView, which
        // runs before this method.
        TwinklingRefreshLayout refreshLayout = view.findViewById(R.id.tkrefreshlayout);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setEnableOverScroll(true);
        refreshLayout.setHeaderView(new dcf_RefreshHeader(getContext()));
        //设置下拉刷新和加载更多事件
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (mColumnsBean != null) {
                    Logger.d("onLoadMore: mColumnsBean ID:" + mColumnsBean.getId() + "  " + mColumnsBean.getName());

                    // The carousel model drops its listener after a load that returned data, so
                    // the listener is registered again before each refresh request.
                    mNewsCarouseModel.registListener(CommonPageFragment.this);
                    mNewsCarouseModel.getColumnCal(mColumnsBean);

                    // Refresh always goes back to page 1 and resets the stored page, so the next
                    // load-more continues from page 2.
                    mNewsListModel.getNewsListData(mColumnsBean.getId(), 1, mRows);
                    mEditor.putInt(mColumnsBean.getId() + "_page", 1).commit();
                } else if (mNewsTopicVo != null) {
                    mTopicNewsListModel.getTopicList(1, mRows);
                    mEditor.putInt(mNewsTopicVo.getSubjectId() + "_page", 1).commit();
                } else {
                    mSearchModel.Search(mKeyword, 1, mRows);
                    mEditor.putInt("searchPage", 1).commit();
                }
                // Ends the refresh animation once the requests are issued; the data itself arrives
                // later through the callbacks.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                int page;
                // Each branch reads the last stored page (1 if none is stored) and requests the
                // next one; a stored 3, for example, requests page 4, and 4 is then stored.
                String pageKey = "";
                if (mColumnsBean != null) {
                    page = mSp.getInt(mColumnsBean.getId() + "_page", 1);
                    pageKey = mColumnsBean.getId() + "_page";
                    page = page + 1;
                    mNewsListModel.getNewsListData(mColumnsBean.getId(), page, mRows);

                } else if (mNewsTopicVo != null) {
                    page = mSp.getInt(mNewsTopicVo.getSubjectId() + "_page", 1);
                    pageKey = mNewsTopicVo.getSubjectId() + "_page";
                    page = page + 1;
                    mTopicNewsListModel.getTopicList(page, mRows);


                } else {
                    page = mSp.getInt("searchPage", 1);
                    pageKey = "searchPage";
                    page = page + 1;
                    mSearchModel.Search(mKeyword, page, mRows);
                }

                // The incremented page is written with a fresh editor from the same preferences
                // once the request has been issued, so it is stored before any response arrives.
                mSp.edit()
                        .putInt(pageKey, page)
                        .commit();
                refreshLayout.finishLoadmore();
            }
        });

    }

    @Override
    public void loadColomnColDataCallBack(BaseRespose<List<NewsSummary>> columnColList) {
        // An empty carousel list hides the banner; otherwise the banner is made visible,
        // configured and started.
        if (columnColList.data.size() != 0) {
            mBanner.setVisibility(View.VISIBLE);
            //设置Banner样式
            mBanner.setBannerStyle(4);

            //设置图片加载器
            mBanner.setImageLoader(new GlideImageLoader());

            //设置图片集合
            List<String> imagesUri = new ArrayList<String>();
            List<String> titles = new ArrayList<>();
            // Images and titles are filled in one loop in list order, so banner position i matches
            // data.get(i), which the click handler relies on.
            for (NewsSummary newsSummary : columnColList.data) {
                imagesUri.add(newsSummary.getImg());
                titles.add(newsSummary.getTitle());
            }
            mBanner.setImages(imagesUri);
            mBanner.setBannerTitles(titles);
            mBanner.isAutoPlay(true);
            mBanner.setDelayTime(3500);
            mBanner.setIndicatorGravity(6);
            mBanner.setViewPagerIsScroll(true);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Opens the content screen with the clicked item's ids, type, title, image and
                    // link as extras.
                    Intent intent = new Intent(getContext(), ContentActivity.class);
                    NewsSummary newsSummary = columnColList.data.get(position);
                    intent.putExtra("newsID", newsSummary.getNewsId());
                    intent.putExtra("SubjectID", newsSummary.getSubjectId());
                    intent.putExtra("type", newsSummary.getType());
                    intent.putExtra("title", newsSummary.getTitle());
                    intent.putExtra("img", newsSummary.getImg());
                    String linkUrl = newsSummary.getLinkUrl();
                    // An item without a link gets a built page address: a news page from the news
                    // id and the current user id or, when isSubject is 1, a subject page from the
                    // subject id instead.
                    if (linkUrl == null || linkUrl.isEmpty()) {
                        int uid = PersonInfoUtils.getUid();
                        int nid = newsSummary.getNewsId();
                        linkUrl = "http://api.newsapp.example/html/show.html?nid=" + nid + "&uid=" + uid;
                        if (newsSummary.getIsSubject() == 1) {
                            nid = newsSummary.getSubjectId();
                            linkUrl = "http://api.newsapp.example/html/newsSubject.html?header=1&foottype=1&nid=" + nid;
                        }
                        intent.putExtra("linkUrl", linkUrl);
                    }

                    intent.putExtra("linkUrl", linkUrl);
                    startActivity(intent);
                }
            });
            //banner设置方法全部调用完毕时最后调用
            mBanner.start();
            //加载完数据一定要释放监听
            mNewsCarouseModel.unRegisterListener();
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void error(Throwable e) {

    }

    @Override
    public void loadNewsListdataCallback(BaseRespose<List<NewsSummary>> newsList, int page) {
        // Passes the items and their page number to the adapter, then redraws the whole list with
        // notifyDataSetChanged.
        mNewsListAdapter.setData(newsList.data, page);
        mNewsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadKuaixunListDataCallback(final List<NewsSummary> kuaixunList) {
        // An empty ticker list hides the ticker row; the click listener below is set in both
        // cases.
        if (kuaixunList.isEmpty()) {
            mLinearLayoutKuaixun.setVisibility(View.GONE);
        } else {
            mLinearLayoutKuaixun.setVisibility(View.VISIBLE);
            List<String> titles = new ArrayList<>();
            for (NewsSummary news : kuaixunList) {
                titles.add(news.getTitle());
            }
            mKuaixunBanner.setDatas(titles);
        }

        mKuaixunBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                //文本条目的点击事件监听，返回数据源，和当前是第几条文本
                Intent intent = new Intent(getContext(), ContentActivity.class);
                // The position indexes kuaixunList directly, which lines up because the ticker
                // titles were built from that list in the same order.
                NewsSummary newsSummary = kuaixunList.get(position);
                intent.putExtra("newsID", newsSummary.getNewsId());
                intent.putExtra("SubjectID", newsSummary.getSubjectId());
                intent.putExtra("type", newsSummary.getType());
                intent.putExtra("title", newsSummary.getTitle());
                intent.putExtra("img", newsSummary.getImg());
                String linkUrl = newsSummary.getLinkUrl();
                if (linkUrl == null || linkUrl.isEmpty()) {
                    int uid = PersonInfoUtils.getUid();
                    int nid = newsSummary.getNewsId();
                    linkUrl = "http://api.newsapp.example/html/show.html?nid=" + nid + "&uid=" + uid;
                    if (newsSummary.getIsSubject() == 1) {
                        nid = newsSummary.getSubjectId();
                        linkUrl = "http://api.newsapp.example/html/newsSubject.html?header=1&foottype=1&nid=" + nid;
                    }
                    intent.putExtra("linkUrl", linkUrl);
                }

                intent.putExtra("linkUrl", linkUrl);
                startActivity(intent);
            }
        });
    }

    @Override
    public void searchCallbckHandle(BaseRespose<List<NewsSummary>> newsList, int page) {
        // Search results go to the same adapter as column news, with the same page number handoff.
        mNewsListAdapter.setData(newsList.data, page);
        mNewsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void topicListCallbak(BaseRespose<List<NewsSummary>> newsList, int page) {
        // Topic results also share the one list adapter.
        mNewsListAdapter.setData(newsList.data, page);
        mNewsListAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the callback to listens; the list does not check for duplicates, so a callback passed
     * twice is stored twice.
     */
    public void regiestHideBar(IHiBarCallback callback) {
        listens.add(callback);
    }



}
