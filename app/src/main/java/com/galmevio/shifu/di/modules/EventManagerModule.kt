/*
 * Provides EventManager by delegating to EventManager.getInstance() on every injection.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.view.event_manager.EventManager

import dagger.Module
import dagger.Provides

@Module
class EventManagerModule {

    @Provides
    fun provide(): EventManager {
        return EventManager.getInstance()
    }

}
