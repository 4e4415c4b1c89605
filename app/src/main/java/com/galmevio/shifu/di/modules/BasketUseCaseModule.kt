/*
 * Builds BasketUseCase from Basket.getInstance() and a BasketDataBase made here over the injected
 * DBHelper rather than taken from BasketDataBaseModule, so each injection gets a new use case.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase
import com.galmevio.shifu.data.dbSQL.impl.DBHelper
import com.galmevio.shifu.data.repository.Basket
import com.galmevio.shifu.domain.interactor.BasketUseCase

import dagger.Module
import dagger.Provides

@Module
class BasketUseCaseModule {

    @Provides
    fun provide(dbHelper: DBHelper): BasketUseCase {
        return BasketUseCase(Basket.getInstance(), BasketDataBase(dbHelper))
    }
}
