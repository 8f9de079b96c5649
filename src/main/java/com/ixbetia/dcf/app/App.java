package com.ixbetia.dcf.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.utils.PersonInfoUtils;

/**
 * Hands out the application context, its resources and the app's SharedPreferences statically.
 * They are set in onCreate, which runs before any activity, because several classes read the
 * preferences in static and field initialisers.
 */
public class App extends Application {
    private static final String SP_NAME = "dcf";
    private static Context sContext;
    private static SharedPreferences sSp;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        sSp = sContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static Context getContext() {
        return sContext;
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static Resources getAppResources() {
        return sContext.getResources();
    }

    public static SharedPreferences getSPInstance() {
        return sSp;
    }

    /**
     * The cached user, or null when nobody is logged in.
     */
    public static UserInfo getUserinfoFromCache() {
        return PersonInfoUtils.getPersonInfoFromLocal();
    }

    public static boolean getIsLogined() {
        return sSp.getBoolean(sContext.getString(R.string.isLogined), false);
    }

    /**
     * The load is tied to view, so it stops when the view's activity or fragment goes away.
     */
    public static void myGlide(View view, String url, ImageView target) {
        Glide.with(view).load(url).into(target);
    }
}
