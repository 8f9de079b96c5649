package com.ixbetia.dcf.utils.updateutils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.ixbetia.dcf.interfaces.UpdateAPIService;
import com.ixbetia.dcf.utils.RetrofitManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * describe:升级/启动页接口的Retrofit初始化类 单例模式, on the same base URL as RetrofitManager.
 */
public class UpdateRetrofitManager {
    private static UpdateRetrofitManager sCreator = null;
    private Retrofit mRetrofit;

    private UpdateRetrofitManager() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(RetrofitManager.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .build();

        mRetrofit = new Retrofit.Builder()
                .baseUrl(RetrofitManager.BASE_URL)
                .client(okHttpClient)
                //使用自动以fastjson数据转换器
                .addConverterFactory(Retrofit2ConverterFactory.create())
                //使用RxJava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static UpdateRetrofitManager Creator() {
        if (sCreator == null) {
            synchronized (UpdateRetrofitManager.class) {
                if (sCreator == null) {
                    sCreator = new UpdateRetrofitManager();
                }
            }
        }
        return sCreator;
    }

    public UpdateAPIService getApiServices() {
        return mRetrofit.create(UpdateAPIService.class);
    }
}
