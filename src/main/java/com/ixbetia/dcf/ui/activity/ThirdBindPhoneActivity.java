/*
 * Lets a user who signed in through a third-party account bind a phone number: they request an SMS
 * code, enter it and submit. onCreate takes a ThirdLoginUserInfo from the "thirdInfo" entry of the
 * "thirdLogin" bundle extra, or keeps null when the bundle is absent. The code button checks for
 * an 11-character number and hands it, with SMS type 3, to an SMSModel built with this activity.
 * countdown, part of ISMSCallback, then locks that button for 60 seconds. Submit passes the user
 * info, number and code to ThirdLoginModel.bandHasRegist and closes the screen at once, without
 * waiting for a result.
 */
package com.ixbetia.dcf.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.ixbetia.dcf.beans.bean.ThirdLoginUserInfo;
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

public class ThirdBindPhoneActivity extends AppCompatActivity implements ISMSCallback {

    @BindView(R.id.iv_aboutme_back)
    ImageView ivAboutmeBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.et_binding_phoneNum)
    EditText etBindingPhoneNum;
    @BindView(R.id.et_binding_validate)
    EditText etBindingValidate;
    @BindView(R.id.btn_binding_validate)
    Button btnBindingValidate;
    @BindView(R.id.btn_binding_submit)
    Button btnSubmit;

    private String phoneNum;
    private String code;
    private String validate;
    private SMSModel mSMSModel;
    /**
     * Passed unchanged to SMSModel on every code request from this screen.
     */
    private int type=3;//短信验证码类型


    ThirdLoginUserInfo mThirdLoginUserInfo;
    private int userId;
    private String nickName;
    private String headImg;
    private String thirdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_bind_phone);

        ButterKnife.bind(this);

        tvCommonTitle.setText("绑定手机号");

        Bundle bundle =getIntent().getBundleExtra("thirdLogin") ;

        if(bundle!=null){
            mThirdLoginUserInfo= (ThirdLoginUserInfo) bundle.getSerializable("thirdInfo");
        Logger.d("ThirdBindPhoneActivity:onCreate: "+mThirdLoginUserInfo.toString());
        }else{
            // A null user info is passed on as it is to ThirdLoginModel on submit.
            mThirdLoginUserInfo=null;
        }

    }

    @OnClick({R.id.btn_binding_validate, R.id.iv_aboutme_back, R.id.btn_binding_submit})
    void onClick(View v) {
        // ButterKnife's binding calls this one method for all three views, so the view id picks
        // the action.
        switch (v.getId()) {
            case R.id.iv_aboutme_back:
                this.onBackPressed();
                break;
            case R.id.btn_binding_validate:
                validateSubmit();
                break;
            case R.id.btn_binding_submit:
                bindPhoneNumSubmit();
                break;
        }
    }

    private void validateSubmit() {

        if (verifyPhoneNum()) {
            mSMSModel=new SMSModel(this,phoneNum,type);
            mSMSModel.getSms();
        }


    }

    private boolean verifyPhoneNum() {
        phoneNum = etBindingPhoneNum.getText().toString().trim() ;

        // Only the length is checked: after trimming, any 11 characters pass, digits or not, while
        // a 10-character entry such as "1380013800" gets the toast.
        if (TextUtils.isEmpty(phoneNum)||(phoneNum.length()!=11)){
            ToastUtil.showShort("请输入11位手机号");
            return false;
        }return true;
    }

    private void bindPhoneNumSubmit() {

        // The number is read again here without the 11-character check, so submit uses whatever
        // the field holds at that moment.
        phoneNum = etBindingPhoneNum.getText().toString().trim();
        code = etBindingValidate.getText().toString().trim();

        // An empty code stops here with a toast; otherwise the screen finishes right after
        // bandHasRegist returns, whatever the binding result.
        if (code.isEmpty()){
            ToastUtil.showShort("请填写验证码");
            return;
        }

        ThirdLoginModel model=new ThirdLoginModel();
        model.bandHasRegist(mThirdLoginUserInfo,phoneNum,code);

        finish();
    }

    @Override
    public void getSMSHandler(String response) {

    }

    private Disposable mCountdown;

    @Override
    public void countdown(int num) {

        // intervalRange(0, 61, 0, 1, SECONDS) emits 0 through 60, one per second, starting at
        // once. For 0 the button shows "60 s" and is disabled, for 59 it shows "1 s", and at 60 it
        // gets its label back and is enabled again.
        mCountdown = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Logger.d("accept: "+aLong);
                        if ((60-aLong)>0){
                        btnBindingValidate.setText((60-aLong)+" s");
                        btnBindingValidate.setEnabled(false);}else{
                            btnBindingValidate.setText("获取验证码");
                            btnBindingValidate.setEnabled(true);
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountdown != null) {
            // Stops the timer so it does not update the button after the activity is destroyed.
            mCountdown.dispose();
        }
    }
}
