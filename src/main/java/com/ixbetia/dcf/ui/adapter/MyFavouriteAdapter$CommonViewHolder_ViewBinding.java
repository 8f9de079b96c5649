/*
 * Binds a favourite row's image and its two text views by id into a
 * `MyFavouriteAdapter.CommonViewHolder`. `unbind` sets them to null again. The first unbind clears
 * the target, so calling it twice throws `IllegalStateException`.
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.RoundImageView;

public class MyFavouriteAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private MyFavouriteAdapter.CommonViewHolder target;

  @UiThread
  public MyFavouriteAdapter$CommonViewHolder_ViewBinding(
      MyFavouriteAdapter.CommonViewHolder target, View source) {
    this.target = target;

    // The image must be a RoundImageView in the layout, or this lookup fails when the holder is
    // created.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.news_summary_photo_iv, "field 'mImageView'", RoundImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.news_summary_title_tv, "field 'mTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.news_summary_ptime_tv, "field 'mTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavouriteAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
    target.mTimeTextView = null;
  }
}
