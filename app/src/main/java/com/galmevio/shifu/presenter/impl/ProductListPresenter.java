/*
 * Presenter for the product list drawer screen. It fills its @Inject fields from the app
 * component, looks up today's orders for a user with a nonzero id to decide whether to show the
 * delivery button, and watches the Constants stream to offer a first-order gift. Order lookups go
 * through the static DisposableManager, while the constants and gift subscriptions live in
 * mDisposable, and unbindView disposes both. setView must run before product detail events or a
 * gift result arrive, since both reach the fragment it stores.
 */
package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmevio.shifu.App;
import com.galmevio.shifu.Singleton.DeliverySingleton;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Gift;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.rxjava.DisposableManager;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.EventShowProductDetails;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.utils.TimeParser;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListPresenter
        implements BasePresenter<MainDrawerFragment> {
    @Inject
    EventManager mEventManager;
    @Inject
    ProductListSingleton mProductList;
    @Inject
    IFirebaseDataApi mFirebaseDataApi;
    @Inject
    Flowable<Constants> mConstantsFlowable;
    @Inject
    Constants mConstants;
    @Inject
    APIInterfacePoster mApiPosterObservers;

    private RxCompositeDisposable mDisposable = new RxCompositeDisposable();

    private MainDrawerFragment mainDrawerFragment;

    private BasketUseCase mBasketUseCase;
    private IDatabaseDelivery iDatabaseDelivery;
    private IPreferencesManager mPreferencesManager;
    private WishListDataBase mWishListDataBase;


    public ProductListPresenter(BasketUseCase basketUseCase,
                                IDatabaseDelivery iDatabaseDelivery,
                                IPreferencesManager preferencesManager,
                                WishListDataBase wishListDataBase) {
        // Injection runs before the constructor arguments are stored, so at this point the
        // injected fields are set but the basket, delivery database, preferences and wish list are
        // still null.
        App.getComponent().inject(this);

        this.mBasketUseCase = basketUseCase;
        this.iDatabaseDelivery = iDatabaseDelivery;
        this.mPreferencesManager = preferencesManager;
        this.mWishListDataBase = wishListDataBase;
    }

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    public void getMyCurrentOrders() {
        // A user id of 0 skips the request entirely.
        if (getPreferencesManager().getUserId() != 0) {
            Calendar calendar = Calendar.getInstance();
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // The same yyyy-MM-dd string is sent as both range bounds, so the request covers the
            // current day only.
            final String date = sdf.format(calendar.getTime());
            DisposableManager.add(
                    mApiPosterObservers.getMyOrders(getPreferencesManager().getUserId(),
                            date, date)
                            .subscribe(responseMyOrders -> {
                                        for (int i = 0; i < responseMyOrders.getResponse().size(); i++) {
                                            try {
                                                // The 100 ms pause before each lookup runs on the
                                                // thread delivering the response, so three orders
                                                // hold that thread for at least 300 ms.
                                                Thread.sleep(100);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            String id = responseMyOrders.getResponse().get(i).getTransactionId();
                                            checkOrderInDatabase(id);
                                        }
                                    },
                                    throwable -> {
                                    }));
        }
    }

    private void checkOrderInDatabase(String id) {
        String countDays = TimeParser.getCountDays();
        DisposableManager.add(iDatabaseDelivery.getOrder(id, countDays)
                .subscribe(myOrdersDB -> {
                            // A null status is skipped and only the exact string inProcess counts;
                            // when several orders match, the id stored last is the one kept.
                            if (myOrdersDB.getStatus() != null)
                                if (myOrdersDB.getStatus().equals("inProcess")) {
                                    DeliverySingleton.getInstance().setIdOrder(id);
                                    EventManager.Companion.getInstance()
                                            .showOrHideFABDelivery(true);
                                }
                        },
                        throwable -> AppLogger.logErr(throwable.getMessage())));
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventShowProductDetails event) {
        Product product = event.getProduct();
        // A null product is ignored. The fragment must be attached to a MainActivity, since
        // requireNonNull throws on a missing activity and the cast fails on any other type.
        if(product != null)
            ((MainActivity) Objects.requireNonNull(mainDrawerFragment.getActivity())).showProductDetailsFragment(product);
    }

    public void removeProductDB(Product product){
        mWishListDataBase.removeProductFromDB(product);
    }

    public void addProductDB(Product product){
        mWishListDataBase.addProduct(product);
    }

    public BasketUseCase getBasketUseCase() {
        return mBasketUseCase;
    }

    public void setView(MainDrawerFragment mainDrawerFragment) {
        this.mainDrawerFragment = mainDrawerFragment;
        // Each emission replaces mConstants, so the gift check below runs again for every new
        // Constants value.
        mDisposable.add(mConstantsFlowable.subscribe(constants -> {
            mConstants = constants;
            // The gift is offered only when the city's first-order sale is available, no
            // first-order or promo-code gift is set yet, and the needShowGift flag is still true.
            if(mConstants.getCity().getSaleFirstOrder().getAvailable() && mConstants.getFirstOrderGift() == null &&
                    mConstants.getPromoCodeGift() == null && mConstants.getNeedShowGift()) {
                Gift giftForFirstOrder = mConstants.getCity().getSaleFirstOrder();
                String phone = mPreferencesManager.getUserNumber();
                if(!phone.isEmpty() && !mPreferencesManager.isFirstOrderCreated()) {
                    // Clearing the flag before the request keeps a later pass over the same
                    // Constants object from starting a second check while this one is pending.
                    mConstants.setNeedShowGift(false);
                    mDisposable.add(mFirebaseDataApi.isFirstOrderCreated(phone)
                            .onErrorReturn(throwable -> false)
                            .subscribe(isCreated -> {
                                // Errors were turned into false above, so a failed request leads
                                // to the gift being offered.
                                if(isCreated) {
                                    // Recording the order locally makes the earlier
                                    // isFirstOrderCreated check stop every later request.
                                    mPreferencesManager.setFirstOrderCreated(true);
                                } else {
                                    // A type 1 gift names a product id through getParameter(). The
                                    // first product with that id gets the gift and return ends the
                                    // search; no match is reported to Crashlytics and nothing is
                                    // shown. Other types pass a null product.
                                    if(giftForFirstOrder.getType() == 1) {
                                        for (Product product : mProductList.getAllProducts()) {
                                            if (giftForFirstOrder.getParameter().equals(product.getId())) {
                                                addGift(giftForFirstOrder, product);
                                                mainDrawerFragment.showGift(giftForFirstOrder, product);
                                                return;
                                            }
                                        }
                                        AppLogger.toCrashlytics(new IllegalArgumentException("Unknown gift product"));
                                    } else {
                                        addGift(giftForFirstOrder, null);
                                        mainDrawerFragment.showGift(giftForFirstOrder, null);
                                    }
                                }
                            }));
                }
            }
        }));
    }

    private void addGift(@NonNull Gift gift, @Nullable Product product) {
        // Setting the first-order gift also makes the constants check fail on later emissions of
        // this Constants object.
        mConstants.setFirstOrderGift(gift);
        if(gift.getType() == 1) {
            // Only type 1 touches the basket, which is why a null product is acceptable for other
            // types; after the add, listeners are told about the new item and the changed total.
            mBasketUseCase.addProduct(product,false);
            mEventManager.notifyThatProductAdded();
            mEventManager.notifyTotalSumHasChanged();
        }
    }

    public void unbindView() {
        // The static manager holds the order and delivery lookups, and the composite holds the
        // constants and gift subscriptions.
        DisposableManager.dispose();
        mDisposable.dispose();
    }
}
