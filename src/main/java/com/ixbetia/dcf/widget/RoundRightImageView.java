package com.ixbetia.dcf.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 右侧圆角图片: only the two right corners are rounded.
 */
public class RoundRightImageView extends RoundImageView {

    public RoundRightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] getRadii(float r) {
        return new float[]{0, 0, r, r, r, r, 0, 0};
    }
}
