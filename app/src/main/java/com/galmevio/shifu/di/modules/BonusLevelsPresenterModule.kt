/*
 * Binds IBonusLevelsPresenter to a new BonusLevelsPresenter for every injection, with no
 * constructor dependencies drawn from the graph.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.base.IBonusLevelsPresenter
import com.galmevio.shifu.presenter.impl.BonusLevelsPresenter

import dagger.Module
import dagger.Provides

@Module
class BonusLevelsPresenterModule {

    @Provides
    fun provide(): IBonusLevelsPresenter {
        return BonusLevelsPresenter()
    }

}
