/*
 * Batch of collected statistics: four StaticsVo lists (visit, msfw, news, hotspot), a list of
 * subscribed column ids, and three phone description strings. The lists come in through the
 * setters. clean() empties them in place rather than replacing them, so the same instance and the
 * same list objects can be filled again.
 */
package com.ixbetia.dcf.beans.bean;

import java.util.List;

public class StaticsUploadBean {

    /**
     * Fields are package-private, so code in other packages must use the accessors.
     */
    List<StaticsVo> visit;

    List<StaticsVo> msfw;

    List<StaticsVo> news;

    List<StaticsVo> hotspot;

    List<Integer> subscribeColumn;

    public List<Integer> getSubscribeColumn() {
        return subscribeColumn;
    }

    public void setSubscribeColumn(List<Integer> subscribeColumn) {
        this.subscribeColumn = subscribeColumn;
    }

    String phoneBrand;

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPhoneVersion() {
        return phoneVersion;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    String phoneModel;

    String phoneVersion;

    public List<StaticsVo> getHotspot() {
        return hotspot;
    }

    public void setHotspot(List<StaticsVo> hotspot) {
        this.hotspot = hotspot;
    }

    public List<StaticsVo> getMsfw() {
        return msfw;
    }

    public void setMsfw(List<StaticsVo> msfw) {
        this.msfw = msfw;
    }

    public List<StaticsVo> getNews() {
        return news;
    }

    public void setNews(List<StaticsVo> news) {
        this.news = news;
    }

    public List<StaticsVo> getVisit() {
        return visit;
    }

    public void setVisit(List<StaticsVo> visit) {
        this.visit = visit;
    }

    /**
     * Skips null lists and clears the list objects themselves, so a caller still holding a list it
     * passed to a setter sees it emptied too. An unmodifiable list would throw
     * UnsupportedOperationException here. The phone strings are left unchanged.
     */
    public void clean() {
        if (hotspot != null) {
            hotspot.clear();
        }
        if (msfw != null) {
            msfw.clear();
        }
        if (news != null) {
            news.clear();
        }
        if (visit != null) {
            visit.clear();
        }
        if (subscribeColumn != null) {
            subscribeColumn.clear();
        }
    }


    /**
     * One constant matches each StaticsVo list; subscribeColumn has no matching constant.
     */
    public enum StaticsType {
        NEWS,
        MSFW,
        VISIT,
        HOTSPOT;
    }
}
