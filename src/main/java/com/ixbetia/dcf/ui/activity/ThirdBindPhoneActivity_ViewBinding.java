/*
 * Connects ThirdBindPhoneActivity's annotated fields to views found in a root view, and sends
 * clicks on the back icon, the code button and the submit button to its single onClick method. The
 * one-argument constructor uses the activity window's decor view as that root. Each lookup throws,
 * with an exception naming the field, if the id is missing or the view has the wrong type, so the
 * layout must contain all six views. The three clickable views are also kept in this class's own
 * fields, which unbind uses to detach their listeners after clearing the activity's fields; unbind
 * works once and throws on a repeat.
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

public class ThirdBindPhoneActivity_ViewBinding implements Unbinder {
    private ThirdBindPhoneActivity target;

    private View ivAboutmeBackView;
    private View btnBindingValidateView;
    private View btnSubmitView;

    public ThirdBindPhoneActivity_ViewBinding(ThirdBindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ThirdBindPhoneActivity_ViewBinding(final ThirdBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_aboutme_back, "field 'ivAboutmeBack' and method 'onClick'");
        target.ivAboutmeBack = Utils.castView(view, R.id.iv_aboutme_back, "field 'ivAboutmeBack'", ImageView.class);
        ivAboutmeBackView = view;
        // DebouncingOnClickListener lets one click through and ignores others until the main
        // thread has run its re-enable step, so a fast double tap counts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick in the activity is package-private; this class can call it because both
                // are in the same package.
                target.onClick(p0);
            }
        });

        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        target.etBindingPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_binding_phoneNum, "field 'etBindingPhoneNum'", EditText.class);
        target.etBindingValidate = Utils.findRequiredViewAsType(source, R.id.et_binding_validate, "field 'etBindingValidate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_binding_validate, "field 'btnBindingValidate' and method 'onClick'");
        target.btnBindingValidate = Utils.castView(view, R.id.btn_binding_validate, "field 'btnBindingValidate'", Button.class);
        btnBindingValidateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_binding_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_binding_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ThirdBindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;

        target.ivAboutmeBack = null;
        target.tvCommonTitle = null;
        target.etBindingPhoneNum = null;
        target.etBindingValidate = null;
        target.btnBindingValidate = null;
        target.btnSubmit = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        ivAboutmeBackView.setOnClickListener(null);
        ivAboutmeBackView = null;
        btnBindingValidateView.setOnClickListener(null);
        btnBindingValidateView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }

}
