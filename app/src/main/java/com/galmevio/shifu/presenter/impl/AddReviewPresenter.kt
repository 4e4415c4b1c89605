/*
 * Checks the review form read from the bound view and returns a filled Review through
 * closeWithResult, adding a timestamp and the user's details from preferences. Dependencies are
 * injected in init. bindView must run before any click handler, because mContract is lateinit.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.presenter.base.IAddReviewPresenter
import com.galmevio.shifu.presenter.contracts.IAddReviewContract
import javax.inject.Inject

class AddReviewPresenter : IAddReviewPresenter {
    private val mDisposable = RxCompositeDisposable()

    @Inject
    lateinit var mPreferencesManager: IPreferencesManager
    private lateinit var mContract: IAddReviewContract

    override fun bindView(contract: IAddReviewContract) {
        mContract = contract
    }

    override fun unbindView() {
        mDisposable.dispose()
    }

    override fun onBtnCloseClick() {
        mContract.close()
    }

    override fun onBtnAddReviewClick() {
        val rating = mContract.rating
        val comment = mContract.comment
        // A rating of 0 counts as unrated. The rating is checked before the comment, so an empty
        // form shows only the rate-it message.
        if (rating == 0) {
            mContract.showRateItMsg()
        } else if (comment.isEmpty()) {
            mContract.showAddReviewMsg()
        } else {
            val review = Review()
            review.rating = rating
            review.textReview = comment
            // Milliseconds are divided down to whole seconds, so 1700000123456 becomes 1700000123.
            review.timestamp = System.currentTimeMillis() / 1000
            review.name = mPreferencesManager.userName
            review.phone = mPreferencesManager.userNumber
            mContract.closeWithResult(review)
        }
    }

    init {
        App.getComponent().inject(this)
    }
}
