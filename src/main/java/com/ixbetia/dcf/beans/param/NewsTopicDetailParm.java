/*
 * Carries the subject id for a subject detail request. toString emits it as JSON under subjectId,
 * and it is 0 until setSubjectId is called.
 */
package com.ixbetia.dcf.beans.param;

import com.alibaba.fastjson.JSON;

/**
 * 专题详情参数
 */
public class NewsTopicDetailParm {

    private int subjectId;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * 请求参数param的JSON
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
