package com.galmevio.shifu.callbacks;

import com.galmevio.shifu.domain.model.shifu.Product;

/** Clicks on a basket row. */
public interface BasketProductCallback {
    void onBtnChangeClick(Product product);
}
