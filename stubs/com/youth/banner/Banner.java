/* Stand-in for the Banner library (not served by any registry): a small image carousel. start()
 * builds one ImageView per image through the ImageLoader and shows one at a time with its title;
 * with autoplay the next page follows every delay ms; a horizontal swipe turns the page when
 * scrolling is on; a click reports the shown page to the OnBannerListener. The style and
 * indicator gravity are accepted and not used: the title is shown whenever titles are given. */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private boolean mScrollable = true;
    private OnBannerListener mListener;
    private final List<ImageView> mPages = new ArrayList<>();
    private TextView mTitleView;
    private int mCurrent;
    private float mDownX;
    private final int mTouchSlop;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            show(mCurrent + 1);
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    public Banner setViewPagerIsScroll(boolean scrollable) {
        mScrollable = scrollable;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** The page index of a position, counting past the last page from the first again. */
    public int toRealPosition(int position) {
        // Unlike the library, whose toRealPosition subtracts one because its pager keeps an extra
        // page at each end, this stub maps a position straight onto the pages. With 3 images,
        // position 4 gives 1 here and 0 in the library, and -1 gives 2 here and 1 there.
        int count = mImages.size();
        return count == 0 ? 0 : (position % count + count) % count;
    }

    public Banner start() {
        removeCallbacks(mNextPage);
        removeAllViews();
        mPages.clear();
        for (Object path : mImages) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), path, page);
            }
            mPages.add(page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTitleView = new TextView(getContext());
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setBackgroundColor(0x80000000);
        mTitleView.setSingleLine(true);
        mTitleView.setPadding(16, 8, 16, 8);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        show(0);
        if (mAutoPlay && mPages.size() > 1) {
            postDelayed(mNextPage, mDelayTime);
        }
        return this;
    }

    private void show(int position) {
        mCurrent = toRealPosition(position);
        for (int i = 0; i < mPages.size(); i++) {
            mPages.get(i).setVisibility(i == mCurrent ? VISIBLE : GONE);
        }
        boolean hasTitle = mTitles != null && mCurrent < mTitles.size();
        mTitleView.setText(hasTitle ? mTitles.get(mCurrent) : "");
        mTitleView.setVisibility(hasTitle ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                return true;
            // The library pauses autoplay on touch down and restarts its delay on release. This
            // stub keeps the timer running through a touch, so a swipe can be followed at once by
            // an automatic page turn.
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (Math.abs(dx) <= mTouchSlop) {
                    performClick();
                } else if (mScrollable && !mPages.isEmpty()) {
                    show(dx < 0 ? mCurrent + 1 : mCurrent - 1);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mListener != null && !mPages.isEmpty()) {
            mListener.OnBannerClick(mCurrent);
            return true;
        }
        return handled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mNextPage);
        if (mAutoPlay && mPages.size() > 1) {
            postDelayed(mNextPage, mDelayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
