/*
 * Reads and writes reviews under the injected database root with RxFirebaseDatabase. Reads are
 * one-shot and skip children that do not map to a Review. Writes push a child with a generated key
 * and emit true once the write completes.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.review

import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.domain.model.shifu.firebaseModel.EstimateOrder
import com.galmevio.shifu.view.utils.TextHelper
import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Single

/** Paths: "reviews/<product id>/<key>" (Review), "orderReviews/<formatted phone>/<key>" (EstimateOrder). */
class ReviewApi : IReviewApi {

    /**
     * Taken from the Kodein container once per instance; every path below starts from it.
     */
    private val reference: DatabaseReference = KodeinX.kodein.instance()

    /**
     * Example: reviews/p1 holding ratings 4 and 5 gives p1 to 4.5. A product whose children yield
     * no rating is left out rather than mapped to zero, and toSingle gives an empty map when the
     * read completes without a value.
     */
    override fun getAverageReviews(): Single<Map<String, Double>> =
            RxFirebaseDatabase.observeSingleValueEvent(reference.child("reviews"))
                    .map { products ->
                        products.children.mapNotNull { product ->
                            product.children.mapNotNull { it.getValue(Review::class.java)?.rating }
                                    .takeIf { it.isNotEmpty() }?.let { product.key!! to it.average() }
                        }.toMap()
                    }
                    .toSingle(mapOf())

    /** Oldest first, as the keys order them. */
    override fun getReviews(productId: String): Single<List<Review>> =
            RxFirebaseDatabase.observeSingleValueEvent(reference.child("reviews").child(productId))
                    .map { reviews -> reviews.children.mapNotNull { it.getValue(Review::class.java) } }
                    .toSingle(listOf())

    override fun addReview(productId: String, review: Review): Single<Boolean> =
            RxFirebaseDatabase.setValue(reference.child("reviews").child(productId).push(), review).toSingleDefault(true)

    override fun addOrderReview(phone: String, estimateOrder: EstimateOrder): Single<Boolean> =
            RxFirebaseDatabase.setValue(reference.child("orderReviews").child(TextHelper.formatPhoneNumber(phone)).push(), estimateOrder)
                    .toSingleDefault(true)
}
