/*
 * Shows the user's favourites in a vertical list. init sets up the RecyclerView with a new
 * MyFavouriteAdapter and then starts the request. The result arrives in myFavouriteListCallbak,
 * which hands the list to the adapter.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.beans.bean.FavouriteBean;
import com.ixbetia.dcf.model.MyFavouriteModel;
import com.ixbetia.dcf.ui.adapter.MyFavouriteAdapter;
import com.ixbetia.dcf.widget.basicActivity;

import java.util.List;

/**
 * 我的收藏
 */
public class MyFavouriteActivity extends basicActivity implements MyFavouriteModel.IMyfavouriteCallback {

    private MyFavouriteAdapter mMyFavouriteAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_favourite;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rv_my_favourite);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created and attached before the request starts, so it already exists when
        // the callback arrives, and the list stays empty until then.
        mMyFavouriteAdapter = new MyFavouriteAdapter();
        recyclerView.setAdapter(mMyFavouriteAdapter);

        new MyFavouriteModel(this).getMyFavouriteLst();
    }

    @Override
    public void myFavouriteListCallbak(List<FavouriteBean> data) {
        // The whole list from the model goes to the adapter in one call.
        mMyFavouriteAdapter.setData(data);
    }
}
