/*
 * Loads the signed-in user's order history for MyOrdersFragment and drives its progress indicator.
 * setView stores the fragment and immediately calls getMyOrders, which fetches orders for the
 * saved phone number from the data repository, sorts them newest first and passes them to the
 * fragment; onRefresh repeats that fetch. getDataMyOrders and getIikoGetHistoryOrdersUser load
 * from two other order APIs and share this presenter's state. Every loader calls back into the
 * fragment, so setView must run before any of them. unbindView disposes the subscriptions held in
 * mDisposable, DisposableManager and disposableIikoOrders.
 */
package com.galmevio.shifu.presenter.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galmevio.shifu.App;
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.rxjava.DisposableManager;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser.IikoHistoryOrdersUser;
import com.galmevio.shifu.domain.model.poster.pojo.myOrders.Response;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersChildModel;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;
import com.galmevio.shifu.view.fragment.impl.MyOrdersFragment;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MyOrdersPresenter implements BasePresenter<MyOrdersFragment> {

    private MyOrdersFragment myOrdersFragment;
    @Inject
    IDataRepository mDataRepository;
    /**
     * Holds the iiko history subscription, captured in its observer's onSubscribe. It stays null
     * until that method first runs, which is why unbindView checks it for null.
     */
    private Disposable disposableIikoOrders;
    /**
     * Cleared at the start of getIikoGetHistoryOrdersUser and again in unbindView.
     */
    private List<MyOrdersParentModel> myOrdersParentModels = new ArrayList<>();
    private String TAG = "TAG";
    /**
     * Owns the repository subscription started by getMyOrders and is disposed in unbindView.
     */
    private RxCompositeDisposable mDisposable = new RxCompositeDisposable();
    private BasketUseCase mBasketUseCase;
    private IPreferencesManager mPreferencesManager;

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    public BasketUseCase getBasketUseCase() {
        return mBasketUseCase;
    }

    /**
     * The app component's inject runs first, so mDataRepository and mApiPosterObservers are set
     * before any loader can use them. The two constructor arguments are stored afterwards.
     */
    public MyOrdersPresenter(BasketUseCase basketUseCase, IPreferencesManager preferencesManager) {
        App.getComponent().inject(this);
        mBasketUseCase = basketUseCase;
        mPreferencesManager = preferencesManager;
    }

    public void getMyOrders() {
        // TextUtils.isEmpty treats null and "" alike. With no saved phone number no request is
        // made and the fragment is not called at all.
        if (!TextUtils.isEmpty(mPreferencesManager.getUserNumber())) {
            myOrdersFragment.showProgress();
            mDisposable.add(mDataRepository.getMyOrders(mPreferencesManager.getUserNumber())
                    .subscribe(result -> {
                        AppLogger.asJson("My orders", result);
                        // Sorts in place by getDate, descending. Comparing t0 dated 100 with t1
                        // dated 200 gives ts1 - ts0 = 100 > 0, so it returns 1 and the newer 200
                        // entry comes first.
                        Collections.sort(result, (t0, t1) -> {
                            long ts0 = t0.getDate();
                            long ts1 = t1.getDate();
                            if (ts1 - ts0 > 0) {
                                return 1;
                            } else if (ts1 - ts0 < 0) {
                                return -1;
                            } else
                                return 0;
                        });

                        // Progress is hidden before the list is handed over. On error only the
                        // progress is hidden and fillRecyclerView is not called.
                        myOrdersFragment.hideProgress();
                        myOrdersFragment.fillRecyclerView(result);

                    }, throwable -> {
                        AppLogger.e(throwable);
                        AppLogger.toCrashlytics(throwable);
                        myOrdersFragment.hideProgress();
                    }));
        }
    }

    @Inject
    APIInterfacePoster mApiPosterObservers;
    private APIIikoObservers apiIiko = new APIIikoObservers();
    private List<Response> responseMyOrders;

    /**
     * A stored user id of 0 counts as no user and skips the request.
     */
    public void getDataMyOrders() {
        if (getUserId() != 0) {
            myOrdersFragment.showProgress();
            Calendar calendarEnd = Calendar.getInstance();
            Calendar calendarStart = Calendar.getInstance();
            // Moves the start date back two months. Calendar is lenient by default, so in January
            // (month 0) the value -2 rolls back to November of the previous year.
            calendarStart.set(Calendar.MONTH, calendarStart.get(Calendar.MONTH) - 2);
            long monthBackInMillis = calendarStart.getTimeInMillis();
            // Both dates are sent as yyyy-MM-dd strings from getDate, spanning the start day
            // through today. doOnSubscribe resets responseMyOrders before any item arrives.
            // doOnComplete runs after onNext has filtered the orders and starts one product
            // request per kept order.
            DisposableManager.add(mApiPosterObservers.getMyOrders(getUserId(), getDate(monthBackInMillis), getDate(calendarEnd.getTimeInMillis()))
                    .doOnSubscribe(disposable -> responseMyOrders = new ArrayList<>())
                    .doOnError(Throwable::printStackTrace)
                    .doOnComplete(() -> {
                        for (int i = 0; i < responseMyOrders.size(); i++) {
                            Response response = responseMyOrders.get(i);
                            // Each product request is added to DisposableManager so that
                            // unbindView can cancel it. Every product line of the transaction
                            // becomes one child model holding its paid sum and the line itself.
                            DisposableManager.add(mApiPosterObservers.getTransactionProducts(Integer.valueOf(response.getTransactionId()))
                                    .doOnError(Throwable::printStackTrace)
                                    .subscribe(it -> {
                                        List<MyOrdersChildModel> myOrdersChildModels = new ArrayList<>();
                                        for (int j = 0; j < it.getResponse().size(); j++) {
                                            myOrdersChildModels.add(new MyOrdersChildModel(it.getResponse().get(j).getPayedSum(), it.getResponse().get(j)));
                                        }
                                        putProducts(myOrdersChildModels, response);
                                        myOrdersFragment.hideProgress();
                                    }, throwable -> {
                                        throwable.printStackTrace();
                                        myOrdersFragment.hideProgress();
                                    }));

                        }
                        myOrdersFragment.hideProgress();
                    })
                    .subscribe(it -> {
                        // Keeps only orders whose spot id equals the current spot from Constants.
                        // equals is called on the order's own spot id, so that value must be
                        // non-null for every returned order.
                        responseMyOrders = new ArrayList<>();
                        for (int j = 0; j < it.getResponse().size(); j++) {
                            if (it.getResponse().get(j).getSpotId().equals(getCityId())) {
                                responseMyOrders.add(it.getResponse().get(j));
                            }
                        }
                        myOrdersFragment.hideProgress();
                    }, throwable -> {
                        throwable.printStackTrace();
                        myOrdersFragment.hideProgress();
                    }));
        }
    }

    @SuppressLint("SimpleDateFormat")
    private String getDate(long milliSeconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    private void putProducts(List<MyOrdersChildModel> myOrdersChildModels, Response response) {
    }


    public int getUserId() {
        return mPreferencesManager.getUserId();
    }

    private String getCityId() {
        return Constants.Companion.getInstance().getSpotId();
    }

    @Override
    public void setView(@NonNull MyOrdersFragment view) {
        // The fragment must be stored before getMyOrders runs, because that loader calls
        // showProgress on it straight away.
        myOrdersFragment = view;

        getMyOrders();
    }

    @Override
    public void unbindView() {
        // Stops the Poster requests registered in DisposableManager and the repository request in
        // mDisposable. The iiko subscription exists only once getIikoGetHistoryOrdersUser has
        // subscribed.
        DisposableManager.dispose();
        mDisposable.dispose();
        myOrdersParentModels.clear();
        if (disposableIikoOrders != null) {
            disposableIikoOrders.dispose();
        }
    }

    /**
     * A refresh reuses only the repository loader, not the two other loaders.
     */
    public void onRefresh() {
        getMyOrders();
    }

    public void getIikoGetHistoryOrdersUser() {
        myOrdersFragment.showProgress();
        myOrdersParentModels.clear();
        // The request passes the stored iiko token, the organization from Constants and the saved
        // phone number. onError and onComplete both hide the progress shown at the start, so the
        // indicator clears whether the call fails or finishes.
        apiIiko.getIikoHistoryOrdersUserObservable(mPreferencesManager.getTokenIiko(), Constants.Companion.getInstance().getOrganizationIiko(), mPreferencesManager.getUserNumber())
                .subscribe(new Observer<IikoHistoryOrdersUser>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableIikoOrders = d;
                    }

                    @Override
                    public void onNext(IikoHistoryOrdersUser iikoHistoryOrdersUser) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        myOrdersFragment.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        myOrdersFragment.hideProgress();
                    }
                });
    }


}
