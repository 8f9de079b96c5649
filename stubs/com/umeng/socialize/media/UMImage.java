/* Stand-in for the UMeng share SDK (not served by any registry): a share thumbnail, given as a
 * drawable resource id or an image url. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String mUrl;
    private final int mResId;

    public UMImage(Context context, int resId) {
        mUrl = null;
        mResId = resId;
    }

    public UMImage(Context context, String url) {
        mUrl = url;
        mResId = 0;
    }

    /** The image url, or null for a resource image. */
    public String getUrl() {
        return mUrl;
    }

    /** The drawable resource id, or 0 for a url image. */
    public int getResId() {
        return mResId;
    }
}
