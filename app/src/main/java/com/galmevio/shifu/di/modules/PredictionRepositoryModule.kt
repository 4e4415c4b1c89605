/*
 * Binds IPredictionRepository to a new PredictionRepository per request. Unlike the notification
 * repository, it is built with no DBHelper or other arguments.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.repository.base.IPredictionRepository
import com.galmevio.shifu.data.repository.impl.PredictionRepository

import dagger.Module
import dagger.Provides

@Module
class PredictionRepositoryModule{
    @Provides
    fun provide(): IPredictionRepository = PredictionRepository()
}
