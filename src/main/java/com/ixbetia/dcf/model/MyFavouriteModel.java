/*
 * Fetches the user's list of favourite documents from the server and hands the list to a callback.
 * The callback is given at construction. getMyFavouriteLst() builds the header and parameters when
 * the request is subscribed, runs the call through RxHelper.handleResult(), and passes only the
 * response's data to IMyfavouriteCallback. Errors show a toast.
 */
package com.ixbetia.dcf.model;

import android.content.SharedPreferences;

import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.FavouriteBean;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyFavouriteModel {
    private IMyfavouriteCallback mMyfavouriteCallback;
    private SharedPreferences sp = App.getSPInstance();
    private ApiService api = RetrofitManager.Creator().getApiServices();

    /**
     * 获取我的收藏文档
     *
     * @param iMyfavouriteCallback
     */
    public MyFavouriteModel(IMyfavouriteCallback iMyfavouriteCallback) {
        mMyfavouriteCallback = iMyfavouriteCallback;

    }

    public void getMyFavouriteLst() {
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("favorite.get");
            // The parameters are built without any input from this model, so Params alone decides
            // their content.
            String params = Params.favouriteParams();

            return api.getMyFavouriteNews(header, params);
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<List<FavouriteBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<List<FavouriteBean>> listBaseRespose) {

                        // Only the data list is passed on, not the wrapper with its messages, and
                        // the callback is called without a null check.
                        mMyfavouriteCallback.myFavouriteListCallbak(listBaseRespose.data);
                    }

                    // Failures show a toast. The callback is never invoked.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callers implement this to receive the favourites list. Its one method gets the response's
     * data.
     */
    public interface IMyfavouriteCallback {
        void myFavouriteListCallbak(List<FavouriteBean> data);
    }
}
