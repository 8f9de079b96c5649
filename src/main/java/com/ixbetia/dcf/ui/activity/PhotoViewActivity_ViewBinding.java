/*
 * Looks up PhotoViewActivity's annotated views in a root view, stores them in its fields and later
 * clears them. The base binding runs first through super, so base-class fields are filled before
 * these. unbind nulls this class's fields, then delegates to the base, and may run only once.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity_ViewBinding;

public class PhotoViewActivity_ViewBinding extends basicActivity_ViewBinding {
    private PhotoViewActivity target;

    public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
        // Without an explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent from the layout; the typed variant also throws if
        // the view is of another class.
        target.mVStatusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'mVStatusbar'");
        target.mLlTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
        target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtitle'", TextView.class);
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.photoview_vp2, "field 'mViewPage'", ViewPager2.class);
        target.mPhotoview_inx = Utils.findRequiredViewAsType(source, R.id.photoview_inx, "field 'mPhotoview_inx'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoViewActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVStatusbar = null;
        target.mLlTitle = null;
        target.mTvtitle = null;
        target.mBtnBack = null;
        target.mViewPage = null;
        target.mPhotoview_inx = null;

        super.unbind();
    }
}
