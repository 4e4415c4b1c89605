/*
 * Drives the order basket screen: it reads the basket through BasketUseCase, works out the payable
 * sum from user and gift discounts and the city's rounding rule, checks and applies promo codes
 * from the current city settings, and decides what follows a checkout tap. setView must run before
 * the button handlers, since they all call into the stored fragment. Its subscription swaps in
 * each new Constants emission and refreshes the gift and promo-code widgets. Changes to basket
 * contents or gifts are broadcast through EventManager, and onAdditionalProductSelected, run on
 * the main thread, pushes the new sums back into the fragment.
 */
package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;
import androidx.core.util.Predicate;

import com.galmevio.shifu.App;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Gift;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.activity.impl.LogInActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.EventPositiveButtonClick;
import com.galmevio.shifu.view.event_manager.callback.EventTotalSumHasChanged;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static java.lang.Math.ceil;
import static java.lang.Math.floor;
import static java.lang.Math.max;
import static java.lang.Math.round;

public class OrdersBasketPresenter implements BasePresenter<OrdersBasketFragment> {

    @Inject
    Flowable<Constants> mConstantsFlowable;

    @Inject
    Constants mConstants;

    @Inject
    EventManager mEventManager;

    @Inject
    ProductListSingleton mProductListSingleton;

    @Inject
    BasketUseCase basketUseCase;

    @Inject
    IPreferencesManager mPreferencesManager;

    /**
     * Collects the constants subscription and the promo-code checks so unbindView can end them
     * together.
     */
    private RxCompositeDisposable mDisposable = new RxCompositeDisposable();
    private OrdersBasketFragment ordersBasketFragment;
    /**
     * Snapshot taken when the modifier chooser opens; onProductChanged uses its amount to reduce
     * the basket entry.
     */
    private Product mChooseProduct;
    /**
     * Set once the additional-products offer has been shown, so the next checkout tap skips the
     * offer and goes on to authorisation or ordering.
     */
    protected boolean mAdditionalClose;

    private static String mapPrice(final BigDecimal price) {
        return TextHelper.getInstance().formatBigDecimalToString(price);
    }

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    public List<Product> getPurchases() {
        return basketUseCase.getProductList();
    }

    /**
     * Only products whose getNeedAwardsCount is zero take part in price sums; blockingGet returns
     * at once because fromIterable over a list with no scheduler emits synchronously.
     */
    private List<Product> getProductsFofPriceCounting() {
        return Observable.fromIterable(getPurchases())
                .filter(product -> product.getNeedAwardsCount() == 0)
                .toList()
                .blockingGet();
    }

    /**
     * Picks up to four random distinct products from the candidates that are not already in the
     * basket. E.g. six candidates with two already purchased leave four, and all four are returned
     * in random order; if every candidate is purchased the result is empty.
     */
    public List<Product> getAdditionalProducts(List<Product> additionalProducts) {
        List<Product> additionalElements = new ArrayList<>();
        Random rand = new Random();
        int max = 4;

        List<Product> products = new ArrayList<>();
        for (int i = 0; i < additionalProducts.size(); i++) {
            if (!getPurchases().contains(additionalProducts.get(i)))
                products.add(additionalProducts.get(i));
        }

        int counter = 0;
        while (counter < max && counter < products.size()) {
            // Indexes are drawn with repetition, so a draw that hits an already chosen product is
            // simply retried without advancing counter.
            int index = rand.nextInt(products.size());
            if (!additionalElements.contains(products.get(index))) {
                additionalElements.add(products.get(index));
                counter++;
            }
        }
        return additionalElements;
    }

    private String calculateTotalSum() {
        return mapPrice(basketUseCase.getTotalSum());
    }

    public String getProductsPrice() {
        return mapPrice(basketUseCase.getProductsPrice());
    }

    public BasketUseCase getBasketUseCase() {
        return basketUseCase;
    }

    /**
     * Plain BigDecimal string, unlike calculateTotalSum, which formats through TextHelper.
     */
    public String getTotalSum() {
        return basketUseCase.getTotalSum().toString();
    }

    /**
     * Converts the BigDecimal to a Double by way of its decimal string.
     */
    public Double getTotalSumDouble() {
        return Double.parseDouble(String.valueOf(basketUseCase.getTotalSum()));
    }

    public void clearBasket() {
        // The removed products lose their check flag, except ids in the default-zero list.
        for (int i = 0; i < getPurchases().size(); i++) {
            if (!mConstants.getDefaultProductsZero().contains(getPurchases().get(i).getId())) {
                getPurchases().get(i).setCheck(false);
            }
        }
        // The flags are reset first, while getPurchases still returns the products that are about
        // to be removed.
        basketUseCase.removeAllPurchases();
        basketUseCase.clearBasketDB();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdditionalProductSelected(EventTotalSumHasChanged event) {
        // Skips the refresh until setView has stored a fragment.
        if (ordersBasketFragment != null) {
            ordersBasketFragment.setTotalSum(calculateTotalSum());
            ordersBasketFragment.setProductsSum(getProductsPrice());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListening(EventPositiveButtonClick event) {
        // Records the first-fragment id for MainActivity, then starts the login activity;
        // requireNonNull throws if the fragment has no activity.
        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(6);
        ((BaseActivity) Objects.requireNonNull(ordersBasketFragment.getActivity()))
                .runActivity(LogInActivity.class, false);
    }

    public OrdersBasketPresenter() {
        // Fields are filled here, so the injected mConstants is usable before setView replaces it
        // with the flowable's values.
        App.getComponent().inject(this);
    }

    @Override
    public void setView(@NonNull OrdersBasketFragment view) {
        this.ordersBasketFragment = view;
        // Each emission replaces the current Constants and re-evaluates which gift or promo-code
        // input to show.
        mDisposable.add(mConstantsFlowable.subscribe(data -> {
            this.mConstants = data;
            checkCurrentGift();
        }));
    }

    @Override
    public void unbindView() {
        mDisposable.dispose();
    }

    public boolean isAdditionalClose() {
        return mAdditionalClose;
    }

    /**
     * Checks run in order and the first one that fails shows its message: empty basket, ordering
     * disabled for the city, sum below the city order limit, then a gift's own minimum. E.g. with
     * an order limit of 500 and a first-order gift limit of 800, a sum of 600 passes the first
     * limit but stops at the gift check.
     */
    public void onBtnCheckoutClick() {
        if (basketUseCase.getAmount() == 0) {
            ordersBasketFragment.showBasketIsEmptyMsg();
        } else if (!mConstants.getCity().getOrderAvailable()) {
            ordersBasketFragment.showOrderUnavailableMsg();
        } else if (getSum() < mConstants.getOrderLimit()) {
            ordersBasketFragment.showAlertMinSum(String.valueOf(mConstants.getOrderLimit()));
        } else if (getSum() < 0) {
            ordersBasketFragment.showAlertMinSum(String.valueOf(0));
        } else {
            // A first-order gift takes priority over a promo-code gift, the same choice
            // deleteCurrentPromoCodeGift and getGiftDiscountForProducts make.
            Gift gift = null;
            if (mConstants.getFirstOrderGift() != null)
                gift = mConstants.getFirstOrderGift();
            else if (mConstants.getPromoCodeGift() != null) {
                gift = mConstants.getPromoCodeGift();
            }
            if (gift != null && getSum() < gift.getOrderLimit()) {
                ordersBasketFragment.showMinSumWithBonusesNsg(gift.getOrderLimit());
                return;
            }
            // The flag is set before the offer is shown, so the offer appears at most once per
            // presenter.
            if (!mAdditionalClose && getAdditionalProducts(mProductListSingleton.getAdditionalProducts()).size() != 0) {
                mAdditionalClose = true;
                ordersBasketFragment.showAdditionalProducts();
            } else {
                // With no stored user number the auth dialog is shown instead of the ordering
                // screen.
                if (mPreferencesManager.getUserNumber().isEmpty()) {
                    ordersBasketFragment.showAuthDialog();
                } else {
                    ordersBasketFragment.openOrderingFragment();
                }
            }
        }
    }

    public void onBtnChangeClick(Product product) {
        // A copy is stored so onProductChanged works from the values as they were when the chooser
        // opened.
        mChooseProduct = new Product(product);
        ordersBasketFragment.showModifierChooser(product);
    }

    /**
     * Subtracts the snapshot's amount from the matching basket entry. E.g. 3 in the basket and a
     * snapshot of 2 leave 1, which updates the DB row, while a snapshot of 3 or more removes the
     * entry. Nothing happens if findSameProduct finds no match.
     */
    public void onProductChanged() {
        Product product = basketUseCase.findSameProduct(mChooseProduct);
        if (product == null) return;

        int res = product.getAmount() - mChooseProduct.getAmount();
        if (res <= 0) {
            product.setCheck(false);
            product.setAmount(0);
            basketUseCase.removeOnceProduct(product);

            mEventManager.notifyTotalSumHasChanged();
            mEventManager.notifyThatProductAdded();
        } else {
            product.setAmount(res);

            basketUseCase.updateProductDB(product);

            mEventManager.notifyTotalSumHasChanged();
            mEventManager.notifyThatProductAdded();
        }
    }

    /**
     * Progress is hidden on both the result and the error path. After a valid code, an already
     * applied promo gift blocks a new one, and a single-use code already used by this phone number
     * is rejected before changePromoCode runs.
     */
    public void onBtnApplyPromoCodeClick() {
        ordersBasketFragment.showPromoProgress();
        String promoCode = ordersBasketFragment.getInputPromoCode();
        mDisposable.add(isPromoCodeInvalid(promoCode)
                .subscribe(isInvalid -> {
                    ordersBasketFragment.hidePromoProgress();
                    if (isInvalid) {
                        ordersBasketFragment.showInvalidPromCodeError();
                    } else if (mConstants.getPromoCodeGift() != null) {
                        ordersBasketFragment.showPromCodeAlreadyAppliedMsg();
                    } else if (isPromoCodeAlreadyUsed(ordersBasketFragment.getInputPromoCode())) {
                        ordersBasketFragment.showPromCodeAlreadyUsedMsg();
                    } else {
                        changePromoCode(promoCode);
                    }
                }, error -> {
                    ordersBasketFragment.hidePromoProgress();
                    ordersBasketFragment.showInvalidPromCodeError();
                }));
    }

    /**
     * Checks only validity; the already-applied and already-used checks are skipped, and
     * changePromoCode removes the current gift first.
     */
    public void onBtnChangePromoCodeClick() {
        ordersBasketFragment.showPromoProgress();
        String promoCode = ordersBasketFragment.getInputPromoCode();
        mDisposable.add(isPromoCodeInvalid(promoCode)
                .subscribe(isInvalid -> {
                    ordersBasketFragment.hidePromoProgress();
                    if (isInvalid) {
                        ordersBasketFragment.showInvalidPromCodeError();
                    } else {
                        changePromoCode(promoCode);
                    }
                }, error -> {
                    ordersBasketFragment.hidePromoProgress();
                    ordersBasketFragment.showInvalidPromCodeError();
                }));
    }

    /**
     * Removes any current gift, then looks for the city promo whose id equals the code. For type 1
     * the gift's parameter is a product id, and that product is set as the gift, shown, added to
     * the basket and announced; if no product matches, the error is shown and logged. Any other
     * type only sets the gift and triggers a sum refresh, which getGiftDiscountForProducts picks
     * up.
     */
    private void changePromoCode(String promoCode) {
        deleteCurrentPromoCodeGift();
        Set<Map.Entry<String, Gift>> entrySet = mConstants.getCity().getPromoCodes().entrySet();
        for (Map.Entry<String, Gift> entry : entrySet) {
            if (promoCode.equals(entry.getValue().getId())) {
                if (entry.getValue().getType() == 1) {
                    for (Product product : mProductListSingleton.getAllProducts()) {
                        if (entry.getValue().getParameter().equals(product.getId())) {
                            mConstants.setPromoCodeGift(entry.getValue());
                            ordersBasketFragment.showGift(entry.getValue());
                            ordersBasketFragment.showShareGiftMsg(entry.getValue(), product);

                            basketUseCase.addProduct(product, false);
                            mEventManager.notifyThatProductAdded();
                            mEventManager.notifyTotalSumHasChanged();
                            return;
                        }
                    }
                    ordersBasketFragment.showInvalidPromCodeError();
                    AppLogger.toCrashlytics(new IllegalArgumentException("Unknown gift product"));
                } else {
                    mConstants.setPromoCodeGift(entry.getValue());
                    ordersBasketFragment.showGift(entry.getValue());
                    ordersBasketFragment.showShareGiftMsg(entry.getValue(), null);
                    mEventManager.notifyTotalSumHasChanged();
                    break;
                }
            }
        }
    }

    public void onBtnDeletePromoCodeGiftClick() {
        ordersBasketFragment.clearInputPromoCode();
        deleteCurrentPromoCodeGift();
        // Offers the input again under the same condition checkCurrentGift uses: a stored user
        // number and at least one city promo code.
        if (!mPreferencesManager.getUserNumber().isEmpty() && !mConstants.getCity().getPromoCodes().isEmpty()) {
            ordersBasketFragment.showPromoCodeInput();
        }
    }

    /**
     * Clears both gift slots whichever one was active. For a product gift (type 1) the first
     * basket entry whose id equals the parameter is also removed.
     */
    private void deleteCurrentPromoCodeGift() {
        Gift gift = null;
        if (mConstants.getFirstOrderGift() != null)
            gift = mConstants.getFirstOrderGift();
        else if (mConstants.getPromoCodeGift() != null)
            gift = mConstants.getPromoCodeGift();

        if (gift != null) {
            if (gift.getType() == 1) {
                for (Product product : getPurchases()) {
                    if (gift.getParameter().equals(product.getId())) {
                        basketUseCase.removeProduct(product);
                        break;
                    }
                }
            }
        }
        mConstants.setPromoCodeGift(null);
        mConstants.setFirstOrderGift(null);
        ordersBasketFragment.hideGift();

        mEventManager.notifyThatProductAdded();
        mEventManager.notifyTotalSumHasChanged();
    }

    /**
     * Returns true for unknown codes and for codes that are disabled or outside their begin/end
     * window in epoch milliseconds, with both bounds inclusive. Single.just means the answer is
     * computed at once, before subscription.
     */
    protected Single<Boolean> isPromoCodeInvalid(@NonNull String promoCode) {
        Set<Map.Entry<String, Gift>> entrySet = mConstants.getCity().getPromoCodes().entrySet();
        for (Map.Entry<String, Gift> entry : entrySet) {
            if (promoCode.equals(entry.getValue().getId())) {
                long now = System.currentTimeMillis();
                return Single.just(!(entry.getValue().getAvailable()
                        && now >= entry.getValue().getBeginDate()
                        && now <= entry.getValue().getEndDate()));
            }
        }
        return Single.just(true);
    }

    /**
     * A code counts as used only if it is single-use and its clientsUsed map holds true for the
     * formatted phone number; a missing entry means not used.
     */
    private boolean isPromoCodeAlreadyUsed(@NonNull String promoCode) {
        Set<Map.Entry<String, Gift>> entrySet = mConstants.getCity().getPromoCodes().entrySet();
        for (Map.Entry<String, Gift> entry : entrySet) {
            String number = TextHelper.formatPhoneNumber(mPreferencesManager.getUserNumber());
            if (promoCode.equals(entry.getValue().getId())) {
                Boolean result = entry.getValue().getClientsUsed().get(number);
                return entry.getValue().getUseOneTime() && result != null && result;
            }
        }
        return false;
    }

    /**
     * A first-order gift hides the promo input, and only a non-product gift is displayed, with its
     * delete button disabled. Otherwise the input appears when there is a stored user number and
     * the city has codes, along with any applied promo gift.
     */
    private void checkCurrentGift() {
        if (mConstants.getFirstOrderGift() != null) {
            ordersBasketFragment.hidePromoCodeInput();
            if (mConstants.getFirstOrderGift().getType() != 1) {
                ordersBasketFragment.showGift(mConstants.getFirstOrderGift());
                ordersBasketFragment.disableBtnDeletePromoCode();
            }
        } else if (!mPreferencesManager.getUserNumber().isEmpty() && !mConstants.getCity().getPromoCodes().isEmpty()) {
            ordersBasketFragment.showPromoCodeInput();
            if (mConstants.getPromoCodeGift() != null) {
                ordersBasketFragment.showGift(mConstants.getPromoCodeGift());
            }
        } else {
            ordersBasketFragment.hidePromoCodeInput();
        }
    }

    public double getSum() {
        return getSumOrDiscounts(false);
    }

    public double getDiscount() {
        return getSumOrDiscounts(true);
    }

    private double getSumOrDiscounts(boolean isGetDiscounts) {
        return isGetDiscounts ? getUserDiscountForProducts() : getSumWithDiscount();
    }

    /**
     * Sums every priced product and subtracts the larger of the user discount (only when discounts
     * are enabled) and the gift discount, so the two never stack. E.g. sum 1000, 5% on 800
     * bonusable gives 40, 10% gift on 900 gives 90, and the result is 1000 - 90 = 910 before
     * rounding.
     */
    private double getSumWithDiscount() {
        double predicateProductsSum = getPredicateProductsSum(
                product -> true
        );
        double discount = mConstants.isDiscounts() ? getUserDiscountForProducts() : 0;
        double giftDiscount = getGiftDiscountForProducts();
        discount = max(discount, giftDiscount);
        double resultSum = predicateProductsSum - discount;
        // 3 rounds to nearest, 2 floors, and 1 ceils, then falls through to floor, which leaves
        // the whole number unchanged. E.g. 910.4 gives 910, 910 and 911. Any other value is
        // returned unrounded.
        switch (mConstants.getSumRounding()) {
            case 3:
                return round(resultSum);
            case 1:
                resultSum = ceil(resultSum);
            case 2:
                return floor(resultSum);
            default:
                return resultSum;
        }
    }

    /**
     * Type 2 takes parameter percent of the gift-discountable sum. Type 3 takes a fixed parameter
     * capped at that sum, e.g. 300 on a sum of 200 gives 200. Other types give 0. Double.valueOf
     * throws if the parameter is not numeric.
     */
    private double getGiftDiscountForProducts() {
        double giftDiscount = 0;
        Gift gift = null;
        if (mConstants.getFirstOrderGift() != null)
            gift = mConstants.getFirstOrderGift();
        else if (mConstants.getPromoCodeGift() != null)
            gift = mConstants.getPromoCodeGift();
        if (gift != null) {
            if (gift.getType() == 2 || gift.getType() == 3) {
                double sum = getDiscountableProductsSumForGift(gift);
                double parameter = Double.valueOf(gift.getParameter());
                if (gift.getType() == 2)
                    giftDiscount = sum * parameter / 100;
                else {
                    double resultSum = sum - parameter;
                    if (resultSum < 0) {
                        giftDiscount = sum;
                    } else {
                        giftDiscount = parameter;
                    }
                }
            }
        }
        return giftDiscount;
    }

    private double getUserDiscountForProducts() {
        // Applies the stored discount percent to bonusable products, e.g. 5 percent of 800 is 40.
        return getBonusableProductsSum() * mPreferencesManager.getDiscountPercent() / 100;
    }

    private double getBonusableProductsSum() {
        return getPredicateProductsSum(this::isProductBonusable);
    }

    /**
     * With getUseDiscountIds the gift also covers products excluded by the city's category or
     * product lists, but products flagged isDiscount are never included.
     */
    private double getDiscountableProductsSumForGift(Gift gift) {
        return getPredicateProductsSum(product -> isProductDiscountable(product) ||
                        (!product.isDiscount() && gift.getUseDiscountIds())
        );
    }

    private double getDiscountableProductsSum() {
        return getPredicateProductsSum(this::isProductDiscountable);
    }

    /**
     * Adds getPriceForQuantity for each product that passes the predicate, using only entries from
     * getProductsFofPriceCounting; an empty basket gives 0.
     */
    private double getPredicateProductsSum(@NonNull Predicate<Product> predicate) {
        double resultSum = 0;

        for (Product product : getProductsFofPriceCounting()) {
            if (predicate.test(product)) {
                resultSum = resultSum + product.getPriceForQuantity();
            }
        }

        return resultSum;
    }

    /**
     * Excludes products already flagged as discounted and those listed by id or category in the
     * city's no-discount lists.
     */
    private boolean isProductDiscountable(Product product) {
        City city = mConstants.getCity();
        return !product.isDiscount() && !city.getNoDiscountForCategoriesIds().contains(product.getCategoryId())
                && !city.getNoDiscountForProductIds().contains(product.getId());
    }

    /**
     * Same pattern as isProductDiscountable but against the city's no-bonus lists.
     */
    private boolean isProductBonusable(Product product) {
        City city = mConstants.getCity();
        return !product.isDiscount() && !city.getNoBonusesForCategoriesId().contains(product.getCategoryId())
                && !city.getNoBonusesForProductsId().contains(product.getId());
    }
}
