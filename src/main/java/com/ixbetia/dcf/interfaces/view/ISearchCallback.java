package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.BaseRespose;
import com.ixbetia.dcf.beans.bean.NewsSummary;

import java.util.List;

public interface ISearchCallback {
    /**
     * Gets the wrapped search result list together with its page.
     */
    void searchCallbckHandle(BaseRespose<List<NewsSummary>> responses, int page);
}
