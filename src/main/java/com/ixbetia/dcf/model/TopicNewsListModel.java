/*
 * Loads one page of news for a topic and passes it, with the page number, to the column callback
 * on the main thread. getTopicList reads a cached token and sends a subject.appNews request with
 * the subject id, page and row count. A token-expired response becomes a TokenException, which is
 * retried after a token is fetched from the server. A response with null data does not reach the
 * callback and only shows a toast.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.TokenException;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.Header;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.beans.bean.TokenVo;
import com.ixbetia.dcf.beans.param.TopicNewsListParam;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IColumnColCallBack;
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

import java.util.List;

public class TopicNewsListModel {
    private IColumnColCallBack mIColumnColCallBack;
    /**
     * The subject id is fixed at construction and used by every page request.
     */
    private int mSubjectId;
    private ApiService api;

    public TopicNewsListModel(int subjectId,IColumnColCallBack iColumnColCallBack) {
        mSubjectId = subjectId;
        mIColumnColCallBack = iColumnColCallBack;
        api = RetrofitManager.Creator().getApiServices();
    }

    /**
     * The lambdas capture page and rows, and every retry reuses them unchanged, so a retried
     * request asks for the same page.
     */
    public void getTopicList(int page,int rows) {

        // Deferring makes each resubscription from retryWhen read the token cache again.
        Observable.defer(() -> TokenManager.getTokenFromCache())
                .flatMap(new Function<TokenVo, ObservableSource<BaseRespose<List<NewsSummary>>>>() {
                    @Override
                    public ObservableSource<BaseRespose<List<NewsSummary>>> apply(TokenVo tokenVo) throws Exception {
                        Header header = new Header();
                        header.setToken(tokenVo.getData().getToken());
                        header.setMethod("subject.appNews");
                        TopicNewsListParam param = new TopicNewsListParam(mSubjectId, page, rows);
                        Logger.d("apply: 专题的参数" + header.toString() + param.toString());

                        return api.getTopicsRelativeData(header.toString(), param.toString());
                    }
                })
                //此处判断列新闻列表的返回值有没有过期
                .flatMap(new Function<BaseRespose<List<NewsSummary>>, ObservableSource<BaseRespose<List<NewsSummary>>>>() {
                    @Override
                    public ObservableSource<BaseRespose<List<NewsSummary>>> apply(BaseRespose<List<NewsSummary>> listBaseRespose) throws Exception {
                        // An expired token comes back as normal data, so it is turned into an
                        // error here to reach retryWhen.
                        if (listBaseRespose.tokenExpire()) {
                            return Observable.error(new TokenException());
                        }
                        return Observable.just(listBaseRespose);
                    }
                }).retryWhen(new Function<Observable<Throwable>, ObservableSource<TokenVo>>() {
            @Override
            public ObservableSource<TokenVo> apply(Observable<Throwable> throwableObservable) throws Exception {
                //如果过期 就重新获取Token
                return throwableObservable.flatMap(new Function<Throwable, ObservableSource<TokenVo>>() {
                    @Override
                    public ObservableSource<TokenVo> apply(Throwable throwable) throws Exception {
                        if (throwable instanceof TokenException) {
                            // Only a TokenException triggers a server token fetch and another
                            // attempt, with no limit on how many.
                            return TokenManager.getTokenFromServ();
                        }
                        // Any other error stops the retries and goes to onError.
                        return Observable.error(throwable);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRespose<List<NewsSummary>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<List<NewsSummary>> listBaseRespose) {
                        Logger.d("AAAAA" + listBaseRespose.toString());
                        // Null data skips the callback entirely and only shows the "没有了！" toast.
                        if(listBaseRespose.data!=null){
                            // The whole response, not just its data, goes to the callback together
                            // with the requested page number.
                            mIColumnColCallBack.loadNewsListdataCallback(listBaseRespose,page);
                        }else{
                            ToastUtil.showShort("没有了！");
                        }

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
