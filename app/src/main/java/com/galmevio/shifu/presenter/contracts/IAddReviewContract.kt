package com.galmevio.shifu.presenter.contracts

import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review

/** View of the add-review screen. */
interface IAddReviewContract {
    /** Chosen stars, 0 when none. */
    val rating: Int
    val comment: String

    fun showRateItMsg()
    fun showAddReviewMsg()
    fun close()
    fun closeWithResult(review: Review)
}
