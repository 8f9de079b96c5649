/*
 * Filters server replies of type BaseRespose so that only successful ones reach subscribers. A
 * flatMap turns each reply into either the same reply or an error: code 2 becomes TokenException
 * and other failures become ServerException. retryWhen then handles those errors. A TokenException
 * is answered by the source from TokenManager.getTokenFromServ(), and each item that source emits
 * resubscribes the upstream, so the original request runs again. Any other error ends the stream
 * as a ServerException. Work is subscribed on the io scheduler and results arrive on the Android
 * main thread.
 */
package com.ixbetia.dcf.base.basex;

import android.util.Log;

import com.ixbetia.dcf.base.TokenException;
import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.utils.TokenManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxHelper<T> {

    /**
     * Returns a transformer meant for compose; the payload T is passed through and never inspected
     * here.
     */
    public static <T> ObservableTransformer<BaseRespose<T>, BaseRespose<T>> handleResult() {
        return new ObservableTransformer<BaseRespose<T>, BaseRespose<T>>() {

            @Override
            public ObservableSource<BaseRespose<T>> apply(Observable<BaseRespose<T>> upstream) {
                // An error returned for any reply ends this pass of the upstream, so later replies
                // are not examined until retryWhen resubscribes.
                return upstream.flatMap(new Function<BaseRespose<T>, ObservableSource<BaseRespose<T>>>() {
                    @Override
                    public ObservableSource<BaseRespose<T>> apply(BaseRespose<T> baseRespose) throws Exception {
                        if (baseRespose.success()) {               //判断只有成功后再去脱壳
                            return Observable.just(baseRespose);
                        } else if (baseRespose.tokenExpire()) {       //判断token过期
                            Log.d("TAG", "Rxhelper.apply: " + baseRespose.errMsg);
                            return Observable.error(new TokenException());      //是token异常
                        } else {
                            Log.d("TAG", "Rxhelper.apply: " +baseRespose.errMsg +baseRespose.code + baseRespose.sucMsg);
                            // A non-empty sucMsg wins over errMsg even on failure: code 3 with
                            // sucMsg "" and errMsg "bad" gives ServerException("bad"), while
                            // sucMsg "busy" gives ServerException("busy").
                            if (baseRespose.sucMsg == null || baseRespose.sucMsg.isEmpty()){
                                return Observable.error(new ServerException(baseRespose.errMsg));
                            }
                            return Observable.error(new ServerException(baseRespose.sucMsg)); //属于后台返回的异常
                        }
                    }
                }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        // Each TokenException starts another refresh and retry, and the code keeps
                        // no count of attempts.
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                if (throwable instanceof TokenException) {   //如果出现了token异常, 那就说明token过期了, 那就去重新获取
                                    return TokenManager.getTokenFromServ();                 //返回重新获取token的观察者
                                } else {
                                    // Every non-token error, including a ServerException from the
                                    // flatMap or a network failure, becomes a new ServerException
                                    // holding only its message, so subscribers lose the original
                                    // type and cause.
                                    return Observable.error(new ServerException(throwable.getMessage()));
                                }
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
    /**
     * Same pipeline as handleResult except for the code 4 case below and which message is used on
     * failure.
     */
    public static <T> ObservableTransformer<BaseRespose<T>, BaseRespose<T>> handleResult2() {
        return new ObservableTransformer<BaseRespose<T>, BaseRespose<T>>() {

            @Override
            public ObservableSource<BaseRespose<T>> apply(Observable<BaseRespose<T>> upstream) {
                return upstream.flatMap(new Function<BaseRespose<T>, ObservableSource<BaseRespose<T>>>() {
                    @Override
                    public ObservableSource<BaseRespose<T>> apply(BaseRespose<T> baseRespose) throws Exception {
                        if (baseRespose.success()) {               //判断只有成功后再去脱壳
                            return Observable.just(baseRespose);
                        } else if (baseRespose.tokenExpire()) {       //判断token过期
                            Log.d("TAG", "Rxhelper.apply: " + baseRespose.errMsg);
                            return Observable.error(new TokenException());      //是token异常
                        } else if (baseRespose.code==4&&"err".equals(baseRespose.errMsg)){
                            return Observable.just(baseRespose);
                        }else {
                            Log.d("TAG", "Rxhelper.apply: " +baseRespose.errMsg +baseRespose.code);
                            // Unlike handleResult, sucMsg is ignored here and errMsg, possibly
                            // null, becomes the message.
                            return Observable.error(new ServerException(baseRespose.errMsg)); //属于后台返回的异常
                        }
                    }
                }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                if (throwable instanceof TokenException) {   //如果出现了token异常, 那就说明token过期了, 那就去重新获取
                                    return TokenManager.getTokenFromServ();                 //返回重新获取token的观察者
                                } else {
                                    // Same rewrapping as in handleResult, so the original
                                    // exception type is lost here too.
                                    return Observable.error(new ServerException(throwable.getMessage()));
                                }
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
