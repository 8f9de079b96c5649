/*
 * Binds the title text, back icon and the sw_setting_push switch of SettingActivity, after the
 * basicActivity_ViewBinding superclass has done its own binding on the same root view. unbind
 * clears these three fields before calling super.unbind. A second unbind call throws at the null
 * check.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity_ViewBinding;

public class SettingActivity_ViewBinding extends basicActivity_ViewBinding {
    /**
     * Kept in its own typed field so unbind can check it and clear SettingActivity's fields.
     */
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtitle'", TextView.class);
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        target.mSwitchPush = Utils.findRequiredViewAsType(source, R.id.sw_setting_push, "field 'mSwitchPush'", Switch.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvtitle = null;
        target.mBtnBack = null;
        target.mSwitchPush = null;

        super.unbind();
    }
}
