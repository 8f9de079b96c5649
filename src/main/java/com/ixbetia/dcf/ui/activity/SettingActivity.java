/*
 * Shows a single push switch. It is initialised from the IsPushOn preference, and every change is
 * written back to that preference. The title and back button are the other BindView fields.
 */
package com.ixbetia.dcf.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.widget.basicActivity;

/**
 * 功能设置：推送开关，状态保存在 SharedPreferences 的 IsPushOn
 */
public class SettingActivity extends basicActivity {

    @BindView(R.id.tv_title)
    TextView mTvtitle;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.sw_setting_push)
    Switch mSwitchPush;

    /**
     * Taken from App when the activity object is constructed, so App's preferences must already be
     * available by then.
     */
    private SharedPreferences mSp = App.getSPInstance();

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        mTvtitle.setText("功能设置");
        // A missing key reads as true, so push counts as on until the user turns it off.
        mSwitchPush.setChecked(mSp.getBoolean("IsPushOn", true));
        // The listener is set after the initial setChecked, so restoring the stored state does not
        // write it back.
        mSwitchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply returns at once and writes to disk in the background, and later reads in
                // this process already see the new value.
                mSp.edit().putBoolean("IsPushOn", isChecked).apply();
            }
        });
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
