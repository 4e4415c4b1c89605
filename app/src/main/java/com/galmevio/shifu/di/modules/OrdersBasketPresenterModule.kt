/*
 * Returns the concrete OrdersBasketPresenter as a @Singleton, with the type inferred from the
 * expression. Every injector in the component shares this single basket presenter.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class OrdersBasketPresenterModule{

    @Provides
    @Singleton
    fun provide() = OrdersBasketPresenter()
}
