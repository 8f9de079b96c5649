/*
 * A LinearLayoutManager whose vertical scrolling can be switched off, so a RecyclerView using it
 * stops scrolling vertically while the flag is false.
 */
package com.ixbetia.dcf.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class dcfScrollLinearLayoutManager extends LinearLayoutManager {
    private boolean mCanVerticalScroll=true;
    public dcfScrollLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Sets the flag just like setCanVerticalScroll and echoes back the value it was given.
     */
    public boolean isCanVerticalScroll(boolean canVerticalScroll) {
        mCanVerticalScroll = canVerticalScroll;
        return canVerticalScroll;
    }

    public void setCanVerticalScroll(boolean canVerticalScroll) {
        mCanVerticalScroll = canVerticalScroll;
    }
    @Override
    public boolean canScrollVertically() {
        //禁止recycleview滑动的关键
        if (!mCanVerticalScroll)
            return false;

        // When enabled, this defers to the orientation, which is true only for a vertical layout.
        return super.canScrollVertically();
    }

}
