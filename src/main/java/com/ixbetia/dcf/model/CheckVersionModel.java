/*
 * Asks the main API for version info and hands the unwrapped Version to a registered
 * IUpdateCallback. regist must run before checkVersion, because onNext calls the stored callback
 * without a null check. Errors show only a toast with the exception message.
 */
package com.ixbetia.dcf.model;

import android.app.Activity;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.Version;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IUpdateCallback;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CheckVersionModel {

    private IUpdateCallback mIUpdateCallback;

    private Activity mActivity;

    public void regist(Activity activity, IUpdateCallback callback){
        mActivity = activity;
        mIUpdateCallback = callback;
    }

    public void checkVersion(){
        // defer builds the client info header and the service for each subscription, so every
        // checkVersion call sends a fresh request.
        Observable.defer(() -> {
            String headers= Params.nomalHeadParams("clientInfo");
            ApiService apiService=RetrofitManager.Creator().getApiServices();
            return apiService.getVersionInfo(headers);
        }).compose(RxHelper.handleResult()).subscribe(new Observer<BaseRespose<Version>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseRespose<Version> versionBaseRespose) {
                // Only the data field is passed on; the response wrapper is dropped.
                mIUpdateCallback.OnCheckVersionCallbak(versionBaseRespose.data);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
