/*
 * Keeps an API token as a string under the "token" key in shared preferences. getTokenFromCache
 * wraps the stored string in a reused static TokenVo and emits it. getTokenFromServ requests a
 * token from the API on an IO thread and, on success, writes it back to the same key on the main
 * thread. The instance side holds a list of token-change listeners without duplicates.
 */
package com.ixbetia.dcf.utils;

import android.content.SharedPreferences;
import android.util.Log;

import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.TokenVo;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.IError;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * token管理类.
 */
public class TokenManager {
    private static TokenManager sTokenManager;
    private List<onTokenChangeListener> mOnTokenChangeListenerList = new ArrayList<>();
    private IError mIError;
    private static TokenVo sTokenVo;
    private static Observable<TokenVo> TokenVo;
    private SharedPreferences sp;
    private static Observable<TokenVo> sTokenVoObservable;
    private static String sTokenStr;

    /**
     * The preference key shared by every read and write in this class.
     */
    private static String TOKEN = "token";

    public interface onTokenChangeListener {
        void tokenChanged(String token);
    }

    public static TokenManager getInstance() {
        if (sTokenManager == null) {
            synchronized (TokenManager.class) {
                if (sTokenManager == null) {
                    sTokenManager = new TokenManager();
                }
            }
        }
        return sTokenManager;
    }

    public static String getTokenStrFromCache(){
        // Returns an empty string when no token has been saved.
        sTokenStr = App.getSPInstance().getString(TOKEN,"");
        return sTokenStr;
    }

    public static Observable<TokenVo> getTokenFromCache() {
        String token = App.getSPInstance().getString(TOKEN, "");
        Log.d("TAG","TokenManager getTokenFromCache: " + (token.isEmpty() ? "empty" : "present"));
        // The holder object is created once with an empty DataBean. Each later call overwrites the
        // token inside that same object, so earlier emissions see the new value too.
        if (sTokenVo==null){
            TokenVo.DataBean dataBean = new TokenVo.DataBean();
            sTokenVo = new TokenVo();
            sTokenVo.setData(dataBean);
        }
        sTokenVo.getData().setToken(token);

        // Emits the current holder once and then completes.
        return Observable.just(sTokenVo);
    }


    public static void saveTokenToCache(String token) {
        // commit writes synchronously, so the token is stored before this method returns.
        App.getSPInstance().edit().putString(TOKEN, token).commit();
    }

    public static Observable<TokenVo> getTokenFromServ() {
        // 获取Token
        String header = Params.nomalHeadParams("token");
        // Builds a new RetrofitManager here instead of using the Creator singleton.
        sTokenVoObservable = new RetrofitManager().getApiServices().getAppTokenVo(header, "");
        // The request runs on an IO thread, and the results are delivered on the main thread,
        // where the preference write and the toast happen.
        sTokenVoObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TokenVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TokenVo tokenVo) {
                        // Only the token string from the response data is kept; the rest of the
                        // TokenVo is not stored.
                        App.getSPInstance().edit().putString(TOKEN, tokenVo.getData().getToken()).commit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the exception message; nothing is written to
                        // preferences.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return sTokenVoObservable;
    }

    /**
     * Duplicates are detected with equals through contains, so the same listener registered twice
     * is stored once.
     */
    public void addTokenChangeListener(onTokenChangeListener tokenChangeListener) {
        if (!mOnTokenChangeListenerList.contains(tokenChangeListener)) {
            mOnTokenChangeListenerList.add(tokenChangeListener);
        }
    }

    public void removeTokenChangeListener(onTokenChangeListener tokenChangeListener) {
        if (mOnTokenChangeListenerList.contains(tokenChangeListener)) {
            mOnTokenChangeListenerList.remove(tokenChangeListener);
        }
    }
}
