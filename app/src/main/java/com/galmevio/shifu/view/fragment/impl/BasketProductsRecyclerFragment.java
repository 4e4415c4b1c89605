/*
 * Shows the basket's products in a vertical list and keeps it in step with EventBus events. The
 * adapter reads purchases and the basket use case from the injected presenter and passes row
 * clicks back to it. Each resume rebuilds that adapter, registers for events and subscribes to the
 * constants stream to learn the city's free delivery limit. Events for a cleared basket, an added
 * product or a changed total refresh the list, or push the current product price and that limit
 * into the adapter.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;
import com.galmevio.shifu.view.adapter.adapters.BasketProductListAdapter;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.EventClearBusket;
import com.galmevio.shifu.view.event_manager.callback.EventProductAdded;
import com.galmevio.shifu.view.event_manager.callback.EventRemoveProduct;
import com.galmevio.shifu.view.event_manager.callback.EventTotalSumHasChanged;
import com.galmevio.shifu.view.fragment.base.BaseFragment;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Flowable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasketProductsRecyclerFragment extends BaseFragment {

    @BindView(R.id.orderedProducts) RecyclerView mOrderedProductsList;

    @Inject Flowable<Constants> mConstants;
    @Inject OrdersBasketPresenter mPresenter;

    /**
     * Holds the constants subscription made in onResume and is disposed in onPause.
     */
    private RxCompositeDisposable mDisposable = new RxCompositeDisposable();
    /**
     * Stays 0.0 until the constants stream first emits, so a total-sum event handled before then
     * passes a zero limit to the adapter.
     */
    private double mFreeDeliverySum;
    private BasketProductListAdapter adapter;

    @Override
    protected void inject() {
        App.getComponent().inject(this);
    }

    @Override
    protected void init(View view) {
        // The adapter built here is replaced by a new one on every onResume, so the rows reflect
        // the presenter's purchases as of the latest resume.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mOrderedProductsList.setHasFixedSize(true);
        mOrderedProductsList.setLayoutManager(layoutManager);
        adapter = new BasketProductListAdapter(mPresenter.getPurchases(), mPresenter.getBasketUseCase());
        adapter.setCallback(product -> {
            mPresenter.onBtnChangeClick(product);
        });
        mOrderedProductsList.setAdapter(adapter);
        mOrderedProductsList.setNestedScrollingEnabled(false);
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.basket_products_recycler;
    }

    /**
     * With MAIN the event is delivered on the main thread, so the adapter can be touched whatever
     * thread posted it. The removal event gets the purchase list first; only then do the presenter
     * and adapter empty the basket and the added and total-changed notifications go out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearClick(EventClearBusket clearBusket) {
        EventRemoveProduct.Companion.getInstance().eventRemoveAllProduct(mPresenter.getPurchases());
        mPresenter.clearBasket();
        adapter.clearBasket();
        EventManager.Companion.getInstance().notifyThatProductAdded();
        EventManager.Companion.getInstance().notifyTotalSumHasChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addingToBucket(EventProductAdded event) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdditionalProductSelected(EventTotalSumHasChanged event) {
        adapter.setCurrentSumAndFree(mPresenter.getBasketUseCase().getProductsPrice().doubleValue(), mFreeDeliverySum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check stops a repeated resume from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        adapter = new BasketProductListAdapter(mPresenter.getPurchases(), mPresenter.getBasketUseCase());
        adapter.setCallback(product -> {
            mPresenter.onBtnChangeClick(product);
        });
        mOrderedProductsList.setAdapter(adapter);
        EventManager.Companion.getInstance().notifyTotalSumHasChanged();

        // Each emission updates the limit and refreshes the adapter. Errors are only logged, so
        // the last known limit stays in place.
        mDisposable.add(mConstants
                .subscribe(result -> {
                    mFreeDeliverySum = result.getCity().getDeliveryFreeLimit();
                    adapter.setCurrentSumAndFree(mPresenter.getBasketUseCase().getProductsPrice().doubleValue(), mFreeDeliverySum);
                }, error -> {
                    AppLogger.toCrashlytics("BasketProductsRecycler constants error", error);
                    AppLogger.e(error);
                }));
    }

    @Override
    public void onPause() {
        super.onPause();
        mDisposable.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration made in onResume.
        EventBus.getDefault().unregister(this);
    }
}
