/*
 * Pairs a method name with a token for each request. fastjson builds the JSON through the getters,
 * so the keys are method and token.
 */
package com.ixbetia.dcf.beans.bean;

import com.alibaba.fastjson.JSON;

/**
 * 请求头; toString() is the JSON sent as header.
 */
public class Header {

    private String method;
    private String token;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
