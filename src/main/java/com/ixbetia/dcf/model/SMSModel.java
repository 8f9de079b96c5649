/*
 * Requests an SMS verification code for a phone number and, on success, asks the view to start a
 * 60-second countdown. The phone number and the type value are fixed at construction and
 * serialized under the "appUser.smCode" method when the request is subscribed. countdown(int)
 * forwards a number of seconds straight to the same callback without any request. Errors are shown
 * as a toast.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.ISMSCallback;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取短信model
 */
public class SMSModel {

    private ISMSCallback mISMSCallback;
    private String phoneNum;
    /**
     * Passed unchanged to Params.msmParams alongside the phone number.
     */
    private int type;
    private ApiService mApiService;

    public SMSModel(ISMSCallback callback, String phoneNum, int type) {
        this.phoneNum = phoneNum;
        this.type = type;
        this.mISMSCallback = callback;
        mApiService = RetrofitManager.Creator().getApiServices();

    }

    public void getSms() {
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("appUser.smCode");
            // Parameters are built at subscription time from the fields captured by the
            // constructor.
            String params = Params.msmParams(phoneNum, type);
            return mApiService.getSms(header, params);
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The response body is not inspected; any response that reaches onNext starts
                    // the countdown.
                    @Override
                    public void onNext(BaseRespose<String> stringBaseRespose) {
                        //成功
                       mISMSCallback.countdown(60);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the countdown is not started; only the error message is
                        // shown.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //直接回调到view
    public void countdown(int seconds) {
        // No network call is made; the value goes straight to the view callback.
        mISMSCallback.countdown(seconds);
    }
}
