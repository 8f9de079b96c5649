/*
 * Wraps the one column id that the carousel request needs. fastjson emits it under the key
 * columnId through the getter, and it is 0 until set.
 */
package com.ixbetia.dcf.beans.param;

import com.alibaba.fastjson.JSON;

/**
 * 栏目轮播参数
 */
public class ColumnCal {

    private int columnId;

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    /**
     * 请求参数param的JSON
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
