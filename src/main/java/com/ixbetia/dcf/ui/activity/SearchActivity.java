/*
 * Shows search results for a query in a fragment that fills a container, and lets the user run new
 * queries from the search box or from three preset keyword labels. onCreate reads the starting
 * query from the launching intent's "QueryString" extra and runs it at once. Every query path goes
 * through searchHandle, which swaps a fresh CommonPageFragment into the container and hides the
 * keyword list. mQueryStr holds the current query and is shared with the cancel button: when it is
 * empty the screen closes, otherwise the result fragment is removed, the keyword list reappears
 * and the query is cleared.
 */
package com.ixbetia.dcf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.ui.fragment.CommonPageFragment;
import com.ixbetia.dcf.utils.Logger;

public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.searchview_sub)
    SearchView searchviewSub;
    private String mQueryStr ;
    private LinearLayout mKeyContainer;
    private SearchView mSearchView;//搜索框
    private Button mButton;//取消按钮
    private FrameLayout mFrameLayout;//内容容器
    private FragmentManager mFragmentManager;//fragment管理者
    private FragmentTransaction mFragmentTransaction;//fragment事务
    private CommonPageFragment mCommonPageFragment ;//搜索结果fragment

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Both the extras and this entry must be present; a launch without the "QueryString" extra
        // throws a NullPointerException here.
        mQueryStr = intent.getExtras().getSerializable("QueryString").toString();

        mFrameLayout = findViewById(R.id.fl_search_vcontainer);
        mButton = findViewById(R.id.bt_search_cancle);
        // This looks up the same view that ButterKnife already bound into searchviewSub.
        mSearchView = findViewById(R.id.searchview_sub);
        mKeyContainer = findViewById(R.id.ll_search_keywords_container);

        mFragmentManager = getSupportFragmentManager();

        init();
        searchHandle(mQueryStr);

    }

    private void searchHandle(String querryStr) {
        mFragmentTransaction = mFragmentManager.beginTransaction();//fragment 事物管理者
        // A new fragment is made for each query, so every search replaces the previous result
        // fragment rather than updating it.
        mCommonPageFragment = CommonPageFragment.getInstance(querryStr);//填充热点搜索vcontainer对象数据
        mFragmentTransaction.replace(R.id.fl_search_vcontainer, mCommonPageFragment).commit();//替换占位容器
        mKeyContainer.setVisibility(View.GONE);
    }

    private void init() {

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {//提交搜索栏文字
                mQueryStr = s;
                searchHandle(mQueryStr);
                mKeyContainer.setVisibility(View.GONE);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {//搜索栏变化
                // Returning false leaves typing to the SearchView's default handling; only a
                // submit starts a search.
                return false;
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {//取消按钮 点击回调
            @Override
            public void onClick(View v) {

                Logger.d("onClick: " + mQueryStr);
                if (mQueryStr.isEmpty()) {//没有搜索内容时直接关闭页面
                    SearchActivity.this.finish();
                } else {//如果搜索框有内容,清空内容,移出模板;
                    mQueryStr = "";
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    // mCommonPageFragment is the fragment from the latest searchHandle; after this
                    // removal mQueryStr is empty, so a second tap on cancel closes the screen.
                    mFragmentTransaction.remove(mCommonPageFragment).commit();
                    mKeyContainer.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    @OnClick({R.id.tv_search_keyword1, R.id.tv_search_keyword2, R.id.tv_search_keyword3})
    public void onClick(View view) {
        // Each keyword label's own text becomes the query, so the three labels search for whatever
        // they display.
        mQueryStr = ((TextView)view).getText().toString();
        searchHandle(mQueryStr);
    }
}
