/*
 * Serializable holder of six string fields exposed through getters and setters. The comment inside
 * lists sample values for five of them; customerPhone has none.
 */
package com.ixbetia.dcf.beans.bean;

import java.io.Serializable;

public class ShareDataVo implements Serializable {

    /**
     * visit : visit
     * client : android
     * newsSubject : newsSubject
     * news : news
     * hotspot : hotspot_click
     */

    private String customerPhone;
    /**
     * No field has a default, so each stays null until its setter runs.
     */
    private String visit;
    private String client;
    private String newsSubject;
    private String news;
    private String hotspot;

    public String getClient() {
        return client;
    }

    /**
     * The setters store whatever reference they are given, null included, and do no checks.
     */
    public void setClient(String client) {
        this.client = client;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getHotspot() {
        return hotspot;
    }

    public void setHotspot(String hotspot) {
        this.hotspot = hotspot;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getNewsSubject() {
        return newsSubject;
    }

    public void setNewsSubject(String newsSubject) {
        this.newsSubject = newsSubject;
    }

    public String getVisit() {
        return visit;
    }

    public void setVisit(String visit) {
        this.visit = visit;
    }
}
