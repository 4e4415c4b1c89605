/*
 * Provides IReviewsPresenter as a fresh ReviewsPresenter, built with no arguments, on each
 * injection.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.base.IReviewsPresenter
import com.galmevio.shifu.presenter.impl.ReviewsPresenter

import dagger.Module
import dagger.Provides

@Module
class ReviewsPresenterModule{

    @Provides
    fun provide(): IReviewsPresenter = ReviewsPresenter()
}
