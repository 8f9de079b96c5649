/*
 * Connects the views of ForgetPasswdActivity's layout to its fields and routes clicks on the back,
 * code and submit views to its OnClick method. The one-argument constructor uses the window's
 * decor view as the lookup root. The clickable views are also kept in this object so unbind can
 * detach their listeners after it has cleared the activity's fields.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

public class ForgetPasswdActivity_ViewBinding implements Unbinder {
  private ForgetPasswdActivity target;

  /**
   * Held apart from the activity fields because unbind nulls those fields first, yet still needs
   * these views to remove the click listeners.
   */
  private View ivAboutmeBackView;
  private View btnBindingValidateView;
  private View btnBindingSubmitView;

  public ForgetPasswdActivity_ViewBinding(ForgetPasswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswdActivity_ViewBinding(final ForgetPasswdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_aboutme_back, "field 'ivAboutmeBack' and method 'OnClick'");
    target.ivAboutmeBack = Utils.castView(view, R.id.iv_aboutme_back, "field 'ivAboutmeBack'", ImageView.class);
    ivAboutmeBackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap does
    // not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.rivPersonImage = Utils.findRequiredViewAsType(source, R.id.riv_person_image, "field 'rivPersonImage'", ImageView.class);
    target.etBindingPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_binding_phoneNum, "field 'etBindingPhoneNum'", EditText.class);
    target.etBindingValidate = Utils.findRequiredViewAsType(source, R.id.et_binding_validate, "field 'etBindingValidate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_binding_validate, "field 'btnBindingValidate' and method 'OnClick'");
    target.btnBindingValidate = Utils.castView(view, R.id.btn_binding_validate, "field 'btnBindingValidate'", Button.class);
    btnBindingValidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_binding_submit, "field 'btnBindingSubmit' and method 'OnClick'");
    target.btnBindingSubmit = Utils.castView(view, R.id.btn_binding_submit, "field 'btnBindingSubmit'", Button.class);
    btnBindingSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswdActivity target = this.target;
    // A second unbind throws. Nulling target first marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAboutmeBack = null;
    target.tvCommonTitle = null;
    target.rivPersonImage = null;
    target.etBindingPhoneNum = null;
    target.etBindingValidate = null;
    target.btnBindingValidate = null;
    target.btnBindingSubmit = null;

    // Removing the listeners stops the anonymous classes, which capture the activity, from keeping
    // it reachable through the views.
    ivAboutmeBackView.setOnClickListener(null);
    ivAboutmeBackView = null;
    btnBindingValidateView.setOnClickListener(null);
    btnBindingValidateView = null;
    btnBindingSubmitView.setOnClickListener(null);
    btnBindingSubmitView = null;
  }
}
