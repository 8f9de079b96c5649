/*
 * Binds the title, back button and recommendation WebView of RecommendActivity from a root view,
 * after the base class has bound its own fields. unbind clears these three fields and then calls
 * the base unbind.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity_ViewBinding;

public class RecommendActivity_ViewBinding extends basicActivity_ViewBinding {
  private RecommendActivity target;

  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // With only the activity given, lookups run against its window's decor view, so setContentView
    // must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtitle'", TextView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    target.mWebViewRecommend = Utils.findRequiredViewAsType(source, R.id.wv_recommend, "field 'mWebViewRecommend'", WebView.class);
  }

  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvtitle = null;
    target.mBtnBack = null;
    target.mWebViewRecommend = null;

    super.unbind();
  }
}
