/*
 * Shows categories in a RecyclerView and tracks the selected one by id in mSelectedId. Each bind
 * marks a row as selected when its id equals that value. A click stores the new id, redraws every
 * row so the old highlight clears, and then calls the listener.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Categories;
import com.galmevio.shifu.view.adapter.viewHolder.CategoriesHolder;

import java.util.List;

/** Horizontal list of menu categories; a tap selects one and tells the listener. */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesHolder> {
    public interface OnCategoryClickListener {
        void onCategoryClick(Categories category);
    }

    private final List<Categories> mCategories;
    private final OnCategoryClickListener mListener;
    private String mSelectedId;

    public CategoriesAdapter(List<Categories> categories, String selectedId, OnCategoryClickListener listener) {
        mCategories = categories;
        mSelectedId = selectedId;
        mListener = listener;
    }

    @NonNull
    @Override
    public CategoriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoriesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesHolder holder, int position) {
        Categories category = mCategories.get(position);
        // A category with a null id is never shown as selected, and a null mSelectedId matches no
        // row.
        holder.bind(category, category.getCategoryId() != null && category.getCategoryId().equals(mSelectedId), v -> {
            mSelectedId = category.getCategoryId();
            // A full refresh is used because the position of the previously selected row is not
            // kept.
            notifyDataSetChanged();
            mListener.onCategoryClick(category);
        });
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }
}
