/*
 * Runs a paged keyword search for news and passes each result page to a callback that can be
 * registered and removed. register stores the callback and unRegister clears it; a result that
 * arrives while no callback is set is dropped. Search builds a SearchParam from the keyword, page
 * and rows, and sends it under the "news.appQuery4key" method when the request is subscribed.
 * Errors are shown as a toast whether or not a callback is set.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.beans.param.SearchParam;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.ISearchCallback;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 搜索模型,对接服务
 */
public class SearchModel {

    /**
     * Null until register is called and again after unRegister; onNext checks for null before use.
     */
    ISearchCallback mISearchCallback;
    private ApiService mApiService;

    public SearchModel() {
        mApiService = RetrofitManager.Creator().getApiServices();
    }

    /**
     * Only one callback is held; registering again replaces the previous one.
     */
    public void register(ISearchCallback callback){
        this.mISearchCallback = callback;
    }

    /**
     * The argument is not compared: any registered callback is cleared.
     */
    public void unRegister(ISearchCallback callback){
        this.mISearchCallback = null;
    }

    /**
     * page and rows go straight into the request; page is also echoed to the callback so the
     * caller can match results to the page it asked for.
     */
    public void Search(String keyWord, int page, int rows) {
        // The SearchParam is built at subscription time and serialized with toString for the
        // request body.
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("news.appQuery4key");
            SearchParam searchParam = new SearchParam();
            searchParam.setKey(keyWord);
            searchParam.setPage(page);
            searchParam.setRows(rows);
            String params = searchParam.toString();
            return mApiService.getNewsSearchListData(header,params);
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<List<NewsSummary>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<List<NewsSummary>> listBaseRespose) {
                        //把结果回调出去，已注销时忽略
                        if (mISearchCallback != null) {
                            // The whole response wrapper is passed together with the requested
                            // page number.
                            mISearchCallback.searchCallbckHandle(listBaseRespose,page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast is shown even after unRegister, because only onNext checks the
                        // callback.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
