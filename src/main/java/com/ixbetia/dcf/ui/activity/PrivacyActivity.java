/*
 * Shows the privacy policy by loading a bundled HTML asset into a WebView under a fixed title,
 * with a back button that closes the screen. getLayout supplies the layout and init fills the
 * bound views, so init can only run once those views are bound.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity;

public class PrivacyActivity extends basicActivity {
    @BindView(R.id.tv_title)
    TextView mTvtitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.wv_privacy)
    WebView mWebViewPrivacy;

    @Override
    protected int getLayout() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        mTvtitle.setText("隐私政策");
        mWebViewPrivacy.loadUrl("file:android_asset/privacy.html");
        mBtnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

    }
}
