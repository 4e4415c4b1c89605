/*
 * Holds one shared, mutable copy of the loaded Settings and turns it into feature flags, ids,
 * limits and contact values for the rest of the app. Almost every getter is worked out again on
 * each read, so assigning settings or currentCityId changes every derived value at once. Values
 * come from the most specific source first: the selected terminal, then the current city, then
 * app-wide settings, then a fixed default such as false, 0 or an empty string. Server and bonus
 * flags compare the inherited serverType and bonusSystem.
 */
package com.galmevio.shifu.view.utils.constants

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.AppSettings
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.CardPaymentSystem
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Gift
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.PaymentTypesIds
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.model.shifu.firebaseModel.Settings
import com.galmevio.shifu.extensions.TranslationExtensions.getTranslationOrNull

/**
 * Reached through Constants.instance; the two companion fields are static and do not depend on
 * that instance.
 */
class Constants : FlavorConstants() {


    companion object {

        var PHONE_NUMBER_ARG: String? = null
        var PRODUCT_ID: String? = null
        val instance: Constants
            get() = SingletonHolder.instance
    }

    /**
     * A Kotlin object is initialised on first access, so Constants() is built the first time
     * instance is read and reused after that.
     */
    private object SingletonHolder {
        val instance = Constants()
    }

    /**
     * Computed once at construction and counts every character of phoneNumberMask, mask symbols
     * included.
     */
    val numberLength = phoneNumberMask.length

    var settings = Settings()
    var currentCityId = ""

    val isIiko: Boolean
        get() = serverType == ServerTypes.IIKO


    /**
     * True for seven server types. The POSTER type set in FlavorConstants is not one of them, so
     * this flag and isIiko, isFrontPad and isFastOperator are all false for that flavor.
     */
    val isFirebase: Boolean
        get() = serverType == ServerTypes.FIREBASE || serverType == ServerTypes.FAST_OPERATOR
                || serverType == ServerTypes.FAST_OPERATOR_V2 || serverType == ServerTypes.FIREBASE_PANDA
                || serverType == ServerTypes.R_KEEPER || serverType == ServerTypes.SQUARE
                    || serverType == ServerTypes.SMART_TOUCH

    val isFrontPad: Boolean
        get() = serverType == ServerTypes.FRONTPAD

    val isFastOperator: Boolean
        get() = serverType == ServerTypes.FAST_OPERATOR || serverType == ServerTypes.FAST_OPERATOR_V2

    val isIikoCard: Boolean
        get() = bonusSystem == BonusSystems.IIKO_CARD

    val isPlazius: Boolean
        get() = bonusSystem == BonusSystems.PLAZIUS

    /**
     * Any bonus system except NONE counts, so POSTER_DISCOUNT, IIKO_CARD and PLAZIUS all make this
     * true.
     */
    val isBonuses: Boolean
        get() = bonusSystem != BonusSystems.NONE

    val isDiscounts: Boolean
        get() = bonusSystem == BonusSystems.POSTER_DISCOUNT

    val isDontNeedSticks: Boolean
        get() = !numberOfSticks

    val isTrainingSticks: Boolean
        get() = numberTrainingSticks

    // Falls back to the user's saved city name, then to the first available city
    val city: City
        get() {
            // The lookup runs on every read of city and of every property built on it, so a
            // missing id is logged again on each access.
            var city = settings.city.find { it?.spot_id == currentCityId }
            if (city == null) {
                "currentCityId not found $currentCityId, cities count ${settings.city.size}".let { logMessage ->
                    AppLogger.toCrashlytics(logMessage)
                    App.getComponent().telegramLogger.forceLog(logMessage)
                }

                val cityName = App.getComponent().preferencesManager.getUserCityName()
                // Example: if currentCityId matches no spot_id and the saved city name matches no
                // name, the first non-null city is returned. If the list is empty or holds only
                // nulls, the !! throws NullPointerException, so settings.city must hold a city
                // before this is read.
                city = settings.city.find { cityName == it?.name } ?: settings.city.find { it != null }!!
            }
            return city
        }

    val app: AppSettings
        get() = settings.appSettings

    val hiddenModifierGroups: List<String>?
        get() = settings.category.hiddenModifierGroups

    val paymentTypesIds: PaymentTypesIds
        get() = app.paymentTypesIds

    val customCategory: String
        get() = app.customCategory

    val defaultProductsZero: List<String>
        get() = settings.category.defaultProductsZero

    val cardPaymentSystem: CardPaymentSystem?
        get() = city.cardPaymentSystem


    val isCard: Boolean
        get() = city.card

    val googlePayButtonEnable: Boolean
        get() = city.googlePayButtonEnable

    /**
     * Zero when userAwardsInfo is null.
     */
    val awardsBalance: Int
        get() = userAwardsInfo?.balance ?: 0


    fun showMenuTerminalPickerOnStart(): Boolean {
      return app.showMenuTerminalPickerOnStart
    }

    val organizationIiko: String
        get() = city.organizationId ?: app.organizationId

    val pickupDiscountDescription: String?
        get() = app.pickupDiscountDescription.getTranslationOrNull()


    val deliveryDiscountDescription: String?
        get() = app.deliveryDiscountDescription.getTranslationOrNull()

    /**
     * The city value wins even when it is false, and app is used only when the city field is null.
     * Example: city false and app true give false; city null and app null give false. isDelivery,
     * isPickup and the two order intervals resolve the same way.
     */
    val isCardTerminalCourier: Boolean
        get() = (city.cardTerminalCourier ?: app.cardTerminalCourier) ?: false

    val bonusForAppInstall: Double
        get() = city.bonusForAppInstall

    val isSaveAddresses: Boolean
        get() = app.isSaveAddresses ?: false

    /**
     * Stored as a fraction and returned as a percent: 0.05 becomes 5.0, and a missing value gives
     * 0.0.
     */
    val bonusProcentForNewUser: Double
        get() = (app.bonusProcent?.let { it * 100 }) ?: 0.0

    val isAllowBonusesForDelivery: Boolean
        get() = app.allowBonusesForDelivery ?: false

    val basketReminderPushPostpone: Int
        get() = app.basketReminderPushPostpone ?: 0

    val isBonusForNewUser: Boolean
        get() = app.bonusForNewUser ?: false

    val isBonusesHidden: Boolean
        get() = app.bonusesHidden ?: false

    val isDelivery: Boolean
        get() = (city.accessToDelivery ?: app.delivery) ?: false

    val deliveryItemId: String?
        get() = city.deliveryItemId ?: app.deliveryItemId

    val isFilter: Boolean
        get() = app.filter ?: false

    val isFilterIngredients: Boolean
        get() = app.filterIngredients ?: false

    val freeDeliveryItemId: String?
        get() = app.freeDeliveryItemId

    val isProductFeedbackPushEnabled: Boolean
        get() = app.isProductFeedbackPushEnabled ?: false

    val isShareApp: Boolean
        get() = app.isShareApp ?: false

    val newClientGroupId: String?
        get() = app.newClientGroupId

    val isOrderAutoTime: Boolean
        get() = app.orderAutoTime ?: false

    val isOrderBelowLimitAvailableToOrderWithPhone: Boolean
        get() = app.orderBelowLimitAvailableToOrderWithPhone ?: false

    val isOrderList: Boolean
        get() = app.orderList ?: false

    val isOrderPostpone: Boolean
        get() = app.orderPostpone ?: false

    val isPickup: Boolean
        get() = (city.accessToPickup ?: app.pickup) ?: false

    val isPromotion: Boolean
        get() = app.promotion ?: false

    val reviewNotifPostpone: Int
        get() = app.reviewNotifPostpone ?: 0

    /**
     * Needs both the flag and a non-empty analyticsId; the flag alone is not enough.
     */
    val isSaveStatisticToGAI: Boolean
        get() = (app.saveStatisticToGAI ?: false) && analyticsId.isNotEmpty()

    val isSearch: Boolean
        get() = app.search ?: false

    val isSendOrdersToMail: Boolean
        get() = app.sendOrdersToMail ?: false

    val sumDeliveryCash: Int
        get() = app.sumDeliveryCash ?: 0

    val isWishList: Boolean
        get() = app.wishList ?: false

    val isSendTelegramMessage: Boolean
        get() = app.sendTelegramMessage ?: false

    val isHowToWorkAppEnable: Boolean
        get() = app.isHowToWorkAppEnable ?: false

    val isOpenAppAlert: Boolean
        get() = app.openAppAlert ?: false

    val orderTimeIntervalDelivery: Int
        get() = (city.orderTimeIntervalDelivery ?: app.orderTimeIntervalDelivery) ?: 0

    val orderTimeIntervalPickup: Int
        get() = (city.orderTimeIntervalPickup ?: app.orderTimeIntervalPickup) ?: 0

    val closedSpotAlertDescription: String
        get() = app.closedSpotAlertDescription ?: ""

    val countryValue: String
        get() = app.countryValue ?: "app"

    /**
     * A selected terminal's link overrides the city's. If no terminal is selected or its field is
     * null, the city value is used. The contact getters below follow the same order.
     */
    val facebook: String?
        get() = selectedTerminal?.facebook ?: city.facebook

    val telegram: String?
        get() = selectedTerminal?.telegram ?: city.telegram

    val instagram: String?
        get() = selectedTerminal?.instagram ?: city.instagram

    val vkontakte: String?
        get() = selectedTerminal?.vkontakte ?: city.vkontakte

    val viber: String?
        get() = selectedTerminal?.viber ?: city.viber

    val email: String
        get() = selectedTerminal?.email ?: city.email ?: ""

    /**
     * The terminal's phone list replaces the city's whole list; the two are not merged.
     */
    val phone: List<String>
        get() = selectedTerminal?.phone ?: city.phone

    val allowBonusesForPickup: Boolean
        get() = app.allowBonusesForPickup

    /**
     * Falls back to the inherited spotId when no terminal is selected.
     */
    val currentSpotId: String
        get() = selectedTerminal?.id ?: spotId

    /**
     * The gift fields and the two flags below are plain in-memory state set by callers.
     * needShowGift starts true and isPointShowed starts false.
     */
    var firstOrderGift: Gift? = null

    var promoCodeGift: Gift? = null

    var needShowGift: Boolean = true
        set

    var isPointShowed = false

}
