package com.ixbetia.dcf.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 左侧圆角图片: only the two left corners are rounded.
 */
public class RoundLeftImageView extends RoundImageView {

    public RoundLeftImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] getRadii(float r) {
        return new float[]{r, r, 0, 0, 0, 0, r, r};
    }
}
