/*
 * Provides EnterConfirmationCodePresenter by its concrete type and constructs a new one with no
 * arguments on each injection.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter

import dagger.Module
import dagger.Provides

@Module
class EnterConfirmationCodePresenterModule {

    @Provides
    fun provide(): EnterConfirmationCodePresenter {
        return EnterConfirmationCodePresenter()
    }

}
