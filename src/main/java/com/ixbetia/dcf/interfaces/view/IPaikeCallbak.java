/*
 * Receives a plain list of news details, with no response wrapper.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.NewsDetailVo;

import java.util.List;

public interface IPaikeCallbak {
    void PaikeHandle(List<NewsDetailVo> data);
}
