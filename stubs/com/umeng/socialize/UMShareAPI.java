/* Stand-in for the UMeng share SDK (not served by any registry): third-party sign-in. There is no
 * QQ/WeChat client here, so the account comes from the JVM system property "umeng.account"
 * ("uid,name,gender,iconurl"); without it the sign-in fails. Callbacks run synchronously on the
 * calling thread. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI sInstance = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String account = System.getProperty("umeng.account");
        if (account == null) {
            listener.onError(platform, 0, new Throwable("授权失败：没有可用的" + platform + "账号"));
            return;
        }
        String[] parts = account.split(",", 4);
        String[] keys = {"uid", "name", "gender", "iconurl"};
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            data.put(keys[i], i < parts.length ? parts[i] : "");
        }
        listener.onComplete(platform, 0, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
