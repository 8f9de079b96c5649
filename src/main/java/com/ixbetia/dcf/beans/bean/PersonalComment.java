/*
 * Holds one entry of the user's own comment list: the commenter's avatar and nickname, the comment
 * text and its like count, a thumbnail and title of the related news, the time, and that news
 * item's id and type. All fields are private behind plain accessors.
 */
package com.ixbetia.dcf.beans.bean;

/**
 * 我的评论; relationId is the news id.
 */
public class PersonalComment {

    private String headImg;
    private String nickName;
    private String content;
    /**
     * zanCount is kept as a String. It can be shown as text directly but must be parsed before any
     * arithmetic.
     */
    private String zanCount;
    private String relationImg;
    private String relationTitle;
    private String time;
    private int relationId;
    /**
     * newsType travels with relationId. Both are ints and read 0 when the response omits them.
     */
    private int newsType;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getZanCount() {
        return zanCount;
    }

    public void setZanCount(String zanCount) {
        this.zanCount = zanCount;
    }

    public String getRelationImg() {
        return relationImg;
    }

    public void setRelationImg(String relationImg) {
        this.relationImg = relationImg;
    }

    public String getRelationTitle() {
        return relationTitle;
    }

    public void setRelationTitle(String relationTitle) {
        this.relationTitle = relationTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }
}
