/*
 * Carries the user id together with the old and new password for a password change. toString emits
 * userId, oldPassword and newPassword as JSON. userId is an int and stays 0 unless setUserId is
 * called, so set it before the request.
 */
package com.ixbetia.dcf.beans.param;

import com.alibaba.fastjson.JSON;

/**
 * 修改密码参数
 */
public class ModifyPasswdParm {

    private int userId;
    private String oldPassword;
    private String newPassword;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * 请求参数param的JSON
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
