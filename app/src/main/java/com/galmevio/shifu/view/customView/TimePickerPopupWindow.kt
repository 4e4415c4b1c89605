/*
 * Popup list of selectable times, built once in init from opening periods. Each complete period is
 * cut into slots on a grid of stepMinutes, and the slots are formatted as weekday, date and time.
 * A tap reports the raw millisecond value of that slot to the listener and closes the popup. show
 * opens it below the given anchor view.
 */
package com.galmevio.shifu.view.customView

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Drop-down list of the times, every [stepMinutes] minutes, that fall inside the given periods. */
class TimePickerPopupWindow @JvmOverloads constructor(
    context: Context,
    periods: List<Period>,
    listener: OnTimeSelectedListener,
    stepMinutes: Int = 15
) : PopupWindow(context) {

    /** A time span in ms; start or end null for a closed day. */
    class Period(var start: Long? = null, var end: Long? = null) {
        fun setData(start: Long?, end: Long?) {
            this.start = start
            this.end = end
        }
    }

    fun interface OnTimeSelectedListener {
        fun onTimeSelected(time: Long)
    }

    init {
        val step = stepMinutes * 60_000L
        // Periods missing a start or end are skipped. Each start is rounded up to the step grid:
        // with 15 minutes (900000 ms), a start of 1000000 ms becomes 1800000. Slots continue while
        // they are not past the end, so an end on the grid is included. distinct removes slots
        // repeated where periods overlap or touch.
        val times = periods.filter { it.start != null && it.end != null }.flatMap { p ->
            generateSequence((p.start!! + step - 1) / step * step) { it + step }.takeWhile { it <= p.end!! }.toList()
        }.distinct()
        val format = SimpleDateFormat("EEE dd.MM HH:mm", Locale.getDefault())
        contentView = ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, times.map { format.format(Date(it)) })
            setOnItemClickListener { _, _, position, _ ->
                listener.onTimeSelected(times[position])
                dismiss()
            }
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }

    fun show(anchor: View) = showAsDropDown(anchor)
}
