/*
 * Binds the four text views of a NoImgViewHolder row to the holder's fields and unbinds them: the
 * type tag, the top tag, the title and the time. No image view is looked up.
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

public class NewsListAdapter$NoImgViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.NoImgViewHolder target;

  public NewsListAdapter$NoImgViewHolder_ViewBinding(NewsListAdapter.NoImgViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row as a TextView, or the lookup throws and the holder cannot be
    // built.
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.news_summary_type_tv, "field 'mTypeTextView'", TextView.class);
    target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.news_summary_top_tv, "field 'mTopTextView'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.news_summary_title_tv, "field 'mTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.news_summary_ptime_tv, "field 'mTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.NoImgViewHolder target = this.target;
    // Only one unbind is allowed: the stored holder is nulled before the fields are cleared, so a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTextView = null;
    target.mTopTextView = null;
    target.mTextView = null;
    target.mTimeTextView = null;
  }
}
