/*
 * Lets the user request an SMS code for a new phone number, then submit that code with the number
 * and the cached user id to change the bound phone. SMSModel and ModifyBindPhoneModel both report
 * back to this activity. countdown drives a 60-second lockout on the code button, and a successful
 * bind starts a new fetch of the person info before the screen closes. getSMSHandler has an empty
 * body here.
 */
package com.ixbetia.dcf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.interfaces.view.IModifyBindPhoneCallback;
import com.ixbetia.dcf.interfaces.view.ISMSCallback;
import com.ixbetia.dcf.model.GetPersonInfoModel;
import com.ixbetia.dcf.model.ModifyBindPhoneModel;
import com.ixbetia.dcf.model.SMSModel;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 更换绑定手机号：新手机号收短信验证码，提交后刷新缓存的用户信息
 */
public class ModifyBindPhoneActivity extends AppCompatActivity implements ISMSCallback, IModifyBindPhoneCallback {

    private EditText mEtPhoneNum;
    private EditText mEtValidate;
    private Button mBtnValidate;
    /**
     * Passed to SMSModel with each code request to select which kind of SMS code is sent.
     */
    private int type = 2;//短信验证码类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_bind_phone);

        ((TextView) findViewById(R.id.tv_common_title)).setText("更换绑定手机号");
        mEtPhoneNum = findViewById(R.id.et_binding_phoneNum);
        mEtValidate = findViewById(R.id.et_binding_validate);
        mBtnValidate = findViewById(R.id.btn_binding_validate);

        // One listener serves the back icon, the code button and the submit button, and dispatches
        // on the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_aboutme_back:
                        onBackPressed();
                        break;
                    case R.id.btn_binding_validate:
                        getValidate();
                        break;
                    case R.id.btn_binding_submit:
                        submit();
                        break;
                }
            }
        };
        findViewById(R.id.iv_aboutme_back).setOnClickListener(listener);
        mBtnValidate.setOnClickListener(listener);
        findViewById(R.id.btn_binding_submit).setOnClickListener(listener);
    }

    private void getValidate() {
        String phoneNum = mEtPhoneNum.getText().toString().trim();
        // Only the trimmed length is checked, so any 11-character entry is passed on to the SMS
        // request.
        if (phoneNum.length() != 11) {
            ToastUtil.showShort("请输入11位手机号");
            return;
        }
        new SMSModel(this, phoneNum, type).getSms();
    }

    private void submit() {
        // The number is read from the field again at submit time rather than kept from the code
        // request; only the code is checked, and only for being empty.
        String phoneNum = mEtPhoneNum.getText().toString().trim();
        String code = mEtValidate.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtil.showShort("请填写验证码");
            return;
        }
        // The user id comes from the app's cached user info, and the model reports its result
        // through BindPhoneHandle.
        new ModifyBindPhoneModel(this, App.getUserinfoFromCache().getUserId(), code, phoneNum).phoneBindsubmit();
    }

    //更换成功：重新获取用户信息写入缓存，关闭页面
    @Override
    public void BindPhoneHandle(BaseRespose<String> responses) {
        if (responses.success()) {
            // finish is called right after the fetch is started, not when it completes; a response
            // that is not a success leaves the screen open.
            new GetPersonInfoModel(App.getUserinfoFromCache().getUserId()).getPersonInfo();
            finish();
        }
    }

    @Override
    public void getSMSHandler(String code) {

    }

    @Override
    public void countdown(int time) {
        // Emits the values 0 to 60, one per second with the first one at once, and delivers them
        // on the main thread so the button can be changed directly.
        Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Logger.d("accept: " + aLong);
                        // Ticks 0 to 59 show the remaining seconds and keep the button disabled;
                        // for example, tick 15 shows "45 s". Tick 60 restores the label and
                        // enables the button again.
                        if (60 - aLong > 0) {
                            mBtnValidate.setText(60 - aLong + " s");
                            mBtnValidate.setEnabled(false);
                        } else {
                            mBtnValidate.setText("获取验证码");
                            mBtnValidate.setEnabled(true);
                        }
                    }
                });
    }
}
