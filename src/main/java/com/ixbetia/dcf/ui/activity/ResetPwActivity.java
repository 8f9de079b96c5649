/*
 * Sets a new password for the phone number passed in the "phoneNum" extra. The save button
 * requires a non-empty first field and two equal entries. ResetPwModel then sends the request with
 * this activity as the callback, and a successful response opens LoginActivity.
 */
package com.ixbetia.dcf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.interfaces.view.IResetPwCallback;
import com.ixbetia.dcf.model.ResetPwModel;
import com.ixbetia.dcf.utils.ToastUtil;

public class ResetPwActivity extends AppCompatActivity implements IResetPwCallback {
    @BindView(R.id.iv_aboutme_back)
    ImageView ivAboutmeBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.riv_person_image)
    ImageView rivPersonImage;
    @BindView(R.id.et_resetpw_new1)
    EditText etResetpwNew1;
    @BindView(R.id.et_resetpw_new2)
    EditText etResetpwNew2;
    @BindView(R.id.btn_resetpw_save)
    Button btnResetpwSave;
    private String mPhoneNum;
    private String mPasswd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pw);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Null if the caller leaves out the extra; it is passed on unchanged to ResetPwModel.
        mPhoneNum = intent.getStringExtra("phoneNum");
        init();
    }

    private void init() {
        tvCommonTitle.setText("重置密码");
    }

    @OnClick({R.id.iv_aboutme_back, R.id.btn_resetpw_save})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_aboutme_back:
                onBackPressed();
                break;
            case R.id.btn_resetpw_save:
                // The request is sent only when both fields match and are not empty.
                if (etResetpwNew1.getText().toString().isEmpty()) {
                    ToastUtil.showShort("请输入密码！");
                } else if (verifyPasswd()) {
                    resetpw(mPhoneNum, mPasswd);
                } else {
                    ToastUtil.showShort("两次输入密码不一致！");
                }
                break;
        }
    }

    /**
     * Compares the two fields exactly, with no trimming, and stores the first in mPasswd only when
     * they match; for example, "abc" and "abc " do not match.
     */
    private Boolean verifyPasswd() {
        String passwd1 = etResetpwNew1.getText().toString();
        String passwd2 = etResetpwNew2.getText().toString();
        if (passwd1.equals(passwd2)) {
            mPasswd = passwd1;
            return true;
        } else {
            return false;
        }
    }

    private void resetpw(String phoneNum, String passwd) {
        // Built from the fields mPhoneNum and mPasswd; mPasswd is filled by verifyPasswd, which
        // OnClick runs just before this call.
        ResetPwModel resetPwModel = new ResetPwModel(mPhoneNum, mPasswd, this);
        resetPwModel.resetPw();
    }

    @Override
    public void resetHandle(BaseRespose<String> stringBaseRespose) {
        // On failure nothing is shown and the screen stays open.
        if (stringBaseRespose.success()){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }
}
