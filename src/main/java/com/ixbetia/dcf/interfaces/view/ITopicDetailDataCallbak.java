/*
 * Receives topic detail data directly, with no response wrapper.
 */
package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.NewsTopicVo;

public interface ITopicDetailDataCallbak {
    void loadTopicDetailDataCallbak(NewsTopicVo data);
}
