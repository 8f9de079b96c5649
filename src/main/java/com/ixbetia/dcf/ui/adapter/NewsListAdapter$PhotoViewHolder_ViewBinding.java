/*
 * Binds a PhotoViewHolder's title and time texts and its left, middle and right images from the
 * row view, and clears them in unbind. The outer images are looked up as RoundLeftImageView and
 * RoundRightImageView and the middle one as a plain ImageView. The layout must hold views of those
 * classes under those ids.
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.RoundLeftImageView;
import com.ixbetia.dcf.widget.RoundRightImageView;

public class NewsListAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.PhotoViewHolder target;

  public NewsListAdapter$PhotoViewHolder_ViewBinding(NewsListAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.news_summary_title_tv, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.news_summary_ptime_tv, "field 'time'", TextView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.news_summary_photo_iv_left, "field 'imgLeft'", RoundLeftImageView.class);
    target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.news_summary_photo_iv_middle, "field 'imgMiddle'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.news_summary_photo_iv_right, "field 'imgRight'", RoundRightImageView.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.PhotoViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind reaches this check with null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.imgLeft = null;
    target.imgMiddle = null;
    target.imgRight = null;
  }
}
