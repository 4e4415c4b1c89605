package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.view.fragment.impl.ReviewsFragment

/** Presenter of a product's review list. */
interface IReviewsPresenter {
    fun bindView(view: ReviewsFragment, productId: String)
    fun unbindView()
    fun onBtnAddReviewClick()
    /** A review written on the add-review screen, to be saved for the product. */
    fun onReviewAdded(review: Review)
}
