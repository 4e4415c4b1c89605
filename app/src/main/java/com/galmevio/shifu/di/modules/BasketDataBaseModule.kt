/*
 * Wraps the DBHelper that Dagger supplies, scoped @Singleton in DbHelperModule, in a new
 * BasketDataBase for each injection.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase
import com.galmevio.shifu.data.dbSQL.impl.DBHelper

import dagger.Module
import dagger.Provides

@Module
class BasketDataBaseModule {

    @Provides
    fun provide(helper: DBHelper): BasketDataBase {
        return BasketDataBase(helper)
    }

}
