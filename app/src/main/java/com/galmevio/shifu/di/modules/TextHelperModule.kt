/*
 * Exposes TextHelper to Dagger through its static getInstance accessor.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.view.utils.TextHelper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class TextHelperModule {
    /**
     * Because this is singleton-scoped, getInstance runs once and Dagger hands out that cached
     * result afterwards.
     */
    @Provides
    @Singleton
    fun provide(): TextHelper {
        return TextHelper.getInstance()
    }
}
