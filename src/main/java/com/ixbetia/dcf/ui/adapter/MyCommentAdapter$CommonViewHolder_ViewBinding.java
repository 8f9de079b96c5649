/*
 * Binds the seven views of a comment row by id into a `MyCommentAdapter.CommonViewHolder` when
 * constructed. `unbind` sets each of them to null again. Each lookup fails at once if the layout
 * lacks the id or the view has a different type. The first unbind also clears the target, so a
 * second call throws `IllegalStateException`.
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCommentAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private MyCommentAdapter.CommonViewHolder target;

  @UiThread
  public MyCommentAdapter$CommonViewHolder_ViewBinding(MyCommentAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    target.mIVhead = Utils.findRequiredViewAsType(source, R.id.riv_personcomment_image, "field 'mIVhead'", CircleImageView.class);
    target.mTVname = Utils.findRequiredViewAsType(source, R.id.tv_personcomment_name, "field 'mTVname'", TextView.class);
    target.mTVContent = Utils.findRequiredViewAsType(source, R.id.tv_personcomment_content, "field 'mTVContent'", TextView.class);
    target.mTVZan = Utils.findRequiredViewAsType(source, R.id.tv_personcomment_zan, "field 'mTVZan'", TextView.class);
    target.mTVnewstitle = Utils.findRequiredViewAsType(source, R.id.tv_personcomment_news, "field 'mTVnewstitle'", TextView.class);
    target.mIVPic = Utils.findRequiredViewAsType(source, R.id.iv_personcomment_image, "field 'mIVPic'", ImageView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_personcomment_date, "field 'mTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAdapter.CommonViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated `unbind` throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVhead = null;
    target.mTVname = null;
    target.mTVContent = null;
    target.mTVZan = null;
    target.mTVnewstitle = null;
    target.mIVPic = null;
    target.mTimeTextView = null;
  }
}
