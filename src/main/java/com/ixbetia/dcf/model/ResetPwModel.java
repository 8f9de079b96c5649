/*
 * Resets a user's password: the constructor captures the phone number and new password, and
 * resetPw() sends them under the "appUser.forgetPassword" method. The request is built when it is
 * subscribed and goes through RxHelper.handleResult. The whole response is passed to the callback
 * on success, and an error is shown as a toast.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IResetPwCallback;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 重置密码模型
 */
public class ResetPwModel {
    private String mPhoneNum;
    private String mPasswd;
    private ApiService mApiService;
    private IResetPwCallback mCallback;


    /**
     * Phone number and password are fixed per instance; a reset with different values needs a new
     * model.
     */
    public ResetPwModel(String phoneNum, String passwd, IResetPwCallback callback) {
        mPhoneNum = phoneNum;
        mPasswd = passwd;
        this.mCallback = callback;
        mApiService = RetrofitManager.Creator().getApiServices();
    }

    public void resetPw() {
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("appUser.forgetPassword");
            // Only the phone number and password go into the request; no SMS code is passed by
            // this model.
            String params = Params.resetPasswordParams(mPhoneNum, mPasswd);
            return mApiService.resetPassword(header, params);
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<String> stringBaseRespose) {
                        // The callback receives the whole response wrapper, not just its data.
                        mCallback.resetHandle(stringBaseRespose);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown and resetHandle is not called.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
