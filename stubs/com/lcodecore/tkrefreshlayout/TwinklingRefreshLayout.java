/* Stand-in for the TwinklingRefreshLayout library (not served by any registry): a small
 * pull-to-refresh layout around one content view. Pulling down while the content is at its top
 * opens the header; releasing past the header height calls onRefresh. With auto load-more on,
 * scrolling the content to its end calls onLoadMore once until finishLoadmore(). */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class TwinklingRefreshLayout extends FrameLayout {
    private IHeaderView mHeader;
    private RefreshListenerAdapter mListener;
    private View mContent;
    private boolean mAutoLoadMore;
    private boolean mEnableOverScroll = true;
    private boolean mLoadingMore;
    private boolean mRefreshing;
    private boolean mPulling;
    private float mDownY;
    private float mPull;
    private final float mHeadHeight;
    private final float mMaxHeadHeight;
    private final int mTouchSlop;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHeadHeight = 60 * density;
        mMaxHeadHeight = 120 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(IHeaderView header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        View view = header.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /**
     * The flag is stored, but nothing in this stub reads it, so the content never bounces past its
     * edges. In TwinklingRefreshLayout the flag turns that over-scroll bounce on or off.
     */
    public void setEnableOverScroll(boolean enableOverScroll) {
        mEnableOverScroll = enableOverScroll;
    }

    public void finishRefreshing() {
        mRefreshing = false;
        if (mHeader == null) {
            showPull(0);
            return;
        }
        mHeader.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                mHeader.reset();
                showPull(0);
            }
        });
    }

    public void finishLoadmore() {
        mLoadingMore = false;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent != null || (mHeader != null && child == mHeader.getView())) {
            return;
        }
        mContent = child;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        checkLoadMore();
                    }
                }
            });
        } else {
            child.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    if (y > oldY) {
                        checkLoadMore();
                    }
                }
            });
        }
    }

    private void checkLoadMore() {
        if (mAutoLoadMore && !mLoadingMore && mListener != null && !mContent.canScrollVertically(1)) {
            // No footer is shown while loading more in this stub, unlike TwinklingRefreshLayout,
            // which shows its bottom view during load-more.
            mLoadingMore = true;
            mListener.onLoadMore(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mPulling && !mRefreshing && dy > mTouchSlop
                        && (mContent == null || !mContent.canScrollVertically(-1))) {
                    mPulling = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mPulling) {
                    showPull(Math.max(0, Math.min(dy, mMaxHeadHeight)));
                    if (mHeader != null) {
                        mHeader.onPullingDown(mPull / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPull >= mHeadHeight) {
                        startRefresh();
                    } else {
                        if (mHeader != null) {
                            mHeader.onPullReleasing(mPull / mHeadHeight, mMaxHeadHeight, mHeadHeight);
                        }
                        showPull(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh() {
        mRefreshing = true;
        showPull(mHeadHeight);
        if (mHeader != null) {
            mHeader.startAnim(mMaxHeadHeight, mHeadHeight);
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /** Opens the header to the given height and moves the content down by as much; 0 hides it. */
    private void showPull(float pull) {
        mPull = pull;
        if (mContent != null) {
            mContent.setTranslationY(pull);
        }
        if (mHeader != null) {
            View view = mHeader.getView();
            view.getLayoutParams().height = (int) pull;
            view.setVisibility(pull > 0 ? VISIBLE : GONE);
            view.requestLayout();
        }
    }
}
