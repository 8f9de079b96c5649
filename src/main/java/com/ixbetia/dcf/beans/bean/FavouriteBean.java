/*
 * Holds one saved item for the favourites list: its image, title, creation time, numeric id and an
 * int type. Each field is reached only through a plain getter and setter, so the class carries no
 * logic of its own.
 */
package com.ixbetia.dcf.beans.bean;

/**
 * 我的收藏
 */
public class FavouriteBean {

    private String image;
    private String title;
    private String createTime;
    private int id;
    private int type;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
