/*
 * Wraps the injected DBHelper in a SaveAddressDataBase and exposes it as ISaveAddressDataBase,
 * creating a new wrapper per injection. OrderingPresenterModule passes this binding into
 * OrderingActivityPresenter.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase
import com.galmevio.shifu.data.dbSQL.impl.DBHelper
import com.galmevio.shifu.data.dbSQL.impl.SaveAddressDataBase

import dagger.Module
import dagger.Provides

@Module
class SaveAddressDataBaseModule{

    @Provides
    fun provide(dbHelper: DBHelper): ISaveAddressDataBase {
        return SaveAddressDataBase(dbHelper)
    }
}
