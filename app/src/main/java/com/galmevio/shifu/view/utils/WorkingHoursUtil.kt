package com.galmevio.shifu.view.utils

import com.galmevio.shifu.data.net.api.firebaseAPI.responces.WorkingHours
import com.galmevio.shifu.view.customView.TimePickerPopupWindow.Period
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.Single
import java.util.Calendar

/** Turns the configured working hours into bookable time periods. */
object WorkingHoursUtil {
    private const val DAY_MS = 24 * 60 * 60 * 1000L

    /**
     * Working periods (ms) at least [duration] seconds long, from day [dayShift]
     * (0 - today) through the allowed future days: the terminal's hours ([terminalId] among
     * constants.pointStoreList, else the common hours), ending at the delivery end for
     * [isDelivery]. A period over midnight ends the next day; yesterday's is kept while it lasts.
     * Closed days, a blocked current day and periods already over are left out.
     */
    fun getWorkingHoursPeriods(dayShift: Int, duration: Long, terminalId: String?, constants: Constants, isDelivery: Boolean): Single<List<Period>> =
        Single.fromCallable {
            val hours = constants.pointStoreList.find { it.id == terminalId }?.workingHours ?: constants.workingHours
            val now = System.currentTimeMillis()
            val firstShift = if (dayShift == 0 && !constants.blockCurrentDayOrder) -1 else dayShift
            (firstShift..dayShift + constants.orderForFutureDaysAllowed)
                .filterNot { it == 0 && constants.blockCurrentDayOrder }
                .mapNotNull { shift -> period(hours, shift, duration, isDelivery) }
                .filter { it.end!! > now }
        }

    private fun period(list: List<WorkingHours>, shift: Int, duration: Long, isDelivery: Boolean): Period? {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, shift) }
        val weekDay = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 // Monday 1 .. Sunday 7
        val hours = list.find { it.dayNumber == weekDay } ?: list.find { it.dayNumber == 0 } ?: list.firstOrNull() ?: return null
        if (hours.begin == "00:00" && hours.end == "00:00") return null
        val start = at(day, hours.getBeginHourAndMinute())
        var end = at(day, if (isDelivery) hours.getDeliveryEndHourAndMinute() else hours.getEndHourAndMinute())
        if (end <= start) end += DAY_MS
        return if (end - start >= duration * 1000) Period(start, end) else null
    }

    private fun at(day: Calendar, time: Array<Int>): Long = (day.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, time[0])
        set(Calendar.MINUTE, time[1])
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
