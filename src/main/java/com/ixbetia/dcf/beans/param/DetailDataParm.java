package com.ixbetia.dcf.beans.param;

import com.alibaba.fastjson.JSON;

/**
 * 新闻详情参数; sent under the key newsId, as Params.newsDetailParam does.
 */
public class DetailDataParm {

    private int newsId;

    public int getNewsId() {
        return newsId;
    }

    public void setNewsid(int newsid) {
        this.newsId = newsid;
    }

    /**
     * 请求参数param的JSON
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
