/*
 * Holds one news article's detail as the response delivers it: image address, numeric id, display
 * time, title, origin and an int type, plus commentType and videoUrl. Every field is private
 * behind a plain accessor. The ints read 0 and the Strings read null when a response leaves them
 * out.
 */
package com.ixbetia.dcf.beans.bean;

/**
 * 新闻详情
 */
public class NewsDetailVo {

    private String img;
    /**
     * The numeric id of the article itself, separate from type, which tells which kind of article
     * it is.
     */
    private int newsId;
    private int commentType;
    private String time;
    private String title;
    private String origin;
    private String videoUrl;
    private int type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
