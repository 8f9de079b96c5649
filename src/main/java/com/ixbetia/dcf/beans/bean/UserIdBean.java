/*
 * Holds one int userId, which stays 0 until it is set, behind a getter and setter.
 */
package com.ixbetia.dcf.beans.bean;

public class UserIdBean {

    /**
     * userId : 1
     */

    int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
