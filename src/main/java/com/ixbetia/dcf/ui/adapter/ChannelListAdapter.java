/*
 * Shows one of three channel lists in a RecyclerView and moves a channel to another list when its
 * row is tapped. The adapter keeps references to the caller's "my", "more" and "local" lists, and
 * `type` picks which one is displayed. A tap changes those shared lists in place and then calls
 * the static callback, which is the adapter's only signal to its owner. In the "my" list the first
 * six rows are fixed. A later row goes back to the local list when its type is 2, or to the more
 * list otherwise. A row tapped in either of those lists moves to "my".
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbetia.dcf.R;
import com.ixbetia.dcf.beans.bean.ColumnsBean;
import com.ixbetia.dcf.utils.Logger;
import com.ixbetia.dcf.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ViewHolderChannel> {

    private List<ColumnsBean> channels = new ArrayList<>();
    private int type;
    private List<ColumnsBean> myChannels = new ArrayList<>();
    private List<ColumnsBean> moreChannels = new ArrayList<>();
    private List<ColumnsBean> localChannels = new ArrayList<>();
    /**
     * Static, so every instance shares one listener and the last one registered gets clicks from
     * all of them. A click calls it without a null check, so a listener must be registered before
     * any row is tapped.
     */
    private static onItemClickedCallback mOnItemClickedListener;

    public ChannelListAdapter(List<ColumnsBean> myChannels, List<ColumnsBean> moreChannels, List<ColumnsBean> localChannels, int type) {
        setChannels(myChannels, moreChannels, localChannels, type);
    }

    @Override
    public ViewHolderChannel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        return new ViewHolderChannel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderChannel holder, final int position) {
        holder.channelName.setText(channels.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The channel is found again by the text shown on the row, not by position. With
                // duplicate names, the first matching entry is the one moved.
                TextView tv = v.findViewById(R.id.tv_channel_item_name);
                String title = tv.getText().toString();
                ColumnsBean col = null;
                int index = getFromList(channels, title);
                if (index == -1) {
                    col = null;
                } else {
                    col = channels.get(index);
                }
                // This is a reference comparison. It holds only when `setChannels` was given type
                // 0, so that `channels` is the very same list object as `myChannels`.
                if (channels == myChannels && col != null) {
                    // `position` is the value captured when the row was bound. Rows bound at 0–5
                    // only show a toast. For example, the row bound at position 6 is moved out.
                    if (position < 6) {
                        ToastUtil.showShort("\"" + col.getName() + "\"不能被取消！");
                    } else {
                        if (col.getType() == 2) {
                            localChannels.add(col);
                            myChannels.remove(col);
                        } else {
                            moreChannels.add(col);
                            myChannels.remove(col);
                        }
                    }

                }
                if (channels == moreChannels) {
                    myChannels.add(col);
                    moreChannels.remove(col);
                }
                if (channels == localChannels) {
                    myChannels.add(col);
                    localChannels.remove(col);
                }
                // The adapter never calls a notify method itself. The listener has to refresh this
                // adapter and any sibling adapter showing the lists that changed.
                mOnItemClickedListener.onItemClick();
            }
        });

        holder.itemView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                Logger.d("onDrag:    ");
                return true;
            }

        });


    }

    /**
     * Linear scan comparing names with `equals`. Returns the index of the first match, or -1 when
     * nothing matches or the list is empty.
     */
    private int getFromList(List<ColumnsBean> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }


    /**
     * The lists are stored as given, not copied, so taps change the caller's lists. A type other
     * than 0–2 leaves `channels` as it was, which from the constructor is the empty list from the
     * field initializer.
     */
    public void setChannels(List<ColumnsBean> myChannels, List<ColumnsBean> moreChannels, List<ColumnsBean> localChannels, int type) {
        this.myChannels = myChannels;
        this.moreChannels = moreChannels;
        this.localChannels = localChannels;
        this.type = type;
        switch (type) {
            case 0:
                channels = myChannels;
                break;
            case 1:
                channels = moreChannels;
                break;
            case 2:
                channels = localChannels;
                break;
        }
    }


    static class ViewHolderChannel extends RecyclerView.ViewHolder {
        TextView channelName;

        public ViewHolderChannel(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.tv_channel_item_name);
        }
    }

    public interface onItemClickedCallback {
        public void onItemClick();
    }

    /**
     * Replaces the shared static listener for every adapter instance.
     */
    public static void registonItemClickedListenter(onItemClickedCallback listener) {
        mOnItemClickedListener = listener;
    }
}
