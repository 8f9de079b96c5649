/*
 * Binds NewsFragment's view fields to the views in its layout by id and releases them again, in
 * the ButterKnife Unbinder pattern. The constructor looks up each required view under source and
 * assigns it to the matching field of target; unbind clears the same fields and forgets the
 * target.
 */
package com.ixbetia.dcf.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixbetia.dcf.R;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Kept from construction until unbind, which sets it back to null.
   */
  private NewsFragment target;

  /**
   * Each lookup fails with an error naming the field if the id is missing under source or the view
   * has another type, so a layout that drops one of these ids breaks binding at once.
   */
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.tlTablayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tlTablayout'", TabLayout.class);
    target.ibAddmore = Utils.findRequiredViewAsType(source, R.id.ib_addmore, "field 'ibAddmore'", ImageButton.class);
    target.llPageviewContainer = Utils.findRequiredViewAsType(source, R.id.ll_pageview_container, "field 'llPageviewContainer'", LinearLayout.class);
    target.vpNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'vpNews'", ViewPager2.class);
    target.llNewsContainer = Utils.findRequiredViewAsType(source, R.id.ll_news_container, "field 'llNewsContainer'", LinearLayout.class);
    target.fragmentNews = Utils.findRequiredViewAsType(source, R.id.fragment_news, "field 'fragmentNews'", FrameLayout.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.llMainactivityActionbarContainer = Utils.findRequiredViewAsType(source, R.id.ll_mainactivity_actionbar_container, "field 'llMainactivityActionbarContainer'", LinearLayout.class);
    // mStatusBar is bound as a plain View, so no type cast is checked for it.
    target.mStatusBar = Utils.findRequiredView(source, R.id.fragment_news_statusbar, "field 'mStatusBar'");
    target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.ll_news_hide_show, "field 'mHeadBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws because the first call nulled target; after one unbind every bound
    // field of the fragment is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTablayout = null;
    target.ibAddmore = null;
    target.llPageviewContainer = null;
    target.vpNews = null;
    target.llNewsContainer = null;
    target.fragmentNews = null;
    target.searchview = null;
    target.llMainactivityActionbarContainer = null;
    target.mStatusBar = null;
    target.mHeadBar = null;
  }
}
