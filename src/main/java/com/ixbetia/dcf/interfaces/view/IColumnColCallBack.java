/*
 * Callbacks a column view implements to receive column lists, paged news lists with their page
 * number, flash news lists and load errors.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsSummary;

import java.util.List;

public interface IColumnColCallBack {

    void loadColomnColDataCallBack(BaseRespose<List<NewsSummary>> responses);

    void loadNewsListdataCallback(BaseRespose<List<NewsSummary>> responses, int page);
    //抓取错误
    void error(Throwable throwable);

    /**
     * 快讯回调
     */
    void loadKuaixunListDataCallback(List<NewsSummary> dataList);
}
