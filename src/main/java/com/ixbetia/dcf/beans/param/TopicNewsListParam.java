/*
 * Works like NewsList but is keyed by subject. The constructor fixes the subject id, page and page
 * size, and toString emits subjectId, page and rows as JSON. A different page needs a new
 * instance.
 */
package com.ixbetia.dcf.beans.param;

import com.alibaba.fastjson.JSON;

/**
 * 专题新闻列表参数
 */
public class TopicNewsListParam {

    private int subjectId;
    private int page;
    private int rows;

    public TopicNewsListParam(int subjectId, int page, int rows) {
        this.subjectId = subjectId;
        this.page = page;
        this.rows = rows;
    }

    public int getSubjectId() {
        return subjectId;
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
