/*
 * Builds request strings for the server. nomalHeadParams fills a Header with a method name and the
 * cached token. Every other method puts its arguments into a HashMap and turns it into a JSON
 * object string with fastjson. Many methods add the current user's id from
 * App.getUserinfoFromCache(), so they need a cached user first; getUserInfoParams reads it only
 * when given -1.
 */
package com.ixbetia.dcf.beans.param;

import com.alibaba.fastjson.JSON;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.Header;
import com.ixbetia.dcf.utils.TokenManager;

import java.util.HashMap;
import java.util.Map;

public class Params {

    /**
     * The token is read from TokenManager's cache on every call, and the output format is whatever
     * Header.toString() produces.
     */
    public static String nomalHeadParams(String method){
        Header header = new Header();
        header.setMethod(method);
        header.setToken(TokenManager.getTokenStrFromCache());
        return  header.toString();
    }

    public static String msmParams(String phoneNum, int type){//phoneNum 手机号码,type 验证码类型
        Map<Object,Object> params = new HashMap<>();
        params.put("type",type);
        params.put("phoneNum",phoneNum);
        // Under fastjson's default settings, a null value such as a null phoneNum leaves its key
        // out of the JSON rather than writing null.
        return JSON.toJSONString(params);
    }

    public static String registerParams(String phoneNum, String password, String validate){
        Map<Object,Object> params = new HashMap<>();
        params.put("phoneNum",phoneNum);
        // The validate argument is sent under the key code, and os is always the fixed string
        // android.
        params.put("code",validate);
        params.put("password",password);
        params.put("os","android");
        return JSON.toJSONString(params);
    }

    public static String loginParams(String phoneNum, String password){
        Map<Object,Object> params = new HashMap<>();
        params.put("phoneNum",phoneNum);
        params.put("password",password);
        return JSON.toJSONString(params);
    }

    public static String getUserInfoParams(int userId){
        Map<Object,Object> params = new HashMap<>();
        // -1 stands for the current user: with a cached id of 7, getUserInfoParams(-1) gives
        // {"userId":7}, while getUserInfoParams(12) gives {"userId":12}.
        if (userId==-1){
            params.put("userId", App.getUserinfoFromCache().getUserId());
        }else {
            params.put("userId", userId);
        }
        return JSON.toJSONString(params);
    }

    public static String setInfoParams(String nickName, String birthday, int gender, String headImg){
        Map<Object,Object> params = new HashMap<>();
        // userId comes from the cached user, not from a parameter, and gender is an int, so it is
        // written as a JSON number.
        params.put("userId", App.getUserinfoFromCache().getUserId());
        params.put("nickName",nickName);
        params.put("birthday",birthday);
        params.put("gender",gender);
        params.put("headImg",headImg);
        return JSON.toJSONString(params);
    }

    public static String modifyPasswordParams(String oldPassword,String newPassword){//修改密码
        Map<Object,Object> params = new HashMap<>();
        params.put("userId", App.getUserinfoFromCache().getUserId());
        params.put("oldPassword",oldPassword);
        params.put("newPassword",newPassword);
        return JSON.toJSONString(params);
    }

    /**
     * Sends only the phone number and code; no password is included.
     */
    public static String forgetPasswordParams(String phoneNum,String code){//忘记密码
        Map<Object,Object> params = new HashMap<>();
        params.put("phoneNum",phoneNum);
        params.put("code",code);
        return JSON.toJSONString(params);

    }

    public static String resetPasswordParams(String phoneNum, String newPassword){//重置密码
        Map<Object,Object> params = new HashMap<>();
        params.put("phoneNum",phoneNum);
        params.put("newPassword",newPassword);
        return JSON.toJSONString(params);
    }

    public static String collectionInfoParams(){
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", App.getUserinfoFromCache().getUserId());
        return JSON.toJSONString(params);
    }

    /**
     * ids goes out as a single JSON string, not as an array.
     */
    public static String deleteCollectionParams(String ids){
        Map<Object, Object> params = new HashMap<>();
        params.put("ids", ids);
        return JSON.toJSONString(params);
    }

    public static String personalParams(){
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", App.getUserinfoFromCache().getUserId());
        return JSON.toJSONString(params);
    }

    public static String replacePhoneNum(String phoneNum,String code){//更换手机号
        Map<Object,Object> params = new HashMap<>();
        params.put("userId", App.getUserinfoFromCache().getUserId());
        params.put("phoneNum",phoneNum);
        params.put("code",code);
        return JSON.toJSONString(params);
    }

    /**
     * These use Map<String, Object> instead of Map<Object, Object>, and the JSON they produce has
     * the same shape.
     */
    public static String feedbackParams(String feedbackContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", App.getUserinfoFromCache().getUserId());
        params.put("feedbackContent", feedbackContent);
        return JSON.toJSONString(params);
    }

    public static String favouriteParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", App.getUserinfoFromCache().getUserId());
        return JSON.toJSONString(params);
    }

    public static String personalComment(int commentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", App.getUserinfoFromCache().getUserId());
        params.put("commentId", commentId);
        return JSON.toJSONString(params);
    }

    /**
     * Carries only newsId, with no user id.
     */
    public static String newsDetailParam(int newsId){
        Map<String, Object> params = new HashMap<>();
        params.put("newsId", newsId);
        return JSON.toJSONString(params);
    }

}
