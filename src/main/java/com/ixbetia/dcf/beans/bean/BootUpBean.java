/*
 * Carries the one image address the startup screen shows.
 */
package com.ixbetia.dcf.beans.bean;

/**
 * 启动页
 */
public class BootUpBean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
