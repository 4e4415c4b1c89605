/*
 * Calls PreferencesManager.getInstance() instead of constructing an object. Although the binding
 * is unscoped, every consumer receives whatever instance that method returns.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.preference.impl.PreferencesManager

import dagger.Module
import dagger.Provides

@Module
class PreferencesManagerModule {
    @Provides
    fun provide(): IPreferencesManager {
        return PreferencesManager.getInstance()
    }
}
