/*
 * Shows a product's reviews in ReviewsFragment and adds new ones through IReviewApi. Construction
 * injects the API and preferences through the app component. bindView then records the fragment
 * and product id and starts the first load, so it must be called before onBtnAddReviewClick or
 * onReviewAdded, whose lateinit reads would otherwise throw. All subscriptions share one composite
 * that unbindView disposes.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.presenter.base.IReviewsPresenter
import com.galmevio.shifu.view.fragment.impl.ReviewsFragment
import javax.inject.Inject

/** Loads a product's reviews (newest first) and saves new ones; writing needs a signed-in user. */
class ReviewsPresenter : IReviewsPresenter {
    @Inject
    lateinit var mReviewApi: IReviewApi
    @Inject
    lateinit var mPreferencesManager: IPreferencesManager

    private val mDisposable = RxCompositeDisposable()
    private lateinit var mView: ReviewsFragment
    private lateinit var mProductId: String

    init {
        // Runs before any member is used, so both @Inject properties are set by the time bindView
        // calls loadReviews.
        App.getComponent().inject(this)
    }

    override fun bindView(view: ReviewsFragment, productId: String) {
        mView = view
        mProductId = productId
        loadReviews()
    }

    override fun unbindView() {
        mDisposable.dispose()
    }

    private fun loadReviews() {
        mView.showProgress()
        mDisposable.add(mReviewApi.getReviews(mProductId).subscribe({ reviews ->
            mView.hideProgress()
            // The reviews are reordered here by descending timestamp; the order the API returns
            // them in is not kept.
            mView.showReviews(reviews.sortedByDescending { it.timestamp })
        }, { e ->
            AppLogger.e(e)
            mView.hideProgress()
            mView.showError()
        }))
    }

    override fun onBtnAddReviewClick() {
        // Null and empty user numbers both count as signed out.
        if (mPreferencesManager.userNumber.isNullOrEmpty()) mView.showSignInMsg() else mView.openAddReview()
    }

    override fun onReviewAdded(review: Review) {
        mView.showProgress()
        // On success the whole list is reloaded; that load shows its own progress and hides it
        // when done.
        mDisposable.add(mReviewApi.addReview(mProductId, review).subscribe({ loadReviews() }, { e ->
            AppLogger.e(e)
            mView.hideProgress()
            mView.showError()
        }))
    }
}
