/*
 * Item count is fixed at 0, so RecyclerView never needs a holder or a bind; onCreateViewHolder
 * would return an anonymous holder around an empty View, and onBindViewHolder does nothing.
 */
package com.ixbetia.dcf.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 圈子列表adapter. Nothing hands it data yet, so it shows no rows.
 */
public class QzListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
