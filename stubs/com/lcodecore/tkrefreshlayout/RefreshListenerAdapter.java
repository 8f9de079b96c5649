/* Stand-in for the TwinklingRefreshLayout library (not served by any registry): refresh and
 * load-more callbacks, empty by default. */
package com.lcodecore.tkrefreshlayout;

public class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
