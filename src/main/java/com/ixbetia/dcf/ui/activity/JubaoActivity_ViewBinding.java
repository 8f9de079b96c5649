/*
 * Binds the title, back button and WebView of JubaoActivity, after basicActivity_ViewBinding has
 * bound the base class's views. unbind clears this class's fields first and then lets the base
 * class clear its own.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity_ViewBinding;

public class JubaoActivity_ViewBinding extends basicActivity_ViewBinding {
  private JubaoActivity target;

  public JubaoActivity_ViewBinding(JubaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JubaoActivity_ViewBinding(JubaoActivity target, View source) {
    // The base binding runs first, so the base class's views exist before these fields are filled.
    super(target, source);

    this.target = target;

    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtitle'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mWebViewJubao = Utils.findRequiredViewAsType(source, R.id.wv_jubao, "field 'mWebViewJubao'", WebView.class);
  }

  @Override
  public void unbind() {
    JubaoActivity target = this.target;
    // A second unbind throws; the base unbind is reached only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvtitle = null;
    target.mBtnBack = null;
    target.mWebViewJubao = null;

    super.unbind();
  }
}
