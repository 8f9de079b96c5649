/*
 * Looks up a VideoViewHolder's title, time, length text and cover image in its row view and stores
 * them in the holder. unbind clears the holder reference, then the four fields, and throws if
 * called again.
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

public class NewsListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.VideoViewHolder target;

  public NewsListAdapter$VideoViewHolder_ViewBinding(NewsListAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.news_item_title_tv, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.new_item_video_time, "field 'time'", TextView.class);
    // Every lookup here is required, so a missing id aborts the holder's construction.
    target.videoLenth = Utils.findRequiredViewAsType(source, R.id.video_time_id, "field 'videoLenth'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.news_item_video_img, "field 'imgCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.videoLenth = null;
    target.imgCover = null;
  }
}
