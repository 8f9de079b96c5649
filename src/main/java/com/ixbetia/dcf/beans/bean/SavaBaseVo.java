/*
 * Serializable holder of a ColumnsBean list, reachable through the public data field or its getter
 * and setter.
 */
package com.ixbetia.dcf.beans.bean;

import java.io.Serializable;
import java.util.List;

public class SavaBaseVo implements Serializable {


    public List<ColumnsBean> data;

    public List<ColumnsBean> getData() {
        return data;
    }

    public void setData(List<ColumnsBean> data) {
        this.data = data;
    }
}
