/*
 * Uploads one local image as a multipart request and reports the resulting image URL to
 * IOnUploadCallbak on the main thread. upload builds three parts: a title, a header from
 * Params.nomalHeadParams, and the file under form field "fileName". It sends them on the io
 * scheduler, and in onNext joins a base URL with the first file path returned.
 */
package com.ixbetia.dcf.model;

import com.ixbetia.dcf.beans.bean.UploadResponseBean;
import com.ixbetia.dcf.beans.param.Params;
import com.ixbetia.dcf.interfaces.ApiService;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.RetrofitManager;
import com.ixbetia.dcf.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 多线程 主线程操作
 */
public class UploadFile {
    /**
     * Receives the finished URL; it is set once in the constructor.
     */
    private IOnUploadCallbak mCallbak;

    public UploadFile(IOnUploadCallbak callbak) {
        this.mCallbak = callbak;
    }

    /**
     * imgPath is a local file path. The file is read only when the request body is written,
     * so a missing file shows up in onError.
     */
    public void upload(String imgPath) {
        File file = new File(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server always receives the file name corp.jpg, whatever the local file is called.
        MultipartBody.Part img = MultipartBody.Part.createFormData("fileName", "corp.jpg", requestBody);
        ApiService api = RetrofitManager.Creator().getApiServices();
        String header = Params.nomalHeadParams("upload");
        Logger.d("upload   header is ::" + header);
        // The title and header are sent as text parts with the same multipart media type as the
        // file.
        RequestBody requestBody_Title = RequestBody.create(MediaType.parse("multipart/form-data"), "corp");
        RequestBody requestBody_Header = RequestBody.create(MediaType.parse("multipart/form-data"), header);
        api.uploadSingleImg(requestBody_Title, requestBody_Header, img)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadResponseBean uploadResponseBean) {
                        // The base comes from system property dcf.baseUrl, with a built-in
                        // default. substring(1) drops the first character of the returned path, so
                        // "/img/a.jpg" becomes "img/a.jpg" after a base ending in "/". Only the
                        // first list entry is used.
                        String imgurl = System.getProperty("dcf.baseUrl", "https://upload.example:10000/api/") + uploadResponseBean.getList().get(0).getFilepath().substring(1);
                        mCallbak.UploadCallbakHandle(imgurl);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError: " + e.getMessage() + e.getStackTrace());
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    public interface IOnUploadCallbak {
        /**
         * Called on the main thread with the full image URL after a successful upload.
         */
        void UploadCallbakHandle(String imgUrl);
    }
}
