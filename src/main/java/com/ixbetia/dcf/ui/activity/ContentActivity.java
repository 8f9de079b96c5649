/*
 * Shows the web page named by the starting Intent in a WebView and lets the user pull to reload it
 * or share it. onCreate reads the "linkUrl", "title" and "img" extras, sets up the WebView, and
 * installs a client that intercepts the custom link schemes. It also exposes a JavaScript bridge
 * that opens PhotoViewActivity, then loads the page and sets up pull-to-refresh. The loading image
 * is visible from page start until page finish or until loadDetailDataCallbak runs. Sharing goes
 * through ShareAction, with results reported by shareListener and relayed from onActivityResult to
 * UMShareAPI.
 */
package com.ixbetia.dcf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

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
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.PersonInfoUtils;
import com.ixbetia.dcf.utils.ShareUtil;
import com.ixbetia.dcf.widget.dcf_RefreshHeader;

import java.io.IOException;

public class ContentActivity extends AppCompatActivity implements IDetailDataCallbak {
    @BindView(R.id.iv_backup_icoin)
    ImageView mIvBack;
    @BindView(R.id.iv_share_icon)
    ImageView ivShareIcon;
    private NewsDetailVo mDetailVo;
    @BindView(R.id.rl_content_header_container)
    RelativeLayout rlContentHeaderContainer;

    /**
     * Static, so these values outlive a single activity instance; onBackPressed and back() both
     * reset the playing flag to false and the position to 0.
     */
    private static boolean sIsplaying;
    private static String sVideoUrl;
    private static long sPosition;
    @BindView(R.id.wv_content_webview)
    WebView webView;
    @BindView(R.id.nestedScrollView2)
    NestedScrollView nestedScrollView2;
    @BindView(R.id.et_content_comment_editor)
    EditText etContentCommentEditor;
    @BindView(R.id.iv_content_comment)
    ImageView ivContentComment;
    @BindView(R.id.iv_content_favorit)
    ImageView ivContentFavorit;
    @BindView(R.id.iv_content_share)
    ImageView ivContentShare;
    @BindView(R.id.ll_comment_container)
    LinearLayout llCommentContainer;
    @BindView(R.id.iv_content_loading)
    ImageView ivContentLoading;
    @BindView(R.id.ll_content_maincontainer)
    LinearLayout llContentMaincontainer;
    @BindView(R.id.tkrefreshlayout_contentactivity)
    TwinklingRefreshLayout tkrefreshlayoutContentactivity;

    /**
     * Page address from the "linkUrl" extra, loaded in onCreate, loaded again on every
     * pull-to-refresh and used as the shared link.
     */
    private String mLinkUrl;
    private Context mContext;

    private String[] mPermissionList;
    /**
     * Share thumbnail address from the "img" extra; when it is null or empty the share falls back
     * to a bundled drawable.
     */
    private String mImg;
    private String mtitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ButterKnife.bind(this);
        mContext = this;

        // A missing string extra comes back as null, so mLinkUrl, mtitle and mImg may each be
        // null.
        mLinkUrl = getIntent().getStringExtra("linkUrl");//原网页连接地址
        mtitle = getIntent().getStringExtra("title");
        mImg  = getIntent().getStringExtra("img");
        // newsID and type default to 0 when the Intent lacks them and are only logged here.
        int newsID = getIntent().getIntExtra("newsID", 0);
        PersonInfoUtils.getUid();
        int type = getIntent().getIntExtra("type", 0);
        Logger.d("onCreate: contentActivity" + mLinkUrl + "  " + newsID + "   " + type);

        webView.getSettings().setJavaScriptEnabled(true);
        //如果sdk版本大於21
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //当sdk版本大于21的时候进行加载图片的设定
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings settings = webView.getSettings();
        // Fixing text zoom at 100 keeps page text at its own size whatever the system font scale
        // is.
        settings.setTextZoom(100);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);

        //设置js权限允许自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);//允许播放
        settings.setJavaScriptEnabled(true);


        // Returning true from shouldOverrideUrlLoading keeps the WebView from navigating, and
        // returning false lets it load the link itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {


                //判断是否是dcfimage：
                String request_url = null;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    request_url = request.getUrl().toString();
                }
                if ((request_url.startsWith("dcfimage:"))) {
                    mWebImgUrl = request_url.substring("dcfimage:".length());
                    return true;
                } else if (request_url.startsWith("dcfnewsadvert:")) {
                    //新闻页面广告链接，直接拦截
                    return true;
                } else if (request_url.startsWith("dcfadvert:")) {
                    //对于广告链接以及跳转方式
                    mWebImgUrl = request_url.substring("dcfadvert:".length());
                    // The link is blocked only when something follows the prefix; a bare
                    // "dcfadvert:" leaves mWebImgUrl empty and is passed back to the WebView.
                    return !TextUtils.isEmpty(mWebImgUrl);

                } else {
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading image covers the time between page start and page finish.
                ivContentLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                ivContentLoading.setVisibility(View.GONE);
            }
        });


        //设置webwiw跳转以及点击放大图片
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "androidJscallWebview");

        // With a null or empty address nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(mLinkUrl))
            webView.loadUrl(mLinkUrl);
        setRefresh();
    }

    /**
     * Puts the custom header on the refresh layout. Each pull reloads mLinkUrl and ends the
     * refresh at once, without waiting for the page to finish.
     */
    private void setRefresh() {
        dcf_RefreshHeader view = new dcf_RefreshHeader(this);

        tkrefreshlayoutContentactivity.setHeaderView(view);
        tkrefreshlayoutContentactivity.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                webView.loadUrl(mLinkUrl);
                refreshLayout.finishRefreshing();

            }
        });
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {


        return super.onCreateView(parent, name, context, attrs);

    }


    protected void setStateBar() {
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度，取不到时为0
     */
    public int getStatusBarHeight() {
        int result = 0;
        // The platform dimension "status_bar_height" is looked up by name; an identifier of 0
        // means it was not found, and then the method returns 0.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Response for the detail request: it hides the loading image, shows the scroll view and keeps
     * the payload in mDetailVo.
     */
    @Override
    public void loadDetailDataCallbak(int type, BaseRespose<NewsDetailVo> newsDetailVo) throws IOException {
        ivContentLoading.setVisibility(View.GONE);//加载数据完成后隐藏动图
        nestedScrollView2.setVisibility(View.VISIBLE);
        mDetailVo = newsDetailVo.data;
        mDetailVo.getTitle();
        mDetailVo.getOrigin();
        mDetailVo.getTime();

    }


    private class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showpic(String uris, int index) {
            Logger.d("JS" + uris + "   index   :: " + index);
            Intent intent = new Intent(ContentActivity.this, PhotoViewActivity.class);
            intent.putExtra("urls", uris);
            intent.putExtra("index", index);
            startActivity(intent);
            overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);


        }
    }

    /**
     * Holds the text after the "dcfimage:" or "dcfadvert:" prefix of the latest intercepted link.
     */
    private String mWebImgUrl;


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then resets the shared playback state.
        super.onBackPressed();
        sIsplaying = false;
        sPosition = 0;
    }

    /**
     * Only success, failure and cancel give feedback, each as a long toast; the failure toast
     * appends the error message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(ContentActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ContentActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(ContentActivity.this, "取消 了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Only the back icon and the header share icon do anything. The comment, favorite and bottom
     * share buttons fall through to break.
     */
    @OnClick({R.id.iv_backup_icoin, R.id.iv_content_comment, R.id.iv_content_share,R.id.iv_content_favorit,R.id.iv_share_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backup_icoin:
                back();
                break;
            case R.id.iv_content_comment:
                break;
            case R.id.iv_content_favorit:
                break;

            case R.id.iv_content_share:
                break;

            case R.id.iv_share_icon:
                Logger.d("onClick:  mImg " + mImg);
                UMWeb web = null;
                new ShareUtil();
                Logger.d("onClick: <a href="+mLinkUrl+"><img src='"+mImg+"'>"+mtitle+"</a>");
                // The description is the title followed by "...", e.g. "Headline" gives
                // "Headline..."; a null title gives "null...".
                String description = mtitle;
                description += "...";

                if (mImg == null || mImg.isEmpty()) {

                    web = new UMWeb(mLinkUrl, mtitle, description, new UMImage(this, R.drawable.hsrb_ljnw));
                } else {
                    web = new UMWeb(mLinkUrl, mtitle, description, new UMImage(this, mImg));
                }
                // Opens a share panel limited to five platforms and reports the outcome to
                // shareListener.
                new ShareAction(this)
                        .withMedia(web)

                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                        .setCallback(shareListener)
                        .open();
                break;
            default:
                break;
        }
    }

    /**
     * Same reset as onBackPressed, but it closes the activity with finish().
     */
    private void back() {
        sIsplaying = false;
        sPosition = 0;
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the returned result to UMShareAPI so the share SDK can handle what the target app
        // sent back for a share started here.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
