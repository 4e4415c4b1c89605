/*
 * Wish-list row holder. The constructor injects the constants and the event manager, then finds
 * the views once. bind fills name, price and photo, and always shows the wish box checked, with
 * its old listener removed. No listeners are set here, so the caller attaches its own. After
 * adding a product to the basket, the caller calls notifyProductAdded to send the basket
 * notifications.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import javax.inject.Inject;

/** Wish-list row: photo, name, price, buy button and the (checked) wish box. */
public class WishListHolder extends RecyclerView.ViewHolder {
    @Inject
    Constants mConstants;
    @Inject
    EventManager mEventManager;

    private final AppCompatCheckBox mWish;
    private final ImageView mPhoto;
    private final TextView mName;
    private final TextView mPrice;

    public WishListHolder(View itemView) {
        super(itemView);
        App.getComponent().inject(this);
        mPhoto = itemView.findViewById(R.id.product_photo);
        mName = itemView.findViewById(R.id.product_name);
        mPrice = itemView.findViewById(R.id.product_price);
        mWish = itemView.findViewById(R.id.wish_add);
    }

    public void bind(Product product) {
        mName.setText(product.getName());
        // Uses the menu's shared formatting, so 12.0 shows as "12" followed by the currency.
        mPrice.setText(ProductListViewHolder.formatPrice(itemView.getContext(), product.getPrice()));
        Glide.with(mPhoto).load(product.getPhoto()).placeholder(R.drawable.product_placeholder).into(mPhoto);
        // The previous listener is cleared before checking, so binding does not fire it. The box
        // has no listener after bind unless the caller sets one.
        mWish.setOnCheckedChangeListener(null);
        mWish.setChecked(true);
    }

    /** Tells the basket views that a product was added. */
    public void notifyProductAdded() {
        // These are the same two notifications, in the same order, that the menu row's buy path
        // sends.
        mEventManager.notifyThatProductAdded();
        mEventManager.notifyTotalSumHasChanged();
    }
}
