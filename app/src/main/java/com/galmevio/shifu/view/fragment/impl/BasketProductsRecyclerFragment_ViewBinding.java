/*
 * ButterKnife binding for BasketProductsRecyclerFragment. The constructor finds orderedProducts in
 * the source view and assigns it to mOrderedProductsList, and unbind clears that field again.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

/** Binds BasketProductsRecyclerFragment's product list. */
public final class BasketProductsRecyclerFragment_ViewBinding implements Unbinder {
  private BasketProductsRecyclerFragment target;

  @UiThread
  public BasketProductsRecyclerFragment_ViewBinding(BasketProductsRecyclerFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the view is missing or has another type.
    target.mOrderedProductsList = Utils.findRequiredViewAsType(source, R.id.orderedProducts, "field 'mOrderedProductsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BasketProductsRecyclerFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderedProductsList = null;
  }
}
