/*
 * Binding class in ButterKnife's generated form for UserprotocolActivity. The constructor looks up
 * the title, back button and WebView by id in the given root view and assigns them to the
 * activity's fields, failing if a view is missing or has the wrong type. unbind clears those
 * fields, throws if called a second time, and then lets the base binding release its own views.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity_ViewBinding;

public class UserprotocolActivity_ViewBinding extends basicActivity_ViewBinding {
  private UserprotocolActivity target;

  @UiThread
  public UserprotocolActivity_ViewBinding(UserprotocolActivity target) {
    // Defaults the lookup root to the window's decor view, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserprotocolActivity_ViewBinding(UserprotocolActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtitle'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mWebViewPrivacy = Utils.findRequiredViewAsType(source, R.id.wv_privacy, "field 'mWebViewPrivacy'", WebView.class);
  }

  @Override
  public void unbind() {
    UserprotocolActivity target = this.target;
    // target is nulled on the first unbind, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvtitle = null;
    target.mBtnBack = null;
    target.mWebViewPrivacy = null;

    super.unbind();
  }
}
