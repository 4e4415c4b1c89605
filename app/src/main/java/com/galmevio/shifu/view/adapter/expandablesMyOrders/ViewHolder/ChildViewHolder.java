package com.galmevio.shifu.view.adapter.expandablesMyOrders.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a child row of an expandable list. */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
