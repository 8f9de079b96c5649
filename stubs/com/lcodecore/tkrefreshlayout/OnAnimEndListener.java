/* Stand-in for the TwinklingRefreshLayout library (not served by any registry): told when a
 * header's finishing animation is over. */
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
