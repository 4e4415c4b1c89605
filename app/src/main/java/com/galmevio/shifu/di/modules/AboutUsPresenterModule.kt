/*
 * Provides the concrete AboutUsFragmentPresenter type, inferred from the expression body, with a
 * new instance per injection.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter

import dagger.Module
import dagger.Provides

@Module
class AboutUsPresenterModule {

    @Provides
    fun provide() = AboutUsFragmentPresenter()

}
