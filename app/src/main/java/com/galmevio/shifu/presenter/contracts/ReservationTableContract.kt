package com.galmevio.shifu.presenter.contracts

import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId
import com.galmevio.shifu.view.customView.TimePickerPopupWindow

/** View of the table reservation screen. Dates are epoch milliseconds, durations seconds. */
interface ReservationTableContract {
    /** The guest's comment, "" when empty. */
    val comment: String

    fun setPointList(points: List<DeliveryId>)
    fun showSetPointMsg()
    fun showDatePicker(periods: List<TimePickerPopupWindow.Period>)
    fun showDurations(min: Long, max: Long)
    fun showDate(date: Long)
    fun showDuration(duration: Long)
    fun enableReservationButton()
    fun disableReservationButton()
    fun showProgress()
    fun hideProgress()
    fun showNoTableMsg()
    fun showSuccessReservationMsg()
    fun close()
}
