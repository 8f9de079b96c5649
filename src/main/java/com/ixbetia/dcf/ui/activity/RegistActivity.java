/*
 * Registers a new account from a phone number, an SMS code and a password. The validate button
 * asks SMSModel for a code, and the ISMSCallback methods show a toast and run a 60-second
 * countdown on that button. The submit button checks the agreement box and the three fields before
 * RegistModel sends the request. A successful registration starts a profile fetch with
 * GetPersonInfoModel, and loginCallbackHandle closes the screen. The countdown subscription is
 * kept in a field so that onDestroy can dispose of it.
 */
package com.ixbetia.dcf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.interfaces.view.ILoginCallback;
import com.ixbetia.dcf.interfaces.view.IRegistCallback;
import com.ixbetia.dcf.interfaces.view.ISMSCallback;
import com.ixbetia.dcf.model.GetPersonInfoModel;
import com.ixbetia.dcf.model.RegistModel;
import com.ixbetia.dcf.model.SMSModel;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegistActivity extends AppCompatActivity implements IRegistCallback, ISMSCallback,ILoginCallback {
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
    private String mPhoneNum;
    private String code;
    private String password;
    private int type;
    @BindView(R.id.cb_login_agreeprivate)
    CheckBox mCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        tvCommonTitle.setText("手机号注册");

    }

    /**
     * One handler serves three views and tells them apart by id; the validate case is last, so it
     * needs no break.
     */
    @OnClick({R.id.btn_regist_validate, R.id.btn_regist_submit, R.id.iv_aboutme_back})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_aboutme_back:
                onBackPressed();
                break;
            case R.id.btn_regist_submit:
                submit();
                break;
            case R.id.btn_regist_validate:
                getValidateCode();
        }
    }

    private void submit() {
        // validate
        mPhoneNum = etRegistPhoneNum.getText().toString();
        code = etRegistValidate.getText().toString();
        password = etRegistPassword.getText().toString();

        // The agreement box is checked before any field, so an unticked box is reported even when
        // every field is empty. The fields are then tested only for emptiness, in the order phone,
        // code, password, and the first empty one stops the submit.
        if (!mCheckBox.isChecked()){
            ToastUtil.showShort("请勾选同意服务协议、隐私协议");
            return;
        }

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
        // TODO 判断短信验证码是否正确

        RegistModel model = new RegistModel(this, mPhoneNum, code, password);
        model.regist();
    }

    private void getValidateCode() {
        mPhoneNum = etRegistPhoneNum.getText().toString();
        if (mPhoneNum.isEmpty()) {
            ToastUtil.showShort("请输入手机号！");
            return;
        }
        type = 0; // 注册验证
        SMSModel smsModel = new SMSModel(this, mPhoneNum, type);
        smsModel.getSms();
    }

    @Override
    public void getSMSHandler(String sms) {
        ToastUtil.showShort("短信验证码已发送！");

    }

    /**
     * Holds the running countdown so that onDestroy can stop it; without disposal, the ticks would
     * keep updating btnRegistValidate after the activity is gone.
     */
    private Disposable mCountdown;

    @Override
    public void countdown(int seconds) {
        // Emits 0 through 60, the first at once and then one per second, on an io thread, and
        // delivers them on the main thread for the view updates. Tick 0 shows "60 s" and tick 59
        // shows "1 s". Tick 60 gives time 0, which restores the label and re-enables the button.
        mCountdown = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Logger.d("accept: " + aLong);
                        long time = 60 - aLong;
                        if (time > 0) {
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
        if (mCountdown != null) {
            mCountdown.dispose();
        }
    }

    @Override
    public void registHandle(BaseRespose<UserInfo> userInfoBaseRespose) {
        // Only a successful response goes on; on failure nothing is shown.
        if (userInfoBaseRespose.success()) {
            ToastUtil.showShort("注册成功！");
            Logger.d("registHandle:注册成功 ");
            // 获取用户信息
            GetPersonInfoModel personInfoModel = new GetPersonInfoModel(userInfoBaseRespose.data.getUserId(),1, this);
            personInfoModel.getPersonInfo();
        }

    }

    @Override
    public void loginCallbackHandle(BaseRespose<UserInfo> baseRespose) {
        // 返回主页
        finish();
    }
}
