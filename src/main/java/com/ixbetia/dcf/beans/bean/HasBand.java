package com.ixbetia.dcf.beans.bean;

/**
 * 三方绑定结果; userId is -1 when not bound / not registered.
 */
public class HasBand {

    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
