/*
 * Creates one DBHelper per component from the injected Context, and @Singleton makes the
 * BasketDataBase and BasketUseCase providers share it.
 */
package com.galmevio.shifu.di.modules

import android.content.Context

import com.galmevio.shifu.data.dbSQL.impl.DBHelper

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DbHelperModule {

    @Provides
    @Singleton
    fun provide(context: Context): DBHelper {
        return DBHelper(context)
    }

}
