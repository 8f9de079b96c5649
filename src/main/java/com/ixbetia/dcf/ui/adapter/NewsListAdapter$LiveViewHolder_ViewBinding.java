/*
 * Fills the four view fields of a LiveViewHolder from ids found in its row view, and clears them
 * in unbind. unbind sets the holder reference to null before clearing the fields, so a second call
 * throws.
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

public class NewsListAdapter$LiveViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.LiveViewHolder target;

  public NewsListAdapter$LiveViewHolder_ViewBinding(NewsListAdapter.LiveViewHolder target,
      View source) {
    this.target = target;

    target.desc = Utils.findRequiredViewAsType(source, R.id.news_item_des_tv, "field 'desc'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.news_item_video_img, "field 'imgCover'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.new_item_video_time, "field 'time'", TextView.class);
    // The view under this id is cast to ImageView, so the row layout must hold an image view here.
    target.top = Utils.findRequiredViewAsType(source, R.id.news_summary_top_tv, "field 'top'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.LiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
    target.imgCover = null;
    target.time = null;
    target.top = null;
  }
}
