/*
 * Shows a titled page with a back button, the app name and the installed version. All of these are
 * set once in init from the layout's views.
 */
package com.ixbetia.dcf.ui.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity;

/**
 * 关于我们：应用名称和当前安装的版本
 */
public class AboutUsActivity extends basicActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvName = findViewById(R.id.tv_aboutus_name);
        tvName.setText(R.string.app_name);
        TextView tvVersion = findViewById(R.id.tv_aboutus_version);
        try {
            // Reads the version name from the package manager for this app's own package. The flag
            // 0 asks for no extra package details.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText("版本 v" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
