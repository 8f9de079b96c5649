/*
 * Drives third-party login against the server in up to three steps, each a deferred request whose
 * header and body are built only at subscription and whose result passes through
 * RxHelper.handleResult. hasBindThirdLogin asks whether the third-party account is bound. If it is
 * not, the user is sent to ThirdBindPhoneActivity; if it is, the returned userId goes to
 * GetPersonInfoModel. bandHasRegist binds a phone number and then either opens
 * ThirdRegitstActivity or fetches the person info, and thirdRegist registers before fetching it.
 * The login callback is state shared by all three flows: registCalbak sets it, and the first two
 * flows clear it when they finish or fail.
 */
package com.ixbetia.dcf.model;

import android.content.Intent;
import android.os.Bundle;

import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.HasBand;
import com.ixbetia.dcf.beans.bean.ThirdLoginUserInfo;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.beans.param.ThirdLoginBindParams;
import com.ixbetia.dcf.beans.param.ThirdRegistParam;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.ILoginCallback;
import com.ixbetia.dcf.ui.activity.ThirdBindPhoneActivity;
import com.ixbetia.dcf.ui.activity.ThirdRegitstActivity;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ThirdLoginModel {
    /**
     * Created once in the constructor and reused by every request made through this instance.
     */
    private ApiService api;
    /**
     * Receives the login result; registCalbak sets it, and onComplete or onError of the first two
     * flows resets it to null.
     */
    private ILoginCallback mILoginCallback;

    public ThirdLoginModel() {
        api = RetrofitManager.Creator().getApiServices();
    }

    /**
     * Call this before hasBindThirdLogin or bandHasRegist, and again before any later call on the
     * same instance, because those flows clear the field when they end.
     */
    public void registCalbak(ILoginCallback iLoginCallback) {
        mILoginCallback = iLoginCallback;
    }

    public void hasBindThirdLogin(ThirdLoginUserInfo thirdLoginUserInfo){

        // defer builds the header and serializes the user info only when subscribe runs, so the
        // request reflects the object's state at that moment.
        Observable.defer(()->{
            String header = Params.nomalHeadParams("appUserThird.hasBand");
            String param = thirdLoginUserInfo.toString();
                return api.hasBand(header,param);
        }).compose(RxHelper.<HasBand>handleResult())
                .subscribe(new Observer<BaseRespose<HasBand>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<HasBand> hasBandBaseRespose) {
                        Logger.d("hasBindThirdLogin:onNext: " + hasBandBaseRespose.data.getUserId());
                        // A userId of -1 means the third-party account has no bound phone; any
                        // other value is taken as the account id.
                        if (hasBandBaseRespose.data.getUserId()==-1){
                            //三方未绑定
                            //三方登录时发现三方没有绑定手机号则需要跳转到绑定手机界面
                            Intent intent = new Intent(App.getContext(), ThirdBindPhoneActivity.class);
                            Bundle bundle = new Bundle();
                            Logger.d("onNext: "+thirdLoginUserInfo.toString());
                            // The user info is stored under key "thirdInfo" inside the bundle
                            // passed as extra "thirdLogin"; the bind-phone screen has to read it
                            // back with these same keys.
                            bundle.putSerializable("thirdInfo", thirdLoginUserInfo);
                            intent.putExtra("thirdLogin", bundle);
                            // The start comes from the application context rather than an
                            // Activity, which requires a new task flag.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getContext().startActivity(intent);
                            // On this path the callback gets null instead of a result, because the
                            // flow continues on the bind-phone screen.
                            mILoginCallback.loginCallbackHandle(null);
                        }else{
                            //三方已绑定 拿userID去获取个人信息
                            GetPersonInfoModel getPersonInfoModel = new GetPersonInfoModel(hasBandBaseRespose.data.getUserId(),2,mILoginCallback);
                            // GetPersonInfoModel keeps its own reference to the callback, so
                            // clearing mILoginCallback in onComplete right afterwards does not
                            // affect it.
                            getPersonInfoModel.getPersonInfo();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("hasBindThirdLogin  :   onError: ");
                        ToastUtil.showShort(e.getMessage());
                        e.printStackTrace();
                        // After an error the callback is gone, so any further flow on this
                        // instance needs registCalbak first.
                        mILoginCallback = null;
                    }

                    @Override
                    public void onComplete() {
                        mILoginCallback = null;
                    }
                });
    }

    /**
     * The request combines phoneNum and code with the third-party type, nickname, avatar and id
     * taken from thirdLoginUserInfo.
     */
    public void bandHasRegist(ThirdLoginUserInfo thirdLoginUserInfo,String phoneNum,String code){
        Observable.defer(()->{
            String header = Params.nomalHeadParams("appUserThird.bandHasRegist");
            ThirdLoginBindParams params = new ThirdLoginBindParams();
            params.setCode(code);
            params.setPhoneNum(phoneNum);
            params.setType(thirdLoginUserInfo.getType());
            params.setNickName(thirdLoginUserInfo.getNickName());
            params.setHeadImg(thirdLoginUserInfo.getHeadImg());
            params.setThridId(thirdLoginUserInfo.getThirdId());
            return  api.bandHasLogin(header,params.toString());
        }).compose(RxHelper.<HasBand>handleResult()).subscribe(new Observer<BaseRespose<HasBand>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseRespose<HasBand> hasBandBaseRespose) {
                // Here -1 means the phone number has no account yet, so the user is sent to
                // registration with both the third-party info and the number. The login callback
                // is not invoked on this path.
                if (hasBandBaseRespose.data.getUserId()==-1){
                    //手机号未注册过 跳转到注册页面
                    ToastUtil.showShort("你还没有用手机注册过，请先注册手机用户");
                    Intent intent = new Intent(App.getContext(),ThirdRegitstActivity.class);
                    Bundle bundle = new Bundle();
                    // The registration screen has to read the info back under "thirdUserinfo"
                    // inside extra "thirdLoginUserInfo", and the number under "telphoneNum".
                    bundle.putSerializable("thirdUserinfo",thirdLoginUserInfo);
                    intent.putExtra("thirdLoginUserInfo",bundle);
                    intent.putExtra("telphoneNum",phoneNum);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getContext().startActivity(intent);
                }else{
                    //三方绑定成功 获取新的用来登录的userID
                    Logger.d("onNext: "+hasBandBaseRespose.data.toString());
                    // Any other userId is the account the third-party login is now bound to, and
                    // it is used to load the person info.
                    GetPersonInfoModel getPersonInfoModel = new GetPersonInfoModel(hasBandBaseRespose.data.getUserId(),3,mILoginCallback);
                    getPersonInfoModel.getPersonInfo();
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(e.getMessage());
                e.printStackTrace();
                mILoginCallback = null;
            }

            @Override
            public void onComplete() {
                mILoginCallback = null;
            }
        });
    }



    /**
     * 绑定了手机号 但是未注册过 需要用手机号注册一下 注册完之后返回userID
     * */
    public void thirdRegist(ThirdLoginUserInfo userInfo,String phoneNum,String code,String password){
        // Unlike the other two flows, this one never clears the callback. It also passes the
        // returned userId to GetPersonInfoModel without checking for -1.
        Observable.defer(()->{
            String header = Params.nomalHeadParams("appUserThird.thirdRegist");
            ThirdRegistParam thirdRegistParam = new ThirdRegistParam(userInfo,phoneNum,code,password);
            String param = thirdRegistParam.toString();
            Logger.d("thirdRegist: header::"+header);
            Logger.d("thirdRegist: params");
            return api.thirdRegist(header,param);
        }).compose(RxHelper.<HasBand>handleResult()).subscribe(new Observer<BaseRespose<HasBand>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseRespose<HasBand> hasBandBaseRespose) {
                Logger.d("onNext: userid"+hasBandBaseRespose.data.getUserId());
                GetPersonInfoModel model = new GetPersonInfoModel(hasBandBaseRespose.data.getUserId(),3,mILoginCallback);
                model.getPersonInfo();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
