package com.ixbetia.dcf.interfaces.view;

import com.ixbetia.dcf.beans.bean.ColumnsBean;

import java.util.List;

public interface IChannelLstCallback {

    /**
     * Receives the channel list already split into hot, focus and more groups.
     */
    void onChannelListLoaded(List<ColumnsBean> hotList, List<ColumnsBean> focusList, List<ColumnsBean> moreList);
}
