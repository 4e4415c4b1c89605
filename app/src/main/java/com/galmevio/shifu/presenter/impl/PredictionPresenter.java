/*
 * Loads a prediction text and shows it only when both the load has finished and the view's
 * animation has ended, whichever comes last. bindView resets the animation flag and starts
 * loading, and onAnimationEnd and the success callback each check the other's state, so their
 * order does not matter. A load error closes the view and logs the error.
 */
package com.galmevio.shifu.presenter.impl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.App;
import com.galmevio.shifu.data.repository.base.IPredictionRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.presenter.base.IPredictionPresenter;
import com.galmevio.shifu.presenter.contracts.PredictionContract;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class PredictionPresenter implements IPredictionPresenter {

    @Inject
    IPredictionRepository mPredictionRepository;

    @Inject
    FirebaseAnalytics mFirebaseAnalytics;

    private PredictionContract mContract;
    private Disposable mDisposable;
    private boolean mIsAnimEnded;
    private String mPrediction;

    public PredictionPresenter() {
        App.getComponent().inject(this);
    }

    @Override
    public void bindView(PredictionContract contract) {
        mContract = contract;
        mIsAnimEnded = false;
        loadPrediction();
    }

    @Override
    public void unbindView() {
        mDisposable.dispose();
    }

    @Override
    public void onAnimationEnd() {
        mIsAnimEnded = true;
        // If the load is still pending, the success callback shows the text instead.
        if (mPrediction != null) mContract.showPrediction(mPrediction);
    }

    @Override
    public void onBtnShareClick() {
        mFirebaseAnalytics.logEvent("btn_share_prediction_click", null);
        mContract.sharePrediction(mPrediction);
        mContract.close();
    }

    private void loadPrediction() {
        mDisposable = mPredictionRepository.getPrediction()
                .subscribe(prediction -> {
                    mPrediction = prediction;
                    if (mIsAnimEnded) {
                        mContract.showPrediction(mPrediction);
                    }
                }, error -> {
                    mContract.close();
                    AppLogger.e(error);
                });
    }
}
