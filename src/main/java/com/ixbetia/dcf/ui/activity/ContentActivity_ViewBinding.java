/*
 * Attaches ContentActivity's view fields to the views under a root view and sends clicks on five
 * image views to ContentActivity.onClick. The constructor looks up each id, checks its type and
 * assigns the field. Clickable views are also kept in fields of this binder so unbind can detach
 * their listeners. unbind clears every field and listener, and a second call throws
 * IllegalStateException.
 */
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

  private View mIvBackView;

  private View ivShareIconView;

  private View ivContentShareView;

  private View ivContentCommentView;

  private View ivContentFavoritView;

  /**
   * Uses the window's decor view as the root, so it only finds the views once setContentView has
   * put the layout in place.
   */
  public ContentActivity_ViewBinding(ContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the root, using the given description in
    // the message; castView does the same when the type differs.
    view = Utils.findRequiredView(source, R.id.iv_backup_icoin, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_backup_icoin, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // The debouncing listener suppresses quick repeated clicks and then passes the clicked view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_icon, "field 'ivShareIcon' and method 'onClick'");
    target.ivShareIcon = Utils.castView(view, R.id.iv_share_icon, "field 'ivShareIcon'", ImageView.class);
    ivShareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step. The binder keeps no
    // reference to them because there is no listener to remove later.
    target.rlContentHeaderContainer = Utils.findRequiredViewAsType(source, R.id.rl_content_header_container, "field 'rlContentHeaderContainer'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_content_webview, "field 'webView'", WebView.class);
    target.nestedScrollView2 = Utils.findRequiredViewAsType(source, R.id.nestedScrollView2, "field 'nestedScrollView2'", NestedScrollView.class);
    target.etContentCommentEditor = Utils.findRequiredViewAsType(source, R.id.et_content_comment_editor, "field 'etContentCommentEditor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_content_comment, "field 'ivContentComment' and method 'onClick'");
    target.ivContentComment = Utils.castView(view, R.id.iv_content_comment, "field 'ivContentComment'", ImageView.class);
    ivContentCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_favorit, "field 'ivContentFavorit' and method 'onClick'");
    target.ivContentFavorit = Utils.castView(view, R.id.iv_content_favorit, "field 'ivContentFavorit'", ImageView.class);
    ivContentFavoritView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_content_share, "field 'ivContentShare' and method 'onClick'");
    target.ivContentShare = Utils.castView(view, R.id.iv_content_share, "field 'ivContentShare'", ImageView.class);
    ivContentShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCommentContainer = Utils.findRequiredViewAsType(source, R.id.ll_comment_container, "field 'llCommentContainer'", LinearLayout.class);
    target.ivContentLoading = Utils.findRequiredViewAsType(source, R.id.iv_content_loading, "field 'ivContentLoading'", ImageView.class);
    target.llContentMaincontainer = Utils.findRequiredViewAsType(source, R.id.ll_content_maincontainer, "field 'llContentMaincontainer'", LinearLayout.class);
    target.tkrefreshlayoutContentactivity = Utils.findRequiredViewAsType(source, R.id.tkrefreshlayout_contentactivity, "field 'tkrefreshlayoutContentactivity'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContentActivity target = this.target;
    // target doubles as the "still bound" flag: it is cleared before the work below, so a repeated
    // unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.mIvBack = null;
    target.ivShareIcon = null;
    target.rlContentHeaderContainer = null;
    target.webView = null;
    target.nestedScrollView2 = null;
    target.etContentCommentEditor = null;
    target.ivContentComment = null;
    target.ivContentFavorit = null;
    target.ivContentShare = null;
    target.llCommentContainer = null;
    target.ivContentLoading = null;
    target.llContentMaincontainer = null;
    target.tkrefreshlayoutContentactivity = null;

    // The listeners hold the activity, so they are detached from each kept view before the
    // reference is dropped.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    ivShareIconView.setOnClickListener(null);
    ivShareIconView = null;
    ivContentCommentView.setOnClickListener(null);
    ivContentCommentView = null;
    ivContentFavoritView.setOnClickListener(null);
    ivContentFavoritView = null;
    ivContentShareView.setOnClickListener(null);
    ivContentShareView = null;
  }
}
