/*
 * Fetches a news item's detail and hands the response to a callback, in one of two ways.
 * getNewsDetail() reads the cached token, builds a header whose method depends on the type given
 * at construction, and requests the detail. A response flagged as token-expired becomes a
 * TokenException, which makes retryWhen fetch a token from the server and run the whole chain
 * again. That chain runs on the IO scheduler and delivers on the Android main thread.
 * getNewsDetails() instead uses the Params header, the id from the constructor and
 * RxHelper.handleResult(). The header and parameter objects are fields, so each call overwrites
 * them.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.TokenException;
import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.Header;
import com.ixbetia.dcf.beans.bean.NewsDetailVo;
import com.ixbetia.dcf.beans.bean.TokenVo;
import com.ixbetia.dcf.beans.param.DetailDataParm;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IDetailDataCallbak;
import com.ixbetia.dcf.utils.Logger;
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

import java.io.IOException;

public class NewsDetailModel {
    public NewsDetailVo mNewsDetailVo;
    private IDetailDataCallbak mIDetailDataCallbak;
    private ApiService api;
    private Header header = new Header();
    private DetailDataParm mDetailDataParm = new DetailDataParm();
    /**
     * mType is fixed at construction. It selects the detail method in getNewsDetail() and is
     * passed back with every response.
     */
    private int mType;
    /**
     * Used only by getNewsDetails(), since getNewsDetail() takes its id as an argument.
     */
    private int mNewsid;

    public NewsDetailModel(int type, int newsid, IDetailDataCallbak iDetailDataCallbak) {
        mNewsid = newsid;
        api = RetrofitManager.Creator().getApiServices();
        mIDetailDataCallbak = iDetailDataCallbak;
        mType = type;

    }

    public void getNewsDetail(int newsid) {
        Observable.defer(() -> {
            // The cached token is read when the chain is subscribed and again on each retry,
            // because retryWhen resubscribes from here.
            return TokenManager.getTokenFromCache();
        })
                .flatMap(new Function<TokenVo, ObservableSource<BaseRespose<NewsDetailVo>>>() {
                    @Override
                    public ObservableSource<BaseRespose<NewsDetailVo>> apply(TokenVo tokenVo) throws Exception {
                        header.setToken(tokenVo.getData().getToken());
                        // Type 0 selects the general detail and type 4 the video detail. Any other
                        // type keeps whatever method the shared header already holds.
                        switch (mType) {
                            case 0:
                                header.setMethod("news.generalDetail");
                                break;
                            case 4:
                                header.setMethod("news.videoDetail");
                                break;
                        }
                        // The id comes from the method argument, not from mNewsid, and overwrites
                        // the shared parameter object on each call.
                        mDetailDataParm.setNewsid(newsid);
                        Logger.d("header.toString(): " + header.toString() + " mDetailDataParm.toString()" + mDetailDataParm.toString());
                        return api.getDetailData(header.toString(), mDetailDataParm.toString());

                    }

                })
                .flatMap(new Function<BaseRespose<NewsDetailVo>, ObservableSource<BaseRespose<NewsDetailVo>>>() {
                    @Override
                    public ObservableSource<BaseRespose<NewsDetailVo>> apply(BaseRespose<NewsDetailVo> newsDetailVoBaseRespose) throws Exception {
                        Logger.d("apply: " + newsDetailVoBaseRespose.data);
                        // The expiry check comes before delivery, so an expired-token response
                        // reaches retryWhen as an error instead of reaching the callback.
                        if (newsDetailVoBaseRespose.tokenExpire()) {
                            return Observable.error(new TokenException());
                        }
                        return Observable.just(newsDetailVoBaseRespose);

                    }
                })
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        // An expired token fetches a new one; the token it emits resubscribes,
                        // starting again from the cached token. Any other error ends the chain.
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<TokenVo>>() {
                            @Override
                            public ObservableSource<TokenVo> apply(Throwable throwable) throws Exception {
                                if (throwable instanceof TokenException) {
                                    return TokenManager.getTokenFromServ();
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }


                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRespose<NewsDetailVo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseRespose<NewsDetailVo> newsDetailVoBaseRespose) {
                        Logger.d("内容详细回调onNext newsID-> : " + newsid + newsDetailVoBaseRespose.data);
                        try {
                            // After a failure dropped the callback, the details are not delivered.
                            if (mIDetailDataCallbak != null) {
                                mIDetailDataCallbak.loadDetailDataCallbak(mType, newsDetailVoBaseRespose);
                            }
                        } catch (IOException e) {
                            // The callback may throw IOException. It is printed, and the stream
                            // carries on.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the callback ends delivery for every later getNewsDetail() call
                        // on this model, and no error reaches the user.
                        mIDetailDataCallbak = null;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 获取内容详细数据
     *
     */
    public void getNewsDetails() {
        // Always requests the general detail for mNewsid, whatever mType is, yet still passes
        // mType to the callback.
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("news.generalDetail");
            String params = Params.newsDetailParam(mNewsid);
            return api.getDetailData(header, params);
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<NewsDetailVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<NewsDetailVo> newsDetailVoBaseRespose) {
                        // Logging the title assumes the response's data is non-null here.
                        Logger.d(newsDetailVoBaseRespose.data.getTitle());
                        try {
                            mIDetailDataCallbak.loadDetailDataCallbak(mType, newsDetailVoBaseRespose);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failure shows a toast; the callback is not invoked.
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
