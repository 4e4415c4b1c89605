/*
 * Hands the Context given at module construction to any binding that needs one.
 */
package com.galmevio.shifu.di.modules

import android.content.Context

import dagger.Module
import dagger.Provides

@Module
class ContextModule(private val context: Context) {
    @Provides
    fun provide(): Context = context
}
