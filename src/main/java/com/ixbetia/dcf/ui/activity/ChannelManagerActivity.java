/*
 * Lets the user move news columns between three lists (mine, more and local), each shown as a
 * four-column grid. init reads each list from SharedPreferences as JSON and builds one
 * ChannelListAdapter per RecyclerView, all sharing the same three lists. It then registers a
 * single click callback that refreshes every adapter, because a change made through one grid has
 * to be redrawn in the others. onPause writes all three lists back under the same keys.
 */
package com.ixbetia.dcf.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.ColumnsBean;
import com.ixbetia.dcf.ui.adapter.ChannelListAdapter;
import com.ixbetia.dcf.widget.basicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理：我的 / 更多 / 本地 三个频道列表，点击在列表间移动，离开时保存
 */
public class ChannelManagerActivity extends basicActivity {

    /**
     * Taken when the activity object is built. It is the same instance that App hands out
     * everywhere, so writes made here are seen by every other reader of these keys.
     */
    private SharedPreferences mSp = App.getSPInstance();
    private List<ColumnsBean> mMyChannels;
    private List<ColumnsBean> mMoreChannels;
    private List<ColumnsBean> mLocalChannels;
    private ChannelListAdapter mMyAdapter;
    private ChannelListAdapter mMoreAdapter;
    private ChannelListAdapter mLocalAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_channel_manager;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("频道管理");
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //读取 NewsColumnLstModel 保存的频道
        mMyChannels = readChannels("myChannels");
        mMoreChannels = readChannels("moreChannels");
        mLocalChannels = readChannels("localChannels");

        mMyAdapter = initList(R.id.rv_channel_my, 0);
        mMoreAdapter = initList(R.id.rv_channel_more, 1);
        mLocalAdapter = initList(R.id.rv_channel_local, 2);

        // The callback is registered through a static method of the adapter class rather than on
        // one adapter instance, so one callback serves all three grids.
        ChannelListAdapter.registonItemClickedListenter(new ChannelListAdapter.onItemClickedCallback() {
            @Override
            public void onItemClick() {
                mMyAdapter.notifyDataSetChanged();
                mMoreAdapter.notifyDataSetChanged();
                mLocalAdapter.notifyDataSetChanged();
            }
        });
    }

    private List<ColumnsBean> readChannels(String key) {
        String channels = mSp.getString(key, "");
        // An empty string, which is the default for a missing key, makes Gson return null. The
        // next line turns that into an empty list, so the adapters never receive null.
        List<ColumnsBean> list = new Gson().fromJson(channels, new TypeToken<List<ColumnsBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 三个列表共用同一组 list，type 决定显示哪个
     */
    private ChannelListAdapter initList(int recyclerViewId, int type) {
        RecyclerView recyclerView = findViewById(recyclerViewId);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Every adapter receives the same three list objects plus its own type. An item moved in
        // one list is therefore seen by all adapters without any copying.
        ChannelListAdapter adapter = new ChannelListAdapter(mMyChannels, mMoreChannels, mLocalChannels, type);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void onPause() {
        // commit() writes synchronously, so the new JSON is in place before the previous screen
        // resumes. fastjson writes the lists here and Gson reads them back in readChannels, so
        // both must agree on the ColumnsBean field names.
        super.onPause();
        //保存频道，新闻页返回时按'我的频道'刷新
        mSp.edit().putString("myChannels", JSON.toJSONString(mMyChannels))
                .putString("moreChannels", JSON.toJSONString(mMoreChannels))
                .putString("localChannels", JSON.toJSONString(mLocalChannels))
                .commit();
    }
}
