/*
 * Provides IOrderReviewPresenter as a @Singleton, so all injections in the component share one
 * OrderReviewPresenter and any state it holds. Dagger accepts this binding only in a
 * @Singleton-scoped component.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.base.IOrderReviewPresenter
import com.galmevio.shifu.presenter.impl.OrderReviewPresenter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class OrderReviewPresenterModule{

    @Provides
    @Singleton
    fun provide(): IOrderReviewPresenter = OrderReviewPresenter()
}
