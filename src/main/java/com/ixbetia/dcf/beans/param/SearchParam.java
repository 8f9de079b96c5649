/*
 * Carries the search keyword together with page and page size, and toString emits key, page and
 * rows as JSON. Unlike NewsList it has setters, so one instance can be reused by changing page
 * between requests.
 */
package com.ixbetia.dcf.beans.param;

import com.alibaba.fastjson.JSON;

/**
 * 搜索参数
 */
public class SearchParam {

    private String key;
    private int page;
    private int rows;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * 请求参数param的JSON
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
