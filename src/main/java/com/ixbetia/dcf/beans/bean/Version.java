/*
 * Pairs an integer version number with the APK address. versionNum is an int, so it can be
 * compared with the installed version code.
 */
package com.ixbetia.dcf.beans.bean;

/**
 * 版本信息; apkUrl is the APK download address.
 */
public class Version {

    private int versionNum;
    private String apkUrl;

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
