/*
 * Loads the flash news list from the main API and passes the unwrapped list to the
 * IColumnColCallBack given at construction. The header and service are built inside defer, so
 * every getKuaixunList call makes a new request.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IColumnColCallBack;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 快讯model
 */

public class KuaixunModel {
    /**
     * Set once by the constructor and never replaced.
     */
    private IColumnColCallBack mIColumnColCallBack = null;

    public KuaixunModel(IColumnColCallBack iColumnColCallBack) {
        mIColumnColCallBack = iColumnColCallBack;
    }
    //加载快讯
    public void getKuaixunList() {
        Observable.defer(() -> {
            String headers = Params.nomalHeadParams("news.kxlist");
            ApiService api = RetrofitManager.Creator().getApiServices();
            // The request carries only a header and no paging parameters, so each call fetches the
            // same list endpoint.
            return api.getKuaixun(headers);
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<List<NewsSummary>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(BaseRespose<List<NewsSummary>> listBaseRespose) {
                        // Only the data list is forwarded, so the other fields of the response
                        // wrapper do not reach the callback.
                        mIColumnColCallBack.loadKuaixunListDataCallback(listBaseRespose.data);
                    }

                    // A failed load shows a toast, and the callback gets no notice of it.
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
