/*
 * Holds the profile returned by a third-party login: the third-party id, nickname, platform type
 * and avatar. It is Serializable, so it can be put into an Intent or a Bundle. ThirdRegistParam
 * copies these four values when it builds a registration request.
 */
package com.ixbetia.dcf.beans.bean;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;

/**
 * 三方登录用户信息; toString() is the JSON sent as param.
 */
public class ThirdLoginUserInfo implements Serializable {

    private String thirdId;
    private String nickName;
    private String type;
    private String headImg;

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public String toString() {
        // fastjson walks the getters, so the JSON keys are thirdId, nickName, type and headImg.
        // Renaming a getter renames the key that is sent.
        return JSON.toJSONString(this);
    }
}
