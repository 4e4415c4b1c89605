/*
 * Keeps a basket as two in-memory lists, ordinary and additional products, and tracks counts in
 * each product's own amount field. addProduct and removeProduct route by instanceof
 * AdditionalProduct, find entries by equals, and step amounts by one. removeAllPurchases empties
 * both lists and, when a user number is stored, refills the ordinary list with defaults from
 * ProductListSingleton; getAmount then skips those defaults while they sit at their preset
 * amounts.
 */
package com.galmevio.shifu.data.repository;

import com.galmevio.shifu.App;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.model.shifu.AdditionalProduct;
import com.galmevio.shifu.domain.model.shifu.MeasureUnit;
import com.galmevio.shifu.domain.model.shifu.Product;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Basket implements IBasketRepository {

    private static final String TAG = "Basket";
    private static final int DEFAULT_NUMBER = 1;
    private boolean isDebug = true;
    @Inject
    ProductListSingleton mProductListSingleton;
    @Inject
    IPreferencesManager mPreferencesManager;
    /**
     * These live lists are returned as-is by getProductList and getAdds. removeAllPurchases swaps
     * in new list objects, so references taken earlier keep the old contents.
     */
    private List<Product> mProductList = new ArrayList<>();
    private List<AdditionalProduct> mAdditionalProductList = new ArrayList<>();

    public Basket() {
        App.getComponent().inject(this);
    }

    public static Basket getInstance() {
        return Basket.SingletonHolder.INSTANCE;
    }

    @Override
    public void addProduct(Product product, boolean isNeedToNotify) {
        if (product == null)
            return;

        boolean isAdditionalProduct = product instanceof AdditionalProduct;
        // A new entry stores this same instance and adds one to its existing amount, so a product
        // arriving at 0 enters at 1. An equal product already present increments the stored
        // instance instead and leaves the passed one unchanged.
        if (!containsProduct(product, isAdditionalProduct)) {
            product.setAmount(product.getAmount() + DEFAULT_NUMBER);

            if (isAdditionalProduct) {
                mAdditionalProductList.add((AdditionalProduct) product);
            } else {
                mProductList.add(product);
            }
            if (isDebug) {
                AppLogger.withTag(TAG, product.getName() + " added");
            }
        } else {
            Product storedProduct;
            if (isAdditionalProduct) {
                storedProduct = mAdditionalProductList.get(mAdditionalProductList.indexOf(product));
            } else {
                storedProduct = mProductList.get(mProductList.indexOf(product));
            }

            storedProduct.setAmount(storedProduct.getAmount() + DEFAULT_NUMBER);
            if (isDebug) {
                AppLogger.withTag(TAG, storedProduct.getName() + " amount = " + storedProduct.getAmount());
            }
        }
    }

    @Override
    public void removeProduct(Product product) {
        product.setAmount(0);
        int index;
        boolean isAdditionalProduct = product instanceof AdditionalProduct;
        index = isAdditionalProduct ?
                mAdditionalProductList.indexOf(product) :
                mProductList.indexOf(product);

        if (index == -1) {
            if (isDebug) {
                AppLogger.withTag(TAG, "Basket has no " + product.getName());
            }
            return;
        }

        Product storedProduct = isAdditionalProduct ?
                mAdditionalProductList.get(index) :
                mProductList.get(index);
        // A stored amount of 3 drops to 2; at 1 or less the entry is removed from its list by
        // equals.
        if (storedProduct.getAmount() > DEFAULT_NUMBER) {
            storedProduct.setAmount(storedProduct.getAmount() - DEFAULT_NUMBER);
            if (isDebug) {
                AppLogger.withTag(TAG, product.getName() + " one item removed, current amount = " +
                        storedProduct.getAmount());
            }
        } else {
            if (!isAdditionalProduct) {
                mProductList.remove(product);
            } else {
                mAdditionalProductList.remove(product);
            }
            if (isDebug) {
                AppLogger.withTag(TAG, product.getName() + " removed totally");
            }
        }
    }

    @Override
    public List<Product> getProductList() {
        return mProductList;
    }

    /**
     * Drops an additional product whatever its amount and, unlike removeProduct, leaves its amount
     * field untouched.
     */
    public void forceRemove(AdditionalProduct product) {
        mAdditionalProductList.remove(product);
    }

    private boolean containsProduct(Product product, boolean isAdditionalProduct) {
        return isAdditionalProduct ?
                mAdditionalProductList.contains(product) :
                mProductList.contains(product);
    }

    @Override
    public List<AdditionalProduct> getAdds() {
        return mAdditionalProductList;
    }

    @Override
    public void removeAllPurchases() {
        // Product instances keep their amount after leaving the basket, so each one is zeroed
        // before both lists are replaced.
        for (Product product : mProductList) {
            product.setAmount(0);
        }
        for (AdditionalProduct product : mAdditionalProductList) {
            product.setAmount(0);
        }

        mProductList = new ArrayList<>();
        mAdditionalProductList = new ArrayList<>();
        if (isDebug) {
            AppLogger.withTag(TAG, "Cleared all");
        }

        // A product found in both default sets goes in once, at amount 1, because the second loop
        // skips anything already added.
        if (!mPreferencesManager.getUserNumber().isEmpty()) {
            for (Product product : mProductListSingleton.getDefaultProducts()) {
                product.setAmount(1);
                mProductList.add(product);
            }

            for (Product product : mProductListSingleton.getDefaultProductsZero()) {
                if (!mProductList.contains(product)) {
                    product.setAmount(0);
                    product.setCheck(true);
                    mProductList.add(product);
                }
            }
        }
    }

    @Override
    public int getAmount() {
        // Only ordinary products are counted; additional products add nothing.
        int amount = 0;
        for (Product product : mProductList) {
            // For example, a default at amount 1, or a zero-default at 0, adds nothing, while a
            // default raised to 2 is counted normally.
            if ((mProductListSingleton.getDefaultProducts().contains(product) && product.getAmount() < 2) ||
                    (mProductListSingleton.getDefaultProductsZero().contains(product) && product.getAmount() == 0)) {
                // default products at their preset amount are not counted
                ;
            } else {
                // A gram-measured product counts as one item whatever its amount. Other units add
                // their amount with a floor of 1, so 0 or 1 adds 1 and 3 adds 3.
                if (product.getMeasureUnit() == MeasureUnit.GRAM) {
                    amount++;
                } else {
                    amount = amount + (product.getAmount() > 1 ? product.getAmount() : 1);
                }
            }
        }
        return amount;
    }

    /**
     * The instance is created only when getInstance first touches this holder, and JVM class
     * initialisation runs that creation once.
     */
    private static class SingletonHolder {
        static final Basket INSTANCE = new Basket();
    }

}
