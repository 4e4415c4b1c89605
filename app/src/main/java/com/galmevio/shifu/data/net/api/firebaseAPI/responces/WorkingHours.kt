package com.galmevio.shifu.data.net.api.firebaseAPI.responces

/**
 * Opening hours "HH:mm" for a day of week (1 - Monday .. 7 - Sunday; 0 - every day). Begin and end
 * both "00:00" means closed, which is also the default.
 */
class WorkingHours {
    var dayNumber = 0
    var begin = "00:00"
    var end = "00:00"
    /** End of delivery; the end of work when empty. */
    var deliveryEnd: String? = null

    fun getBeginHourAndMinute() = parse(begin)

    fun getEndHourAndMinute() = parse(end)

    fun getDeliveryEndHourAndMinute() = parse(deliveryEnd?.takeIf { it.isNotEmpty() } ?: end)

    private fun parse(time: String): Array<Int> =
        time.split(":").let { arrayOf(it[0].trim().toInt(), it.getOrNull(1)?.trim()?.toInt() ?: 0) }
}
