/*
 * Registers UserProfilePresenter with Dagger as a singleton.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.impl.UserProfilePresenter

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UserProfilePresenterModule {
    /**
     * All injection sites in the singleton component share one presenter, so any state it holds
     * persists across them.
     */
    @Provides
    @Singleton
    fun provide(): UserProfilePresenter {
        return UserProfilePresenter()
    }
}
