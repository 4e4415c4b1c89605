/*
 * Exposes ProductListSingleton.getInstance() to Dagger. The binding carries no scope, so any
 * sharing of the instance comes from getInstance() itself.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.Singleton.ProductListSingleton

import dagger.Module
import dagger.Provides

@Module
class ProductListSingletonModule{

    @Provides
    fun provide(): ProductListSingleton {
        return ProductListSingleton.getInstance()
    }
}
