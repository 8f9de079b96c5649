/*
 * Holds one row of a news list as the server delivers it. It is a passive bean: its private fields
 * are filled through the setters and read through the getters, with no checks and no defaults
 * beyond Java's 0 and null.
 */
package com.ixbetia.dcf.beans.bean;

import java.util.List;

/**
 * 新闻列表项. imgType: 0 common, 1 big image, 2 carousel, 3 three photos, 100 no image; type 4 video, 5 live.
 */
public class NewsSummary {

    private String title;
    private String time;
    /**
     * img holds a single address, while imgs holds several for layouts that show more than one
     * picture, such as the three-photo case.
     */
    private String img;
    private List<String> imgs;
    private int newsId;
    /**
     * subjectId goes with isSubject. It stays 0 for an item that arrives without one.
     */
    private int subjectId;
    private int type;
    private int imgType;
    /**
     * isSubject and isTop are stored as ints, not booleans. With no value set, they read 0.
     */
    private int isSubject;
    private int isTop;
    /**
     * linkUrl is null when the response leaves it out.
     */
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public int getIsSubject() {
        return isSubject;
    }

    public void setIsSubject(int isSubject) {
        this.isSubject = isSubject;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
