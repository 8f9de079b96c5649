/*
 * Fetches the update description JSON and compares its version code with that of the installed
 * app. The request is deferred until subscription, runs on the io thread and is observed on the
 * main thread. The update Retrofit manager, the service and a header string are stored in fields
 * on each call. When the remote code is higher, an UpdateEntity is filled with the download URL,
 * version code, version name and APK MD5, while errors and completion are only logged.
 */
package com.ixbetia.dcf.model;

import android.content.Context;

import com.ixbetia.dcf.beans.bean.UpdateBean;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.UpdateAPIService;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.VersionUtil;
import com.ixbetia.dcf.utils.updateutils.UpdateRetrofitManager;
import com.xuexiang.xupdate.entity.UpdateEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CheckupdateModel {

    private Context mContext;

    private UpdateRetrofitManager mUpdateRetrofitManager;

    private UpdateAPIService mAPIService;

    private String mHeader;

    public CheckupdateModel(Context context) {
        mContext = context;
    }

    public void checkUpdate() {
        // Running inside defer means the manager lookup happens on the io thread at subscription
        // time, not when checkUpdate is called.
        Observable.defer(() -> {

            mUpdateRetrofitManager = UpdateRetrofitManager.Creator();
            mAPIService = mUpdateRetrofitManager.getApiServices();
            mHeader = Params.nomalHeadParams("HsrbappUpdate");
            return mAPIService.getUpdateInfo();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UpdateBean data) {
                        Logger.d("UPDATE_TEST——onNExt"+data.getModifyContent());
                        // Reads the installed version code using the context given to the
                        // constructor.
                        int verNo = VersionUtil.getAppVersionCode(mContext);
                        Logger.d("UPDATE_TEST——onNExt:"+"最新版本号："+data.getVersionCode()+"当前已装的APP的版本为:"+verNo);
                        UpdateEntity updateEntity = new UpdateEntity();
                        // The remote code must be strictly greater: installed 12 against remote 13
                        // fills the entity, while installed 13 against remote 13, or any lower
                        // remote code, leaves it empty.
                        if (verNo < data.getVersionCode()) {
                            updateEntity.setDownloadUrl(data.getDownloadUrl());
                            updateEntity.setVersionCode(data.getVersionCode());
                            updateEntity.setVersionName(data.getVersionName());
                            updateEntity.setMd5(data.getApkMd5());
                            updateEntity.setDownloadUrl(data.getDownloadUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("UPDATE_TEST——onError");
                        Logger.d("UPDATE_TEST"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("UPDATE_TEST——onComplete");
                    }
                });
    }
}
