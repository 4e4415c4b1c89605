/*
 * The constructor injects the constants, the event manager and an analytics logger, then finds the
 * row views once. bind fills them from a Product each time the row is reused, resetting price
 * visibility, wish state and every listener so nothing carries over from the previous product. A
 * row tap logs a viewed-content event and posts a details event on the default EventBus. The buy
 * button either opens the modifier screen or, when the stock and award checks in
 * ProductDetailsPresenter pass, adds the product and fires the basket notifications. The static
 * formatPrice is also used by WishListHolder.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter;
import com.galmevio.shifu.view.activity.impl.ProductModifierActivity;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.EventShowProductDetails;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Menu row: photo, name, description, price (old price for discounts), buy button and wish box.
 * A tap opens the product's details; buy adds a plain product or opens the modifier chooser.
 */
public class ProductListViewHolder extends RecyclerView.ViewHolder {
    /** Asked when the wish box is toggled; false means the change was refused. */
    public interface OnWishChangeListener {
        boolean onWishChanged(Product product, boolean wished);
    }

    /**
     * The injected fields are package-visible so the injector in this package can assign them.
     */
    @Inject
    Constants mConstants;
    @Inject
    EventManager mEventManager;
    @Inject
    AppEventsLogger mAppEventsLogger;

    private final ImageView mPhoto;
    private final TextView mName;
    private final TextView mDescription;
    private final TextView mPrice;
    private final TextView mPriceOld;
    private final AppCompatCheckBox mWish;

    public ProductListViewHolder(View itemView) {
        super(itemView);
        App.getComponent().inject(this);
        mPhoto = itemView.findViewById(R.id.product_photo);
        mName = itemView.findViewById(R.id.product_name);
        mDescription = itemView.findViewById(R.id.product_description);
        mPrice = itemView.findViewById(R.id.product_price);
        mPriceOld = itemView.findViewById(R.id.product_price_old);
        mWish = itemView.findViewById(R.id.wish_add);
    }

    public void bind(Product product, boolean wished, BasketUseCase basketUseCase, OnWishChangeListener wishListener) {
        Context context = itemView.getContext();
        mName.setText(product.getName());
        // The description parts are joined with a comma and a space; for example, "a" and "b" give
        // "a, b".
        mDescription.setText(TextUtils.join(", ", product.getDescription()));
        mPrice.setText(formatPrice(context, product.getPrice()));
        // The old price is shown only for a discount strictly between 0 and 100; 100 would make
        // the divisor below zero.
        boolean discount = product.isDiscount() && product.getDiscountValue() > 0 && product.getDiscountValue() < 100;
        mPriceOld.setVisibility(discount ? View.VISIBLE : View.GONE);
        if (discount) {
            // The current price is taken as already discounted and the old one is rebuilt from it.
            // For example, price 80 with discount 20 gives 80 × 100 / 80 = 100.
            mPriceOld.setText(formatPrice(context, product.getPrice() * 100 / (100 - product.getDiscountValue())));
            // The strike flag is added but never cleared. On a row without a discount the
            // old-price view is GONE, so the flag has no visible effect there.
            mPriceOld.setPaintFlags(mPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        Glide.with(mPhoto).load(product.getPhoto()).placeholder(R.drawable.product_placeholder).into(mPhoto);

        // The wish box is shown only when the constants enable a wish list.
        mWish.setVisibility(mConstants.isWishList() ? View.VISIBLE : View.GONE);
        // The old listener is detached first, so restoring the bound state does not report a wish
        // change for the previous product.
        mWish.setOnCheckedChangeListener(null);
        mWish.setChecked(wished);
        mWish.setOnCheckedChangeListener((button, checked) -> {
            // When the listener refuses, the box is flipped back. That setChecked calls this same
            // listener again with the opposite value.
            if (!wishListener.onWishChanged(product, checked)) button.setChecked(!checked);
        });

        // The lambda captures the product bound now, and each bind replaces it.
        itemView.setOnClickListener(v -> {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product.getId());
            mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params);
            EventBus.getDefault().post(new EventShowProductDetails(product));
        });
        itemView.findViewById(R.id.btn_buy).setOnClickListener(v -> {
            // Products with modifications or any variant go to the modifier screen.
            // getProductVariants must not return null here.
            if (product.hasModifications() || !product.getProductVariants().isEmpty()) {
                context.startActivity(ProductModifierActivity.newIntent(context, product));
            } else if (ProductDetailsPresenter.stockAllows(context, basketUseCase, product) && ProductDetailsPresenter.awardsAllow(context, basketUseCase, product)) {
                // Both notifications and the toast follow the add, so they run only after the
                // product is in the basket.
                ProductDetailsPresenter.addToBasket(basketUseCase, product);
                mEventManager.notifyThatProductAdded();
                mEventManager.notifyTotalSumHasChanged();
                Toast.makeText(context, context.getString(R.string.product_added, product.getName()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Price with two decimals (none when whole) and the currency. */
    public static String formatPrice(Context context, double price) {
        // Whole prices print without decimals, and other prices print with two. For example, 12.0
        // gives "12" and 12.5 gives "12.50". Locale.US keeps the dot as the separator whatever the
        // device locale.
        String number = price == Math.rint(price) ? String.valueOf((long) price) : String.format(Locale.US, "%.2f", price);
        return number + " " + context.getString(R.string.currency);
    }
}
