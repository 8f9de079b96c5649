/* Stand-in for the TextBannerView library (not served by any registry): one line of text that
 * turns through a list of texts every few seconds; a click reports the shown text and its
 * position. */
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends FrameLayout {
    private static final int INTERVAL = 3000;

    private final TextView mTextView;
    private List<String> mDatas = new ArrayList<>();
    private int mPosition;
    private ITextBannerItemClickListener mItemClickListener;

    private final Runnable mNextText = new Runnable() {
        @Override
        public void run() {
            // The next text replaces the shown one at once in this stub, and INTERVAL is fixed at
            // 3000 ms. TextBannerView slides the text in with an animation and takes its interval
            // from the setInterval layout attribute.
            show((mPosition + 1) % mDatas.size());
            postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextView = new TextView(context);
        mTextView.setSingleLine(true);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && !mDatas.isEmpty()) {
                    mItemClickListener.onItemClick(mDatas.get(mPosition), mPosition);
                }
            }
        });
    }

    public void setDatas(List<String> datas) {
        removeCallbacks(mNextText);
        mDatas = datas == null ? new ArrayList<String>() : datas;
        if (mDatas.isEmpty()) {
            mPosition = 0;
            mTextView.setText("");
            return;
        }
        show(0);
        if (mDatas.size() > 1) {
            postDelayed(mNextText, INTERVAL);
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        mItemClickListener = listener;
    }

    private void show(int position) {
        mPosition = position;
        mTextView.setText(mDatas.get(position));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mNextText);
        if (mDatas.size() > 1) {
            postDelayed(mNextText, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextText);
        super.onDetachedFromWindow();
    }
}
