/*
 * Carries what a share needs: the target url, a share image address, a title and a summary line.
 * All four are Strings and stay null when the response omits them.
 */
package com.ixbetia.dcf.beans.bean;

/**
 * 分享内容
 */
public class ShareVoBean {

    private String url;
    private String shareimg;
    private String title;
    private String summary;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareimg() {
        return shareimg;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
