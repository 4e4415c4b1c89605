package com.galmevio.shifu.data.net.api.firebaseAPI.responces

/** A pickup point or delivery terminal of a city; its contacts and hours override the city's. */
class DeliveryTerminal {
    var id: String? = null
    var address: String? = null
    var active: Boolean? = null
    var lat: Double? = null
    var long: Double? = null
    var storagesIds: List<String>? = null
    var workingHours: List<WorkingHours>? = null
    var sendOrderEmail: String? = null
    var telegramSettings: TelegramSettings? = null
    var phone: List<String>? = null
    var email: String? = null
    var facebook: String? = null
    var telegram: String? = null
    var instagram: String? = null
    var vkontakte: String? = null
    var viber: String? = null
}
