/*
 * Holds the app configuration as one mutable object. Abstract and open members are supplied or
 * overridden by each flavor subclass, and plain vars keep their defaults (false, 0, empty, null)
 * until other code assigns the loaded values. Nothing here checks or orders those assignments, so
 * readers get whatever was written last. mapCoordinateStore is rebuilt from address on every read,
 * so it follows address changes.
 */
package com.galmevio.shifu.view.utils.constants

import android.net.Uri
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.CategoryDiscount
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryTerminal
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryZone
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.MenuType
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.TelegramSettings
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.WorkingHours
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable

/**
 * Flavor values (abstract or open) plus the values copied from the loaded settings and the
 * selected city by SplashLoadingPresenter.
 */
abstract class BaseConstants {
    //Flavor values
    abstract val serverType: ServerTypes
    /**
     * Abstract, so every concrete flavor must supply the API domain and the token.
     */
    abstract val domainAPI: String
    abstract val tokenAPI: String
    /**
     * Open, so a flavor may replace the phone mask; the default has ten # places after the fixed
     * prefix.
     */
    open val phoneNumberMask = "+38 (###) ###-##-##"
    open val analyticsId = ""
    /** Language forced on the app's context; null keeps the device language. */
    open val defaultAppLanguage: String? = null
    open val showOnBoarding = true
    open val iikoUserId = ""
    open val iikoPassword = ""
    open val plaziusUserId = ""
    open val plaziusPassword = ""
    open val organizationPlazius = ""

    //Settings
    var bonusSystem = BonusSystems.NONE
    var discountOnOrder = 0.0
    var cardPayment = false
    var authentication = false
    var pushHistoryOn = false
    var showCallButton = false
    var telegramJobLink = ""
    var terminalsForPickupEnabled = false
    /**
     * Without this, the Java getter would be getShowIikoOrderStatus(); giftForNewUser and
     * additionalAddressFieldsEnabled are renamed the same way.
     */
    @get:JvmName("isShowIikoOrderStatus")
    var showIikoOrderStatus = false
    /**
     * Nullable ids like this one stay null until settings supply them, so readers must check
     * before use.
     */
    var promotionCategoryId: String? = null
    var blockModifiers = false
    /**
     * Number of extra days after the chosen day that WorkingHoursUtil offers periods for. With 0,
     * only that day is offered, plus yesterday's overnight period when the day is today.
     */
    var orderForFutureDaysAllowed = 0
    var defaultLanguage = ""
    var offerAgreement = false
    var offerAgreementLink = ""
    var wantThisApp = false
    var storageLeftovers = false
    var errorAlertDescription = ""
    var pickupDiscount = 0.0
    var deliveryDiscount = 0.0
    var pickupDiscountID: String? = null
    var deliveryDiscountId: String? = null
    var giftProductId: String? = null
    @get:JvmName("isGiftForNewUser")
    var giftForNewUser = false
    var productScreenAnimUrl = ""
    var productScreenAnimEnable = false
    var terminalsForDeliveryEnabled = false
    var staticBonusPercent = 0.0
    var showPlacedOrderDeliveryInfo = false
    var enableDiscountForCard = false
    var addPointToComment = false
    var loadRating = false
    var citySwitcher = false
    var canChangeBirthday = false
    var hideProfileImage = false
    /**
     * Lists default to empty rather than null, so callers can iterate without a check.
     */
    var discounts: List<CategoryDiscount> = emptyList()
    var bonusWalletId: String? = null
    /**
     * When set, WorkingHoursUtil leaves today out of the bookable periods.
     */
    var blockCurrentDayOrder = false
    var branchLink = ""
    var numberOfSticks = false
    var numberTrainingSticks = false
    var emailFieldEnable = false
    var allowBonusesForCardPayment = false
    var bannersCategoryId: String? = null
    var loyaltyConditionsLink: String? = null
    var awardsEnable = false
    var cashForDelivery = false
    var customBonuses = false
    var bonusesOrPickupDiscount = false
    var priceRounding = 0
    var bonusRounding = 0
    /** 1 rounds the sum up, 2 down, 3 to the nearest whole number; anything else keeps it. */
    var sumRounding = 0
    var rateAppFrequency = 0
    var orderReviewScreenType = 0
    var authenticationSkipButtonEnable = false
    @get:JvmName("isAdditionalAddressFieldsEnabled")
    var additionalAddressFieldsEnabled = false
    var hideBonusesReceived = false
    var defaultProducts: List<String> = emptyList()
    /**
     * Nullable, unlike the empty-default lists around it, so null must be handled apart from an
     * empty list.
     */
    var categoriesOrder: List<String>? = null
    var additionalProducts: List<String> = emptyList()
    var hiddenProducts: List<String> = emptyList()
    var hiddenCategories: List<String> = emptyList()
    var filterIngredientsList: List<String> = emptyList()
    var wrongIngredientsList: List<String> = emptyList()
    /** Category id to icon. */
    var categoriesDrawable: MutableMap<String, String> = mutableMapOf()
    var citiesAvailable: List<CitiesAvailable> = emptyList()
    var androidUpdateURL: String? = null
    /** Product id to description. */
    var descriptionProducts: Map<String, String> = emptyMap()
    var awardsInfo: AwardsInfo? = null
    var userAwardsInfo: UserAwardsInfo? = null

    //Selected city
    var orderLimit = 0.0
    var delivery = 0.0
    var deliveryFreeLimit = 0.0
    var deliveryLimit = 0.0
    var showDeliveryInfo = false
    var cash = false
    var cashOrCardForPickup = false
    var street = ""
    var home = ""
    var spotId = ""
    var callMeCheckBoxEnabled = false
    var addressLocation: String? = null
    /**
     * lat and long start at 0.0; Java reaches long through getLong() and setLong().
     */
    var lat = 0.0
    var long = 0.0
    var telegramSettings: TelegramSettings? = null
    var firNotificationKey: String? = null
    /**
     * The common opening hours, used when no terminal in pointStoreList matches; each day is
     * picked by its dayNumber.
     */
    var workingHours: List<WorkingHours> = emptyList()
    var brandId: String? = null
    var checkStreet = false
    var zoom = 12f
    var hideCardPaymentForCategoriesId: List<String>? = null
    var mapDeliveryZone: String? = null
    var menuTypes: List<MenuType>? = null
    var deliveryZones: List<DeliveryZone>? = null
    var categoriesStock: List<String>? = null
    var sendOrderEmail = ""
    var address = ""
    var pointsStore: List<DeliveryId> = emptyList()
    /**
     * WorkingHoursUtil searches this list by terminal id for per-terminal hours and falls back to
     * workingHours.
     */
    var pointStoreList: List<DeliveryTerminal> = emptyList()
    var showPointsOnProductsScreen = false
    /**
     * Null until a terminal is assigned, so readers must handle having none.
     */
    var selectedTerminal: DeliveryTerminal? = null
    var storagesIds: List<String>? = null

    /** Map search for the city's address, opened when the city has no coordinates. */
    val mapCoordinateStore: Uri
        get() = Uri.parse("https://www.google.com/maps/search/?api=1&query=" + Uri.encode(address))
}
