/*
 * Supplies SettingsFragmentPresenter to Dagger from the injected preferences manager and
 * IPlaziusAPI, adding a newly built APIIikoObservers.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter

import dagger.Module
import dagger.Provides

@Module
class SettingsPresenterModule {
    @Provides
    fun provide(preferencesManager: IPreferencesManager, plaziusAPI: IPlaziusAPI): SettingsFragmentPresenter {
        // Arguments are positional: APIIikoObservers comes first, then preferences, then the API,
        // and these must line up with the constructor's parameter list.
        return SettingsFragmentPresenter(
            APIIikoObservers(), preferencesManager, plaziusAPI
        )
    }
}
