/*
 * Binds IYandexKassaAPI to the YandexApi implementation for Dagger.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.epayments.yandex.api.IYandexKassaAPI
import com.galmevio.shifu.epayments.yandex.api.YandexApi

import dagger.Module
import dagger.Provides

@Module
class YandexKassaApiModule {

    /**
     * Callers see only the interface, and each injection constructs a new YandexApi.
     */
    @Provides
    fun provide(): IYandexKassaAPI{
        return YandexApi()
    }
}
