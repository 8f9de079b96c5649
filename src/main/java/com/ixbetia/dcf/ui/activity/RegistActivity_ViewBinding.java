/*
 * Connects RegistActivity to its layout: it finds each annotated view in a root view, stores it in
 * the matching field and sends clicks on the back, validate and submit views to the activity's
 * onclick. The three clickable views are also kept here so that unbind can detach their listeners,
 * after it nulls every field. unbind may run only once. This binding implements Unbinder directly
 * because RegistActivity extends AppCompatActivity rather than a base class with its own binding.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

public class RegistActivity_ViewBinding implements Unbinder {
    private RegistActivity target;

    /**
     * Kept apart from the activity's fields so that listeners can still be removed after those
     * fields are nulled.
     */
    private View ivAboutmeBackView;
    private View btnRegistValidateView;
    private View btnRegistSubmitView;

    public RegistActivity_ViewBinding(RegistActivity target) {
        // Searches the window's decor view, so the activity must have set its content view first.
        this(target, target.getWindow().getDecorView());
    }

    public RegistActivity_ViewBinding(final RegistActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener; castView then throws if the
        // view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_aboutme_back, "field 'ivAboutmeBack' and method 'onclick'");
        target.ivAboutmeBack = Utils.castView(view, R.id.iv_aboutme_back, "field 'ivAboutmeBack'", ImageView.class);
        ivAboutmeBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled and re-enabled on the main thread, so a quick double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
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
        // Not clickable, so only the field is bound; submit reads its checked state.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_login_agreeprivate, "field 'mCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RegistActivity target = this.target;
        // A second unbind throws because target is already null.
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
        target.mCheckBox = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        ivAboutmeBackView.setOnClickListener(null);
        ivAboutmeBackView = null;
        btnRegistValidateView.setOnClickListener(null);
        btnRegistValidateView = null;
        btnRegistSubmitView.setOnClickListener(null);
        btnRegistSubmitView = null;
    }
}
