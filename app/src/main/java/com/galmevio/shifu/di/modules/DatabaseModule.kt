/*
 * Exposes the AppDatabase passed in at construction, and derives ProductDao through getProductDao
 * from the AppDatabase that Dagger resolves, which here is that same instance.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.room.AppDatabase
import com.galmevio.shifu.data.room.dao.ProductDao

import dagger.Module
import dagger.Provides

@Module
class DatabaseModule(val database: AppDatabase) {

    @Provides
    fun provideAppDatabase(): AppDatabase {
        return database
    }

    @Provides
    fun provideProductDao(database: AppDatabase): ProductDao {
        return database.getProductDao()
    }
}
