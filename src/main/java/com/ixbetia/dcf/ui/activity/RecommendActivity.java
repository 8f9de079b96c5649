/*
 * Loads one fixed web page into a WebView with JavaScript and DOM storage turned on, and keeps
 * navigation inside that WebView. The title, back button and WebView are BindView fields, which
 * init uses directly, so they must be bound before it runs.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity;

/**
 * 推荐：WebView 页面
 */
public class RecommendActivity extends basicActivity {

    @BindView(R.id.tv_title)
    TextView mTvtitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.wv_recommend)
    WebView mWebViewRecommend;

    @Override
    protected int getLayout() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void init() {
        mTvtitle.setText("推荐");
        WebSettings webSettings = mWebViewRecommend.getSettings();
        // Both settings are applied before loadUrl, so they already hold for the first page load.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //webView内部打开链接
        mWebViewRecommend.setWebViewClient(new WebViewClient());
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The page is loaded last, after the settings, the WebViewClient and the back button are
        // in place.
        mWebViewRecommend.loadUrl("http://api.newsapp.example/html/recommend.html");
    }
}
