/*
 * Presenter for the about-us screen that fills the view from the injected Constants. setView must
 * come first: it stores the view, pushes phone numbers and store addresses, shows city working
 * hours when no store has its own, and picks one of three map modes. The other methods use the
 * stored view to answer view events: they plot stores once the map is ready, confirm and place
 * calls, open map links and close the screen. Dependencies are injected in the constructor through
 * App's component.
 */
package com.galmevio.shifu.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.galmevio.shifu.App;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryTerminal;
import com.galmevio.shifu.presenter.base.IAboutUsFragmentPresenter;
import com.galmevio.shifu.presenter.contracts.AboutUsContract;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AboutUsFragmentPresenter implements IAboutUsFragmentPresenter {

    private AboutUsContract mContract;

    @Inject
    Context mContext;
    @Inject
    Constants mConstants;
    @Inject
    GoogleAnalytics mGoogleAnalytics;

    public AboutUsFragmentPresenter() {
        App.getComponent().inject(this);
    }

    @Override
    public void setView(@NonNull AboutUsContract view) {
        mContract = view;

        mContract.showPhoneNumbers(mConstants.getPhone());

        mContract.showAddresses(mConstants.getPointStoreList());
        // firstOrError fails when the list is empty or no store has working hours, and only then
        // does onErrorReturn show the city-wide hours. The empty DeliveryTerminal just completes
        // the stream; a store that has hours leads to no view call here.
        Observable.fromIterable(mConstants.getPointStoreList())
                .filter(x -> x.getWorkingHours() != null)
                .firstOrError()
                .onErrorReturn(e -> {
                    mContract.showWorkHoursForCity(mConstants.getWorkingHours());
                    return new DeliveryTerminal();
                })
                .subscribe();

        // A non-empty delivery-zone URL wins and is shown as a web page. Otherwise lat 0 with long
        // 0 shows a static image, and any other coordinates set up an interactive map, which later
        // calls back through onMapReady.
        if (!TextUtils.isEmpty(mConstants.getMapDeliveryZone())) {
            mContract.showWebPage(mConstants.getMapDeliveryZone());
        } else if (mConstants.getLat() == 0 && mConstants.getLong() == 0) {
            mContract.showMapImage();
        } else {
            mContract.setupMap();
        }
    }

    @Override
    public void unbindView() {

    }

    @Override
    public void onMapReady() {
        mContract.showAddressesOnMap(mConstants.getPointStoreList());

    }

    @Override
    public void onPhoneItemClick(@NonNull String number) {
        mContract.showCallConfirmation(number);
    }

    @Override
    public void onCallConfirmed(@NonNull String number) {
        // The call event goes to analytics only when Constants enables it, using the tracker id
        // from Constants.
        if (mConstants.isSaveStatisticToGAI()) {
            mGoogleAnalytics
                    .newTracker(mConstants.getAnalyticsId())
                    .send(new HitBuilders.EventBuilder()
                            .setCategory("default")
                            .setAction("call")
                            .build());
        }

        // With CALL_PHONE granted the number is called directly; without it, ACTION_DIAL only
        // opens the dialer with the number filled in. FLAG_ACTIVITY_NEW_TASK lets startActivity
        // work even when the injected Context is not an Activity.
        Intent intent = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                ?
                new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + number)) :
                new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + number));
        mContext.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onBtnCloseClick() {
        mContract.close();
    }

    @Override
    public void onMapImageClick() {
        // The web page address is the toString() of the store coordinate object.
        mContract.showWebPage(mConstants.getMapCoordinateStore().toString());


    }
}
