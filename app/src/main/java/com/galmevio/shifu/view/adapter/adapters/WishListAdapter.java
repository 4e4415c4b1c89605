/*
 * Binds wish-list products to rows and handles three actions per row. A tap asks the activity to
 * show the product details. The buy button either opens the modifier screen for products with
 * options or, after stock and award checks, adds the product and marks the row. Unchecking the
 * wish box removes the product from the wish-list database and from this adapter's list. The
 * database is obtained through App's component in the constructor.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter;
import com.galmevio.shifu.view.activity.impl.ProductModifierActivity;
import com.galmevio.shifu.view.activity.impl.WishListActivity;
import com.galmevio.shifu.view.adapter.viewHolder.WishListHolder;
import com.galmevio.shifu.view.event_manager.callback.EventShowAlert;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows of the wish list. A tap opens the details, buy adds the product (or opens the modifier
 * chooser), and unchecking the wish box takes the product off the list.
 */
public class WishListAdapter extends RecyclerView.Adapter<WishListHolder> {
    @Inject
    WishListDataBase wishListDataBase;

    private final WishListActivity mActivity;
    private final ArrayList<Product> mProductList;
    private final BasketUseCase mBasketUseCase;
    private final IPreferencesManager mPreferencesManager;

    public WishListAdapter(WishListActivity activity, ArrayList<Product> productList,
                           BasketUseCase basketUseCase, IPreferencesManager preferencesManager) {
        // Injection runs first, so wishListDataBase is set before any row can be bound.
        App.getComponent().inject(this);
        mActivity = activity;
        mProductList = productList;
        mBasketUseCase = basketUseCase;
        mPreferencesManager = preferencesManager;
    }

    /**
     * Returns the live list rather than a copy, so removals made here show up for the caller and
     * the other way round.
     */
    public ArrayList<Product> getmProductList() {
        return mProductList;
    }

    @NonNull
    @Override
    public WishListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WishListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wish_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WishListHolder holder, int position) {
        Product product = mProductList.get(position);
        holder.bind(product);
        holder.itemView.setOnClickListener(v -> mActivity.showProductDetailsFragment(product));
        // Follows the same rule as the details screen: products with options go to the modifier
        // screen, and otherwise both checks must pass before the static addToBasket call.
        holder.itemView.findViewById(R.id.btn_buy).setOnClickListener(v -> {
            if (product.hasModifications() || !product.getProductVariants().isEmpty()) {
                mActivity.startActivity(ProductModifierActivity.newIntent(mActivity, product));
            } else if (ProductDetailsPresenter.stockAllows(mActivity, mBasketUseCase, product) && ProductDetailsPresenter.awardsAllow(mActivity, mBasketUseCase, product)) {
                ProductDetailsPresenter.addToBasket(mBasketUseCase, product);
                holder.notifyProductAdded();
                Toast.makeText(mActivity, mActivity.getString(R.string.product_added, product.getName()), Toast.LENGTH_SHORT).show();
            }
        });
        ((android.widget.CompoundButton) holder.itemView.findViewById(R.id.wish_add)).setOnCheckedChangeListener((button, checked) -> {
            // Checking the box does nothing here; only unchecking leads to removal.
            if (checked) return;
            if (mPreferencesManager.getUserNumber().isEmpty()) {
                // Re-checking the box fires this listener again with checked true, which returns
                // at once; showing the alert is left to an EventBus subscriber of EventShowAlert.
                button.setChecked(true);
                EventBus.getDefault().post(new EventShowAlert(true));
                return;
            }
            wishListDataBase.removeProductFromDB(product);
            // The position is taken before removal, because afterwards indexOf would no longer
            // find the product. A product not in the list is still removed from the database but
            // triggers no notify.
            int index = mProductList.indexOf(product);
            mProductList.remove(product);
            if (index >= 0) notifyItemRemoved(index);
        });
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }
}
