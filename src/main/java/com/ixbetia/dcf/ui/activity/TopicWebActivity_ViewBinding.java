/*
 * Binds TopicWebActivity's refresh layout, GIF view and WebView to its fields, and sends back and
 * share clicks to its onClick through debounced listeners. The back and share views have no field
 * in the activity, so they are held only here. unbind nulls the fields and detaches both
 * listeners, and it throws if it is called again.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixbetia.dcf.R;

import pl.droidsonroids.gif.GifImageView;

public class TopicWebActivity_ViewBinding implements Unbinder {
  private TopicWebActivity target;

  private View imgBackView;
  private View imgShareView;

  public TopicWebActivity_ViewBinding(TopicWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicWebActivity_ViewBinding(final TopicWebActivity target, View source) {
    this.target = target;

    View view;
    target.tkrefreshlayoutContentactivity = Utils.findRequiredViewAsType(source, R.id.tkrefreshlayout_contentactivity, "field 'tkrefreshlayoutContentactivity'", TwinklingRefreshLayout.class);
    target.loadgif = Utils.findRequiredViewAsType(source, R.id.gif_load, "field 'loadgif'", GifImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_topic, "field 'mWebView'", WebView.class);
    // This view is looked up only for its click listener; findRequiredView throws if the layout
    // lacks it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicWebActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tkrefreshlayoutContentactivity = null;
    target.loadgif = null;
    target.mWebView = null;

    // The listeners are removed so these views no longer hold the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
