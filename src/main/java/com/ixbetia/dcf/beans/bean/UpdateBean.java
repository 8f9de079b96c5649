/*
 * Describes an available update: release notes, the integer version code, the download address,
 * the version name and an MD5 of the APK. versionCode is an int, so it can be compared numerically
 * with the installed code. apkMd5 lets the downloaded file be checked against the published
 * digest.
 */
package com.ixbetia.dcf.beans.bean;

/**
 * 更新信息
 */
public class UpdateBean {

    private String modifyContent;
    private int versionCode;
    private String downloadUrl;
    private String versionName;
    private String apkMd5;

    public String getModifyContent() {
        return modifyContent;
    }

    public void setModifyContent(String modifyContent) {
        this.modifyContent = modifyContent;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }
}
