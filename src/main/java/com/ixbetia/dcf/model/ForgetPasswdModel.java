/*
 * Sends a phone number and a code to the main API for the forgotten password check and forwards
 * the wrapped response to an IForgetPWCallback. Phone, code, callback and service are fixed at
 * construction, so different input needs a new model. resetPW builds the header and body inside
 * defer, at subscription time.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IForgetPWCallback;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ForgetPasswdModel {
    private String phoneNum;
    private String code;
    private IForgetPWCallback mCallback;
    private ApiService mApiService;
    public ForgetPasswdModel(IForgetPWCallback callback,String phoneNum,String code) {
        this.phoneNum = phoneNum;
        this.code=code;
        mCallback = callback;
        mApiService = RetrofitManager.Creator().getApiServices();
    }
    public void resetPW() {
        Observable.defer(() -> {
            String headers = Params.nomalHeadParams("appUser.validateModifySm");
            String params = Params.forgetPasswordParams(phoneNum, code);
            // Because the header and body are built at subscription, each resetPW call issues its
            // own request with the same stored phone and code.
            return mApiService.forgetPassword(headers, params);

        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseRespose<String> stringBaseRespose) {
                        mCallback.forgetPWHandle(stringBaseRespose);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the callback is not called; only a toast with the exception
                        // message appears.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
