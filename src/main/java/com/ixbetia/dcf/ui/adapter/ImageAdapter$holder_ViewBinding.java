/*
 * Finds the holder's PhotoView by id when constructed and sets it to null on unbind. The first
 * unbind also clears the target, so a second unbind throws `IllegalStateException`.
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixbetia.dcf.R;

public class ImageAdapter$holder_ViewBinding implements Unbinder {
  private ImageAdapter.holder target;

  @UiThread
  public ImageAdapter$holder_ViewBinding(ImageAdapter.holder target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id of type PhotoView.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoview_item_imageview2, "field 'mPhotoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ImageAdapter.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
  }
}
