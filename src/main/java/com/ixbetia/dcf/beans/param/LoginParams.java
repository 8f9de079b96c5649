/*
 * Carries the phone number and password for a login request. toString turns both into JSON under
 * the keys phoneNum and password, so the password goes into the param exactly as it was set.
 */
package com.ixbetia.dcf.beans.param;

import com.alibaba.fastjson.JSON;

/**
 * 登录参数
 */
public class LoginParams {

    private String phoneNum;
    private String password;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 请求参数param的JSON
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
