/*
 * Provides a new CategoriesHelper per injection through an unscoped expression-bodied provider.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.view.utils.CategoriesHelper

import dagger.Module
import dagger.Provides

@Module
class CategoriesHelperModule {

    @Provides
    fun provide(): CategoriesHelper = CategoriesHelper()
}
