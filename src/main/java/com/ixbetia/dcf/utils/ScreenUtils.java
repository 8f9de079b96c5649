package com.ixbetia.dcf.utils;

import com.ixbetia.dcf.app.App;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWith() {
        return App.getAppResources().getDisplayMetrics().widthPixels;
    }
}
