package com.ixbetia.dcf.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixbetia.dcf.R;

/**
 * 圈子页：WebView 显示圈子页面
 */
public class QuanziFragment extends Fragment {

    @BindView(R.id.wv_quanzi)
    WebView mWebView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quanzi, container, false);
        ButterKnife.bind(this, view);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //webView内部打开链接
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl("http://api.newsapp.example/html/quanzi.html");
        return view;
    }
}
