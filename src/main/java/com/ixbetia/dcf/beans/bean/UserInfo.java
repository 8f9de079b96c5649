/*
 * Holds the user's profile: id, avatar, nickname, birthday, gender code and phone number.
 * App.getUserinfoFromCache returns an instance of this class, or null when nobody is logged in.
 */
package com.ixbetia.dcf.beans.bean;

import com.alibaba.fastjson.JSON;

/**
 * 用户信息; toString() is the JSON that is cached and read back with JSON.parseObject.
 */
public class UserInfo {

    private int userId;
    private String headImg;
    private String nickName;
    private String birthday;
    /**
     * gender is an int code, and birthday is a String kept exactly as given, with no date parsing.
     */
    private int gender;
    private String phoneNum;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public String toString() {
        // fastjson serialises through the getters, so each getter name fixes one key in the cached
        // JSON. If a getter is renamed, a user cached under the old key comes back with that field
        // unset.
        return JSON.toJSONString(this);
    }
}
