/*
 * Collects everything the bind request needs: a code, the phone number, the platform type,
 * nickname, avatar and the third-party id. toString emits these values as JSON, with each key
 * taken from its getter's name.
 */
package com.ixbetia.dcf.beans.param;

import com.alibaba.fastjson.JSON;

/**
 * 三方绑定手机参数; the third-party id is sent as thirdId, as ThirdLoginUserInfo sends it.
 */
public class ThirdLoginBindParams {

    private String code;
    private String phoneNum;
    private String type;
    private String nickName;
    private String headImg;
    private String thirdId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getThirdId() {
        return thirdId;
    }

    /**
     * setThridId writes the same field that getThirdId reads. Callers use this spelling, while the
     * JSON key comes from the getter.
     */
    public void setThridId(String thirdId) {
        this.thirdId = thirdId;
    }

    /**
     * 请求参数param的JSON
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
