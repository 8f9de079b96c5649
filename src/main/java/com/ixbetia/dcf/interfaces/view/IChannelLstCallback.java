package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.ColumnsBean;

import java.util.List;

public interface IChannelLstCallback {

    /**
     * Receives the channel list already split into my, more and local groups.
     */
    void onChannelListLoaded(List<ColumnsBean> myList, List<ColumnsBean> moreList, List<ColumnsBean> localList);
}
