/*
 * Submits a user's profile changes, namely nickname, birthday, gender and head image, under the
 * "appUser.setInfo" method. The constructor captures the values and the callback, and
 * setPersonInfo() builds the request when it is subscribed. The result goes through
 * RxHelper.handleResult2 instead of handleResult, which the other models here use. The whole
 * response is passed to the callback, and errors are shown as a toast.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.ISetPersonInfoCallback;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 个人中心的model
 */
public class SetPersonInfoModel {
    private int userId;
    private int gender;
    private String nickName, birthday, headImg;
    private ISetPersonInfoCallback callback;
    private ApiService mApiService;

    /**
     * All submitted values are fixed per instance; changing them means creating a new model.
     */
    public SetPersonInfoModel(ISetPersonInfoCallback callback, int gender, String nickName, String birthday, String headImg) {

        this.gender = gender;
        this.nickName = nickName;
        this.birthday = birthday;
        this.headImg = headImg;
        this.callback = callback;
        mApiService = RetrofitManager.Creator().getApiServices();
        // Logs the nickname as received, before any request is made.
        Logger.d("SetPersonInfoModel: nickName"+this.nickName);
    }


    public void setPersonInfo() {
        // Header and parameters are built at subscription time from the stored fields.
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("appUser.setInfo");
            // The order of the arguments is nickname, birthday, gender, head image, which differs
            // from the constructor's order.
            String params = Params.setInfoParams(nickName, birthday, this.gender, this.headImg);
            return mApiService.submitPersonalInfo(header, params);
        }).compose(RxHelper.handleResult2())
                .subscribe(new Observer<BaseRespose<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<String> stringBaseRespose) {
                        // The whole response wrapper goes to the callback on success.
                        callback.SetPersonInfoHandle(stringBaseRespose);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only produce a toast; SetPersonInfoHandle is not called.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
