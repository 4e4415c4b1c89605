/*
 * Supplies SendConfirmationCodePresenter to Dagger through its no-argument constructor.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter

import dagger.Module
import dagger.Provides

@Module
class SendConfirmationCodePresenterModule {
    /**
     * Unscoped, so each injection creates a separate presenter and no state is shared between
     * injection sites.
     */
    @Provides
    fun provide(): SendConfirmationCodePresenter {
        return SendConfirmationCodePresenter()
    }
}
