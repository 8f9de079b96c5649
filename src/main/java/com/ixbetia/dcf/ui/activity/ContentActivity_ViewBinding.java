package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixbetia.dcf.R;

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  private View view7f09017a;

  private View view7f0901a4;

  private View view7f090186;

  private View view7f090183;

  private View view7f090184;

  public ContentActivity_ViewBinding(ContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_backup_icoin, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_backup_icoin, "field 'mIvBack'", ImageView.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_icon, "field 'ivShareIcon' and method 'onClick'");
    target.ivShareIcon = Utils.castView(view, R.id.iv_share_icon, "field 'ivShareIcon'", ImageView.class);
    view7f0901a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContentHeaderContainer = Utils.findRequiredViewAsType(source, R.id.rl_content_header_container, "field 'rlContentHeaderContainer'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_content_webview, "field 'webView'", WebView.class);
    target.nestedScrollView2 = Utils.findRequiredViewAsType(source, R.id.nestedScrollView2, "field 'nestedScrollView2'", NestedScrollView.class);
    target.etContentCommentEditor = Utils.findRequiredViewAsType(source, R.id.et_content_comment_editor, "field 'etContentCommentEditor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_content_comment, "field 'ivContentComment' and method 'onClick'");
    target.ivContentComment = Utils.castView(view, R.id.iv_content_comment, "field 'ivContentComment'", ImageView.class);
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_favorit, "field 'ivContentFavorit' and method 'onClick'");
    target.ivContentFavorit = Utils.castView(view, R.id.iv_content_favorit, "field 'ivContentFavorit'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_share, "field 'ivContentShare' and method 'onClick'");
    target.ivContentShare = Utils.castView(view, R.id.iv_content_share, "field 'ivContentShare'", ImageView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'rlCommentContainer'", LinearLayout.class);
    target.ivContentLoading = Utils.findRequiredViewAsType(source, R.id.iv_content_loading, "field 'ivContentLoading'", ImageView.class);
    target.llContentMaincontainer = Utils.findRequiredViewAsType(source, R.id.ll_content_maincontainer, "field 'llContentMaincontainer'", LinearLayout.class);
    target.tkrefreshlayoutContentactivity = Utils.findRequiredViewAsType(source, R.id.tkrefreshlayout_contentactivity, "field 'tkrefreshlayoutContentactivity'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.ivShareIcon = null;
    target.rlContentHeaderContainer = null;
    target.webView = null;
    target.nestedScrollView2 = null;
    target.etContentCommentEditor = null;
    target.ivContentComment = null;
    target.ivContentFavorit = null;
    target.ivContentShare = null;
    target.rlCommentContainer = null;
    target.ivContentLoading = null;
    target.llContentMaincontainer = null;
    target.tkrefreshlayoutContentactivity = null;

    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
