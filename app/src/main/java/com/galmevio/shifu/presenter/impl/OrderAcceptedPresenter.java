/*
 * Records the side effects of a just-accepted order when OrderAcceptedFragment is bound. It
 * advances the local rate-app order counter, turns off any applied gift promo code for the user
 * remotely, and clears the gift settings held in Constants. It also marks the first order as
 * created, remotely and then locally. The fragment itself is not stored, and unbindView does
 * nothing; cleanBasket and setCountOrders are separate calls for the view.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.App;
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.OrderAcceptedFragment;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import javax.inject.Inject;

public class OrderAcceptedPresenter implements BasePresenter<OrderAcceptedFragment> {

    @Inject
    IFirebaseDataApi mFirebaseDataApi;
    @Inject
    Constants mConstants;

    private IPreferencesManager mPreferencesManager;

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    private BasketUseCase mBasketUseCase;

    public OrderAcceptedPresenter(IPreferencesManager preferencesManager, BasketUseCase basketUseCase) {
        App.getComponent().inject(this);
        mPreferencesManager = preferencesManager;
        mBasketUseCase = basketUseCase;
    }

    @Override
    public void setView(OrderAcceptedFragment view) {

        int countOrder = mPreferencesManager.getRateAppOrdersCount();

        String phone = mPreferencesManager.getUserNumber();
        phone = TextHelper.formatPhoneNumber(phone);

        // The counter is tested before it is incremented. With a frequency of 2, freq is 3, so
        // stored counts 0, 3 and 6 trigger setCountOrders. A frequency of -1 makes freq 0, and the
        // modulo then throws ArithmeticException.
        int freq = mConstants.getRateAppFrequency() + 1;
        if (countOrder % freq == 0) {
            setCountOrders();
        }

        // The promo code is disabled remotely without waiting for the result. The gift fields are
        // cleared right after whether or not that call succeeds, and its errors are only logged.
        if (mConstants.getPromoCodeGift() != null) {
            String id = mConstants.getPromoCodeGift().getId();
            mFirebaseDataApi.disablePromoCodeForUser(phone, id, mPreferencesManager.getCity())
                    .subscribe(() -> { }, AppLogger::e);
        }

        mConstants.setPromoCodeGift(null);
        mConstants.setFirstOrderGift(null);

        mPreferencesManager.setRateAppOrdersCount(countOrder + 1);

        // The local flag, set once the remote write succeeds, limits that write to the first order
        // recorded on this device.
        if (!mPreferencesManager.isFirstOrderCreated()) {
            mFirebaseDataApi.setFirstOrderCreated(phone, true)
                    .subscribe(() -> mPreferencesManager.setFirstOrderCreated(true), AppLogger::e);
        }

    }

    @Override
    public void unbindView() {

    }

    public void setCountOrders() {
        mPreferencesManager.setCountOrders();
    }

    public void cleanBasket() {
        mBasketUseCase.clearBasketDB();
    }
}
