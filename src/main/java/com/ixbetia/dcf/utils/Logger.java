package com.ixbetia.dcf.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class Logger {
    private static final String TAG = "dcf";

    public static void d(String msg) {
        // Log.d throws on a null message, so null is logged as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }
}
