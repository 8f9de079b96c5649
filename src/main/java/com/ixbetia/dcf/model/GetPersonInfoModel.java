/*
 * Fetches a user's profile, caches it in the app's SharedPreferences and, when used for login,
 * hands the response on. The one argument constructor sets no callback and keeps a login state of
 * -1, so only storage happens. The three argument form also notifies ILoginCallback unless
 * loginState is -1. The callback reference is cleared on completion or error, so each instance
 * notifies at most once.
 */
package com.ixbetia.dcf.model;

import android.content.SharedPreferences;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.ILoginCallback;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取用户信息并保存到SharedPreferences，登录时通过ILoginCallback回调
 */

public class GetPersonInfoModel {
    private int userId = -1;
    /**
     * -1 means no login flow; onNext then skips the callback even when one is set.
     */
    private int mLoginState = -1;
    private ApiService mApiService;
    private ILoginCallback mILoginCallback;
    public GetPersonInfoModel(int userid) {
        userId = userid;
        mApiService = RetrofitManager.Creator().getApiServices();
    }
    public GetPersonInfoModel(int userId, int loginState, ILoginCallback iLoginCallback) {
        this.userId = userId;
        mLoginState=loginState;
        this.mILoginCallback = iLoginCallback;
        mApiService = RetrofitManager.Creator().getApiServices();
    }
    public void getPersonInfo() {
        Observable.defer(() -> {
            String headers = Params.nomalHeadParams("appUser.getInfo");
            String params = Params.getUserInfoParams(userId);
            return mApiService.getPersonalData(headers, params);
        }).compose(RxHelper.handleResult()).subscribe(new Observer<BaseRespose<UserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(BaseRespose<UserInfo> userInfoBaseRespose) {
                Logger.d("onNext: getPersoninfo" + userInfoBaseRespose.data.toString());
                SharedPreferences.Editor edit = App.getSPInstance().edit();
                String userInfoKey = App.getAppContext().getString(R.string.userinfo);
                // The profile is stored as the UserInfo's toString text under the key from
                // R.string.userinfo, and the isLogined flag is set to true in the same edit.
                edit.putString(userInfoKey, userInfoBaseRespose.data.toString());
                edit.putBoolean(App.getAppResources().getString(R.string.isLogined),true);
                // commit writes synchronously, so the stored profile can be read before the
                // callback runs.
                edit.commit();
                if(mILoginCallback!=null&&mLoginState!=-1){
                    mILoginCallback.loginCallbackHandle(userInfoBaseRespose);
                }
            }
            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(e.getMessage());
                Logger.d("onError: "+e.getMessage());
                e.printStackTrace();
                // Clearing the callback drops the view reference; a later getPersonInfo on this
                // instance then stores data without notifying anyone.
                mILoginCallback=null;
            }
            @Override
            public void onComplete() {
                mILoginCallback=null;
            }
        });
    }
}
