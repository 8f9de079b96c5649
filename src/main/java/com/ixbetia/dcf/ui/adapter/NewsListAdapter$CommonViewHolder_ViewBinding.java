/*
 * Attaches the five views of a CommonViewHolder row to the holder's fields and clears them later.
 * The constructor needs the row view that holds every listed id. unbind nulls its stored holder
 * first, then each field, so the holder stops holding its views.
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.RoundImageView;

public class NewsListAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.CommonViewHolder target;

  public NewsListAdapter$CommonViewHolder_ViewBinding(NewsListAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws when its id is absent or the view cannot be cast to the named class, so a
    // layout lacking any of these ids fails while the holder is being built.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.news_summary_photo_iv, "field 'mImageView'", RoundImageView.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.news_summary_type_tv, "field 'mTypeTextView'", TextView.class);
    target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.news_summary_top_tv, "field 'mTopTextView'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.news_summary_title_tv, "field 'mTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.news_summary_ptime_tv, "field 'mTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.CommonViewHolder target = this.target;
    // A repeat call finds target already null and throws, because the first call cleared it before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTypeTextView = null;
    target.mTopTextView = null;
    target.mTextView = null;
    target.mTimeTextView = null;
  }
}
