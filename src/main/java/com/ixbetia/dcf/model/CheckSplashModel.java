/*
 * Loads the splash image named by the server into the splash ImageView of a given activity.
 * checkUpdate wraps the request in Observable.defer, so the update Retrofit manager and service
 * are fetched on the io thread at subscription time. The result is handled on the main thread,
 * where views may be touched. Failures and completion are only logged, so after a failed request
 * the view is left as it was.
 */
package com.ixbetia.dcf.model;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.beans.bean.BootUpBean;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.UpdateAPIService;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.updateutils.UpdateRetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CheckSplashModel {

    private Context mContext;

    private UpdateRetrofitManager mUpdateRetrofitManager;

    private UpdateAPIService mAPIService;

    private String mHeader;

    public CheckSplashModel(Context context) {
        mContext = context;
    }

    public void checkUpdate(Activity activity) {
        // defer postpones building the service and the request until subscription, and subscribeOn
        // moves that work to Schedulers.io(); the mUpdateRetrofitManager, mAPIService and mHeader
        // fields are overwritten on each call.
        Observable.defer(() -> {

            mUpdateRetrofitManager = UpdateRetrofitManager.Creator();
            mAPIService = mUpdateRetrofitManager.getApiServices();
            mHeader = Params.nomalHeadParams("HsrbappUpdate");
            return mAPIService.getSplashInfo();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BootUpBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BootUpBean data) {

                        Logger.d("UPDATE_SPLASH——onNext"+data.getImg());
                        // A splash screen already left has no view to load into.
                        if (activity.isDestroyed()) {
                            return;
                        }
                        //加载APP引导页
                        ImageView splash = activity.findViewById(R.id.iv_splash);
                        // Glide ties the load to the activity's lifecycle; if the URL fails to
                        // load, the bundled drawable is shown instead.
                        Glide.with(activity).load(data.getImg())
                                .error(R.drawable.welcome_start_hsrb1)
                                .into(splash);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("UPDATE_SPLASH——onError");
                        Logger.d("UPDATE_SPLASH"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("UPDATE_SPLASH——onComplete");
                    }
                });
    }
}
