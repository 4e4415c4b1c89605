/*
 * Holds one city's settings as read from the Firebase database. Every property is mutable and has
 * a default, so the class has a no-argument constructor, and a property the data does not set
 * keeps its default: null, false, 0.0, an empty string or an empty list.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

/** City (spot) settings from the Firebase database; nullable values fall back to app settings. */
class City {
    var name: String? = null
    var spot_id: String? = null
    var address: String? = null
    var street: String? = null
    var home: String? = null
    /**
     * Defaults to an empty string rather than null, unlike address, street and home.
     */
    var addressLocation = ""
    var lat: Double? = null
    var long: Double? = null
    var zoom: Double? = null
    /**
     * Off unless the data turns it on.
     */
    var orderAvailable = false
    var orderLimit = 0.0
    /**
     * DeliveryZone has the same delivery, deliveryFreeLimit and deliveryLimit fields and carries
     * separate values for each area.
     */
    var delivery = 0.0
    var deliveryFreeLimit = 0.0
    var deliveryLimit = 0.0
    var deliveryItemId: String? = null
    var deliveryInfoText: String? = null
    var showDeliveryInfo: Boolean? = null
    var deliveryZoneAutoSelectEnable = false
    var accessToDelivery: Boolean? = null
    var accessToPickup: Boolean? = null
    var cash: Boolean? = null
    var cashOrCardForPickup: Boolean? = null
    var card = false
    var cardTerminalCourier: Boolean? = null
    var googlePayButtonEnable = false
    var isCallMeCheckBoxEnabled: Boolean? = null
    var checkStreet: Boolean? = null
    var bonusForAppInstall = 0.0
    var orderTimeIntervalDelivery: Int? = null
    var orderTimeIntervalPickup: Int? = null
    var organizationId: String? = null
    var brandId: String? = null
    var firNotificationKey = ""
    var sendOrderEmail: String? = null
    var mapDeliveryZone = ""
    var facebook: String? = null
    var telegram: String? = null
    var instagram: String? = null
    var vkontakte: String? = null
    var viber: String? = null
    var email: String? = null
    /**
     * An empty list rather than null, while DeliveryTerminal.phone may be null.
     */
    var phone: List<String> = listOf()
    var telegramSettings: TelegramSettings? = null
    var cardPaymentSystem: CardPaymentSystem? = null
    /**
     * Null when absent; a single WorkingHours entry defaults to begin and end 00:00, which is the
     * closed state.
     */
    var workingHours: List<WorkingHours>? = null
    var deliveryTerminals: List<DeliveryTerminal> = listOf()
    var deliveryZone: List<DeliveryZone> = listOf()
    var storagesIds: List<String>? = null
    var menuTypes: List<MenuType>? = null
    var categoriesStock: List<String>? = null
    var hideCardPaymentForCategoriesId: List<String> = listOf()
    var noDiscountForCategoriesIds: List<String> = listOf()
    var noDiscountForProductIds: List<String> = listOf()
    var noBonusesForCategoriesId: List<String> = listOf()
    var noBonusesForProductsId: List<String> = listOf()
    /** Promo code gifts by key; a code is matched against the gift id. */
    var promoCodes: Map<String, Gift> = mapOf()
    /**
     * Never null: defaults to a Gift with available false and type 0, outside the types 1 to 3
     * that Gift documents.
     */
    var saleFirstOrder = Gift()
}
