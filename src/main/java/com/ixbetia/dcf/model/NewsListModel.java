/*
 * Loads one page of news summaries for a column and delivers it to the presenter callback, sending
 * a token with each request and refreshing it when the server reports it expired. The constructor
 * fixes the request method in a shared header; getNewsListData then runs a chain that reads the
 * cached token, writes it into that header and calls the news list service. An expired-token
 * response becomes a TokenException, which makes retryWhen fetch a token from the server and
 * resubscribe the whole chain. Work runs on the io scheduler, and results arrive on the Android
 * main thread. Non-empty pages go to the callback with their page number, empty pages show a
 * toast, and errors show their message.
 */
package com.ixbetia.dcf.model;

import android.content.SharedPreferences;

import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.base.TokenException;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.ColumnsBean;
import com.ixbetia.dcf.beans.bean.Header;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.beans.bean.TokenVo;
import com.ixbetia.dcf.beans.param.NewsList;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IColumnColCallBack;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;
import com.ixbetia.dcf.utils.TokenManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 新闻列表Model
 */
public class NewsListModel {

    private ColumnsBean mColumnsBean;
    private SharedPreferences mSharedPreferences;
    private ApiService mApi;
    /**
     * One Header is shared by every request from this model; its token is overwritten on each
     * attempt, just before the header is serialized.
     */
    private Header mHeader;
    /**
     * Receives each non-empty page together with the page number that was asked for.
     */
    private IColumnColCallBack mIColumnColCallBack;


    /**
     * The method name is set once here, so every request built from mHeader targets the same
     * service method.
     */
    public NewsListModel(ColumnsBean columnsBean, IColumnColCallBack iColumnColCallBack) {
        mColumnsBean = columnsBean;
        mIColumnColCallBack = iColumnColCallBack;
        mSharedPreferences = App.getSPInstance();
        mApi = RetrofitManager.Creator().getApiServices();
        mHeader = new Header();
        mHeader.setMethod("news.newList");
    }

    /**
     * The page argument is echoed to the callback unchanged, so the caller can tell which page a
     * response belongs to, for example a first load of page 1 from a later page.
     */
    public void getNewsListData(int columnId, int page, int rows) {
        // Each call keeps its own parameters, so loads in quick succession each ask for their page.
        NewsList newsList = new NewsList(columnId, page, rows);

        // defer makes the cache lookup happen at subscription time; each resubscription triggered
        // by retryWhen reads the cache again rather than reusing the first token.
        Observable.defer(() -> {
            return TokenManager.getTokenFromCache();
        })
                //根据cache的token 去调用服务
                .flatMap(new Function<TokenVo, ObservableSource<BaseRespose<List<NewsSummary>>>>() {
                    @Override
                    public ObservableSource<BaseRespose<List<NewsSummary>>> apply(TokenVo token) throws Exception {
                        // The token must be set before mHeader.toString() runs on the next line,
                        // or the request would carry the previous attempt's token.
                        mHeader.setToken(token.getData().getToken());
                        return mApi.getNewsList(mHeader.toString(), newsList.toString());
                    }
                })
                //检查 token 是否过期
                .flatMap(new Function<BaseRespose<List<NewsSummary>>, Observable<BaseRespose<List<NewsSummary>>>>() {
                    @Override
                    public Observable<BaseRespose<List<NewsSummary>>> apply(BaseRespose<List<NewsSummary>> listBaseRespose) throws Exception {
                        // An expired token comes back as a normal response, so it is turned into
                        // an error here; only errors reach retryWhen.
                        if (listBaseRespose.tokenExpire()) {
                            return Observable.error(new TokenException());
                        } else {
                            return Observable.just(listBaseRespose);
                        }
                    }
                })
                //Token 失效的异常会走到这里来
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        // A TokenException fetches a token from the server and then resubscribes the
                        // whole chain. Any other error, or a failure of this fetch, ends the
                        // retries and goes to onError.
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<TokenVo>>() {
                            @Override
                            public ObservableSource<TokenVo> apply(Throwable throwable) throws Exception {
                                // No retry count is kept in this chain: every TokenException leads
                                // to another token fetch and another resubscription.
                                if (throwable instanceof TokenException) {
                                    // The emitted TokenVo is only a signal to resubscribe; its
                                    // value is not used here, and the next attempt reads the token
                                    // through getTokenFromCache.
                                    return TokenManager.getTokenFromServ();
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                //最终服务，进入回调
                .subscribe(new Observer<BaseRespose<List<NewsSummary>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<List<NewsSummary>> listBaseRespose) {
                        // An empty page counts as the end of the list: the user sees a toast and
                        // the callback is not called for that page.
                        if(listBaseRespose.data.size()>0){
                            // 回调给presenter
                            mIColumnColCallBack.loadNewsListdataCallback(listBaseRespose, page);
                        }else {
                            ToastUtil.showShort("没有了！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Non-token errors and failed token fetches end here; the callback is not
                        // notified, so the presenter receives nothing for that page.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
