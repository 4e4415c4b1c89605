package com.galmevio.shifu.data.net.api.firebaseAPI.review

import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.domain.model.shifu.firebaseModel.EstimateOrder
import io.reactivex.Single

/** Product reviews and order reviews. */
interface IReviewApi {

    /** Average rating by product id, for products that have reviews. */
    fun getAverageReviews(): Single<Map<String, Double>>

    fun getReviews(productId: String): Single<List<Review>>

    fun addReview(productId: String, review: Review): Single<Boolean>

    fun addOrderReview(phone: String, estimateOrder: EstimateOrder): Single<Boolean>
}
