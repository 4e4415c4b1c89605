/*
 * Supplies the map API to Dagger; @Singleton makes GoogleMapClient().build() run once per
 * component, and every injection shares that result.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.googlemap.GoogleMapClient
import com.galmevio.shifu.data.net.api.googlemap.IGoogleMapApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class GoogleMapApiModule {

    @Provides
    @Singleton
    fun provide(): IGoogleMapApi = GoogleMapClient().build()

}
