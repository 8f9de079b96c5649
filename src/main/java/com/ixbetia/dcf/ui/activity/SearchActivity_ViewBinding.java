/*
 * Binds SearchActivity's search view into its field and sends clicks on three keyword views to the
 * activity's onClick through debouncing listeners. The clickable views are kept in this binding,
 * so unbind can clear both the field and the listeners. After unbind, this binding cannot be used
 * again.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;

/**
 * SearchActivity is a plain AppCompatActivity, so this binding implements Unbinder itself.
 * The three keyword views are not fields; only their clicks are bound, to onClick.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it first, so a second call throws.
     */
    private SearchActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View tvSearchKeyword1View;
    private View tvSearchKeyword2View;
    private View tvSearchKeyword3View;

    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so that the anonymous listeners can call its onClick.
     */
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.searchviewSub = Utils.findRequiredViewAsType(source, R.id.searchview_sub, "field 'searchviewSub'", SearchView.class);
        // The description names the method instead of a field, so an error for a missing view
        // points to the onClick binding.
        view = Utils.findRequiredView(source, R.id.tv_search_keyword1, "method 'onClick'");
        tvSearchKeyword1View = view;
        // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap does
        // not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_keyword2, "method 'onClick'");
        tvSearchKeyword2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_keyword3, "method 'onClick'");
        tvSearchKeyword3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The search view is the only field set on the activity, so it is the only field cleared
        // here.
        target.searchviewSub = null;

        // Removing each listener drops the view's reference to the activity through that listener.
        tvSearchKeyword1View.setOnClickListener(null);
        tvSearchKeyword1View = null;
        tvSearchKeyword2View.setOnClickListener(null);
        tvSearchKeyword2View = null;
        tvSearchKeyword3View.setOnClickListener(null);
        tvSearchKeyword3View = null;
    }
}
