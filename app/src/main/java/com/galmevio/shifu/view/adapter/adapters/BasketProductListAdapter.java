/*
 * Shows the basket as a RecyclerView list of product rows, optionally preceded by one
 * free-delivery header row. The header exists only while mFreeDeliverySum is nonzero, and
 * getItemCount, getItemViewType and onBindViewHolder all apply the same one-row offset, so they
 * must change together. Row buttons edit Product objects in place, persist the change through
 * BasketUseCase and fire EventManager notifications so totals elsewhere are recomputed. The list
 * passed in is kept by reference, so removals and clearBasket also change the caller's list.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.callbacks.BasketProductCallback;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Gift;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;
import com.galmevio.shifu.view.adapter.viewHolder.BasketProductHolder;
import com.galmevio.shifu.view.adapter.viewHolder.FreeDeliveryInfoViewHolder;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.List;

import javax.inject.Inject;

public class BasketProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds a product row for any
     * value other than ITEM_TYPE_FREE_DELIVERY.
     */
    private final static int ITEM_TYPE_FREE_DELIVERY = 1;
    private final static int ITEM_TYPE_PRODUCT = 0;

    @Inject
    Constants mConstants;

    @Inject
    OrdersBasketPresenter mPresenter;

    @Inject
    ProductListSingleton mProductListSingleton;

    private List<Product> mProductList;
    private BasketProductCallback mCallback;
    /**
     * Values shown in the header row; mFreeDeliverySum also switches it: 0 hides the header, any
     * other value adds it at position 0.
     */
    private double mCurrentSum;
    private double mFreeDeliverySum;
    private BasketUseCase mBasketUseCase;
    FreeDeliveryInfoViewHolder mHolder;

    public BasketProductListAdapter(List<Product> productList, BasketUseCase basketUseCase) {
        // Fills mConstants, mPresenter and mProductListSingleton, which the click handlers below
        // read.
        App.getComponent().inject(this);
        mProductList = productList;
        mBasketUseCase = basketUseCase;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_FREE_DELIVERY) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View contactView = layoutInflater.inflate(R.layout.item_free_delivery_info, parent, false);
            return new FreeDeliveryInfoViewHolder(contactView);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View contactView = layoutInflater.inflate(R.layout.basket_product_item, parent, false);
            BasketProductHolder holder = new BasketProductHolder(contactView);
            // The callback is handed over only when a product holder is created, so setCallback
            // has to run before the first layout; holders built earlier keep the callback set at
            // that time.
            holder.setCallback(mCallback);
            return holder;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        if (getItemViewType(i) == ITEM_TYPE_FREE_DELIVERY) {
            FreeDeliveryInfoViewHolder viewHolder = (FreeDeliveryInfoViewHolder) holder;
            viewHolder.bind(mCurrentSum, mFreeDeliverySum);
            mHolder = viewHolder;
        } else {
            // The free delivery header occupies the first row when shown
            int position;
            // Example: with a free-delivery sum of 1500 the header is row 0, so adapter row 3
            // binds mProductList.get(2); with a sum of 0, row 3 binds item 3.
            if (mFreeDeliverySum != 0) {
                position = i - 1;
            } else {
                position = i;
            }

            BasketProductHolder viewHolder = (BasketProductHolder) holder;
            Product product = mProductList.get(position);

            viewHolder.bind(product, mBasketUseCase);
            // Listeners are set again on every bind, so a recycled holder acts on the product of
            // its current row.
            viewHolder.mIvRemoveProduct.setOnClickListener(v -> {
                Gift gift;
                // The first-order gift takes precedence; the promo-code gift is used only when
                // there is no first-order gift.
                if (mConstants.getFirstOrderGift() != null) {
                    gift = mConstants.getFirstOrderGift();
                } else {
                    gift = mConstants.getPromoCodeGift();
                }
                if (gift != null) {
                    // A type 1 gift whose parameter equals this product's id is not removed here:
                    // OK in the confirmation dialog asks the presenter to drop the promo-code
                    // gift, and cancel changes nothing.
                    if (gift.getType() == 1 && gift.getParameter().equals(product.getId())) {
                        new AlertDialog.Builder(viewHolder.mIvRemoveProduct.getContext())
                                .setMessage(R.string.fragment_order_basket_confirm_delete_gift)
                                .setNegativeButton(android.R.string.cancel, null)
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> mPresenter.onBtnDeletePromoCodeGiftClick())
                                .show();
                        return;
                    }
                }

                // Unchecks the product, drops it from this list and from the stored basket, then
                // redraws all rows so the header offset stays correct.
                product.setCheck(false);
                mProductList.remove(product);
                mBasketUseCase.removeProduct(product);
                notifyDataSetChanged();
                try {
                    EventManager.Companion.getInstance().notifyCheck();
                    EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                    EventManager.Companion.getInstance().notifyThatProductAdded();
                } catch (Exception e) {
                    // notification failures are ignored
                }
            });
            View minusView = viewHolder.quantityPicker.findViewById(R.id.minus);

            // The tap is ignored when the amount is already 0, and when a default product sits at
            // its minimum quantity, so default products cannot go below that minimum here.
            minusView.setOnClickListener(v -> {
                if (product.getAmount() > 0) {
                    if (product.getAmount() == product.getMinQuantity()) {
                        if (mProductListSingleton.getDefaultProducts().contains(product)) {
                            return;
                        }
                    }
                    product.decreaseQuantity();
                    viewHolder.quantityPicker.setQuantity(product.getAmount());
                    mBasketUseCase.updateProductDB(product);
                    EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                    EventManager.Companion.getInstance().notifyThatProductAdded();
                    notifyDataSetChanged();

                    // Once the amount reaches the minimum, the minus button shows the delete icon.
                    if (product.getAmount() == product.getMinQuantity()) {
                        ((ImageView) minusView).setImageResource(R.drawable.ic_delete);
                    }
                    // A product at 0 is removed from the list and the basket unless it is in the
                    // default-zero list; those stay in the basket with amount 0.
                    if (product.getAmount() == 0) {
                        if (!mProductListSingleton.getDefaultProductsZero().contains(product)) {
                            mProductList.remove(product);
                            product.setCheck(false);
                            mBasketUseCase.removeProduct(product);
                            EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                            EventManager.Companion.getInstance().notifyThatProductAdded();
                        }
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, using the same exact comparison with 0 as getItemViewType
        // and onBindViewHolder.
        if (mFreeDeliverySum == 0d)
            return mProductList.size();
        else
            return mProductList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        if (mFreeDeliverySum != 0d && position == 0) {
            return ITEM_TYPE_FREE_DELIVERY;
        }
        return ITEM_TYPE_PRODUCT;
    }

    /**
     * Sets both header values and redraws the whole list; a freeDelivery of 0 removes the header
     * and moves products back to start at row 0.
     */
    public void setCurrentSumAndFree(double currentSum, double freeDelivery) {
        mCurrentSum = currentSum;
        mFreeDeliverySum = freeDelivery;
        notifyDataSetChanged();

    }


    public void clearBasket() {

        // Refills the same list instance from the use case instead of replacing the reference, so
        // the caller holding that list sees the new contents.
        mProductList.clear();
        mProductList.addAll(mBasketUseCase.getProductList());
        notifyDataSetChanged();
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    public void setCallback(BasketProductCallback callback) {
        mCallback = callback;
    }
}
