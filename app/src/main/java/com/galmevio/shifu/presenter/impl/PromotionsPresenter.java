/*
 * Presenter for the promotions screen that builds the promotions list handed to EventManager. For
 * the Poster server it first downloads promotions, marks the matching products as discounted,
 * stores them in the product singleton and then adds banners; for other servers it goes straight
 * to banners. Banners are filtered by spot and turned into banner products, which are added both
 * to the list and to the singleton. setView must run before getPromotions, because a Poster error
 * calls the stored fragment.
 */
package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.galmevio.shifu.App;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.IPromotionsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.entities.Banner;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.api.posterAPI.responses.PromotionProduct;
import com.galmevio.shifu.data.net.rxjava.DisposableManager;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.galmevio.shifu.view.utils.constants.ServerTypes;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PromotionsPresenter
        implements BasePresenter<PromotionsFragment> {

    /**
     * Holds the banner subscription; the Poster promotion request goes through the static
     * DisposableManager instead, and unbindView disposes both.
     */
    private final RxCompositeDisposable mDisposables;
    @Inject
    Constants mConstants;
    @Inject
    EventManager mEventManager;
    @Inject
    APIInterfacePoster apiPosterObservers;
    @Inject
    ProductListSingleton mProductListSingleton;
    @Inject
    IPromotionsApi mPromotionsApi;
    private PromotionsFragment mPromotionsFragment;
    private IPreferencesManager mPreferencesManager;
    private BasketUseCase mBasketUseCase;


    public PromotionsPresenter(IPreferencesManager mPreferencesManager, BasketUseCase basketUseCase) {
        App.getComponent().inject(this);
        mDisposables = new RxCompositeDisposable();
        this.mPreferencesManager = mPreferencesManager;
        this.mBasketUseCase = basketUseCase;
    }

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    public BasketUseCase getBasketUseCase() {
        return mBasketUseCase;
    }

    @Override
    public void setView(@NonNull PromotionsFragment view) {
        this.mPromotionsFragment = view;
    }

    private void getPromotionsAndBanners() {
        // The single banner list is split into separate banners for filtering and then gathered
        // back with toList. A banner with no spot id is kept for every spot; one with a spot id is
        // kept only for the current spot.
        mDisposables.add(mPromotionsApi.getBanners().
                flatMapObservable(Observable::fromIterable)
                .filter(banner -> banner.getSpotId() == null ||
                        banner.getSpotId().equals(mConstants.getSpotId()))
                .toList()
                .subscribe(banners -> mEventManager.setPromotions(new ArrayList<Product>(mProductListSingleton.getPromotionsList()) {{
                    // each banner is registered as a transparent product
                    for(Banner banner : banners) {
                        Product product = new Product();
                        // The banner id becomes the product id as text, so banner 5 gives id "5".
                        // Name and spot id are copied only when present, and every other field
                        // keeps Product's default.
                        product.setId(String.valueOf(banner.getId()));
                        product.setBanner(true);
                        product.setImageUri(banner.getUrl());

                        if(banner.getName() != null && !banner.getName().isEmpty())
                            product.setName(banner.getName());

                        if(banner.getSpotId() != null)
                            product.setSpotId(banner.getSpotId());

                        mProductListSingleton.addProduct(product);
                        add(product);
                    }
                }}), e -> {
                    // On a banner error the screen gets an empty list, which also drops any Poster
                    // promotions already stored.
                    AppLogger.e(e);
                    mEventManager.setPromotions(new ArrayList<>());
                }));
    }

    public void getPromotions() {
        ArrayList<PromotionProduct> promotionProducts = new ArrayList<>();
        // Any server type other than POSTER skips the promotion request and shows banners only.
        if(mConstants.getServerType() != ServerTypes.POSTER) {
            getPromotionsAndBanners();
            return;
        }
        // The request fails if no item arrives within 10 seconds. A timeout or any other error
        // shows the fragment's error and is logged, and banners are not loaded on that path.
        Flowable<PromotionProduct> observable = apiPosterObservers.getPromotions()
                .timeout(10, TimeUnit.SECONDS)
                .doOnComplete(() -> {
                    ArrayList<Product> allProducts = new ArrayList<>();
                    // The singleton maps keys to product collections, which are flattened into one
                    // list. fromIterable emits synchronously, so forEach has finished before
                    // dispose is called.
                    Observable
                            .fromIterable(ProductListSingleton.getInstance().getProductList().values()).
                            forEach(allProducts::addAll).dispose();
                    getPromotionProducts(allProducts, promotionProducts);
                })
                .doOnError(throwable -> mPromotionsFragment.showError());
        DisposableManager.add(observable
                .subscribe(promotionProducts::add,
                        throwable -> AppLogger.logErr(throwable.toString())));
    }

    /**
     * Matched products are changed in place, so the discount data shows wherever the same Product
     * objects are held. A product matched by several promotions keeps the last one's values and is
     * added once.
     */
    private void getPromotionProducts(List<Product> products, ArrayList<PromotionProduct> promotionProducts) {
        List<Product> promotionsProducts = new ArrayList<>();
        if (products != null){
            // Both nested loops run synchronously, so promotionsProducts is complete before it is
            // stored below.
            Observable.
                    fromIterable(promotionProducts)
                    .doOnError(throwable -> AppLogger.logErr(throwable.toString()))
                    .forEach(promotion -> Observable.
                            fromIterable(products)
                            .filter(product -> promotion.getProductId()
                                    .contains(product.getId()))
                            .doOnError(throwable -> AppLogger.logErr(throwable.toString()))
                            .forEach(product -> {
                                        product.setDiscount(true);
                                        // A product matches when the promotion's product ids
                                        // contain its id. The promotion id must be numeric text,
                                        // so "12" gives 12.
                                        product.setPromotionId(Integer.parseInt(promotion.getPromotionId()));
                                        product.setEndDate(promotion.getDateEnd());
                                        product.setDiscountValue(promotion.getDiscountValue());
                                        if (!promotionsProducts.contains(product)) promotionsProducts.add(product);
                                    })
                            .dispose()
                    )
                    .dispose();
        }
        // With a null products argument an empty list is stored, and banners are still loaded
        // afterwards.
        ProductListSingleton.getInstance().setPromotionsList(promotionsProducts);
        getPromotionsAndBanners();
    }

    public void unbindView() {
        mDisposables.dispose();
        DisposableManager.dispose();
    }
}
