package com.ixbetia.dcf.widget;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixbetia.dcf.R;

/**
 * Base activity: sets the layout from getLayout(), binds ButterKnife, then calls init(). Every
 * layout it is given must contain the views statusbar and ll_title, which basicActivity_ViewBinding
 * binds.
 */
public abstract class basicActivity extends AppCompatActivity {
    @BindView(R.id.statusbar)
    View mVStatusbar;
    @BindView(R.id.ll_title)
    View mLlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getLayout();

    protected abstract void init();

    /**
     * The placeholder view takes the system status bar height, and the title bar grows by the same
     * amount over topbar_height. On 21+ the window draws under a transparent status bar, so this
     * padding keeps the title clear of it.
     */
    protected void setStateBar() {
        mVStatusbar.setVisibility(View.VISIBLE);
        mVStatusbar.getLayoutParams().height = getStatusBarHeight();
        mLlTitle.getLayoutParams().height = getStatusBarHeight() + (int) getResources().getDimension(R.dimen.topbar_height);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the resource is absent, which leaves the height at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
