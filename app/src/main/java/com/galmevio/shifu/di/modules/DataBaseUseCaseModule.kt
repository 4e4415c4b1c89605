/*
 * Binds IDataBaseUseCase to a new Poster instance, so that API class serves the database use case
 * interface.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.net.api.posterAPI.Poster
import com.galmevio.shifu.domain.interactor.IDataBaseUseCase

import dagger.Module
import dagger.Provides

@Module
class DataBaseUseCaseModule {

    @Provides
    fun provide(): IDataBaseUseCase {
        return Poster()
    }
}
