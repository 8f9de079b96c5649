/*
 * Shows a web page inside a WebView, using basicActivity's getLayout and init hooks for the layout
 * and setup. init sets the title, configures the WebView settings, and makes the back image finish
 * the activity. It installs a WebViewClient that keeps navigation inside the view, then loads a
 * fixed page.
 */
package com.ixbetia.dcf.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity;

public class JubaoActivity extends basicActivity {

    @BindView(R.id.tv_title)
    TextView mTvtitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.wv_jubao)
    WebView mWebViewJubao;

    @Override
    protected int getLayout() {
        return R.layout.activity_jubao;
    }

    @Override
    protected void init() {
        mTvtitle.setText("未成年人举报");
        //控制WebView缩放比例
        WebSettings webSettings = mWebViewJubao.getSettings();

        //Android 5.0以后的WebView 不允许加载http与https混合内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebViewJubao.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Keeps page text at 100 percent, so the font scale does not enlarge it.
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccess(true);//允许访问文件
        webSettings.setBlockNetworkImage(false);//不阻止加载网络图片
        webSettings.setDomStorageEnabled(true); //设置适应Html5 的一些方法
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // JavaScript and DOM storage are enabled, so pages that rely on scripts and local storage
        // work.
        webSettings.setJavaScriptEnabled(true);

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JubaoActivity.this.finish();
            }
        });

    mWebViewJubao.setWebViewClient(new WebViewClient() {
        /*重写这个方法，返回false，代表不阻止WebView加载当前url，默认就是返回false的。*/
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,WebResourceRequest request) {
            //开始加载url就会执行这里
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
            }
            return false;
        }

        // Both page callbacks only call super; they add no behavior.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    });

        // Called after the client is set, so the first navigation already goes through it.
        mWebViewJubao.loadUrl("https://api.example/html/wcl/");
    }


}
