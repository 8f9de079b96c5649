/*
 * Looks up the status bar and title views of a basicActivity and stores them in its fields, then
 * clears those fields on unbind; each binding can be unbound only once.
 */
package com.ixbetia.dcf.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

public class basicActivity_ViewBinding  implements Unbinder {
    private basicActivity target;

    @UiThread
    public basicActivity_ViewBinding(basicActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public basicActivity_ViewBinding(basicActivity target, View source) {
        this.target = target;

        // findRequiredView fails, naming the quoted field, if the id is not in the tree.
        target.mVStatusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'mVStatusbar'");
        target.mLlTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");

    }

    @Override
    @CallSuper
    public void unbind() {
        basicActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw above.
        this.target = null;

        target.mVStatusbar = null;
        target.mLlTitle = null;
    }
}
