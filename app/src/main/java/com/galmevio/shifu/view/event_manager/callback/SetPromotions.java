/*
 * Holds the promotion product list passed in, which may be null, and hands back that same
 * reference from its getter; the field is final, so it never changes after construction.
 */
package com.galmevio.shifu.view.event_manager.callback;

import androidx.annotation.Nullable;

import com.galmevio.shifu.domain.model.shifu.Product;

import java.util.List;

/** Carries the loaded promotion products to the promotions screen. */
public class SetPromotions {
    private final List<Product> mDiscountProductList;

    public SetPromotions(@Nullable List<Product> discountProductList) {
        mDiscountProductList = discountProductList;
    }

    @Nullable
    public List<Product> getmDiscountProductList() {
        return mDiscountProductList;
    }
}
