/*
 * Lists the user's comments, with avatar, name, text, like count, the related news title and
 * image, and time. Each row opens `ContentActivity` for the related news item. `setData` either
 * replaces the list or appends a page to it and then refreshes every row.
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

import com.bumptech.glide.Glide;
import com.ixbetia.dcf.R;
import com.ixbetia.dcf.app.App;
import com.ixbetia.dcf.beans.bean.PersonalComment;
import com.ixbetia.dcf.ui.activity.ContentActivity;
import com.ixbetia.dcf.utils.PersonInfoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<PersonalComment> mCommentList;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_info, parent, false);

        return new CommonViewHolder(view);
    }

    public class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv_personcomment_image)
        CircleImageView mIVhead;
        @BindView(R.id.tv_personcomment_name)
        TextView mTVname;
        @BindView(R.id.tv_personcomment_content)
        TextView mTVContent;
        @BindView(R.id.tv_personcomment_zan)
        TextView mTVZan;
        @BindView(R.id.tv_personcomment_news)
        TextView mTVnewstitle;
        @BindView(R.id.iv_personcomment_image)
        ImageView mIVPic;
        @BindView(R.id.tv_personcomment_date)
        TextView mTimeTextView;

        public CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PersonalComment personalComment = mCommentList.get(position);
        // The cast is safe because `onCreateViewHolder` only ever builds `CommonViewHolder`.
        final CommonViewHolder vh = (CommonViewHolder) holder;


        // An empty avatar URL shows the bundled unlogin icon instead. `getHeadImg()` must not be
        // null, or `isEmpty` throws.
        if( personalComment.getHeadImg().isEmpty()) {
            Glide.with(vh.itemView).load(R.drawable.unlogin_icon).into(vh.mIVhead);
        }else {
            App.myGlide(vh.itemView,personalComment.getHeadImg(), vh.mIVhead);
        }


        vh.mTVname.setText(personalComment.getNickName());
        vh.mTVContent.setText(personalComment.getContent());
        vh.mTVZan.setText(personalComment.getZanCount());
        // Both branches set visibility because rows are recycled. A row that hid its image for one
        // comment must show it again for the next comment that has one.
        if( personalComment.getRelationImg().isEmpty()) {
            vh.mIVPic.setVisibility(View.GONE);
        }else {
            vh.mIVPic.setVisibility(View.VISIBLE);
            App.myGlide(vh.itemView,personalComment.getRelationImg(), vh.mIVPic);
        }

        vh.mTVnewstitle.setText(personalComment.getRelationTitle());
        vh.mTimeTextView.setText(personalComment.getTime());

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(vh.itemView.getContext(), ContentActivity.class);
                int uid = PersonInfoUtils.getUid();
                // The page URL carries the related news id and the current user id read at click
                // time. For example, news 42 and uid 7 give `...show.html?nid=42&uid=7`.
                intent.putExtra("linkUrl", "http://api.example/html/show.html?nid="+personalComment.getRelationId()+
                        "&uid="+uid);
                intent.putExtra("title", personalComment.getRelationTitle());
                intent.putExtra("time", personalComment.getTime());
                intent.putExtra("newsID", personalComment.getRelationId());
                intent.putExtra("type", personalComment.getNewsType());
                // The activity is started from the row's own context, which the RecyclerView gets
                // from its parent.
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCommentList != null ? mCommentList.size() : 0;
    }

    /**
     * A `commentId` of 0 replaces the list, and any other value appends to it. Appending needs an
     * earlier call with 0, because `mCommentList` starts as null. Since the first list is kept by
     * reference, later appends also grow the caller's list.
     */
    public void setData(List<PersonalComment> list, int commentId) {

        if(commentId==0){
            mCommentList = list;
        }else{
            mCommentList.addAll(list);
        }

        notifyDataSetChanged();
    }
}
