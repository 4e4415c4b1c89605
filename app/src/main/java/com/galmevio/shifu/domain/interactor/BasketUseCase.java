/*
 * Wraps an in-memory basket repository and a basket database, adding analytics and price totals.
 * addProduct logs an add-to-cart event to Firebase, to Facebook and, when Constants allows it, to
 * Google Analytics. It then stores the product in the repository, and also in the database if
 * isForDB is set. Removals touch both stores, while the totals walk the repository's product and
 * additional-product lists using BigDecimal. findSameProduct matches on id together with identical
 * plain and group modifiers in the same order. Only the two-argument constructor sets the database
 * and runs injection, and addProduct and the database methods depend on both.
 */
package com.galmevio.shifu.domain.interactor;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase;
import com.galmevio.shifu.data.repository.IBasketRepository;
import com.galmevio.shifu.domain.model.shifu.AdditionalProduct;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier;
import com.galmevio.shifu.domain.model.shifu.ProductModifier;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class BasketUseCase implements IBasketRepository {
    /**
     * These fields are filled by BasketUseCase_MembersInjector through
     * App.getComponent().inject(this), and they stay null under the other constructors.
     */
    @Inject
    Context mContext;
    @Inject
    Constants mConstants;
    @Inject
    FirebaseAnalytics mFirebaseAnalytics;
    @Inject
    AppEventsLogger mAppEventsLogger;
    @Inject
    GoogleAnalytics mGoogleAnalytics;
    /**
     * Holds the live basket: getProductList, getAdds, getAmount and removeAllPurchases all
     * delegate here.
     */
    private IBasketRepository mBasketRepository;
    /**
     * Persistent copy of the basket, assigned only by the two-argument constructor.
     */
    private BasketDataBase mBasketDataBase;

    public BasketUseCase() {
    }

    public BasketUseCase(IBasketRepository basketRepository, BasketDataBase basketDataBase) {
        mBasketRepository = basketRepository;
        mBasketDataBase = basketDataBase;
        // Injection runs after both stores are set, and the context and analytics fields are
        // usable only after it returns.
        App.getComponent().inject(this);
    }

    /**
     * Sets only the repository, leaving the database and every injected field null.
     */
    public BasketUseCase(IBasketRepository basketRepository) {
        mBasketRepository = basketRepository;
    }

    @Override
    public void addProduct(Product product, boolean isForDB) {
        // A null product returns before any analytics event or store update.
        if (product == null) return;
        final String currencyCode = mContext.getString(R.string.currency_code);

        //Отправка в Firebase
        Bundle params = new Bundle();
        // The "" + concatenation turns values into strings, so an amount of 2 becomes "2" and a
        // null name becomes "null".
        params.putString(FirebaseAnalytics.Param.QUANTITY, "" + product.getAmount());
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategoryName());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + product.getName());
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + product.getIdProduct());
        params.putString(FirebaseAnalytics.Param.PRICE, "" + product.getPrice());
        params.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);

        //Facebook
        Bundle bundle = new Bundle();
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
        bundle.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, product.getName());
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, product.getIdProduct());
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, product.getCategoryName());
        // Facebook receives the unit price as the event's value, with the bundle as extra
        // parameters.
        mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
                product.getPrice(), bundle);

        //GOOGLE ANALYTICS
        if (mConstants.isSaveStatisticToGAI()) {
            com.google.android.gms.analytics.ecommerce.Product gaiProduct = new com.google.android.gms.analytics.ecommerce.Product();
            gaiProduct.setId(product.getIdProduct())
                    .setName(product.getName())
                    .setCategory(product.getCategoryName())
                    .setBrand(App.getComponent().getContext().getString(R.string.app_name));

            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                    .addProduct(gaiProduct)
                    .setProductAction(new ProductAction("add"));

            Tracker tracker = mGoogleAnalytics.newTracker(mConstants.getAnalyticsId());
            tracker.send(builder.build());
        }
        //main add mode
        mBasketRepository.addProduct(product, isForDB);
        if (isForDB) {
            mBasketDataBase.addProduct(product);
        }
    }

    @Override
    public void removeProduct(Product product) {
        // The product is removed from memory first and then from the database.
        mBasketRepository.removeProduct(product);
        mBasketDataBase.removeProductFromDB(product);
    }

    public void clearBasketDB() {
        // Only the database is cleared; the in-memory list is left unchanged.
        mBasketDataBase.clearSignOutWishList();
    }

    //Удаление товара из корзины и БД, количество обнуляется
    public void removeOnceProduct(Product product) {
        // The database row is deleted first. The loop then removes the product from the repository
        // list on an equals match and resets its amount to zero.
        mBasketDataBase.removeProductFromDB(product);
        for (int i = 0; i < mBasketRepository.getProductList().size(); i++) {
            if (mBasketRepository.getProductList().get(i).equals(product)) {
                mBasketRepository.getProductList().remove(product);
                product.setAmount(0);
            }
        }
    }

    //Обновление в БД
    public void updateProductDB(Product product) {
        // Logs the same Firebase add-to-cart event as addProduct, but with no currency. It then
        // updates the database row and leaves the in-memory list untouched.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.QUANTITY, "" + product.getAmount());
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.getCategoryName());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + product.getName());
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + product.getIdProduct());
        params.putString(FirebaseAnalytics.Param.PRICE, "" + product.getPrice());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params);
        mBasketDataBase.updateProductInDB(product);
    }

    @Override
    public List<Product> getProductList() {
        return mBasketRepository.getProductList();
    }

    @Override
    public List<AdditionalProduct> getAdds() {
        return mBasketRepository.getAdds();
    }

    @Override
    public void removeAllPurchases() {
        mBasketRepository.removeAllPurchases();
    }

    //Сумма всех товаров с ценой больше нуля
    public BigDecimal getProductsPrice() {
        BigDecimal sum = BigDecimal.ZERO;
        for (Product item : getProductList()) {
            // The filter checks the unit price but adds getPriceForQuantity. For example, items
            // with getPrice 100 and getPriceForQuantity 200, plus one with getPrice 0, sum to 200.
            sum = item.getPrice() > 0 ? sum.add(BigDecimal.valueOf(item.getPriceForQuantity())) : sum;
        }
        return sum;
    }

    //Сумма товаров без скидки
    private BigDecimal getBonusesPrice() {
        BigDecimal sum = BigDecimal.ZERO;
        for (Product item : getProductList()) {
            // Discounted items are also skipped. If 200 is non-discounted and 150 is discounted,
            // the result is 200.
            sum = item.getPrice() > 0 && !item.isDiscount() ? sum.add(BigDecimal.valueOf(item.getPriceForQuantity())) : sum;
        }
        return sum;
    }

    //Сумма дополнительных товаров
    private BigDecimal getAddsPrice() {
        BigDecimal adds = BigDecimal.ZERO;
        for (AdditionalProduct add : getAdds()) {
            // Additional products with a price of zero or less add nothing.
            adds = add.getPrice() > 0 ? adds.add(BigDecimal.valueOf(add.getPriceForQuantity())) : adds;
        }
        return adds;
    }

    //Стоимость товаров без скидки + дополнительные товары
    public BigDecimal getTotalSum() {
        BigDecimal total = BigDecimal.ZERO;
        // This excludes discounted products. With 200 non-discounted, 150 discounted and 50 in
        // adds, the result is 250.
        total = total.add(getBonusesPrice()).add(getAddsPrice());
        return total;
    }

    //Стоимость продуктов + комплименты
    public BigDecimal getTotalSumForOrdering() {
        // This includes discounted products, so the same basket gives 200 + 150 + 50 = 400.
        return getProductsPrice().add(getAddsPrice());
    }

    public BigDecimal getTotalSum(BigDecimal first, BigDecimal second) {
        // Both arguments must be non-null, because add throws on null.
        return first.add(second);
    }

    @Override
    public int getAmount() {
        return mBasketRepository.getAmount();
    }

    //Ищем такой же товар в корзине
    public Product findSameProduct(@NonNull Product product) {
        // Ищем по полю, а не по ссылке
        for (Product shopcartProduct : getProductList()) {
            // The id comes from the argument, so a null id there throws. The first basket entry
            // that fully matches is returned, and null is returned when none does.
            boolean areIdsEqual = product.getIdProduct().equals(shopcartProduct.getIdProduct());
            if (areIdsEqual) {
                // Сравниваем групповые модификаторы (если они есть)
                boolean areSameGroupModifiers = true;
                // Group modifiers are compared by position, so the same groups in a different
                // order do not match.
                if (product.getGroupModifiers().size() == shopcartProduct.getGroupModifiers().size()) {
                    for (int j = 0; j < shopcartProduct.getGroupModifiers().size(); j++) {
                        ProductGroupModifier groupModifierInProduct = product.getGroupModifiers().get(j);
                        ProductGroupModifier groupModifierInShopcart = shopcartProduct.getGroupModifiers().get(j);
                        // A pair of groups matches only if both the ids and the modifier counts
                        // agree, and then every modifier at the same index must have an equal id
                        // and amount.
                        if (groupModifierInProduct.getModifierId().equals(groupModifierInShopcart.getModifierId())
                                && groupModifierInProduct.getModifiers().size() == groupModifierInShopcart.getModifiers().size()) {
                            for (int i = 0; i < groupModifierInProduct.getModifiers().size(); i++) {
                                ProductModifier modifierInProduct = groupModifierInProduct.getModifiers().get(i);
                                ProductModifier modifierInShopcart = groupModifierInShopcart.getModifiers().get(i);
                                if (modifierInProduct.getAmount() != modifierInShopcart.getAmount()
                                        || !modifierInProduct.getModifierId().equals(modifierInShopcart.getModifierId())) {
                                    areSameGroupModifiers = false;
                                    break;
                                }
                            }
                        } else {
                            areSameGroupModifiers = false;
                            break;
                        }
                        // This stops scanning the remaining groups once one differs.
                        if (!areSameGroupModifiers) {
                            break;
                        }
                    }
                } else {
                    areSameGroupModifiers = false;
                }

                // Сравниваем обыкновенные модификаторы (если есть)
                if (product.getModifiers().size() == shopcartProduct.getModifiers().size()) {
                    boolean areSameModifiers = true;
                    for (int i = 0; i < shopcartProduct.getModifiers().size(); i++) {
                        ProductModifier modifierInProduct = product.getModifiers().get(i);
                        ProductModifier modifierInShopcart = shopcartProduct.getModifiers().get(i);
                        //in Shifu modifier = id
                        boolean isExistSameModifier = modifierInProduct.getModifierId().equals(modifierInShopcart.getModifierId());
                        if (!(isExistSameModifier && (modifierInProduct.getAmount() == modifierInShopcart.getAmount()))) {
                            areSameModifiers = false;
                            break;
                        }
                    }
                    // Both checks must pass: for example, an equal id with matching groups but one
                    // differing plain modifier amount gives false.
                    areSameGroupModifiers = areSameGroupModifiers && areSameModifiers;
                } else {
                    areSameGroupModifiers = false;
                }

                if (areSameGroupModifiers) {
                    return shopcartProduct;
                }
            }
        }
        return null;
    }
}
