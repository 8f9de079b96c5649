/*
 * Shows the user agreement page. It sets the title, loads an HTML file bundled in the app's assets
 * into a WebView, and finishes the activity when the back button is tapped. The layout id comes
 * from getLayout and the setup from init.
 */
package com.ixbetia.dcf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity;

public class UserprotocolActivity extends basicActivity {

    @BindView(R.id.tv_title)
    TextView mTvtitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.wv_privacy)
    WebView mWebViewPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        mTvtitle.setText("用户协议");
        // The file: URL reads user_protocol.html from the APK's asset folder.
        mWebViewPrivacy.loadUrl("file:android_asset/user_protocol.html");

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
