package com.galmevio.shifu.view.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date strings for order data. */
object ConvertTime {
    /** Today as "yyyy-MM-dd". */
    fun getCurrentDateToString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
