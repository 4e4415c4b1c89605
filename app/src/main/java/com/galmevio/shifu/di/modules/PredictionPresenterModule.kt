/*
 * Supplies IPredictionPresenter as a new PredictionPresenter on every injection, with no
 * dependencies passed in from the graph.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.base.IPredictionPresenter
import com.galmevio.shifu.presenter.impl.PredictionPresenter

import dagger.Module
import dagger.Provides

@Module
class PredictionPresenterModule{
    @Provides
    fun provide(): IPredictionPresenter = PredictionPresenter()

}
