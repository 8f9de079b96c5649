/*
 * Shows zoomable photos from an array of image URLs, one row per URL. Glide loads each URL into
 * the row's PhotoView. `setImages` only swaps the array reference, and the count stays 0 while it
 * is null.
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.holder> {

    public class holder extends RecyclerView.ViewHolder {
        @BindView(R.id.photoview_item_imageview2)
        PhotoView mPhotoView;

        public holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private String[] mImageUrls;

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_view, parent, false);

        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder viewHolder, final int position) {
        // The array index follows the adapter position, so the array must not shrink without the
        // RecyclerView being notified.
        Glide.with(App.getContext()).load(mImageUrls[position]).into(viewHolder.mPhotoView);
    }

    @Override
    public int getItemCount() {
        return mImageUrls == null ? 0 : mImageUrls.length;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull holder viewHolder) {

        super.onViewDetachedFromWindow(viewHolder);
        // Resets zoom when a row leaves the window, so a recycled PhotoView is shown unzoomed the
        // next time it is bound.
        viewHolder.mPhotoView.setScale(1.0f);
    }

    /**
     * Does not notify the RecyclerView. The caller must call a notify method after replacing the
     * URLs.
     */
    public void setImages(String[] imageUrls) {
        mImageUrls = imageUrls;

    }

}
