/*
 * Receives a wrapped news detail together with an int type; handling may throw IOException.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsDetailVo;

import java.io.IOException;

public interface IDetailDataCallbak {
    void loadDetailDataCallbak(int type, BaseRespose<NewsDetailVo> responses) throws IOException;
}
