/*
 * Loads the detail of one topic, for the subject id given at construction, and hands it to the
 * detail callback on the main thread. getTopicDetail reads a cached token and calls the
 * subject.appDetail method with it. A response flagged as token-expired is turned into a
 * TokenException. retryWhen answers that exception by fetching a token from the server and
 * resubscribing, which reruns the chain from the cache read. Any other error ends in a toast, and
 * the network work runs on the io scheduler.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.TokenException;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.Header;
import com.ixbetia.dcf.beans.bean.NewsTopicVo;
import com.ixbetia.dcf.beans.bean.TokenVo;
import com.ixbetia.dcf.beans.param.NewsTopicDetailParm;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.ITopicDetailDataCallbak;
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

public class TopicDetailModel {
    /**
     * The subject whose detail is requested; it is fixed for the life of the instance.
     */
    private int mSubjectId;
    private ApiService api;
    private ITopicDetailDataCallbak mITopicDetailDataCallbak;

    public TopicDetailModel(int subjectId,ITopicDetailDataCallbak iTopicDetailDataCallbak) {
        mSubjectId = subjectId;
        mITopicDetailDataCallbak = iTopicDetailDataCallbak;
        api = RetrofitManager.Creator().getApiServices();
    }

    /**
     * defer postpones the cache read until subscription. Each retry resubscribes from there, so a
     * retry reads the cache again instead of reusing the first token.
     */
    public void getTopicDetail(){
        //拿到缓冲中的tokenVO
        Observable.defer(
                () -> TokenManager.getTokenFromCache())
                //用token请求专题详情
                .flatMap(new Function<TokenVo, ObservableSource<BaseRespose<NewsTopicVo>>>() {
                    @Override
                    public ObservableSource<BaseRespose<NewsTopicVo>> apply(TokenVo tokenVo) throws Exception {
                        Header header = new Header();
                        header.setMethod("subject.appDetail");
                        // The token is taken from the data of the cached TokenVo, and the header
                        // carries it together with the method name.
                        header.setToken(tokenVo.getData().getToken());
                        NewsTopicDetailParm param = new NewsTopicDetailParm();
                        param.setSubjectId(mSubjectId);

                        return api.getNewsTopicData(header.toString(),param.toString());
                    }
                })
                //检查返回结果token是否过期
                .flatMap(new Function<BaseRespose<NewsTopicVo>, ObservableSource<BaseRespose<NewsTopicVo>>>() {
                    @Override
                    public ObservableSource<BaseRespose<NewsTopicVo>> apply(BaseRespose<NewsTopicVo> newsTopicVoBaseRespose) throws Exception {
                        // An expired token arrives as a normal emission, so it is converted into
                        // an error here; without this step retryWhen would never see it.
                        if (newsTopicVoBaseRespose.tokenExpire()) {
                            //发现过期的标志
                            return Observable.error(new TokenException());
                        }
                        return Observable.just(newsTopicVoBaseRespose);
                    }
                })
                //如果token过期 则重新获取token后重试，其他错误交给onError
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        // Each upstream error is mapped on its own. An emission from the returned
                        // source triggers one resubscription, and an error ends the stream.
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<TokenVo>>() {
                            @Override
                            public ObservableSource<TokenVo> apply(Throwable throwable) throws Exception {
                                if (throwable instanceof TokenException) {
                                    // Only a TokenException leads to a fresh server token and
                                    // another attempt. There is no count, so every expired
                                    // response causes one more fetch and retry.
                                    return TokenManager.getTokenFromServ();
                                }
                                // Re-emitting any other error stops retrying and delivers it to
                                // onError.
                                return Observable.error(throwable);
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRespose<NewsTopicVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<NewsTopicVo> newsTopicVoBaseRespose) {
                        // Only the data part of the response reaches the callback, and it runs on
                        // the main thread because of observeOn.
                        mITopicDetailDataCallbak.loadTopicDetailDataCallbak(newsTopicVoBaseRespose.data);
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
