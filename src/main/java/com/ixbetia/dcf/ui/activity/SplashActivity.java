/*
 * Starts the splash check through CheckSplashModel and then takes one of two paths. If the privacy
 * agreement has not been recorded, it shows a dialog whose buttons either store the agreement and
 * open MainActivity, or close this screen. Otherwise, it opens MainActivity after a two-second
 * delay.
 */
package com.ixbetia.dcf.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.model.CheckSplashModel;
import com.ixbetia.dcf.utils.PersonInfoUtils;
import com.ixbetia.dcf.widget.ServiceDialog;

/**
 * 启动页：加载启动图，首次启动先弹出个人隐私保护指引，之后进入主界面
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Kept in a field so the click handler, created before the dialog is returned, can dismiss it.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new CheckSplashModel(this).checkUpdate(this);

        if (!PersonInfoUtils.checkAgreePrivacy()) {
            mDialog = ServiceDialog.privacyGuide(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_customdialog_sure://同意
                            // commit writes synchronously, so the flag is stored before the main
                            // screen is opened.
                            App.getSPInstance().edit().putBoolean("agreeWithPrivacy", true).commit();
                            mDialog.dismiss();
                            toMain();
                            break;
                        case R.id.btn_customdialog_cancel://暂不使用
                            mDialog.dismiss();
                            // Declining only dismisses the dialog and finishes this activity;
                            // nothing is written to preferences.
                            finish();
                            break;
                    }
                }
            });
        } else {
            // The Handler is created in onCreate, so it posts to the main thread, and the delay is
            // 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toMain();
                }
            }, 2000);
        }
    }

    private void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash screen from the back stack, so pressing Back in
        // MainActivity does not return here.
        finish();
    }
}
