/*
 * Builds a RegistrationFragmentPresenter in which only the preferences manager comes from the
 * graph.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter

import dagger.Module
import dagger.Provides

@Module
class RegistrationPresenterModule {

    @Provides
    fun provide(preferencesManager: IPreferencesManager): RegistrationFragmentPresenter {
        // The first constructor argument is passed as null, so the presenter starts without that
        // value.
        return RegistrationFragmentPresenter(null, preferencesManager)
    }
}
