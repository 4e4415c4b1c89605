/*
 * Binds IAboutUsFragmentPresenter to a fresh AboutUsFragmentPresenter for each Dagger injection,
 * since the provider carries no scope annotation.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.base.IAboutUsFragmentPresenter
import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter

import dagger.Module
import dagger.Provides

@Module()
class AboutUsFragmentPresenterModule {

    @Provides
    fun provide(): IAboutUsFragmentPresenter {
        return AboutUsFragmentPresenter()
    }
}
