/*
 * Binds the views of a password-reset screen to fields of ResetPwActivity and sends clicks on the
 * back icon and the save button to its OnClick method, then undoes all of it in unbind. The
 * two-argument constructor finds each required view inside the given root, casts it to the field's
 * type and assigns it; the one-argument form uses the activity window's decor view as that root.
 * The two clickable views are also kept in this class's own fields so unbind can detach their
 * listeners after the activity's fields are cleared. unbind works once; a second call throws.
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

public class ResetPwActivity_ViewBinding implements Unbinder {
    private ResetPwActivity target;
    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View ivAboutmeBackView;
    private View btnResetpwSaveView;

    public ResetPwActivity_ViewBinding(ResetPwActivity target) {
        // The decor view holds the whole window content, so the activity's layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPwActivity_ViewBinding(final ResetPwActivity target, View source) {
        this.target = target;

        View view;
        // The description text names the field and method in the exception thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_aboutme_back, "field 'ivAboutmeBack' and method 'OnClick'");
        target.ivAboutmeBack = Utils.castView(view, R.id.iv_aboutme_back, "field 'ivAboutmeBack'", ImageView.class);
        ivAboutmeBackView = view;
        // Both clickable views call the same target.OnClick with the clicked view, so the activity
        // tells them apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        target.rivPersonImage = Utils.findRequiredViewAsType(source, R.id.riv_person_image, "field 'rivPersonImage'", ImageView.class);
        target.etResetpwNew1 = Utils.findRequiredViewAsType(source, R.id.et_resetpw_new1, "field 'etResetpwNew1'", EditText.class);
        target.etResetpwNew2 = Utils.findRequiredViewAsType(source, R.id.et_resetpw_new2, "field 'etResetpwNew2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_resetpw_save, "field 'btnResetpwSave' and method 'OnClick'");
        target.btnResetpwSave = Utils.castView(view, R.id.btn_resetpw_save, "field 'btnResetpwSave'", Button.class);
        btnResetpwSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPwActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the null check above instead of
        // clearing fields again.
        this.target = null;

        target.ivAboutmeBack = null;
        target.tvCommonTitle = null;
        target.rivPersonImage = null;
        target.etResetpwNew1 = null;
        target.etResetpwNew2 = null;
        target.btnResetpwSave = null;

        ivAboutmeBackView.setOnClickListener(null);
        ivAboutmeBackView = null;
        btnResetpwSaveView.setOnClickListener(null);
        btnResetpwSaveView = null;
    }
}
