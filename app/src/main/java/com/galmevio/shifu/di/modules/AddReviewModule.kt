/*
 * Binds IAddReviewPresenter to a new AddReviewPresenter on each Dagger injection, and the
 * presenter takes no constructor arguments from the graph.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.base.IAddReviewPresenter
import com.galmevio.shifu.presenter.impl.AddReviewPresenter

import dagger.Module
import dagger.Provides

@Module
class AddReviewModule {

    @Provides
    fun provide() : IAddReviewPresenter {
        return AddReviewPresenter()
    }

}
