/*
 * Fills PrivacyActivity's title, back button and WebView fields from a root view after the base
 * binding has run, and on unbind clears them before handing over to the base. The single-argument
 * constructor searches the activity's decor view, and a missing id or a wrong view type throws
 * during lookup.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity_ViewBinding;

public class PrivacyActivity_ViewBinding extends basicActivity_ViewBinding {
  private PrivacyActivity target;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtitle'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mWebViewPrivacy = Utils.findRequiredViewAsType(source, R.id.wv_privacy, "field 'mWebViewPrivacy'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // Unbinding twice throws, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvtitle = null;
    target.mBtnBack = null;
    target.mWebViewPrivacy = null;

    super.unbind();
  }
}
