package com.ixbetia.dcf.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存管理: the app's internal and external cache folders.
 */
public class DataCleanManager {

    /**
     * Size of both cache folders in MB with two decimals, e.g. "0.00". The unit is left to the
     * layout.
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return String.format(Locale.US, "%.2f", size / 1024.0 / 1024.0);
    }

    /**
     * Empties both cache folders; the folders themselves stay.
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    // getExternalCacheDir() is null when there is no external storage.
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteContents(f);
                f.delete();
            }
        }
    }
}
