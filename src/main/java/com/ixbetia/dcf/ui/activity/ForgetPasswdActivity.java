/*
 * Runs the forgot-password screen: the user requests an SMS code for a phone number, then submits
 * the number and the code. The activity passes itself to SMSModel and ForgetPasswdModel, and its
 * ISMSCallback and IForgetPWCallback methods take their results. getSMSHandler confirms that the
 * code was sent, and countdown locks the code button behind a 60-second timer that onDestroy
 * disposes. forgetPWHandle opens ResetPwActivity using the number held in mPhoneNum. onCreate must
 * bind views before init runs.
 */
package com.ixbetia.dcf.ui.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.interfaces.view.IForgetPWCallback;
import com.ixbetia.dcf.interfaces.view.ISMSCallback;
import com.ixbetia.dcf.model.ForgetPasswdModel;
import com.ixbetia.dcf.model.SMSModel;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgetPasswdActivity extends AppCompatActivity implements ISMSCallback, IForgetPWCallback {

    @BindView(R.id.iv_aboutme_back)
    ImageView ivAboutmeBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.riv_person_image)
    ImageView rivPersonImage;
    @BindView(R.id.et_binding_phoneNum)
    EditText etBindingPhoneNum;
    @BindView(R.id.et_binding_validate)
    EditText etBindingValidate;
    @BindView(R.id.btn_binding_validate)
    Button btnBindingValidate;
    @BindView(R.id.btn_binding_submit)
    Button btnBindingSubmit;
    /**
     * Re-read from the input on every code request and every submit, so forgetPWHandle forwards
     * the number from the most recent action.
     */
    private String mPhoneNum;
    private String mValidCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passwd);
        // Must run before init, because init writes to the bound title and image views, which are
        // null until bound.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvCommonTitle.setText("忘记密码");
        // The header image is only replaced when a cached user exists and its head image string is
        // non-empty; otherwise the layout's default image stays.
        UserInfo userInfo = App.getUserinfoFromCache();//初始化当前用户头像
        if (userInfo != null && !userInfo.getHeadImg().isEmpty())
            rivPersonImage.setImageURI(Uri.parse(userInfo.getHeadImg()));

    }

    /**
     * One handler serves all three clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_aboutme_back, R.id.btn_binding_validate, R.id.btn_binding_submit})
    void OnClick(View view) {
        switch (view.getId()) {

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

    /**
     * Takes the phone number from the input; if it is empty, a toast is shown and no SMS request
     * is made. The literal 1 is passed to SMSModel as given.
     */
    private void getValidate() {
        mPhoneNum = etBindingPhoneNum.getText().toString();
        if (mPhoneNum.isEmpty()) {
            ToastUtil.showShort("请输入手机号");
        } else {
            SMSModel sms = new SMSModel(this, mPhoneNum, 1);
            sms.getSms();
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one with its own toast. The reset
     * request is created only when both are non-empty, and its result arrives in forgetPWHandle.
     */
    private void submit() {
        mPhoneNum = etBindingPhoneNum.getText().toString();
        if (mPhoneNum.isEmpty()) {
            ToastUtil.showShort("请输入手机号");
            return;
        }
        mValidCode = etBindingValidate.getText().toString();
        if (mValidCode.isEmpty()) {
            ToastUtil.showShort("请输入短信验证码");
            return;
        }
        ForgetPasswdModel model = new ForgetPasswdModel(this, mPhoneNum, mValidCode);
        model.resetPW();
    }

    @Override
    public void getSMSHandler(String code) {
        ToastUtil.showShort("验证码已发送");
    }

    /**
     * Handle to the running countdown, kept so onDestroy can stop it.
     */
    private Disposable mCountdown;

    @Override
    public void countdown(int codeValidTime) {
        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 to 60, one value per second, starting at
        // once. Values are observed on the main thread so the button can be changed. Tick 0 shows
        // "60 s" and disables the button, tick 59 shows "1 s", and at tick 60 the difference is 0,
        // so the original label returns and the button is enabled.
        mCountdown = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Logger.d("accept: " + aLong);
                        if (60 - aLong > 0) {
                            btnBindingValidate.setText(60 - aLong + " s");
                            btnBindingValidate.setEnabled(false);
                        } else {
                            btnBindingValidate.setText("获取验证码");
                            btnBindingValidate.setEnabled(true);
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until a countdown has started. Disposing stops further ticks from touching the
        // button after the activity is gone.
        if (mCountdown != null) {
            mCountdown.dispose();
        }
    }

    @Override
    public void forgetPWHandle(BaseRespose<String> body) {
        // The next screen opens only on success; a failed response produces no action here. The
        // phone number travels under the "phoneNum" extra.
        if (body.success()) {
            Intent intent = new Intent(this, ResetPwActivity.class);
            intent.putExtra("phoneNum",mPhoneNum);
            startActivity(intent);
        }
    }
}
