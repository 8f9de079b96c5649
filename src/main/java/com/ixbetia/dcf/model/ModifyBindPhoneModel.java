/*
 * Submits a new phone number together with a verification code to rebind the user's phone, then
 * reports the result. The constructor stores the callback, user id, code and number and gets the
 * API service. phoneBindsubmit() builds the header and parameters when the call is subscribed and
 * runs the call through RxHelper.handleResult(). It then toasts the server's success message and
 * passes the full response to the callback.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IModifyBindPhoneCallback;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ModifyBindPhoneModel {
    private IModifyBindPhoneCallback mIModifyBindPhoneCallback;
    private int userId;
    private String code;
    private String phoneNum;
    private ApiService mApiService;

    public ModifyBindPhoneModel(IModifyBindPhoneCallback iModifyBindPhoneCallback, int userId, String code, String phoneNum) {
        this.userId = userId;
        this.code = code;
        this.phoneNum = phoneNum;
        mIModifyBindPhoneCallback = iModifyBindPhoneCallback;
        mApiService = RetrofitManager.Creator().getApiServices();
    }

    public void phoneBindsubmit() {
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("appUser.replacePhoneNum");
            // Only the phone number and code go into the request body, and they are read from the
            // fields when the call is subscribed.
            String param = Params.replacePhoneNum(phoneNum, code);
            return mApiService.replacePhoneNum(header, param);
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseRespose<String> stringBaseRespose) {
                        // The success message is shown before the callback runs, so the toast
                        // appears even if the callback changes the screen.
                        ToastUtil.showShort(stringBaseRespose.sucMsg);
                        // The callback from the constructor is called without a null check, so one
                        // must be supplied.
                        mIModifyBindPhoneCallback.BindPhoneHandle(stringBaseRespose);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown as a toast. The callback is never invoked on failure.
                        Logger.d("onError: " + e.getMessage());
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
