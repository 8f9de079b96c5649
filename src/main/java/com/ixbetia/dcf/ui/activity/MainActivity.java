/*
 * Hosts four page fragments behind a bottom radio group. Checking a radio button maps its position
 * in the group to an index in mFragments, and showPage shows that fragment, adding it the first
 * time it is used. The starting page comes from the 1-based toFragment intent extra. The fourth
 * fragment gets this activity as its back-button callback, which rechecks the news tab.
 */
package com.ixbetia.dcf.ui.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.ui.fragment.AboutmeFragment;
import com.ixbetia.dcf.ui.fragment.NewsFragment;
import com.ixbetia.dcf.ui.fragment.QuanziFragment;
import com.ixbetia.dcf.ui.fragment.ReadFragment;

/**
 * 主界面：底部四个按钮切换 1 新闻、2 读报、3 圈子、4 我的；intent 的 toFragment 指定首先显示的页面
 */
public class MainActivity extends AppCompatActivity implements AboutmeFragment.IBackBtnCalbak {

    private RadioGroup mBottomBar;
    /**
     * The order must match the order of the radio buttons in the bottom bar, because the listener
     * uses the child position as the array index.
     */
    private Fragment[] mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mFragments = new Fragment[]{new NewsFragment(), new ReadFragment(), new QuanziFragment(), new AboutmeFragment(this)};
        mBottomBar = findViewById(R.id.rg_main_bottom);
        mBottomBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOfChild turns the checked id into a 0-based position; for example, the
                // third radio button yields 2, which shows QuanziFragment.
                showPage(group.indexOfChild(group.findViewById(checkedId)));
            }
        });

        // The extra is 1-based with a default of 1, so page 1 checks child 0, and setChecked fires
        // the listener above, which shows the first page.
        int page = getIntent().getIntExtra("toFragment", 1);
        ((RadioButton) mBottomBar.getChildAt(page - 1)).setChecked(true);
    }

    /**
     * 显示第 index 个 fragment（从 0 开始），隐藏其他已添加的；第一次显示时才添加
     */
    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                if (mFragments[i].isAdded()) {
                    transaction.show(mFragments[i]);
                } else {
                    transaction.add(R.id.fl_main_container, mFragments[i]);
                }
            } else if (mFragments[i].isAdded()) {
                transaction.hide(mFragments[i]);
            }
        }
        // commitNow applies the transaction synchronously, so isAdded already reflects it on the
        // next switch.
        transaction.commitNow();
    }

    //我的页面返回键：回到新闻页
    @Override
    public void BackBtnOnClick() {
        // check fires the group's listener, so this switches the page as well as the button.
        mBottomBar.check(R.id.rb_main_news);
    }
}
