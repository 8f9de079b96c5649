/*
 * Provides the header view for a pull-to-refresh layout. Its content is inflated once on attach,
 * and a looping GIF is loaded into it. Pull callbacks scale the label and the image with the pull
 * fraction. The refresh layout drives it through onPullingDown, onPullReleasing and onFinish,
 * while startAnim and reset leave the view as it is.
 */
package com.ixbetia.dcf.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.ixbetia.dcf.R;

public class dcf_RefreshHeader extends FrameLayout implements IHeaderView {

    private View mRootView;
    private TextView mTextView;
    private LinearLayout mLinearLayout;
    private ImageView mLoadingGif;

    public dcf_RefreshHeader(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Inflates only on the first attach, so a detach and re-attach adds no second copy; the
        // pull callbacks use these fields, so the header must be attached before pulling starts.
        if (mRootView == null) {
            mRootView = View.inflate(getContext(), R.layout.framelayout_refreshheader, null);
            mLinearLayout = mRootView.findViewById(R.id.ll_refresh_header_container);
            mTextView = mRootView.findViewById(R.id.tv_pulldown_refresh_text);
            mLoadingGif = mRootView.findViewById(R.id.iv_loading_gif);

            Glide.with(this).load(R.drawable.loading_gif).into(mLoadingGif);

            addView(mRootView);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {

        // Past full height (fraction above 1) only the label changes, and size and scale keep
        // their last values; at 0.5 the text is 8 sp and the GIF is half size, while at exactly 1
        // they are 16 sp and full size.
        if(fraction>1) {
            mTextView.setText("释放刷新");
        }
        else{
            mTextView.setText("下拉刷新");
            mTextView.setTextSize(16*fraction);
            mLoadingGif.setScaleX(fraction);
            mLoadingGif.setScaleY(fraction);
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // While springing back below full height it shrinks the same way as pulling; at or above 1
        // nothing changes.
        if(fraction<1) {
            mTextView.setText("下拉刷新");
            mTextView.setTextSize(16*fraction);
            mLoadingGif.setScaleX(fraction);
            mLoadingGif.setScaleY(fraction);
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // Reports the end at once, so the layout finishes without waiting for any closing
        // animation.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {

    }
}
