/*
 * Holds a category tab's name view, found once in the constructor after the component injects the
 * holder. bind sets the name, picks the text colour from the selection flag, and installs the
 * caller's click listener. Recycled rows are fully reset by each bind.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Categories;
import com.galmevio.shifu.view.utils.constants.Constants;

import javax.inject.Inject;

/** One category tab of the menu; the selected one is highlighted. */
public class CategoriesHolder extends RecyclerView.ViewHolder {
    @Inject
    Constants mConstants;

    private final TextView mName;

    public CategoriesHolder(View itemView) {
        super(itemView);
        App.getComponent().inject(this);
        mName = itemView.findViewById(R.id.category_name);
    }

    public void bind(Categories category, boolean selected, View.OnClickListener listener) {
        mName.setText(category.getCategoryName());
        // The colour is resolved on every bind: menu_accent when selected, menu_text otherwise.
        // Callers must therefore pass the real selection state each time, or a recycled tab keeps
        // its old colour.
        mName.setTextColor(ContextCompat.getColor(itemView.getContext(),
                selected ? R.color.menu_accent : R.color.menu_text));
        // This replaces any listener left from the row this holder showed before.
        itemView.setOnClickListener(listener);
    }
}
