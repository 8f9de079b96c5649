/*
 * Binds QuanziFragment's mWebView field to the wv_quanzi WebView in its layout and clears it again
 * on unbind. Unbinding twice throws, because the first call nulls the stored target.
 */
package com.ixbetia.dcf.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

public class QuanziFragment_ViewBinding implements Unbinder {
  private QuanziFragment target;

  public QuanziFragment_ViewBinding(QuanziFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_quanzi, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    QuanziFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
