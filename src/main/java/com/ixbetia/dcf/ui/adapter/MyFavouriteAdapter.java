/*
 * Lists the user's favourite news items with an optional thumbnail, a title and a creation time.
 * Tapping a row opens `ContentActivity` with that item's page URL and details. `setData` replaces
 * the whole list and redraws every row.
 */
package com.ixbetia.dcf.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.FavouriteBean;
import com.ixbetia.dcf.ui.activity.ContentActivity;
import com.ixbetia.dcf.utils.PersonInfoUtils;
import com.ixbetia.dcf.widget.RoundImageView;

import java.util.List;

public class MyFavouriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<FavouriteBean> mFavouriteBeanList;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite_news, parent, false);

        return new CommonViewHolder(view);
    }

    public class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_summary_photo_iv)
        RoundImageView mImageView;
        @BindView(R.id.news_summary_title_tv)
        TextView mTextView;
        @BindView(R.id.news_summary_ptime_tv)
        TextView mTimeTextView;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, so every recycled row stretches its thumbnail to fill the view
            // bounds.
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FavouriteBean favouriteBean = mFavouriteBeanList.get(position);
        final CommonViewHolder vh = (CommonViewHolder) holder;
        //判断是否有图
        if(favouriteBean.getImage().isEmpty()) {
            vh.mImageView.setVisibility(View.GONE);
        }else {
            // Visibility is set in both branches because a recycled row may have been hidden for
            // an earlier item without an image.
            vh.mImageView.setVisibility(View.VISIBLE);
            App.myGlide(vh.itemView,favouriteBean.getImage(), vh.mImageView);
        }

        vh.mTextView.setText(favouriteBean.getTitle());
        vh.mTimeTextView.setText(favouriteBean.getCreateTime());

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(vh.itemView.getContext(), ContentActivity.class);
                int uid = PersonInfoUtils.getUid();
                // Builds the page URL from the favourite's id and the uid read at click time. For
                // example, id 15 and uid 3 give `...show.html?nid=15&uid=3`.
                intent.putExtra("linkUrl", "http://api.example/html/show.html?nid="+favouriteBean.getId()+
                        "&uid="+uid);
                intent.putExtra("title", favouriteBean.getTitle());
                intent.putExtra("time", favouriteBean.getCreateTime());
                intent.putExtra("newsID", favouriteBean.getId());
                intent.putExtra("type", favouriteBean.getType());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFavouriteBeanList != null ? mFavouriteBeanList.size() : 0;
    }

    /**
     * Keeps the caller's list by reference. Passing null makes the count 0.
     */
    public void setData(List<FavouriteBean> list) {
        mFavouriteBeanList = list;
        notifyDataSetChanged();
    }
}
