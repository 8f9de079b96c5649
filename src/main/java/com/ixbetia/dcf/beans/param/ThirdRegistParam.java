/*
 * Builds the third-party registration request in one step. The constructor copies id, nickname,
 * type and avatar from a ThirdLoginUserInfo and adds the phone number, code and password. There
 * are no setters, so the values stay fixed once the object is built, and toString emits all seven
 * as JSON.
 */
package com.ixbetia.dcf.beans.param;

import com.alibaba.fastjson.JSON;
import com.ixbetia.dcf.beans.bean.ThirdLoginUserInfo;

/**
 * 三方注册参数
 */
public class ThirdRegistParam {

    private String thirdId;
    private String nickName;
    private String type;
    private String headImg;
    private String phoneNum;
    private String code;
    private String password;

    public ThirdRegistParam(ThirdLoginUserInfo userInfo, String phoneNum, String code, String password) {
        // userInfo must not be null, because calling its getters here would throw a
        // NullPointerException before any field is set.
        this.thirdId = userInfo.getThirdId();
        this.nickName = userInfo.getNickName();
        this.type = userInfo.getType();
        this.headImg = userInfo.getHeadImg();
        this.phoneNum = phoneNum;
        this.code = code;
        this.password = password;
    }

    public String getThirdId() {
        return thirdId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getType() {
        return type;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    /**
     * 请求参数param的JSON
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
