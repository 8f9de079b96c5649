/*
 * Links a BigImgViewHolder to the five views of its row and detaches them again. The constructor
 * finds each view by id inside the given row view and stores it in a holder field. unbind drops
 * the holder reference and sets those fields back to null.
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.RoundImageView;

public class NewsListAdapter$BigImgViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.BigImgViewHolder target;

  public NewsListAdapter$BigImgViewHolder_ViewBinding(NewsListAdapter.BigImgViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is not of the named class;
    // the quoted field text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.news_item_title_tv, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.new_item_time, "field 'mTime'", TextView.class);
    target.mMainImg = Utils.findRequiredViewAsType(source, R.id.news_item_img_id, "field 'mMainImg'", RoundImageView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.news_summary_top_tv, "field 'mTop'", TextView.class);
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.news_summary_subject_tv, "field 'mSubject'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.BigImgViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
    target.mMainImg = null;
    target.mTop = null;
    target.mSubject = null;
  }
}
