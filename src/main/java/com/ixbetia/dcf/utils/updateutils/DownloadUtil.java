package com.ixbetia.dcf.utils.updateutils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载工具类 单例模式. The listener is called on OkHttp's worker thread, not the UI thread.
 */
public class DownloadUtil {
    private static DownloadUtil sDownloadUtil;
    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess();

        /**
         * @param progress 已下载的百分比, 0-100
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public static DownloadUtil get() {
        if (sDownloadUtil == null) {
            synchronized (DownloadUtil.class) {
                if (sDownloadUtil == null) {
                    sDownloadUtil = new DownloadUtil();
                }
            }
        }
        return sDownloadUtil;
    }

    /**
     * Saves url to external storage path + saveDir + fileName, e.g. ".../Download/hsrb.apk",
     * creating the folder, and replaces a file already there.
     */
    public void download(Context context, String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory().getPath() + saveDir);
                dir.mkdirs();
                File file = new File(dir, fileName);
                long total = body.contentLength();
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // An unknown length (-1) gives no progress until the end.
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    return;
                }
                listener.onDownloadSuccess();
            }
        });
    }
}
