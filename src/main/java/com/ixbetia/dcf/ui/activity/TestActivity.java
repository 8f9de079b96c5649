/*
 * Fires two test requests when the activity is created and only logs or toasts what comes back.
 * oktest posts a form with one "header" field, built by Params.nomalHeadParams, to a fixed URL
 * through a plain OkHttpClient and logs the response body. test builds a Retrofit client on
 * BASE_URL with Fastjson conversion and RxJava2 call adaptation, calls ApiService2.test and logs
 * each emitted string. The Rx subscription is saved in mDisposable and disposed in onDestroy; the
 * OkHttp call is not tied to the activity's lifecycle. The IChannelLstCallback method has an empty
 * body.
 */
package com.ixbetia.dcf.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.ixbetia.dcf.beans.bean.ColumnsBean;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService2;
import com.ixbetia.dcf.interfaces.view.IChannelLstCallback;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class TestActivity extends AppCompatActivity implements IChannelLstCallback {
    private static final String BASE_URL = "https://main.newsportal.example/api/";
    private Retrofit mRetrofit;
    private Disposable mDisposable;
    /**
     * Connect timeout in milliseconds, since test passes it with TimeUnit.MILLISECONDS; 1000 means
     * one second.
     */
    private static final long CONNECT_TIME_OUT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToastUtil.showShort("i am king");

        oktest();
        test();

    }

    public void oktest() {
        String header = Params.nomalHeadParams("token");

        OkHttpClient client = new OkHttpClient();

        FormBody fb = new FormBody.Builder()
                .add("header", header)
                .build();

        Request request = new Request.Builder()
                .post(fb)
                .url("https://data.newsportal.example/api/json/")
                .build();

        Call call = client.newCall(request);
        // enqueue returns at once; the callbacks below run later on an OkHttp worker thread, not
        // the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A toast can't be shown from OkHttp's worker thread: show it on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("post Failed");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once.
                String res = response.body().string();

                Logger.d("run:OKhttp   " + res);
            }
        });

    }

    public void test() {

        // A separate client is built here so the connect timeout applies only to the Retrofit
        // call, not to the one in oktest.
        OkHttpClient okHttpClient=new OkHttpClient.Builder().connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS).build() ;
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(Retrofit2ConverterFactory.create())  //添加一个使用ali Fastjson json 序列化的一个factory
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())  //rxjava适配器
                .build();

        ApiService2 api = mRetrofit.create(ApiService2.class);

        String header = Params.nomalHeadParams("clientInfo");

        Observable<String> observable = api.test(header);

        // subscribeOn puts the network call on the IO scheduler and observeOn delivers onNext and
        // onError on the main thread; the order of these two calls in the chain does not change
        // that.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved so onDestroy can dispose the subscription if the activity goes
                        // away before the call ends.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(String response) {
                        Logger.d("onNext: retrofit  " + response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError: " + e.getMessage()+e.getStackTrace());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when test has not reached onSubscribe; the check avoids a NullPointerException in
        // that case.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onChannelListLoaded(List<ColumnsBean> myList, List<ColumnsBean> moreList, List<ColumnsBean> localList) {

    }
}
