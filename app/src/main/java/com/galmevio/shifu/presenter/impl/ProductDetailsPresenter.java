package com.galmevio.shifu.presenter.impl;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galmevio.shifu.R;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.data.utils.AwardsUtil;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;
import com.galmevio.shifu.view.utils.constants.Constants;

/**
 * Presenter of ProductDetailsActivity: wish-list state, adding the product to the basket and the
 * sign-in check the wish button needs.
 */
public class ProductDetailsPresenter implements BasePresenter<ProductDetailsActivity> {
    private final BasketUseCase mBasketUseCase;
    private final IPreferencesManager mPreferencesManager;
    private final WishListDataBase mWishListDataBase;
    private ProductDetailsActivity mView;

    public ProductDetailsPresenter(BasketUseCase basketUseCase, IPreferencesManager preferencesManager,
                                   WishListDataBase wishListDataBase) {
        mBasketUseCase = basketUseCase;
        mPreferencesManager = preferencesManager;
        mWishListDataBase = wishListDataBase;
    }

    @Override
    public void setView(ProductDetailsActivity view) {
        mView = view;
    }

    public boolean isWished(Product product) {
        return WishListPresenter.getWishedIds(mView).contains(product.getId());
    }

    /** Returns false (and changes nothing) while the user is not signed in. */
    public boolean onWishChanged(Product product, boolean wished) {
        if (mPreferencesManager.getUserNumber().isEmpty()) return false;
        if (wished) mWishListDataBase.addProduct(product);
        else mWishListDataBase.removeProductFromDB(product);
        return true;
    }

    public Product addToBasket(Product product) {
        return addToBasket(mBasketUseCase, product);
    }

    /**
     * Adds one step of the product to the basket: a line with the same choice grows, otherwise a
     * copy starts at the minimum quantity. Returns the basket line.
     */
    public static Product addToBasket(BasketUseCase basketUseCase, Product product) {
        Product line = basketUseCase.findSameProduct(product);
        if (line != null) {
            line.increaseQuantity();
            basketUseCase.updateProductDB(line);
        } else {
            line = new Product(product);
            // Basket.addProduct adds one to the amount it is given.
            line.setAmount(line.getMinQuantity() - 1);
            basketUseCase.addProduct(line, true);
        }
        return line;
    }

    /**
     * The rule of the basket line's + button: refused (with the details screen's message) when the
     * stock is below what the basket line would hold after this add; a new line starts at the minimum.
     */
    public static boolean stockAllows(Context context, BasketUseCase basketUseCase, Product product) {
        Product line = basketUseCase.findSameProduct(product);
        int next = line == null ? product.getMinQuantity() : line.getAmount() + line.getQuantityStep();
        if (!product.hasStorageLeftovers() || product.getStorageLeftovers() >= next) return true;
        Toast.makeText(context, R.string.product_out_of_stock, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * A product paid with awards goes into the basket only while the client's balance covers it beside
     * the award lines already there (the check of the basket line's + button); otherwise that button's
     * message shows and false is returned.
     */
    public static boolean awardsAllow(Context context, BasketUseCase basketUseCase, Product product) {
        if (!product.getNeedAwards() || AwardsUtil.Companion.canBuyTheProduct(product, Constants.Companion.getInstance(), basketUseCase)) {
            return true;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.item_award_not_enough_awards_msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return false;
    }

    @Override
    public void unbindView() {
        mView = null;
    }
}
