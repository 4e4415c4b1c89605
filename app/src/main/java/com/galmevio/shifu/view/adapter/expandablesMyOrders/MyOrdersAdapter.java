/*
 * Flattens order parents and their product children into one row list for a RecyclerView.
 * mExpanded keeps one flag per parent at the same index as mParents, and buildItems rebuilds
 * mItems from both. Each parent holder reports clicks through its expand/collapse listener. That
 * listener flips the flag, rebuilds the rows, and announces the inserted or removed range just
 * below the parent. The row type and the holder kind both come from the class of the object stored
 * in mItems.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersChildModel;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable order history: each order row is followed by its product rows while it is expanded.
 */
public class MyOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final Context mContext;
    private final BasketUseCase mBasketUseCase;
    private final List<MyOrdersParentModel> mParents;
    /**
     * Index i holds whether parent i is expanded. It is filled only in the constructor, so the
     * parents list must keep its size afterwards.
     */
    private final List<Boolean> mExpanded = new ArrayList<>();
    /** Flat rows: a MyOrdersParentModel or a MyOrdersChildModel. */
    private final List<Object> mItems = new ArrayList<>();

    public MyOrdersAdapter(Context context, List<MyOrdersParentModel> parents, BasketUseCase basketUseCase) {
        mContext = context;
        mParents = parents;
        mBasketUseCase = basketUseCase;
        // One flag per parent, in the parents' order, seeded from each parent's own initial state.
        for (MyOrdersParentModel p : parents) mExpanded.add(p.isInitiallyExpanded());
        buildItems();
    }

    private void buildItems() {
        mItems.clear();
        for (int i = 0; i < mParents.size(); i++) {
            MyOrdersParentModel parent = mParents.get(i);
            mItems.add(parent);
            // A null child list counts as no children. For example, parent A (expanded, two
            // children) and parent B (collapsed) give the rows A, a1, a2, B.
            if (mExpanded.get(i) && parent.getChildItemList() != null) mItems.addAll(parent.getChildItemList());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position) instanceof MyOrdersParentModel ? TYPE_PARENT : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CHILD) {
            return new MyOrdersChildViewHolder(inflater.inflate(R.layout.item_my_orders_child, parent, false), mContext);
        }
        MyOrdersParentViewHolder holder = new MyOrdersParentViewHolder(
                inflater.inflate(R.layout.item_my_orders_parent, parent, false), mBasketUseCase, mContext);
        holder.setExpandCollapseListener((position, expanded) -> {
            // The position is a flat row index. indexOf maps the parent object back to its index
            // in mParents, which is also its index in mExpanded.
            int index = mParents.indexOf((MyOrdersParentModel) mItems.get(position));
            List<?> children = mParents.get(index).getChildItemList();
            // The count is taken from the parent's own list, so it matches the rows buildItems
            // adds or drops just below it.
            int count = children == null ? 0 : children.size();
            mExpanded.set(index, expanded);
            // Rows are rebuilt before notifying, so getItemCount already reflects the change. For
            // example, a parent at row 3 with 2 children inserts rows 4 and 5 on expand.
            buildItems();
            if (expanded) notifyItemRangeInserted(position + 1, count);
            else notifyItemRangeRemoved(position + 1, count);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mItems.get(position);
        if (holder instanceof MyOrdersParentViewHolder) {
            MyOrdersParentViewHolder parentHolder = (MyOrdersParentViewHolder) holder;
            // A recycled holder keeps the expanded state of its previous row, so the state is
            // reset from the stored flag on every bind.
            parentHolder.setExpanded(mExpanded.get(mParents.indexOf((MyOrdersParentModel) item)));
            parentHolder.bind((MyOrdersParentModel) item);
        } else {
            ((MyOrdersChildViewHolder) holder).bind((MyOrdersChildModel) item, mContext);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
