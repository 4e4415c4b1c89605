/*
 * Receives the events of the reservation screen: button clicks, the picked date and duration as
 * Long values, the guest count, a chosen Table, and a point given by its position in a list.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.data.entities.Table
import com.galmevio.shifu.presenter.contracts.ReservationTableContract

/** Presenter of the table reservation screen; bindView comes first. */
interface IReservationTablePresenter {
    fun bindView(contract: ReservationTableContract)
    fun unbindView()
    fun onBtnCloseClick()
    fun onBtnDateClick()
    fun onBtnDurationClick()
    fun onDateSelected(date: Long)
    fun onDurationSelected(duration: Long)
    fun onBtnReservationClick()
    fun onPersonCountChanged(count: Int)
    fun onTableSelected(table: Table)
    fun onPointSelected(position: Int)
}
