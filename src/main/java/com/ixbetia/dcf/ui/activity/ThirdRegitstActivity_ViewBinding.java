/*
 * Binds ThirdRegitstActivity's views to its annotated fields by id. It routes clicks on the back,
 * validate and submit views to the activity's onclick through DebouncingOnClickListener.
 * ButterKnife.bind(activity) builds this class, and the one-argument constructor uses the window's
 * decor view as the root to search. unbind undoes the work: it nulls the fields and detaches the
 * listeners, and it throws if it is called a second time.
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

public class ThirdRegitstActivity_ViewBinding implements Unbinder {
  private ThirdRegitstActivity target;

  /**
   * References to the clickable views are kept here so unbind can still detach their listeners
   * after the activity's fields have been nulled.
   */
  private View ivAboutmeBackView;
  private View btnRegistSubmitView;
  private View btnRegistValidateView;

  public ThirdRegitstActivity_ViewBinding(ThirdRegitstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThirdRegitstActivity_ViewBinding(final ThirdRegitstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_aboutme_back, "field 'ivAboutmeBack' and method 'onclick'");
    target.ivAboutmeBack = Utils.castView(view, R.id.iv_aboutme_back, "field 'ivAboutmeBack'", ImageView.class);
    ivAboutmeBackView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so double taps reach onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.rivPersonImage = Utils.findRequiredViewAsType(source, R.id.riv_person_image, "field 'rivPersonImage'", ImageView.class);
    target.etRegistPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_regist_phoneNum, "field 'etRegistPhoneNum'", EditText.class);
    target.etRegistPassword = Utils.findRequiredViewAsType(source, R.id.et_regist_password, "field 'etRegistPassword'", EditText.class);
    target.etRegistValidate = Utils.findRequiredViewAsType(source, R.id.et_regist_validate, "field 'etRegistValidate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist_validate, "field 'btnRegistValidate' and method 'onclick'");
    target.btnRegistValidate = Utils.castView(view, R.id.btn_regist_validate, "field 'btnRegistValidate'", Button.class);
    btnRegistValidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist_submit, "field 'btnRegistSubmit' and method 'onclick'");
    target.btnRegistSubmit = Utils.castView(view, R.id.btn_regist_submit, "field 'btnRegistSubmit'", Button.class);
    btnRegistSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdRegitstActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAboutmeBack = null;
    target.tvCommonTitle = null;
    target.rivPersonImage = null;
    target.etRegistPhoneNum = null;
    target.etRegistPassword = null;
    target.etRegistValidate = null;
    target.btnRegistValidate = null;
    target.btnRegistSubmit = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    ivAboutmeBackView.setOnClickListener(null);
    ivAboutmeBackView = null;
    btnRegistValidateView.setOnClickListener(null);
    btnRegistValidateView = null;
    btnRegistSubmitView.setOnClickListener(null);
    btnRegistSubmitView = null;
  }
}
