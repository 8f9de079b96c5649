/*
 * Reports a click on a child view by the position of its item.
 */
package com.ixbetia.dcf.interfaces.view;

public interface OnItemChildClickListener {

    /**
     * 子view的监听
     * @param position
     */
    void onItemChildClick(int position);
}
