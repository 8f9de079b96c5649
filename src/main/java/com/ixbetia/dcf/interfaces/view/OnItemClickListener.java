/*
 * Reports a click on a whole item by its position.
 */
package com.ixbetia.dcf.interfaces.view;

public interface OnItemClickListener {

    /**
     * 对item的监听
     * @param position
     */
    void onItemClick(int position);
}
