/*
 * Binds IAwardsPresenter to a freshly constructed AwardsPresenter, and with no scope every
 * injection point receives its own instance.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.base.IAwardsPresenter
import com.galmevio.shifu.presenter.impl.AwardsPresenter

import dagger.Module
import dagger.Provides

@Module
class AwardsPresenterModule {

    @Provides
    fun provide(): IAwardsPresenter {
        return AwardsPresenter()
    }

}
