/*
 * Binds IReviewApi to a new ReviewApi per request. It sits in the firebaseAPI package alongside
 * PromotionsApi.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi
import com.galmevio.shifu.data.net.api.firebaseAPI.review.ReviewApi

import dagger.Module
import dagger.Provides

@Module
class ReviewApiModule {

    @Provides
    fun provide() : IReviewApi {
        return ReviewApi()
    }
}
