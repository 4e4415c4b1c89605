/*
 * Binds products to rows, using a countdown holder for promoted products that have an end date and
 * a plain holder for the rest. Wish state lives in the shared mWishedIds set, which the adapter
 * updates only after the outside listener accepts a change. Timer rows start their countdown on
 * bind and stop it when recycled, so a reused row does not carry an old countdown.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolder;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolderTimer;

import java.util.List;
import java.util.Set;

/** Menu product list; promotion products with an end date get a row with a countdown. */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListViewHolder> {
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_TIMER = 1;

    private final List<Product> mProducts;
    /**
     * This must be a mutable set, because the wish wrapper adds and removes ids in it.
     */
    private final Set<String> mWishedIds;
    private final BasketUseCase mBasketUseCase;
    private final ProductListViewHolder.OnWishChangeListener mWishListener;

    public ProductListAdapter(List<Product> products, Set<String> wishedIds, BasketUseCase basketUseCase,
                              ProductListViewHolder.OnWishChangeListener wishListener) {
        mProducts = products;
        mWishedIds = wishedIds;
        mBasketUseCase = basketUseCase;
        // Wraps the caller's listener. A false result leaves mWishedIds unchanged, so rebinding
        // shows the old state; a true result adds or removes the product id to match the box.
        mWishListener = (product, wished) -> {
            if (!wishListener.onWishChanged(product, wished)) return false;
            if (wished) mWishedIds.add(product.getId());
            else mWishedIds.remove(product.getId());
            return true;
        };
    }

    @Override
    public int getItemViewType(int position) {
        Product product = mProducts.get(position);
        // A discount product without an end date has nothing to count down, so it gets the plain
        // row.
        return product.isDiscount() && product.getEndDate() != null ? TYPE_TIMER : TYPE_PRODUCT;
    }

    @NonNull
    @Override
    public ProductListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == TYPE_TIMER
                ? new ProductListViewHolderTimer(inflater.inflate(R.layout.item_product_timer, parent, false))
                : new ProductListViewHolder(inflater.inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductListViewHolder holder, int position) {
        Product product = mProducts.get(position);
        holder.bind(product, mWishedIds.contains(product.getId()), mBasketUseCase, mWishListener);
        // bind runs first so the timer starts on a fully set up row. ProductListViewHolderTimer is
        // a ProductListViewHolder, which lets one binding path serve both row types.
        if (holder instanceof ProductListViewHolderTimer) ((ProductListViewHolderTimer) holder).startTimer(product);
    }

    @Override
    public void onViewRecycled(@NonNull ProductListViewHolder holder) {
        if (holder instanceof ProductListViewHolderTimer) ((ProductListViewHolderTimer) holder).stopTimer();
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }
}
