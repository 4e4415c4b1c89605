package com.galmevio.shifu.view.adapter.expandablesMyOrders.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a parent row; a click on the row expands or collapses its children. */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Told when the row at an adapter position is expanded or collapsed by a click. */
    public interface ExpandCollapseListener {
        void onExpansionChanged(int position, boolean expanded);
    }

    private boolean mExpanded;
    private ExpandCollapseListener mListener;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        mListener = listener;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /** Sets the state without notifying anyone (used when the row is bound). */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /** Called after a click changed the state; expanded is the state before the click. */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        boolean wasExpanded = mExpanded;
        setExpanded(!wasExpanded);
        onExpansionToggled(wasExpanded);
        if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            mListener.onExpansionChanged(getAdapterPosition(), !wasExpanded);
        }
    }
}
