/*
 * Gathers the view's ratings and suggestions into an EstimateOrder and sends it, with the stored
 * user number, through the review API when the send button is pressed. Binding only stores the
 * contract and starts no request. onBtnSendReviewClick reads from that contract, so bindView must
 * run first. Success hides progress and closes the screen. A failure or a timeout hides progress
 * and keeps the screen open with an error message, so the user can try again. unbindView disposes
 * any send still pending.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.model.shifu.firebaseModel.EstimateOrder
import com.galmevio.shifu.presenter.base.IOrderReviewPresenter
import com.galmevio.shifu.presenter.contracts.IOrderReviewContract
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Presenter of main order review screen
 *
 * Depends on:
 * @param preferencesManager provides user number
 * @param reviewApi performs reviews set
 * */
class OrderReviewPresenter : IOrderReviewPresenter {

    @Inject
    lateinit var preferencesManager: IPreferencesManager
    @Inject
    lateinit var reviewApi: IReviewApi
    private lateinit var contract: IOrderReviewContract
    private val disposables = RxCompositeDisposable()

    init {
        App.getComponent().inject(this)
    }

    override fun bindView(contract: IOrderReviewContract) {
        this.contract = contract
    }

    override fun unbindView() {
        disposables.dispose()
    }

    override fun onBtnCloseClick() {
        contract.close()
    }

    override fun onBtnSendReviewClick() {
        contract.showProgress()
        val userNumber = preferencesManager.getUserNumber()
        // Each field is read from the view when the button is clicked, so the review holds the
        // values shown at that moment.
        val estimateOrder = EstimateOrder().apply {
            Courier = contract.getCourierRating()
            SushiQuality = contract.getFoodRating()
            NSP = contract.getNSP()
            CallCenter = contract.getCallCenterRating()
            Suggestions = contract.getSuggestions()
        }
        // If no answer comes within 10 seconds, the timeout takes the error branch, on the main
        // thread like the answer.
        disposables.add(reviewApi.addOrderReview(userNumber, estimateOrder)
                .timeout(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->
                    contract.hideProgress()
                    contract.close()
                }, { error ->
                    contract.hideProgress()
                    // Progress is hidden in both branches, so the indicator never stays on after
                    // an answer or an error.
                    contract.showErrorMsg()
                }))
    }
}
