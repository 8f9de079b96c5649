/*
 * Shows a swipeable full-screen gallery of images whose addresses arrive as one
 * semicolon-separated intent extra, opening at a requested index. onCreate splits the string and
 * hands the array to an ImageAdapter on a ViewPager2. It then jumps to the start page and keeps a
 * "current/total" title in step through a page-change callback, while init wires the back button
 * and the status bar. playBanner and MyLoader give a second, Banner-based way to show the same
 * kind of array, loading each image with Glide.
 */
package com.ixbetia.dcf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.ui.adapter.ImageAdapter;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.widget.basicActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends basicActivity {
    /**
     * Raw "urls" extra as received; onCreate splits it into mUrls.
     */
    String urlStrings;
    private String[] mUrls;
    private int mSum;
    private int mPos;
    @BindView(R.id.ll_title)
    public View mLlTitle;
    @BindView(R.id.statusbar)
    public View mVStatusbar;
    @BindView(R.id.tv_title)
    TextView mTvtitle;
    ImageAdapter mImageAdapter = new ImageAdapter();
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.photoview_vp2)
    ViewPager2 mViewPage;
    @BindView(R.id.photoview_inx)
    TextView mPhotoview_inx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        urlStrings = intent.getStringExtra("urls");
        Logger.d("c::" + urlStrings);
        mPos = intent.getIntExtra("index", 0);
        // Callers must put "urls" in the intent, because split is called on it directly.
        // String.split drops trailing empty pieces, so "a.jpg;b.jpg;" gives 2 entries, while ""
        // still gives one empty entry.
        mUrls = urlStrings.split(";");
        mSum = mUrls.length;
        // init runs before the counter is written, so the fixed title it sets is replaced a few
        // lines below.
        init();
        mImageAdapter.setImages(mUrls);
        mViewPage.setAdapter(mImageAdapter);
        // false jumps straight to the page without the slide animation. The title is set by hand
        // just below because the callback is registered only after this jump; for example, index 2
        // with 5 urls shows "3/5".
        mViewPage.setCurrentItem(mPos, false);
        mTvtitle.setText((mPos + 1) + "/" + mSum);
        mViewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mTvtitle.setText((position + 1) + "/" + mSum);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void init() {
        mTvtitle.setText("图片浏览");
        setStateBar();
        mBtnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        // Called right after finish so that the pop animations replace the default
                        // exit transition.
                        overridePendingTransition(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
                    }
                });
    }

    private void playBanner(Banner banner, String[] urls, int index) {
        List<String> path = new ArrayList<>();
        List<String> path_titles = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            path.add(urls[i]);
            // Each title is the image's zero-based position as text, e.g. "0", "1", "2" for three
            // urls.
            path_titles.add(i + "");
        }
        //设置内置样式
        banner.setBannerStyle(3);
        //设置图片加载器，图片加载器在下方
        banner.setImageLoader(new MyLoader());
        banner.isAutoPlay(false);
        banner.setImages(path);
        banner.setBannerTitles(path_titles);
        banner.toRealPosition(2);
        //启动轮播图
        banner.start();
    }

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load((String) path).into(imageView);

        }

    }

}
