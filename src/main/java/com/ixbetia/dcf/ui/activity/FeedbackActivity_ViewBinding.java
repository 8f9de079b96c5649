/*
 * Binds FeedbackActivity's views. The constructor looks up each required view in the source view
 * and casts it into the activity's fields. It also gives the back and submit buttons a debouncing
 * click listener that forwards to target.onClick. unbind reverses this: it nulls the fields and
 * detaches both listeners before the parent clears its own bindings. The one-argument constructor
 * uses the window's decor view as the source, so it must run after the content view is set.
 */
package com.ixbetia.dcf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.widget.basicActivity_ViewBinding;

/**
 * FeedbackActivity is a basicActivity, so the parent binding fills statusbar and ll_title first.
 */
public class FeedbackActivity_ViewBinding extends basicActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind. unbind uses it to detect a second call.
     */
    private FeedbackActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View btnBackView;
    private View btnFeedbackSubmitView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws, quoting the given description, if the id is missing from the
        // layout. A layout change therefore fails at bind time instead of surfacing later as a
        // null field.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap does not trigger onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
        target.tvFeedbackCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_count, "field 'tvFeedbackCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit' and method 'onClick'");
        target.btnFeedbackSubmit = Utils.castView(view, R.id.btn_feedback_submit, "field 'btnFeedbackSubmit'", Button.class);
        btnFeedbackSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws instead of running again over fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.tvRight = null;
        target.etFeedbackContent = null;
        target.tvFeedbackCount = null;
        target.btnFeedbackSubmit = null;

        // Detaching the listeners releases the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnFeedbackSubmitView.setOnClickListener(null);
        btnFeedbackSubmitView = null;

        // The parent clears the status bar and title bar fields that it bound itself, so it runs
        // after this class's own cleanup.
        super.unbind();
    }
}
