/* Stand-in for the UMeng share SDK (not served by any registry): a share sheet. There is no share
 * target here, so open() shares to the first platform of the display list, reports it as done and
 * keeps the shared link for getLastShared(). Callbacks run synchronously on the calling thread. */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static UMWeb sLastShared;

    private UMWeb mWeb;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public void open() {
        sLastShared = mWeb;
        if (mCallback != null && mDisplayList.length > 0) {
            mCallback.onStart(mDisplayList[0]);
            mCallback.onResult(mDisplayList[0]);
        }
    }

    /** The link of the last open(), or null. */
    public static UMWeb getLastShared() {
        return sLastShared;
    }
}
