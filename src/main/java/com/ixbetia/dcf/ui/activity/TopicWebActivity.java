/*
 * Shows a topic page in a WebView, loaded from the Intent's "linkUrl", with pull-to-refresh, a
 * back button that walks the WebView history, and a share sheet. Link clicks carrying a numeric
 * "nid" query parameter are intercepted. They start a NewsDetailModel request with this activity
 * as the callback, and loadDetailDataCallbak then opens ContentActivity with the returned details.
 * A GIF loading indicator is visible from the start of each page load to its end. onActivityResult
 * passes results on to the share SDK.
 */
package com.ixbetia.dcf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsDetailVo;
import com.ixbetia.dcf.interfaces.view.IDetailDataCallbak;
import com.ixbetia.dcf.model.NewsDetailModel;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.PersonInfoUtils;
import com.ixbetia.dcf.widget.dcf_RefreshHeader;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class TopicWebActivity extends AppCompatActivity implements IDetailDataCallbak {
    @BindView(R.id.webview_topic)
    WebView mWebView;
    @BindView(R.id.gif_load)
    GifImageView loadgif;
    private String mLinkUrl;
    private Context mContext;
    private String[] mPermissionList;
    @BindView(R.id.tkrefreshlayout_contentactivity)
    TwinklingRefreshLayout tkrefreshlayoutContentactivity;
    /**
     * These defaults are replaced in onCreate by getStringExtra, which returns null for a missing
     * extra, so the share code checks mImg for null as well as for empty.
     */
    private String mImg = "";
    private String mtitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_web);
        ButterKnife.bind(this);
        mContext = this;
        // Applied only above LOLLIPOP, so API 21 itself is skipped. With
        // MIXED_CONTENT_COMPATIBILITY_MODE an https page may load http images, but no http scripts.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        Intent intent = getIntent();
        mLinkUrl = intent.getStringExtra("linkUrl");
        mtitle = intent.getStringExtra("title");
        mImg = intent.getStringExtra("img");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A text zoom of 100 keeps the page at its own size regardless of the system font scale.
        // Media is allowed to play without a user gesture.
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebView.setWebViewClient(new WebViewClient() {
            //拦截JS自定义点击事件新开Activity
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //得到新闻id
                String newsId = request.getUrl().getQueryParameter("nid");
                // A link without a numeric "nid" query parameter is no news item: the WebView
                // loads it in place.
                int nid;
                try {
                    // Integer.parseInt also throws NumberFormatException on null, so a link with
                    // no "nid" at all is loaded in place. For example, "?nid=42" gives 42, while
                    // "?nid=abc" falls through.
                    nid = Integer.parseInt(newsId);
                } catch (NumberFormatException e) {
                    return false;
                }
                //通过新闻id请求新闻详情，结果回调loadDetailDataCallbak
                NewsDetailModel newsDetailModel = new NewsDetailModel(0, nid, TopicWebActivity.this);
                newsDetailModel.getNewsDetails();
                // Returning true stops the WebView from navigating, so the current page stays
                // while the detail request runs.
                return true;
            }


            //页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadgif.setVisibility(View.VISIBLE);
            }

            //页面加载完毕
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadgif.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(mLinkUrl);
        setRefresh();
    }

    /**
     * Pulling down reloads the original mLinkUrl rather than the page currently shown. The layout
     * is told the refresh is finished at once, without waiting for the load, so the GIF indicator
     * is what shows loading progress.
     */
    private void setRefresh() {
        //设置下拉刷新
        tkrefreshlayoutContentactivity.setHeaderView(new dcf_RefreshHeader(this));
        tkrefreshlayoutContentactivity.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mWebView.loadUrl(mLinkUrl);

                refreshLayout.finishRefreshing();
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back goes one step through the WebView history first, and it closes the activity
                // only when there is no history left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack(); //返回上一页面
                } else {
                    finish();
                }
                break;
            case R.id.img_share:
                //分享
                UMWeb web;
                // For example, the title "Budget" gives the description "Budget...".
                String mdescription = mtitle + "...";
                // With no image URL, a bundled drawable is used as the share thumbnail.
                if (mImg == null || mImg.isEmpty()) {
                    UMImage image = new UMImage(TopicWebActivity.this, R.drawable.hsrb_ljnw);
                    web = new UMWeb(mLinkUrl, mtitle, mdescription, image);
                } else {
                    UMImage image = new UMImage(TopicWebActivity.this, mImg);
                    web = new UMWeb(mLinkUrl, mtitle, mdescription, image);
                }
                // The sheet offers five share targets, and each outcome is reported by a toast
                // from shareListener.
                new ShareAction(TopicWebActivity.this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN
                                , SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE
                        )
                        .setCallback(shareListener).open();
                break;
                default:
                    break;
        }
    }

    //友盟分享接口回调
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Called when the share succeeds.
            Toast.makeText(TopicWebActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(TopicWebActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(TopicWebActivity.this, "取消 了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void loadDetailDataCallbak(int type, BaseRespose<NewsDetailVo> newsDetailVoBaseRespose) throws IOException {
            // The Intent is created first, but ContentActivity is started only when the response
            // carries data.
            Intent intent = new Intent(this, ContentActivity.class);
            if (newsDetailVoBaseRespose.data!= null) {
                Logger.d("click :::" + newsDetailVoBaseRespose.data.getTitle());
                NewsDetailVo newsDetailVo =     newsDetailVoBaseRespose.data;
                    intent.putExtra("title", newsDetailVo.getTitle());
                    intent.putExtra("time", newsDetailVo.getTime());
                    intent.putExtra("newsID", newsDetailVo.getNewsId());
                    intent.putExtra("type", newsDetailVo.getType());
                    intent.putExtra("img", newsDetailVo.getImg());
                    // The detail page link is built from the news id and the current uid from
                    // PersonInfoUtils, both added as query parameters.
                    int uid = PersonInfoUtils.getUid();
                    String linkUrl = "http://api.portal.example/html/show.html?nid="
                            + newsDetailVo.getNewsId() + "&uid=" + uid;
                    intent.putExtra("linkUrl", linkUrl);
                    startActivity(intent);

            }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result to finish shares that return through another
        // app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
