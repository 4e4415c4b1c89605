/*
 * Supplies IReservationTablePresenter as a ReservationTablePresenter built with no arguments,
 * creating a new one for every injection point.
 */
package com.galmevio.shifu.di.modules

import com.galmevio.shifu.presenter.base.IReservationTablePresenter
import com.galmevio.shifu.presenter.impl.ReservationTablePresenter

import dagger.Module
import dagger.Provides

@Module
class ReservationTablePresenterModule{

    @Provides
    fun provide(): IReservationTablePresenter = ReservationTablePresenter()
}
