/*
 * Supplies WishListDataBase to Dagger, built on the injected DBHelper.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.dbSQL.impl.DBHelper
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase

import dagger.Module
import dagger.Provides

@Module
class WishListDataBaseModule {
    /**
     * Unscoped, so several WishListDataBase objects can exist, each wrapping the DBHelper that
     * Dagger resolves for it.
     */
    @Provides
    fun provide(dbHelper: DBHelper): WishListDataBase {
        return WishListDataBase(dbHelper)
    }
}
