/* Stand-in for the XUpdate library (not served by any registry): the facts of one app update. */
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    private String mDownloadUrl;
    private int mVersionCode;
    private String mVersionName;
    private String mMd5;

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        mVersionCode = versionCode;
        return this;
    }

    public UpdateEntity setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public UpdateEntity setMd5(String md5) {
        mMd5 = md5;
        return this;
    }
}
