/*
 * Supplies SavedAddressPresenter to Dagger from the injected address database and preferences
 * manager, plus an APIIikoObservers that it constructs itself.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.presenter.impl.SavedAddressPresenter

import dagger.Module
import dagger.Provides

@Module
class SavedAddressPresenterModule {
    /**
     * Unscoped, so every injection point gets a new presenter, each with its own APIIikoObservers
     * that is built here rather than injected.
     */
    @Provides
    fun provide(saveAddressDataBase: ISaveAddressDataBase, preferencesManager: IPreferencesManager): SavedAddressPresenter {
        return SavedAddressPresenter(saveAddressDataBase, preferencesManager, APIIikoObservers())
    }
}
