/*
 * Carries one subject id. It is Serializable, so the bean can be put into an Intent or a Bundle.
 */
package com.ixbetia.dcf.beans.bean;

import java.io.Serializable;

/**
 * 专题
 */
public class NewsTopicVo implements Serializable {

    private int subjectId;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
