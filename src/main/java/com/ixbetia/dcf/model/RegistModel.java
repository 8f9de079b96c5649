/*
 * Registers a new user account with the server using the phone number, verification code and
 * password captured by the constructor. regist() builds the "appUser.regist" header and the
 * parameters when the request is subscribed and runs the result through RxHelper.handleResult. A
 * successful response is passed whole to the callback, and any error is shown as a toast. Each
 * instance serves one set of input values.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IRegistCallback;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 注册页面模型
 */
public class RegistModel {
    private ApiService mApiService;
    private String phoneNum;
    private String code;
    private String os = "anddroid";
    private String password;
    private IRegistCallback mCallback;

    /**
     * Inputs are fixed per instance, so registering with different values needs a new model.
     */
    public RegistModel(IRegistCallback callback, String phoneNum, String code, String password) {
        this.phoneNum = phoneNum;
        this.code = code;
        this.password = password;
        mApiService = RetrofitManager.Creator().getApiServices();
        this.mCallback = callback;
    }

    //在model定义方法让view层调用，然后在model取数据给presenter
    public void regist() {
        // The request body is built at subscription time from the stored fields.
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("appUser.regist");
            // The argument order is phone, password, code, which differs from the constructor's
            // order of phone, code, password.
            String param = Params.registerParams(phoneNum, password, code);
            // 参数含密码，不写入日志
            Logger.d("regist: params");
            return mApiService.register(header,param);
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<UserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<UserInfo> userInfoBaseRespose) {

                        // The callback receives the full response before the user id is logged
                        // from data.
                        mCallback.registHandle(userInfoBaseRespose);
                        Logger.d("onNext: userInfoBaseRespose" + userInfoBaseRespose.data.getUserId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only produce a toast; registHandle is not called.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
