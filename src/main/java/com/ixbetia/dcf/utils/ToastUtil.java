/*
 * Reuses a single Toast object, so a new message replaces the text and duration of the current
 * toast instead of queueing another one.
 */
package com.ixbetia.dcf.utils;

import android.content.Context;
import android.widget.Toast;

import com.ixbetia.dcf.app.App;

public class ToastUtil {

    private static Toast toast = null;
    private static Toast toast2 = null;

    private static Toast initToast(CharSequence msg, int duration) {
        if (toast == null) {
            // Created from the application context, so the toast does not hold on to an activity.
            toast = Toast.makeText(App.getAppContext(), msg, duration);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }
        return toast;
    }

    public static void showShort(CharSequence msg) {
        initToast(msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int strResId) {
        CharSequence msg = App.getAppContext().getResources().getText(strResId);
        initToast(msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence msg) {
        initToast(msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int strResId) {
        CharSequence msg = App.getAppContext().getResources().getText(strResId);
        initToast(msg, Toast.LENGTH_LONG).show();
    }

    public static void show(CharSequence msg, int duration) {
        initToast(msg, duration).show();
    }

    /**
     * The passed context is used only to resolve the string; the toast itself still comes from the
     * shared application-context instance.
     */
    public static void show(Context context, int strResId, int duration) {
        CharSequence msg = context.getResources().getText(strResId);
        initToast(msg, duration).show();
    }
}
