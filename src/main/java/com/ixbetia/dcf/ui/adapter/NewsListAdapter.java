/*
 * Shows a list of news summaries in a RecyclerView, with one row layout for each kind of item.
 * getItemViewType turns each item's type and image type into a view-type code, and
 * onCreateViewHolder inflates the matching layout and builds a holder that binds its views through
 * ButterKnife. onBindViewHolder fills the holder's views by its class and attaches a click
 * listener. A click opens TopicWebActivity for subject items and ContentActivity for the rest,
 * passing the item's fields as extras. setData replaces the list on page 1 and appends to it on
 * later pages.
 */
package com.ixbetia.dcf.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.NewsSummary;
import com.ixbetia.dcf.ui.activity.ContentActivity;
import com.ixbetia.dcf.ui.activity.TopicWebActivity;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.PersonInfoUtils;
import com.ixbetia.dcf.widget.RoundImageView;
import com.ixbetia.dcf.widget.RoundLeftImageView;
import com.ixbetia.dcf.widget.RoundRightImageView;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first setData, when getItemCount reports 0; getItemViewType and
     * onBindViewHolder index it by adapter position.
     */
    private List<NewsSummary> mNewsSummaryList;
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; 100 is also
     * compared with getImgType() in the click listener, where it marks an item with no image.
     */
    private static int NewsIterm_COMMON_VIEW = 1,
            NewsIterm_BIGIMG_VIEW = 2,
            NewsIterm_PHOTO_VIEW = 3,
            NewsIterm_VIDEO_VIEW = 4,
            NewsIterm_LUNBO_VIEW = 5,
            NewsIterm_LIVE_VIEW = 6,
            NewsIterm_NOIMG_VIEW = 100;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Code 5 (LUNBO) has no branch of its own, so it falls to the final else and gets the
        // common layout and CommonViewHolder, like code 1 and any unknown code.
        if (viewType == NewsIterm_BIGIMG_VIEW) {
            // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
            // still supplies its layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_bigimage, parent, false);
            return new BigImgViewHolder(view);
        }
        if (viewType == NewsIterm_PHOTO_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_photo, parent, false);
            return new PhotoViewHolder(view);
        }
        if (viewType == NewsIterm_VIDEO_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_video, parent, false);
            return new VideoViewHolder(view);
        }
        if (viewType == NewsIterm_LIVE_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_live, parent, false);
            return new LiveViewHolder(view);
        }
        if (viewType == NewsIterm_NOIMG_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_noimg, parent, false);
            return new NoImgViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
            return new CommonViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Held in a final local so the click listener below can read this item after binding
        // returns.
        final NewsSummary newsSummary = mNewsSummaryList.get(position);
        // Dispatch goes by holder class, not view type, so LUNBO items, which get a
        // CommonViewHolder, are filled as common rows.
        if (holder instanceof CommonViewHolder) {
            CommonViewHolder vh = (CommonViewHolder) holder;
            vh.mTextView.setText(newsSummary.getTitle());
            vh.mTimeTextView.setText(newsSummary.getTime());
            // a reused row may come with the tag hidden
            vh.mTopTextView.setVisibility(newsSummary.getIsTop() == 1 ? View.VISIBLE : View.GONE);
            // Subject items show the type tag with the yellow background; other items hide it,
            // since a reused row may still show it.
            if (newsSummary.getIsSubject() == 1) {
                Logger.d("onBindViewHolder: 专题：" + newsSummary.getIsSubject() + newsSummary.getTitle());
                vh.mTypeTextView.setVisibility(View.VISIBLE);
                vh.mTypeTextView.setText("专题");
                vh.mTypeTextView.setBackgroundResource(R.drawable.shape_tag_background_yellow);
            } else {
                vh.mTypeTextView.setVisibility(View.GONE);
            }
            // An empty image list makes get(0) throw; the catch logs the message and binding goes
            // on, so the row still gets its click listener.
            try {
                if (mNewsSummaryList.get(position).getImgs() != null) {
                    App.myGlide(vh.itemView, mNewsSummaryList.get(position).getImgs().get(0), vh.mImageView);
                }
            } catch (Exception e) {
                Logger.d("onBindViewHolder: " + e.getMessage());
            }
        } else if (holder instanceof NoImgViewHolder) {
            NoImgViewHolder vh = (NoImgViewHolder) holder;
            Logger.d("onBindViewHolder: 无图" + newsSummary.getTitle() + "    top :" + newsSummary.getIsTop() +
                    "  subject:" + newsSummary.getIsSubject());
            vh.mTextView.setText(newsSummary.getTitle());
            vh.mTimeTextView.setText(newsSummary.getTime());
            if (newsSummary.getIsTop() != 1) {
                vh.mTopTextView.setVisibility(View.GONE);
            } else {
                vh.mTopTextView.setVisibility(View.VISIBLE);   // a reused row may come with the tag hidden
            }
        } else if (holder instanceof BigImgViewHolder) {
            BigImgViewHolder vh = (BigImgViewHolder) holder;
            // The first image loads only when the list exists and is not empty.
            if (newsSummary.getImgs() != null && !newsSummary.getImgs().isEmpty()) {
                App.myGlide(vh.itemView, newsSummary.getImgs().get(0), vh.mMainImg);
            }
            vh.mTime.setText(newsSummary.getTime());
            newsSummary.getIsTop();
            // Subject state sets both the tag's visibility and the title text, so each branch sets
            // both.
            if (newsSummary.getIsSubject() == 1) {
                vh.mSubject.setVisibility(View.VISIBLE);
                // leading spaces keep the title clear of the subject tag
                vh.mTitle.setText("　　 " + newsSummary.getTitle());
            } else {
                vh.mSubject.setVisibility(View.GONE);   // a reused row may come with the tag shown
                vh.mTitle.setText(newsSummary.getTitle());
            }
        } else if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder vh = (PhotoViewHolder) holder;
            vh.title.setText(newsSummary.getTitle());
            vh.time.setText(newsSummary.getTime());
            // The three images load only together: with two URLs, none of them loads.
            if (newsSummary.getImgs() != null && newsSummary.getImgs().size() >= 3) {
                App.myGlide(vh.itemView, newsSummary.getImgs().get(0), vh.imgLeft);
                App.myGlide(vh.itemView, newsSummary.getImgs().get(1), vh.imgMiddle);
                App.myGlide(vh.itemView, newsSummary.getImgs().get(2), vh.imgRight);
            }
            newsSummary.getIsTop();
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder vh = (VideoViewHolder) holder;
            vh.title.setText(newsSummary.getTitle());
            vh.time.setText(newsSummary.getTime());
            // The cover uses the first entry of getImgs().
            App.myGlide(vh.itemView, newsSummary.getImgs().get(0), vh.imgCover);
            newsSummary.getIsTop();
        } else if (holder instanceof LiveViewHolder) {
            LiveViewHolder vh = (LiveViewHolder) holder;
            // Live rows put the title in the description view.
            vh.desc.setText(newsSummary.getTitle());
            vh.time.setText(newsSummary.getTime());
            newsSummary.getIsTop();
        }
        // A new listener is set on each bind and replaces the one a reused row had, so a click
        // opens the item bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Subject items open TopicWebActivity with a link built from getSubjectId(), while
                // getNewsId() still goes in as the newsID extra.
                if (newsSummary.getIsSubject() == 1) {
                    Logger.d("onClick: 专题题目" + newsSummary.getTitle());
                    intent = new Intent(holder.itemView.getContext(), TopicWebActivity.class);
                    intent.putExtra("title", newsSummary.getTitle());
                    intent.putExtra("time", newsSummary.getTime());
                    intent.putExtra("newsID", newsSummary.getNewsId());
                    intent.putExtra("type", newsSummary.getType());
                    intent.putExtra("linkUrl", "http://news-api.example/html/newsSubject.html?header=1&foottype=1&nid=" + newsSummary.getSubjectId());
                    intent.putExtra("img", newsSummary.getImg());
                } else {
                    intent = new Intent(holder.itemView.getContext(), ContentActivity.class);
                    // The article link carries both the news id and the uid read from
                    // PersonInfoUtils at click time.
                    int uid = PersonInfoUtils.getUid();
                    intent.putExtra("linkUrl", "http://news-api.example/html/show.html?nid=" + newsSummary.getNewsId() + "&uid=" + uid);
                    intent.putExtra("title", newsSummary.getTitle());
                    intent.putExtra("time", newsSummary.getTime());
                    intent.putExtra("newsID", newsSummary.getNewsId());
                    intent.putExtra("type", newsSummary.getType());

                    // Image type 100, the same code as NewsIterm_NOIMG_VIEW, sends an empty img
                    // extra; other items send getImg().
                    if (newsSummary.getImgType() == NewsIterm_NOIMG_VIEW) {
                        intent.putExtra("img", "");
                    } else {
                        intent.putExtra("img", newsSummary.getImg());
                    }
                }

                // Started from the context the row view holds.
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setData, counts as empty.
        return mNewsSummaryList != null ? mNewsSummaryList.size() : 0;
    }

    /**
     * Holder for the default row: thumbnail, type tag, top tag, title and time.
     */
    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_summary_photo_iv)
        RoundImageView mImageView;
        @BindView(R.id.news_summary_type_tv)
        TextView mTypeTextView;
        @BindView(R.id.news_summary_top_tv)
        TextView mTopTextView;
        @BindView(R.id.news_summary_title_tv)
        TextView mTextView;
        @BindView(R.id.news_summary_ptime_tv)
        TextView mTimeTextView;

        public CommonViewHolder(View view) {
            super(view);
            // bind must come before the next line, since mImageView stays null until ButterKnife
            // sets it; FIT_XY then stretches each loaded thumbnail to the view's bounds.
            ButterKnife.bind(this, view);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * Holder for big-image rows, which carry a subject tag beside the title.
     */
    static class BigImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_item_title_tv)
        TextView mTitle;
        @BindView(R.id.new_item_time)
        TextView mTime;
        @BindView(R.id.news_item_img_id)
        RoundImageView mMainImg;
        @BindView(R.id.news_summary_top_tv)
        TextView mTop;
        @BindView(R.id.news_summary_subject_tv)
        TextView mSubject;

        public BigImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for three-image rows, whose outer images use the left- and right-rounded widget
     * classes.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_summary_title_tv)
        TextView title;
        @BindView(R.id.news_summary_ptime_tv)
        TextView time;
        @BindView(R.id.news_summary_photo_iv_left)
        RoundLeftImageView imgLeft;
        @BindView(R.id.news_summary_photo_iv_middle)
        ImageView imgMiddle;
        @BindView(R.id.news_summary_photo_iv_right)
        RoundRightImageView imgRight;

        public PhotoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for rows of item type 4.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_item_title_tv)
        TextView title;
        @BindView(R.id.new_item_video_time)
        TextView time;
        @BindView(R.id.video_time_id)
        TextView videoLenth;
        @BindView(R.id.news_item_video_img)
        ImageView imgCover;

        public VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for rows of item type 5, chosen whatever the image type.
     */
    static class LiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_item_video_img)
        ImageView imgCover;
        @BindView(R.id.new_item_video_time)
        TextView time;
        @BindView(R.id.news_summary_top_tv)
        ImageView top;
        @BindView(R.id.news_item_des_tv)
        TextView desc;

        public LiveViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for rows whose image type is 100.
     */
    static class NoImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_summary_type_tv)
        TextView mTypeTextView;
        @BindView(R.id.news_summary_top_tv)
        TextView mTopTextView;
        @BindView(R.id.news_summary_title_tv)
        TextView mTextView;
        @BindView(R.id.news_summary_ptime_tv)
        TextView mTimeTextView;

        public NoImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps an item to a view type: type 4 to video and type 5 to live; any other item from
     * getImgType(): 0 to common, 1 to big image, 2 to LUNBO, 3 to
     * photo and 100 to no image. Any other value keeps the common default.
     */
    @Override
    public int getItemViewType(int position) {
        NewsSummary newsSummary = mNewsSummaryList.get(position);
        // For example, an item of type 1 with image type 7 matches no case below and returns code
        // 1.
        int itermType = NewsIterm_COMMON_VIEW;
        // Item type is tested before image type, so a type 4 item with image type 100 still gets
        // the video code 4.
        if (newsSummary.getType() == 4 || newsSummary.getType() == 5) {
            if (newsSummary.getType() == 4) {
                return NewsIterm_VIDEO_VIEW;
            } else if (newsSummary.getType() == 5) {
                return NewsIterm_LIVE_VIEW;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            // For example, image type 2 returns 5, which onCreateViewHolder turns into a common
            // row.
            switch (newsSummary.getImgType()) {
                case 0:
                    itermType = NewsIterm_COMMON_VIEW;
                    break;
                case 100:
                    itermType = NewsIterm_NOIMG_VIEW;
                    break;
                case 1:
                    itermType = NewsIterm_BIGIMG_VIEW;
                    break;
                case 2:
                    itermType = NewsIterm_LUNBO_VIEW;
                    break;
                case 3:
                    itermType = NewsIterm_PHOTO_VIEW;
                    break;
            }
        }
        return itermType;
    }

    /**
     * Page 1 stores the given list object itself, and later pages addAll into that same object: 10
     * items on page 1 and 10 on page 2 give 20. No notify call is made here, so the caller must
     * notify the adapter for rows to change.
     */
    public void setData(List<NewsSummary> newsList, int curpage) {
        if (curpage == 1) {
            mNewsSummaryList = newsList;
        } else {
            mNewsSummaryList.addAll(newsList);
        }
    }
}
