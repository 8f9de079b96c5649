/*
 * Fixes the column, page and page size of a news list request in the constructor. There are no
 * setters, so another page needs a new instance. toString emits columnId, page and rows through
 * the getters.
 */
package com.ixbetia.dcf.beans.param;

import com.alibaba.fastjson.JSON;

/**
 * 新闻列表参数
 */
public class NewsList {

    private int columnId;
    private int page;
    private int rows;

    public NewsList(int columnId, int page, int rows) {
        this.columnId = columnId;
        this.page = page;
        this.rows = rows;
    }

    public int getColumnId() {
        return columnId;
    }

    public int getPage() {
        return page;
    }

    public int getRows() {
        return rows;
    }

    /**
     * 请求参数param的JSON
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
