/*
 * Runs the login screen. On start it fills in credentials saved in SharedPreferences. It can log
 * in with a phone number and password through LoginModel, or through QQ or WeChat, where
 * UMShareAPI fetches the platform profile and ThirdLoginModel checks for a linked account.
 * loginCallbackHandle takes the password login result: it caches the user and the logged-in flag,
 * saves or clears remembered credentials, and opens MainActivity. The register and forgot-password
 * buttons start their own activities.
 */
package com.ixbetia.dcf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.ThirdLoginUserInfo;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.interfaces.view.ILoginCallback;
import com.ixbetia.dcf.model.LoginModel;
import com.ixbetia.dcf.model.ThirdLoginModel;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.ToastUtil;

import java.util.Map;

public class LoginActivity extends AppCompatActivity implements ILoginCallback{


    @BindView(R.id.iv_aboutme_back)
    ImageView ivAboutmeBack;
    @BindView(R.id.riv_person_image)
    ImageView rivPersonImage;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.cb_showpassword)
    CheckBox cbShowpassword;
    @BindView(R.id.cb_login_rememberpsw)
    CheckBox cbLoginRememberpsw;
    @BindView(R.id.bt_login_forgetpsw)
    Button btLoginForgetpsw;
    @BindView(R.id.btn_login_login)
    Button btnLoginLogin;
    @BindView(R.id.bt_login_register)
    Button btLoginRegister;

    @BindView(R.id.tv_login_wechat)
    ImageButton tvLoginWechat;
    @BindView(R.id.tv_login_qq)
    ImageButton tvLoginQq;
    @BindView(R.id.cb_login_agreeprivate)
    CheckBox cbAgreePrivate;
    @BindView(R.id.iv_username)
    ImageView ivUsername;
    @BindView(R.id.iv_password)
    ImageView ivPassword;

    /**
     * Obtained when the field is initialized, before onCreate, from the shared instance that App
     * provides.
     */
    private SharedPreferences sp = App.getSPInstance();
    /**
     * These hold the values from the last login tap. loginCallbackHandle saves them, not whatever
     * the fields hold when the response arrives.
     */
    private String mTelephoneNum;
    private String mPasswd;

    /**
     * Replaced on each login tap and kept so onDestroy can unregister the callback.
     */
    private LoginModel mLoginModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        init();
    }
    //初始化视图
    public void init(){
        // Both default to empty. The fields are prefilled only when the "IsRemenberPW" flag is
        // true, and that key must match the spelling the checkbox listener writes.
        String sp_username = sp.getString("username","");
        String sp_passwd = sp.getString("password","");
        Boolean isSaved = sp.getBoolean("IsRemenberPW",false);
        if(isSaved){
            etLoginUsername.setText(sp_username);
            etLoginPassword.setText(sp_passwd);
            cbLoginRememberpsw.setChecked(isSaved);

        }

        ivAboutmeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });
        cbShowpassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked restores the masked
                // text-password input type.
                if (isChecked) {
                    etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        btnLoginLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTelephoneNum = etLoginUsername.getText().toString();
                mPasswd = etLoginPassword.getText().toString();
                // The agreement box is checked before anything else. Without it, a toast is shown
                // and no request is made.
                if (!cbAgreePrivate.isChecked()) {
                    //未勾选，填写验证信息没用
                    ToastUtil.showShort("请勾选同意服务协议、隐私协议");
                    return ;
                }
                // The callback is registered before login starts, so it is in place when the
                // response comes back to loginCallbackHandle.
                mLoginModel = new LoginModel(mTelephoneNum, mPasswd);
                mLoginModel.register(LoginActivity.this);
                mLoginModel.login();


            }
        });
        // The flag is written as soon as the box is toggled, even without a login. The username
        // and password themselves are saved only in loginCallbackHandle.
        cbLoginRememberpsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    sp.edit().putBoolean("IsRemenberPW",true).apply();
                }
                else{
                    sp.edit().putBoolean("IsRemenberPW",false).apply();
                }
            }
        });

        // The QQ flow: getPlatformInfo authorizes with QQ and returns profile fields. onComplete
        // copies uid, name and iconurl into a ThirdLoginUserInfo of type "qq", and ThirdLoginModel
        // checks whether that account is linked. Gender is only logged.
        tvLoginQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort("QQ登录。。。");
                UMAuthListener authListenerQQ = new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action,Map<String,String> map) {

                        Logger.d("onComplete: UID:  " + map.get("uid"));
                        Logger.d("onComplete: name:  " + map.get("name"));
                        Logger.d("onComplete: Gender:  " + map.get("gender"));
                        Logger.d("onComplete: iconurl:  " + map.get("iconurl"));

                       ThirdLoginUserInfo thirdLoginUserInfo = new ThirdLoginUserInfo();
                       thirdLoginUserInfo.setThirdId(map.get("uid"));
                       thirdLoginUserInfo.setNickName(map.get("name"));
                       thirdLoginUserInfo.setType("qq");
                       thirdLoginUserInfo.setHeadImg(map.get("iconurl"));

                       ThirdLoginModel thirdLoginModel = new ThirdLoginModel();
                       thirdLoginModel.registCalbak(LoginActivity.this);
                       thirdLoginModel.hasBindThirdLogin(thirdLoginUserInfo);


                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                        ToastUtil.showShort(throwable.getMessage());

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        ToastUtil.showShort("您取消了QQ登录");
                    }
                };
                UMShareAPI umShareAPI = UMShareAPI.get(App.getContext());
                umShareAPI.getPlatformInfo(LoginActivity.this,SHARE_MEDIA.QQ,authListenerQQ);
            }
        });

        // The same flow as QQ, but the platform is WEIXIN and the type is "wechat".
        tvLoginWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastUtil.showShort("微信登录。。。");
                UMAuthListener authListenerWX = new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action,Map<String,String> map) {

                        Logger.d("onComplete: UID:  " + map.get("uid"));
                        Logger.d("onComplete: name:  " + map.get("name"));
                        Logger.d("onComplete: Gender:  " + map.get("gender"));
                        Logger.d("onComplete: iconurl:  " + map.get("iconurl"));

                        ThirdLoginUserInfo thirdLoginUserInfo = new ThirdLoginUserInfo();

                        thirdLoginUserInfo.setThirdId(map.get("uid"));
                        thirdLoginUserInfo.setNickName(map.get("name"));
                        thirdLoginUserInfo.setType("wechat");
                        thirdLoginUserInfo.setHeadImg(map.get("iconurl"));

                        Logger.d("onComplete: " + thirdLoginUserInfo.toString());

                        ThirdLoginModel thirdLoginModel = new ThirdLoginModel();
                        thirdLoginModel.registCalbak(LoginActivity.this);
                        thirdLoginModel.hasBindThirdLogin(thirdLoginUserInfo);



                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                        ToastUtil.showShort(throwable.getMessage());
                        Logger.d("onError: " + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        ToastUtil.showShort("您取消了WX登录");
                    }
                };
                UMShareAPI umShareAPI = UMShareAPI.get(App.getContext());
                umShareAPI.getPlatformInfo(LoginActivity.this,SHARE_MEDIA.WEIXIN,authListenerWX);
            }
        });

        // Registration finishes this screen, while forgot password leaves it on the back stack so
        // Back returns here.
        btLoginRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(),RegistActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btLoginForgetpsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(),ForgetPasswdActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no login was attempted, so there is nothing to unregister.
        if(mLoginModel!= null){
            mLoginModel.unregister();}
    }

    //回调处理 登录
    @Override
    public void loginCallbackHandle(BaseRespose<UserInfo> body) {

        // A null body is ignored. Otherwise the user data is stored as its toString under the key
        // from R.string.userinfo, together with the logged-in flag.
        if (body != null) {
            ToastUtil.showShort(body.sucMsg);
            Logger.d("loginCallbackHandle: " + body.data.getPhoneNum());
            //缓存用户信息和登录状态
            sp.edit().putString(getString(R.string.userinfo), body.data.toString())
                    .putBoolean(getString(R.string.isLogined), true)
                    .apply();
            // The checkbox state when the response arrives decides what happens. If checked, the
            // typed number, password and keepLogin true are saved. If not, only keepLogin false is
            // written, and earlier saved credentials stay in place.
            if (cbLoginRememberpsw.isChecked()) {//记住密码的，保存手机号和密码
                sp.edit().putString("username", mTelephoneNum)
                        .putString("password", mPasswd)
                        .putBoolean("keepLogin", true)
                        .apply();
                Logger.d("login保存成功");

            } else {//没有选择记住密码
                sp.edit().putBoolean("keepLogin", false).apply();

            }

            Intent intent = new Intent(this, MainActivity.class);
            // The value 4 is passed under "toFragment" for MainActivity to read.
            intent.putExtra("toFragment", 4);
            startActivity(intent);
        }
    }


}
