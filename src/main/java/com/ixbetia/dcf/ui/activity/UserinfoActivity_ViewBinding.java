/*
 * Binds fourteen views of UserinfoActivity into its fields; seven of them also send clicks to the
 * activity's single onClick through debouncing listeners. A view that is both a field and a click
 * target is found once with findRequiredView and then cast to the field's type. Its raw reference
 * is kept in this binding so unbind can detach the listener. unbind clears the activity's fields
 * first and the listeners second, and it works only once.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * UserinfoActivity is a plain AppCompatActivity, so this binding has no parent binding and
 * implements Unbinder itself. Its seven clickable views all go to onClick.
 */
public class UserinfoActivity_ViewBinding implements Unbinder {
    /**
     * The live activity while bound; it is null after unbind, which makes a repeat unbind throw.
     */
    private UserinfoActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View btnBackView;
    private View btnPersonalinfoSubmitView;
    private View rivPersonalinfoImageView;
    private View tvPersonalBirthdayView;
    private View tvPersonalGenderView;
    private View llPersonalModifypswView;
    private View tvChangeBindingView;

    public UserinfoActivity_ViewBinding(UserinfoActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so each anonymous listener can reach target.onClick.
     */
    public UserinfoActivity_ViewBinding(final UserinfoActivity target, View source) {
        this.target = target;

        View view;
        // The description covers both uses, so an error for a missing id names the field and the
        // method together.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        // castView throws an exception naming the field, using the id in the message, if the view
        // found is not an ImageView.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // Every clickable view gets its own listener, and all of them call the same onClick, which
        // must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_personalinfo_submit, "field 'btnPersonalinfoSubmit' and method 'onClick'");
        target.btnPersonalinfoSubmit = Utils.castView(view, R.id.btn_personalinfo_submit, "field 'btnPersonalinfoSubmit'", TextView.class);
        btnPersonalinfoSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_personalinfo_image, "field 'rivPersonalinfoImage' and method 'onClick'");
        // The view with this id must be a CircleImageView, or the cast fails.
        target.rivPersonalinfoImage = Utils.castView(view, R.id.riv_personalinfo_image, "field 'rivPersonalinfoImage'", CircleImageView.class);
        rivPersonalinfoImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The nickname field is not clickable, so it is looked up directly with its type and no
        // view is kept for unbind.
        target.etPersonalNickname = Utils.findRequiredViewAsType(source, R.id.et_personal_nickname, "field 'etPersonalNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_personal_birthday, "field 'tvPersonalBirthday' and method 'onClick'");
        target.tvPersonalBirthday = Utils.castView(view, R.id.tv_personal_birthday, "field 'tvPersonalBirthday'", TextView.class);
        tvPersonalBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_gender, "field 'tvPersonalGender' and method 'onClick'");
        target.tvPersonalGender = Utils.castView(view, R.id.tv_personal_gender, "field 'tvPersonalGender'", TextView.class);
        tvPersonalGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Named like an EditText but checked only as TextView, so any TextView subclass, EditText
        // included, passes.
        target.etPersonalTelephone = Utils.findRequiredViewAsType(source, R.id.et_personal_telephone, "field 'etPersonalTelephone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_personal_modifypsw, "field 'llPersonalModifypsw' and method 'onClick'");
        target.llPersonalModifypsw = Utils.castView(view, R.id.ll_personal_modifypsw, "field 'llPersonalModifypsw'", LinearLayout.class);
        llPersonalModifypswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title bar views only fill fields and have no click binding.
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Bound as a plain View with no type check, because findRequiredView returns View.
        target.mVStatusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'mVStatusbar'");
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        // The last clickable view is looked up after the title bar views; the order of lookups
        // does not affect the result, since each one searches from the same source.
        view = Utils.findRequiredView(source, R.id.tv_change_binding, "field 'tvChangeBinding' and method 'onClick'");
        target.tvChangeBinding = Utils.castView(view, R.id.tv_change_binding, "field 'tvChangeBinding'", TextView.class);
        tvChangeBindingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserinfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fourteen fields are cleared, including those without listeners, so the activity must
        // not read any of them after unbind.
        target.btnBack = null;
        target.btnPersonalinfoSubmit = null;
        target.rivPersonalinfoImage = null;
        target.etPersonalNickname = null;
        target.tvPersonalBirthday = null;
        target.tvPersonalGender = null;
        target.etPersonalTelephone = null;
        target.llPersonalModifypsw = null;
        target.mLlTitle = null;
        target.tvTitle = null;
        target.mVStatusbar = null;
        target.tvRight = null;
        target.tvRightText = null;
        target.tvChangeBinding = null;

        // Detaching each listener drops the view's reference to the activity, and nulling the kept
        // view drops this binding's reference to that view.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnPersonalinfoSubmitView.setOnClickListener(null);
        btnPersonalinfoSubmitView = null;
        rivPersonalinfoImageView.setOnClickListener(null);
        rivPersonalinfoImageView = null;
        tvPersonalBirthdayView.setOnClickListener(null);
        tvPersonalBirthdayView = null;
        tvPersonalGenderView.setOnClickListener(null);
        tvPersonalGenderView = null;
        llPersonalModifypswView.setOnClickListener(null);
        llPersonalModifypswView = null;
        tvChangeBindingView.setOnClickListener(null);
        tvChangeBindingView = null;
    }
}
