/*
 * Shows an e-paper web page in a WebView and lets the page open a share sheet. newInstance picks
 * one of two page addresses from the paper name and stores it in the arguments. onViewCreated
 * configures the WebView, registers a JavaScript bridge object and loads that address. The page
 * can call the bridge's share method with a JSON description; this is turned into a share web item
 * and opened on the UI thread, and shareListener reports the outcome as toasts.
 */
package com.ixbetia.dcf.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.beans.bean.ShareVoBean;
import com.ixbetia.dcf.utils.Logger;

public class PaperFragment extends Fragment {


    /**
     * A name equal to the first constant selects that paper's page; any other name selects the
     * second. papername must be non-null because equals is called on it.
     */
    public static PaperFragment newInstance(String papername) {

        PaperFragment paperFragment = new PaperFragment();
        Bundle bundle = new Bundle();
        if (papername.equals("黄石日报")) {
            bundle.putString("url", "http://www.cnepaper.com/hsrbs/h5");
        } else {
            bundle.putString("url", "http://www.cnepaper.com/dcwb/h5");
        }
        paperFragment.setArguments(bundle);
        return paperFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paper, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView mPaperWebView = view.findViewById(R.id.wv_paper_webview);
        WebSettings webSettings = mPaperWebView.getSettings();
        //支持js和DOM-Storage  localStorage
        webSettings.setDomStorageEnabled(true);
        //修改默认的支持连接的问题
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        //webView内部打开链接
        mPaperWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                super.shouldOverrideUrlLoading(view, request);
                // Returning false lets the WebView load the requested page itself instead of
                // handing it to another app.
                return false;
            }
        });
        // Reads the address stored by newInstance, so the fragment has to be created through that
        // factory for this argument to exist.
        String url = getArguments().getString("url");
        // Pages loaded here reach the bridge under the name androidJscallWebview; only its methods
        // annotated with JavascriptInterface can be called from script.
        mPaperWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "androidJscallWebview");
        mPaperWebView.loadUrl(url);

    }

    /**
     * Bridge object exposed to the page's JavaScript; its methods are called from script, not from
     * Java code.
     */
    private class InJavaScriptLocalObj {

        @JavascriptInterface
        public void getSource(String html) {
            // Only logs the HTML the page passes in.
            Logger.d("html=" + html);
        }

        @JavascriptInterface
        public void share(String data) {
            Logger.d(data);
            // The JSON payload is mapped onto ShareVoBean, whose url, shareimg, title and summary
            // feed the share item.
            ShareVoBean shareVoBean = JSON.parseObject(data, ShareVoBean.class);
            String mLinkUrl = shareVoBean.getUrl();
            String mImg = shareVoBean.getShareimg();
            String mtitle = shareVoBean.getTitle();
            String summary = shareVoBean.getSummary();
            Logger.d(shareVoBean.toString());
            UMWeb web;
            // An empty share image falls back to the app launcher icon; otherwise the image is
            // built from the given value.
            if (mImg.isEmpty()) {
                web = new UMWeb(mLinkUrl, mtitle, summary, new UMImage(PaperFragment.this.getContext(), R.mipmap.ic_launcher));
            } else {
                web = new UMWeb(mLinkUrl, mtitle, summary, new UMImage(PaperFragment.this.getContext(), mImg));
            }

            // The page calls this on the WebView's bridge thread: open the share on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new ShareAction(PaperFragment.this.getActivity()).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                            .setCallback(shareListener).open();
                }
            });

        }

    }

    /**
     * Reports the outcome of the share as a long toast for success, failure (with the error
     * message) and cancel; the start callback does nothing.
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
            Toast.makeText(getContext(), "成功了", Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getContext(), "失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "取消 了", Toast.LENGTH_LONG).show();

        }
    };
	
}
