/*
 * Receives a wrapped news list tagged with its int qzId, or a wrapped news detail whose handling
 * may throw IOException.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsDetailVo;
import com.ixbetia.dcf.beans.bean.NewsSummary;

import java.io.IOException;
import java.util.List;

public interface IQzDataCallback {
    void loadQzListData(BaseRespose<List<NewsSummary>> responses, int qzId);

    void loadQzDetailData(BaseRespose<NewsDetailVo> responses) throws IOException;
}
