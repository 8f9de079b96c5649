/*
 * Looks up fourteen views of LoginActivity's layout by id, checks each against its expected widget
 * type, and stores them in the activity's fields; unbind later sets those same fields back to
 * null. The one-argument constructor searches from the activity window's decor view, so it must
 * run after the activity's content view is set. A binding can be unbound only once, and its target
 * reference is what records whether it is still live.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

/**
 * LoginActivity is a plain AppCompatActivity, so this binding has no parent binding and
 * implements Unbinder itself. It binds fields only; the activity sets its own listeners.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a second unbind
     * is detected.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window's view tree; if this runs before the content view is set, the
        // required lookups fail with an exception.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view is not of the given class, so a layout change that drops or retypes a view fails
        // here rather than later as a null field.
        target.ivAboutmeBack = Utils.findRequiredViewAsType(source, R.id.iv_aboutme_back, "field 'ivAboutmeBack'", ImageView.class);
        target.rivPersonImage = Utils.findRequiredViewAsType(source, R.id.riv_person_image, "field 'rivPersonImage'", ImageView.class);
        target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
        target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
        target.cbShowpassword = Utils.findRequiredViewAsType(source, R.id.cb_showpassword, "field 'cbShowpassword'", CheckBox.class);
        target.cbLoginRememberpsw = Utils.findRequiredViewAsType(source, R.id.cb_login_rememberpsw, "field 'cbLoginRememberpsw'", CheckBox.class);
        target.btLoginForgetpsw = Utils.findRequiredViewAsType(source, R.id.bt_login_forgetpsw, "field 'btLoginForgetpsw'", Button.class);
        target.btnLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_login_login, "field 'btnLoginLogin'", Button.class);
        target.btLoginRegister = Utils.findRequiredViewAsType(source, R.id.bt_login_register, "field 'btLoginRegister'", Button.class);
        // The two fields named like text views are bound as ImageButton, so the layout views with
        // these ids must be image buttons.
        target.tvLoginWechat = Utils.findRequiredViewAsType(source, R.id.tv_login_wechat, "field 'tvLoginWechat'", ImageButton.class);
        target.tvLoginQq = Utils.findRequiredViewAsType(source, R.id.tv_login_qq, "field 'tvLoginQq'", ImageButton.class);
        target.cbAgreePrivate = Utils.findRequiredViewAsType(source, R.id.cb_login_agreeprivate, "field 'cbAgreePrivate'", CheckBox.class);
        target.ivUsername = Utils.findRequiredViewAsType(source, R.id.iv_username, "field 'ivUsername'", ImageView.class);
        target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields are nulled, so a repeated unbind throws at the check
        // above instead of touching the activity again.
        this.target = null;

        // After unbind these fields are null, so the activity must not read them.
        target.ivAboutmeBack = null;
        target.rivPersonImage = null;
        target.etLoginUsername = null;
        target.etLoginPassword = null;
        target.cbShowpassword = null;
        target.cbLoginRememberpsw = null;
        target.btLoginForgetpsw = null;
        target.btnLoginLogin = null;
        target.btLoginRegister = null;
        target.tvLoginWechat = null;
        target.tvLoginQq = null;
        target.cbAgreePrivate = null;
        target.ivUsername = null;
        target.ivPassword = null;
    }
}
