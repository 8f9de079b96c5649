/*
 * Binds four views from ReadFragment's layout into the fragment's fields and clears them again on
 * unbind. The constructor must run before the fields are used, and unbind may run only once.
 */
package com.ixbetia.dcf.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

public class ReadFragment_ViewBinding implements Unbinder {
  private ReadFragment target;

  public ReadFragment_ViewBinding(ReadFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type.
    target.radiobtn0 = Utils.findRequiredViewAsType(source, R.id.radiobtn_0, "field 'radiobtn0'", RadioButton.class);
    target.radiobtn1 = Utils.findRequiredViewAsType(source, R.id.radiobtn_1, "field 'radiobtn1'", RadioButton.class);
    target.rgPaperNames = Utils.findRequiredViewAsType(source, R.id.rg_paper_names, "field 'rgPaperNames'", RadioGroup.class);
    target.flPapersContainer = Utils.findRequiredViewAsType(source, R.id.fl_papers_container, "field 'flPapersContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReadFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiobtn0 = null;
    target.radiobtn1 = null;
    target.rgPaperNames = null;
    target.flPapersContainer = null;
  }
}
