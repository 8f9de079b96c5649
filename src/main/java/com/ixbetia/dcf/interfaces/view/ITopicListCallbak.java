package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsSummary;

import java.util.List;

public interface ITopicListCallbak {
    /**
     * Gets the wrapped topic list together with its page.
     */
    void topicListCallbak(BaseRespose<List<NewsSummary>> responses, int page);
}
