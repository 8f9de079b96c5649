/*
 * Retrofit endpoints for update and splash data; each returned Observable performs its HTTP call
 * when subscribed, and the update and splash JSON paths resolve against the base URL.
 */
package com.ixbetia.dcf.interfaces;

import com.ixbetia.dcf.beans.bean.BootUpBean;
import com.ixbetia.dcf.beans.bean.UpdateBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UpdateAPIService {

    @GET("update.json")
    Observable<UpdateBean> getUpdateInfo();

    @FormUrlEncoded
    @POST("/index.php")
    Observable<UpdateBean> getVersion(@Field("header") String head);

    @GET("splash/splash.json")
    Observable<BootUpBean> getSplashInfo();
}
