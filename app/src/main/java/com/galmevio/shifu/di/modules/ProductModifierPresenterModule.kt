/*
 * Provides IProductModifierPresenter as a ProductModifierPresenter built with no arguments. It is
 * unscoped, so each injection gets a separate presenter.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.base.IProductModifierPresenter
import com.galmevio.shifu.presenter.impl.ProductModifierPresenter

import dagger.Module
import dagger.Provides

@Module
class ProductModifierPresenterModule{

    @Provides
    fun provide(): IProductModifierPresenter {
        return ProductModifierPresenter()
    }
}
