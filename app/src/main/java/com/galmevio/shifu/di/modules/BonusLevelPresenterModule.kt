/*
 * Binds IBonusLevelPresenter to a new BonusLevelPresenter per injection, separate from the
 * BonusLevelsPresenter binding in the neighbouring module.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.base.IBonusLevelPresenter
import com.galmevio.shifu.presenter.impl.BonusLevelPresenter

import dagger.Module
import dagger.Provides

@Module
class BonusLevelPresenterModule {

    @Provides
    fun provide(): IBonusLevelPresenter {
        return BonusLevelPresenter()
    }

}
