/*
 * Maps an upload reply: a list of entries, each holding one stored file path. getList() is null if
 * the reply has no list, and it may hold more than one entry.
 */
package com.ixbetia.dcf.beans.bean;

import java.util.List;

/**
 * 上传结果: {"list":[{"filepath":"/..."}]}
 */
public class UploadResponseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String filepath;

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }
    }
}
