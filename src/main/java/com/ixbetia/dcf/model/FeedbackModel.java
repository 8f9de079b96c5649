/*
 * Sends the feedback text held since construction to the main API. The service is obtained once in
 * the constructor, while the header and body are built inside defer on each feedback call, so
 * calling feedback twice submits the same text twice.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.interfaces.view.IFeedbackCallback;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 提交用户反馈，成功后通过IFeedbackCallback回调
 */

public class FeedbackModel {

    private String feedbackContent;

    private IFeedbackCallback mFeedbackCallbacklistener;

    /**
     * Created once per model in the constructor and reused by each feedback call.
     */
    private ApiService mApi;

    public FeedbackModel(String feedContent,IFeedbackCallback listener) {
        this.feedbackContent = feedContent;
        mApi = RetrofitManager.Creator().getApiServices();
        mFeedbackCallbacklistener = listener;
    }

    public void feedback() {
        Observable.defer(() -> {
            String headers = Params.nomalHeadParams("feedback.add");
            String body = Params.feedbackParams(feedbackContent);
            return mApi.submitFeedback(headers, body);
        }).compose(RxHelper.handleResult()).subscribe(new Observer<BaseRespose<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseRespose<String> responses) {
                // Only true is ever passed here; a failure reaches the user as a toast, and the
                // callback is not called.
                mFeedbackCallbacklistener.feedbackCallbak(true);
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
