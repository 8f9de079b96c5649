/*
 * Collects the old and the new password, rejects the submit when either one is empty, and passes
 * both to ModifyPasswdModel with this activity as the callback. A successful response closes the
 * screen. basicActivity supplies the layout through getLayout and calls init to set up the views.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.interfaces.view.IModifyPasswdCallback;
import com.ixbetia.dcf.model.ModifyPasswdModel;
import com.ixbetia.dcf.utils.ToastUtil;
import com.ixbetia.dcf.widget.basicActivity;

/**
 * 修改密码：原密码 + 新密码
 */
public class ModifyPasswordActivity extends basicActivity implements IModifyPasswdCallback {

    private EditText mEtOldPw;
    private EditText mEtNewPw;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("修改密码");
        // The back icon only closes the screen; nothing typed is kept.
        ImageView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtOldPw = findViewById(R.id.et_modifypw_old);
        mEtNewPw = findViewById(R.id.et_modifypw_new);
        Button btnSubmit = findViewById(R.id.btn_modifypw_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The passwords are not trimmed, so leading or trailing spaces are sent as typed, and a
        // field holding only spaces counts as non-empty.
        String oldpw = mEtOldPw.getText().toString();
        String newpw = mEtNewPw.getText().toString();
        if (oldpw.isEmpty() || newpw.isEmpty()) {
            ToastUtil.showShort("请输入密码！");
            return;
        }
        new ModifyPasswdModel(this, oldpw, newpw).submit();
    }

    //修改成功，关闭页面（提示已由 model 显示）
    @Override
    public void modifyPwCallbackHandle(BaseRespose<String> responses) {
        // When the response is not a success, the screen stays open so the user can correct the
        // input.
        if (responses.success()) {
            finish();
        }
    }
}
