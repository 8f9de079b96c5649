/*
 * Sends a phone-and-password login request and passes the server's response to a registered
 * callback. The constructor fixes the credentials and gets the API service once. login() builds
 * the header and request body when the call is subscribed, sends them through
 * RxHelper.handleResult(), and forwards the response to whatever callback register() last stored.
 * unregister() clears that callback, so a response arriving afterwards is dropped, and errors only
 * show a toast.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.Header;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.beans.param.LoginParams;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.ILoginCallback;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 功能：用户登陆数据操作类
 */
public class LoginModel {
    private Header mHeader;
    private LoginParams mLoginParams;
    private ApiService mApi;
    private ILoginCallback mILoginCallback;

    public LoginModel(String phoneNum, String passwd) {
        mApi = RetrofitManager.Creator().getApiServices();
        mHeader = new Header();
        mHeader.setMethod("appUser.login");
        mLoginParams = new LoginParams();
        // The credentials are kept in LoginParams, whose toString() becomes the request body in
        // login().
        mLoginParams.setPhoneNum(phoneNum);
        mLoginParams.setPassword(passwd);
    }

    /**
     * 发送登陆请求，结果交给回调处理
     */
    public void login() {
        // defer builds the header and body only when the subscribe below runs, which happens at
        // once inside login().
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("appUser.login");
            return mApi.login(header, mLoginParams.toString());
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<UserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<UserInfo> userInfoBaseRespose) {
                        // After unregister the response is dropped. The callback gets the whole
                        // response, not just its data.
                        if (mILoginCallback != null) {
                            mILoginCallback.loginCallbackHandle(userInfoBaseRespose);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the user as a toast of the exception message, and the
                        // callback hears nothing.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void register(ILoginCallback iLoginCallback) {
        // Only one callback is held, so registering again replaces the earlier one.
        mILoginCallback = iLoginCallback;
    }

    public void unregister() {
        mILoginCallback = null;
    }
}
