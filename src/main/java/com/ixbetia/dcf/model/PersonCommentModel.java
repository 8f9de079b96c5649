/*
 * Fetches the list of comments a given user has taken part in and hands the plain list to the
 * callback given at construction. The header and parameters for the "comment.myList" method are
 * built when the request is subscribed. Results pass through RxHelper.handleResult before reaching
 * the observer, and errors are shown as a toast. The callback type is declared as a nested
 * interface here.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.base.basex.RxHelper;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.PersonalComment;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PersonCommentModel {
    private ApiService api;
    private IPersonCommentCallback mIPersonCommentCallback;
    /**
     * The callback is fixed for the life of the model; each getPersonalComment result goes to it.
     */
    public PersonCommentModel(IPersonCommentCallback callback) {
        mIPersonCommentCallback = callback;
        api = RetrofitManager.Creator().getApiServices();
    }

    /**
     * 获取个人参与的评论列表
     */
    public void getPersonalComment(int userId){
        // The user id is serialized into the request body at subscription time, which happens
        // immediately when subscribe is called below.
        Observable.defer(() -> {
            String header = Params.nomalHeadParams("comment.myList");
            String params = Params.personalComment(userId);
            return api.personalComment(header, params);
        }).compose(RxHelper.handleResult())
                .subscribe(new Observer<BaseRespose<List<PersonalComment>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespose<List<PersonalComment>> listBaseRespose) {
                        // Reads data.size() before the callback, so a response's data list is
                        // expected to be present here.
                        Logger.d("onNext: "+listBaseRespose.data.size());
                        // Only the data list is forwarded; the response wrapper is dropped.
                        mIPersonCommentCallback.PersonalCommnetcalbak(listBaseRespose.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("onComplete: ");
                    }
                });
    }

    /**
     * Implemented by the caller to receive the comment list from getPersonalComment.
     */
    public interface IPersonCommentCallback {
        void PersonalCommnetcalbak(List<PersonalComment> personalComments);
    }
}
