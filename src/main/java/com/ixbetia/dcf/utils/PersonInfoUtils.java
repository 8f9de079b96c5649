/*
 * Reads the login flag and a JSON-serialised UserInfo from the app's shared preferences. The
 * result is cached in a static field. getUid and the login check build on that flag. Nothing here
 * writes the user info.
 */
package com.ixbetia.dcf.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.UserInfo;
import com.ixbetia.dcf.ui.activity.LoginActivity;

/*
* 个人信息工具类
* 存储以及获取...
* */
public class PersonInfoUtils {
    /**
     * Fetched once when the class loads, so App's preferences must already be available at that
     * point.
     */
    private static SharedPreferences sSp = App.getSPInstance();
    private static UserInfo sUserInfo;


    /*
     * 从local cache 读取缓存的用户信息
     * 如果用户没有确定登录
     * globalCache 写入null
     * 如果已经确定登录
     * globalCache 写入从localCache读取的数据
     * */
    public static UserInfo getPersonInfoFromLocal(){
        // Both preference keys come from string resources, not literals.
        Boolean isLogined = sSp.getBoolean(App.getContext().getString(R.string.isLogined), false);
        if (isLogined){
            String userinfoStr = sSp.getString(App.getContext().getString(R.string.userinfo), "");
            // If the flag says logged in but the stored string is empty, the previously cached
            // sUserInfo is returned unchanged.
            if(!userinfoStr.isEmpty()){
                sUserInfo = JSON.parseObject(userinfoStr,UserInfo.class);
            }
        }else {
            sUserInfo = null;
        }
        return sUserInfo;
    }

    /*
     * 获取用户id的方法
     * */
    public static int getUid(){
        int uid;
        UserInfo userInfo = getPersonInfoFromLocal();
        if (userInfo!=null){
            uid = userInfo.getUserId();
        }else {
            // -1 marks "no logged-in user". Callers should check for it before using the id as a
            // real user id.
            uid = -1;
        }
        return uid;
    }

    /*
     * 判断是否登录
     * 没有登录则跳转登录页面
     * */
    public static void chechLogin(Context context) {
        Boolean isLogined = sSp.getBoolean(App.getContext().getString(R.string.isLogined), false);
        if (!isLogined) {
            ToastUtil.showShort("请先登录！");
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    public static boolean checkAgreePrivacy() {
        // Returns false until the "agreeWithPrivacy" flag has been stored as true.
        return sSp.getBoolean("agreeWithPrivacy", false);
    }
}
