/*
 * Builds one shared Retrofit instance on an OkHttp client with a connect timeout. Response bodies
 * are parsed with fastjson, and calls are exposed as RxJava 2 types. Creator gives the lazily
 * created singleton. A separate, also lazily built Gson is configured to turn null integers into
 * 0.
 */
package com.ixbetia.dcf.utils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.ui.adapter.IntegerDefault0Adapter;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * describe:Retrofit网络框架初始化类 单例模式
 */
public class RetrofitManager {

    /**
     * The base URL can be overridden through the dcf.baseUrl system property. Otherwise the
     * literal default is used.
     */
    public static final String BASE_URL = System.getProperty("dcf.baseUrl", "https://api.newsapp.example:10000/api/");
    /**
     * In milliseconds, so 10000 is 10 seconds. Only the connect timeout is set on the client.
     */
    public static final int CONNECT_TIME_OUT = 10000;
    /**
     * volatile lets the double-checked lookup in Creator see a fully constructed instance without
     * taking the lock.
     */
    private static volatile RetrofitManager sCreator = null;
    private Retrofit mRetrofit;
    private static Gson gson;

    /**
     * 使用gson来解析json
     *
     * @return gson对象
     */
    public static Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .registerTypeAdapter(Integer.class, new IntegerDefault0Adapter()) //遇到Integer=null时转化为0
                    .registerTypeAdapter(int.class, new IntegerDefault0Adapter())  //遇到Int=null时转化为0
                    .create();
        }
        return gson;
    }

    public RetrofitManager() {
        createRetrofit();
    }

    private void createRetrofit() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .build();

        // The fastjson converter handles response bodies. The RxJava2 adapter lets ApiService
        // methods return Observable.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                //使用自动以fastjson数据转换器
                .addConverterFactory(Retrofit2ConverterFactory.create())
                //使用RxJava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static RetrofitManager Creator() {
        if (sCreator == null) {
            synchronized (RetrofitManager.class) {
                if (sCreator == null) {
                    sCreator = new RetrofitManager();
                }
            }
        }
        return sCreator;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public ApiService getApiServices() {
        // create returns a new ApiService proxy on every call.
        return this.mRetrofit.create(ApiService.class);
    }


}
