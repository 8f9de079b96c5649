/*
 * Registers an account linked to a third-party login, using a phone number, an SMS code and a
 * password, with the third-party user info passed in by the launching Intent. onCreate reads that
 * info and fills in the phone field. The validate button asks SMSModel for a code, and this
 * activity is handed to it as the ISMSCallback. The submit button checks the three fields and
 * passes them with the user info to ThirdLoginModel, whose ILoginCallback reply closes the screen.
 * The countdown subscription is kept in mCountdown so that onDestroy can dispose of it.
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
import com.ixbetia.dcf.beans.bean.ThirdLoginUserInfo;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.interfaces.view.ILoginCallback;
import com.ixbetia.dcf.interfaces.view.ISMSCallback;
import com.ixbetia.dcf.model.SMSModel;
import com.ixbetia.dcf.model.ThirdLoginModel;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 第三方登录注册Activity
 */

public class ThirdRegitstActivity extends AppCompatActivity implements ISMSCallback, ILoginCallback {
    @BindView(R.id.iv_aboutme_back)
    ImageView ivAboutmeBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.riv_person_image)
    ImageView rivPersonImage;

    @BindView(R.id.et_regist_phoneNum)
    EditText etRegistPhoneNum;
    @BindView(R.id.et_regist_password)
    EditText etRegistPassword;
    @BindView(R.id.et_regist_validate)
    EditText etRegistValidate;
    @BindView(R.id.btn_regist_validate)
    Button btnRegistValidate;
    @BindView(R.id.btn_regist_submit)
    Button btnRegistSubmit;
    /**
     * First set from the Intent, then replaced with the field's current text on each validate or
     * submit click, so edits to the prefilled number take effect.
     */
    private String mPhoneNum;
    private String code;
    private String password;
    private ThirdLoginUserInfo mUserInfo;
    /**
     * Request type passed to SMSModel; it is set to 0 before every request.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("thirdLoginUserInfo");
        mPhoneNum = intent.getStringExtra("telphoneNum");
        // The Bundle must carry the serialized ThirdLoginUserInfo under "thirdUserinfo"; it is
        // logged and sent with the registration in submit.
        mUserInfo = (ThirdLoginUserInfo) bundle.getSerializable("thirdUserinfo");
        etRegistPhoneNum.setText(mPhoneNum);
    }

    /**
     * The view binding routes clicks on these three views here, and the view id picks the action.
     */
    @OnClick({R.id.iv_aboutme_back, R.id.btn_regist_validate, R.id.btn_regist_submit})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_aboutme_back:
                onBackPressed();
                break;
            case R.id.btn_regist_submit://注册
                submit();
                break;
            case R.id.btn_regist_validate://获取验证码
                getValidateCode();
                break;
        }
    }

    /**
     * The checks run in order (phone, then code, then password) and stop at the first empty field
     * with a toast. isEmpty rejects only "", so a field holding just spaces passes.
     */
    private void submit() {
        mPhoneNum = etRegistPhoneNum.getText().toString();
        code = etRegistValidate.getText().toString();
        password = etRegistPassword.getText().toString();

        if (mPhoneNum.isEmpty()) {
            ToastUtil.showShort("请输入手机号！");
            return;
        }
        if (code.isEmpty()) {
            ToastUtil.showShort("请输入验证码");
            return;
        }
        if (password.isEmpty()) {
            ToastUtil.showShort("请输入密码！");
            return;
        }

        ThirdLoginModel model = new ThirdLoginModel();
        // The callback is registered before the request so that the reply can reach
        // loginCallbackHandle.
        model.registCalbak(this);
        Logger.d("submit: 打印第三方登录信息"+mUserInfo.toString());
        model.thirdRegist(mUserInfo, mPhoneNum, code, password);
    }

    private void getValidateCode() {
        mPhoneNum = etRegistPhoneNum.getText().toString();
        if (mPhoneNum.isEmpty()) {
            ToastUtil.showShort("请输入手机号！");
            return;
        }
        type = 0;
        SMSModel smsModel = new SMSModel(this, mPhoneNum, type);
        smsModel.getSms();
    }

    @Override
    public void getSMSHandler(String msg) {
        ToastUtil.showShort("短信验证码已发送！");
    }

    private Disposable mCountdown;

    @Override
    public void countdown(int time) {
        // intervalRange emits 0 through 60, the first value at once and then one per second, and
        // delivers them on the main thread because it updates the button. For example, aLong 0
        // shows "60 s" and aLong 59 shows "1 s", both with the button disabled. At aLong 60 the
        // difference reaches 0, so the button text is restored and the button is enabled again.
        mCountdown = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Logger.d("accept: " + aLong);
                        if (60 - aLong > 0) {
                            btnRegistValidate.setText(60 - aLong + " s");
                            btnRegistValidate.setEnabled(false);
                        } else {
                            btnRegistValidate.setText("获取验证码");
                            btnRegistValidate.setEnabled(true);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the timer so it cannot update the button after the activity is gone.
        if (mCountdown != null) {
            mCountdown.dispose();
        }
    }

    /**
     * The screen closes whatever the response holds.
     */
    @Override
    public void loginCallbackHandle(BaseRespose<UserInfo> respose) {
            finish();
    }
}
