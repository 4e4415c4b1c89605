/*
 * Drives the splash screen's startup load. It checks a remote version record, copies remote
 * settings into the shared Constants objects, picks the user's city and pickup terminal, then
 * loads the catalog into ProductListSingleton and restores the saved basket. The view must be set
 * through setView first, because every callback reports back to it. checkCurrentVersion either
 * stops on a block, message or update prompt or calls the view's loadData. getSettingsToProject
 * applies settings and then calls getProducts, which builds the catalog through getProductsSingle
 * before checkInDatabase rebuilds the basket from BasketDataBase. All subscriptions go into one
 * RxCompositeDisposable, which unbindView disposes.
 */
package com.galmevio.shifu.presenter.impl

import androidx.collection.ArrayMap
import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.App
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.IAwardsApi
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City
import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IFirebasePanda
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.data.utils.AwardsUtil
import com.galmevio.shifu.data.utils.TelegramLogger
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.interactor.IDataBaseUseCase
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId
import com.galmevio.shifu.domain.model.shifu.Categories
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.domain.model.shifu.SelectedCategories
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable
import com.galmevio.shifu.domain.model.shifu.firebaseModel.Settings
import com.galmevio.shifu.domain.model.shifu.firebaseModel.UpdateControll
import com.galmevio.shifu.notification.utils.PushNotificationUtil
import com.galmevio.shifu.presenter.base.BasePresenter
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.event_manager.callback.EventGetProduct
import com.galmevio.shifu.view.fragment.impl.SplashLoading
import com.galmevio.shifu.view.utils.constants.BonusSystems
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function4
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Constructor dependencies are passed in. The lateinit fields below are filled by the component
 * injection in init, and reviewApi and awardsApi are taken from the KodeinX container.
 */
open class SplashLoadingPresenter(
    private val mDatabaseUseCase: IDataBaseUseCase,
    val mBasketUseCase: BasketUseCase,
    private val mApiIiko: APIIikoObservers,
    val preferencesManager: IPreferencesManager,
    private val mIDatabaseDelivery: IDatabaseDelivery,
    private val mIFirebasePanda: IFirebasePanda,
    private val mWishListDataBase: WishListDataBase,
    private val mBasketDataBase: BasketDataBase,
    private val mFirebaseSettings: IFirebaseSettings
) : BasePresenter<SplashLoading> {

    /**
     * Filled by App.getComponent().inject(this) in init, so these lateinit fields are set before
     * setView or any load method runs.
     */
    @Inject
    lateinit var mDataRepository: IDataRepository
    @Inject
    lateinit var mProductListSingleton: ProductListSingleton
    @Inject
    lateinit var mConstants: Constants
    @Inject
    lateinit var telegramLogger: TelegramLogger
    @Inject
    lateinit var mEventManager: EventManager

    /**
     * Resolved from the KodeinX container while the presenter is constructed, so the container
     * must already be set up at that point.
     */
    private val reviewApi: IReviewApi = KodeinX.kodein.instance()
    private val awardsApi: IAwardsApi = KodeinX.kodein.instance()
    /**
     * Holds every subscription made here. getProducts also stores its chain under
     * PRODUCT_OBSERVABLE_ID, so a second call can see that one is already registered.
     */
    private val mDisposable = RxCompositeDisposable()

    /**
     * Set by setView; any callback that uses the view before setView has run would throw, because
     * this lateinit property is still unset.
     */
    private lateinit var mSplashLoading: SplashLoading
    /**
     * Visible catalog built by getProductsSingle: the products left after the banner, gift,
     * stock-category and hidden filters. checkInDatabase searches it, together with the
     * promotions, to restore basket items.
     */
    var mProductList = ArrayList<Product>()

    init {
        // Injection runs during construction so that the @Inject fields exist before any other
        // member is used.
        App.getComponent().inject(this)
    }

    override fun setView(t: SplashLoading) {
        mSplashLoading = t
    }

    override fun unbindView() {
        // Disposing the composite cancels the version, settings, description and product
        // subscriptions added to it, so their callbacks no longer reach the view after it is
        // unbound.
        mDisposable.dispose()
    }

    /**
     * Keeps the selected category valid after a reload. If the category stored in
     * ProductListSingleton.getInstance() is missing from the new categoriesList, or none was
     * selected, the first category becomes selected; with an empty list nothing changes. Example:
     * selected id 7, list [5, 9] → the selection becomes 5.
     */
    private fun checkSelectedCategoryNotNull() {
        val selectedCategories = ProductListSingleton.getInstance().selectedCategories
        val categoriesList = mProductListSingleton.categoriesList
        val foundCategory = categoriesList.find {
            selectedCategories != null && selectedCategories.categoryId == it.categoryId
        }
        //выбранная раньше категория не найдена, выбираем первую
        if (foundCategory == null) {
            if (mProductListSingleton.categoriesList.size > 0) {
                val catId = mProductListSingleton.categoriesList[0].categoryId
                val catName = mProductListSingleton.categoriesList[0].categoryName
                ProductListSingleton.getInstance().selectedCategories = SelectedCategories(catId, catName, true)
            }
        }
    }

    /**
     * Rebuilds the in-memory basket from the stored basket rows. Purchases are cleared first so
     * that repeated loads do not double items, then each stored row is matched against the visible
     * catalog plus promotions, and rows whose id matches nothing are skipped. It must run after
     * getProductsSingle has filled mProductList and promotionsList, which getProducts ensures by
     * calling it after the catalog Single succeeds.
     */
    protected open fun checkInDatabase() {
        mBasketUseCase.removeAllPurchases()
        val list = mBasketDataBase.productList
        for (item in list) {
            // The search list is built again for each stored row and includes promotion products,
            // so those can be restored too.
            val products = ArrayList(mProductList)
            products.addAll(mProductListSingleton.promotionsList)
            findProduct(item.id, products)?.also { searchProduct ->
                val product = convertItem(item, searchProduct)
                addProductToBasket(product)
            }
        }
    }

    /**
     * Returns the first match in list order. For each product, its non-empty variant list is
     * searched before the product's own id, so a variant id returns the variant object rather than
     * its parent. The return inside the nested lambda leaves findProduct itself. The result is
     * null when nothing matches, including for an empty list.
     */
    protected open fun findProduct(id: String, products: ArrayList<Product>): Product? {
        for (product in products) {
            product.productVariants?.takeIf { it.isNotEmpty() }?.also { variants ->
                variants.find { it.id == id }?.also { product ->
                    return product
                }
            }
            if (product.id == id) {
                return product
            }
        }
        return null
    }

    /**
     * Turns a stored basket row into a Product with restored modifier amounts and a quantity. When
     * the row has modifiers and modifiers are not blocked, a Product(p) instance is made and all
     * its modifier amounts are reset to 0. The row's amounts are then written back: entries with
     * no groupId match top-level modifiers, and the others match a modifier inside the group whose
     * modifierId equals the groupId. Modifiers that are not found are ignored. Otherwise the
     * catalog instance passed in is returned with its amount changed.
     */
    protected open fun convertItem(item: BasketDataBase.BasketItem, p: Product): Product {
        var product = p
        item.modifiers.takeIf { it.isNotEmpty() }?.also { modifiers ->
            if (!mConstants.blockModifiers) {
                val productCopy = Product(p)
                productCopy.modifiers.forEach {
                    it.amount = 0
                }
                productCopy.groupModifiers.forEach {
                    it.modifiers.forEach {
                        it.amount = 0
                    }
                }
                modifiers.forEach {
                    if (null == it.groupId) {
                        productCopy.modifiers.find { mod ->
                            mod.modifierId == it.modifierId
                        }?.apply {
                            this.amount = it.amount
                        }
                    } else {
                        productCopy.groupModifiers.find { groupModifier ->
                            groupModifier.modifierId == it.groupId
                        }?.also { groupModifier ->
                            groupModifier.modifiers?.find { modifier ->
                                it.modifierId == modifier.modifierId
                            }?.apply {
                                this.amount = it.amount
                            }
                        }
                    }
                }
                product = productCopy
            }
        }

        // The quantity is capped by stock. When the stored count exceeds storageLeftovers, the
        // rounded leftovers are used, but never more than the count. Example: count 5, leftovers
        // 2.6 → 3; count 5, leftovers 4.6 → rounds to 5, capped at 5 → 5; count 2, leftovers 2.6 →
        // 2.
        product.amount = if (item.count > product.storageLeftovers) {
            product.storageLeftovers.roundToInt().coerceAtMost(item.count)
        } else {
            item.count
        }
        return product
    }

    /**
     * Adds only products with a positive amount. check is set for products without modifications,
     * and for products with modifications only when modifiers are blocked. The amount is lowered
     * by one before BasketUseCase.addProduct, so a product restored with amount 3 is passed with
     * amount 2. Each added product fires the product-added event.
     */
    protected open fun addProductToBasket(product: Product) {
        val amount = product.amount
        if (amount > 0) {
            product.takeIf { it.hasModifications() }?.also {
                if (mConstants.blockModifiers) product.check = true
            } ?: run {
                product.check = true
            }

            product.amount = amount - 1
            mBasketUseCase.addProduct(product, false)
            EventManager.getInstance().notifyThatProductAdded()
        }
    }

    /**
     * Fills a fresh map from every emission and publishes it to mConstants.descriptionProducts
     * only on completion. If the source fails, the error is logged and mConstants keeps its
     * earlier descriptions.
     */
    fun getDescriptionsForProducts() {
        val mapWithId = ArrayMap<String, String>()
        mDisposable.add(mIDatabaseDelivery.getDescriptionForProducts()
            .doOnComplete { mConstants.descriptionProducts = mapWithId }
            .subscribe(
            { mapWithId.putAll(it) },
            { AppLogger.e(it) }
        ))
    }

    /**
     * Reads the remote version record and decides how the splash continues. The checks run in
     * order: a blocked app shows the blocked view, then a non-empty error message is shown, and
     * otherwise the record's android value is compared with the literal 1.0. Only the branches
     * that do not stop the splash call the view's loadData.
     */
    fun checkCurrentVersion() {
        mDisposable.add(
            mFirebaseSettings.currentVersion()
            .timeout(40, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<UpdateControll> {
                override fun accept(controll: UpdateControll) {
                    if (controll.blockApp) {
                        mSplashLoading.showAppBlockedView()
                        return
                    }

                    if (!controll.androidErrorMessage.isNullOrEmpty()) {
                        mSplashLoading.showErrorMsg(controll.androidErrorMessage!!)
                        return
                    }
                    try {
                        // Example: android "1.2" → 1.0 < 1.2 → the update URL is saved and the
                        // update alert is shown; "1.0" or "0.9" → loadData. A value such as "abc"
                        // throws NumberFormatException, which is logged before loading continues.
                        if ("1.0".toDouble() < controll.android!!.toDouble()) {
                            mConstants.androidUpdateURL = controll.androidUpdateURL
                            mSplashLoading.showAlertUpdateControl(controll.descriptionAndroid)
                        } else {
                            mSplashLoading.loadData()
                        }
                    } catch (e: NumberFormatException) {
                        AppLogger.toCrashlytics("Wrong android version field in firebase", e)
                        mSplashLoading.loadData()
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    AppLogger.e(throwable)
                    AppLogger.toCrashlytics("Error loading version from firebase", throwable)
                    telegramLogger.forceLog("Error loading app version $throwable")
                    // Only a timeout stops the splash with the error alert; any other failure is
                    // logged and loading goes on without the version decision.
                    if (throwable is TimeoutException) {
                        mSplashLoading.showErrorAlert()
                    } else {
                        mSplashLoading.loadData()
                    }
                }
            })
        )
    }

    /**
     * Takes the first settings emission (a stream that completes empty becomes an error), waits up
     * to 40 seconds and applies the result on the main thread. Most optional fields that are null
     * keep their earlier value in Constants. A NullPointerException from a required value, such as
     * a null settings object or a null city name, is caught and turns into the error alert. After
     * the settings and the user city are applied, the product load starts.
     */
    fun getSettingsToProject() {
        val single = mFirebaseSettings.settings().firstOrError()
            .timeout(40, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        mDisposable.add(
            single.subscribe(object : Consumer<Settings> {
            override fun accept(settings: Settings?) {
                // The log flag is stored before the null check, so a null settings object passes
                // null here and then fails at settings!! into the catch below.
                preferencesManager.setTelegramLogFromInstance(settings?.telegramLogFromInstance)
                if (settings!= null) mConstants.settings = settings
                try {
                    settings!!.appSettings?.also { appSettings ->
                        appSettings.bonusesAvailableToPay?.also { limit ->
                            Constants.instance.discountOnOrder = limit
                        }
                    }

                    settings.also { set ->

                        set.cardPayment?.also { cardPayment ->
                            mConstants.cardPayment = cardPayment
                        }
                        set.authentication?.also { autch ->
                            mConstants.authentication = autch
                        }
                        set.appSettings?.also { appSettings ->

                            appSettings.isPushHistoryOn?.also {
                                mConstants.pushHistoryOn = it
                            }
                            appSettings.isShowCallButton?.also {
                                mConstants.showCallButton = it
                            }

                            appSettings.telegramJobLink?.also {
                                mConstants.telegramJobLink = it
                            }

                            appSettings.isTerminalsForPickupEnabled?.also {
                                mConstants.terminalsForPickupEnabled = it
                            }

                            appSettings.showIikoOrderStatus?.also {
                                mConstants.showIikoOrderStatus = it
                            }

                            appSettings.promotionsProductCategoryId?.also {
                                mConstants.promotionCategoryId = it
                            }

                            appSettings.blockModifiers?.also {
                                mConstants.blockModifiers = it
                            }

                            appSettings.orderForFutureDaysAllowed?.also {
                                mConstants.orderForFutureDaysAllowed = it.toInt()
                            }

                            appSettings.defaultLanguage?.also {
                                mConstants.defaultLanguage = it
                            }

                            appSettings.offerAgreement?.also {
                                Constants.instance.offerAgreement = it
                            }

                            appSettings.offerAgreementLink?.also {
                                Constants.instance.offerAgreementLink = it
                            }

                            appSettings.wantSameApp?.also {
                                mConstants.wantThisApp = it
                            }

                            // storageLeftovers and isTerminalsForDeliveryEnabled are copied
                            // without a null check, unlike the neighbouring fields.
                            appSettings.storageLeftovers.also {
                                mConstants.storageLeftovers = it
                            }

                            appSettings.errorAlertDescription?.also {
                                mConstants.errorAlertDescription = it
                            }

                            appSettings.pickupDiscount?.also {
                                mConstants.pickupDiscount = it
                            }

                            appSettings.deliveryDiscount?.also {
                                mConstants.deliveryDiscount = it
                            }

                            appSettings.pickupDiscountID?.also {
                                mConstants.pickupDiscountID = it
                            }

                            appSettings.deliveryDiscountId?.also {
                                mConstants.deliveryDiscountId = it
                            }

                            appSettings.giftProductId?.also {
                                mConstants.giftProductId = it
                            }

                            appSettings.isGiftForNewUserEnabled?.also {
                                mConstants.giftForNewUser = it
                            }

                            appSettings.productScreenAnimUrl?.also {
                                mConstants.productScreenAnimUrl = it
                            }

                            appSettings.productScreenAnimEnable?.also {
                                mConstants.productScreenAnimEnable = it
                            }

                            appSettings.isTerminalsForDeliveryEnabled.also {
                                mConstants.terminalsForDeliveryEnabled = it
                            }

                            appSettings.staticBonusPercent?.also {
                                mConstants.staticBonusPercent = it
                            }

                            appSettings.showPlacedOrderDeliveryInfo?.also {
                                mConstants.showPlacedOrderDeliveryInfo = it
                            }
                            appSettings.enableDiscountForCard?.also {
                                mConstants.enableDiscountForCard = it
                            }
                            appSettings.addPointToComment?.also {
                                mConstants.addPointToComment = it
                            }
                            appSettings.loadRating?.also {
                                mConstants.loadRating = it
                            }
                            appSettings.citySwitcher?.also {
                                mConstants.citySwitcher = it
                            }
                            appSettings.canChangeBirthday?.also {
                                mConstants.canChangeBirthday = it
                            }
                            appSettings.hideProfileImage?.also {
                                mConstants.hideProfileImage = it
                            }

                            appSettings.discounts?.also {
                                mConstants.discounts = it
                            }

                            // bonusWalletId, bannersCategoryId, loyaltyConditionsLink and the
                            // rounding, rate-frequency and review-screen fields further down are
                            // assigned unconditionally, so a missing remote value replaces the
                            // earlier one.
                            mConstants.bonusWalletId = appSettings.bonusWalletId
                            appSettings.blockCurrentDayOrder?.also {
                                mConstants.blockCurrentDayOrder = it
                            }

                            appSettings.branchLink?.also {
                                mConstants.branchLink = it
                            }

                            appSettings.numberOfSticks?.also {
                                mConstants.numberOfSticks = it
                            }

                            appSettings.numberTrainingSticks?.also {
                                mConstants.numberTrainingSticks = it
                            }

                            appSettings.emailFieldEnable?.also {
                                mConstants.emailFieldEnable = it
                            }

                            appSettings.allowBonusesForCardPayment?.also {
                                mConstants.allowBonusesForCardPayment = it
                            }

                            mConstants.bannersCategoryId = appSettings.bannersCategoryId

                            mConstants.loyaltyConditionsLink = appSettings.loyaltyConditionsLink

                            appSettings.awardsEnable?.also {
                                mConstants.awardsEnable = it
                            }

                            appSettings.cashForDelivery?.also {
                                mConstants.cashForDelivery = it
                            }

                            appSettings.customBonuses?.also {
                                mConstants.customBonuses = it
                            }

                            appSettings.bonusesOrPickupDiscount?.also {
                                mConstants.bonusesOrPickupDiscount = it
                            }

                            mConstants.priceRounding = appSettings.priceRounding
                            mConstants.bonusRounding = appSettings.bonusRounding
                            mConstants.sumRounding = appSettings.sumRounding
                            mConstants.rateAppFrequency = appSettings.rateAppFrequency
                            mConstants.orderReviewScreenType = appSettings.orderReviewScreenType

                            appSettings.authenticationSkipButtonEnable?.also {
                                mConstants.authenticationSkipButtonEnable = it
                            }
                            appSettings.isAdditionalAddressFieldsEnabled?.also {
                                mConstants.additionalAddressFieldsEnabled = it
                            }
                            // Maps the numeric code to a bonus system. Codes 1 to 4 select the
                            // four named systems, and any other value, such as 0 or 7, selects
                            // NONE.
                            appSettings.bonusesSystem?.also {
                                when (it.toInt()) {
                                    1 -> mConstants.bonusSystem = BonusSystems.POSTER_BONUSES
                                    2 -> mConstants.bonusSystem = BonusSystems.POSTER_DISCOUNT
                                    3 -> mConstants.bonusSystem = BonusSystems.IIKO_CARD
                                    4 -> mConstants.bonusSystem = BonusSystems.PLAZIUS
                                    else -> mConstants.bonusSystem = BonusSystems.NONE
                                }
                            }
                        }

                        // Each category list replaces the earlier one only when it is present,
                        // while categoriesDrawable is always overwritten.
                        set.category?.also { category ->
                            category.defaultProducts?.also {
                                mConstants.defaultProducts = it
                            }

                            category.categoriesOrder?.also {
                                mConstants.categoriesOrder = it
                            }

                            category.additionalProducts?.also {
                                mConstants.additionalProducts = it
                            }

                            category.hiddenProducts?.also {
                                mConstants.hiddenProducts = it
                            }

                            category.hiddenCategories?.also {
                                mConstants.hiddenCategories = it
                            }

                            category.filterIngredientsList?.also {
                                mConstants.filterIngredientsList = it
                            }

                            category.wrongIngredientslist?.also {
                                mConstants.wrongIngredientsList = it
                            }

                            mConstants.categoriesDrawable = category.categoriesDrawable
                        }
                        // appSettings is dereferenced with !! here, so settings without
                        // appSettings end in the null-pointer catch and the error alert.
                        set.appSettings!!.hideBonusesReceived?.also {
                            Constants.instance.hideBonusesReceived = it
                        }

                        // Builds the list of available cities and applies the city whose name
                        // equals the saved user city name. If no name matches, the first city in
                        // the list is applied. A city with a null name or spot_id aborts through
                        // the catch. Example: saved "B", cities [A, B] → B is applied; a saved
                        // name matching neither → A.
                        val citiesAvailable = ArrayList<CitiesAvailable>()
                        var citySettingsIsSet = false
                        for (city in set.city) {
                            citiesAvailable.add(CitiesAvailable(city?.name!!, city.orderAvailable, city.spot_id!!))
                            if (preferencesManager.getUserCityName() == city.name) {
                                citySettingsIsSet = true
                                setUserCity(city)
                            }
                        }

                        if (!citySettingsIsSet) setUserCity(set.city[0]!!)

                        if (mConstants.isIiko) {
                            getProducts()
                        } else if (mConstants.isFirebase) {
                            getProducts()
                        } else if (mConstants.isFrontPad) {
                            getProducts()
                        } else {
                            getProducts()
                        }
                        // This accept runs on the main thread, and the final product callback is
                        // delivered there through observeOn, so this assignment happens before
                        // that callback runs.
                        Constants.instance.citiesAvailable = citiesAvailable
                    }
                } catch (e: NullPointerException) {
                    AppLogger.e(e)
                    AppLogger.toCrashlytics("Some important app settings are null", e)
                    mSplashLoading.showErrorAlert()
                }
            }

        }, object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                AppLogger.e(throwable)
                AppLogger.toCrashlytics("Error loading settings from firebase", throwable)
                telegramLogger.forceLog("Error loading app settings $throwable")
                mSplashLoading.showErrorAlert()
            }
        }))
    }

    /**
     * Copies one city's settings into Constants. Required values use !!, so a missing
     * showDeliveryInfo, spot_id, call-me flag, coordinates, telegram settings or address raises
     * NullPointerException. That exception is logged and shown as the error alert, and fields set
     * before the failure keep their new values.
     */
    private fun setUserCity(city: City) {
        try {

            Constants.instance.also {
                it.orderLimit = city.orderLimit
                it.delivery = city.delivery
                it.deliveryFreeLimit = city.deliveryFreeLimit
                it.deliveryLimit = city.deliveryLimit
                it.showDeliveryInfo = city.showDeliveryInfo!!

                city.cash?.also { cash ->
                    Constants.instance.cash = cash
                }

                city.cashOrCardForPickup?.also { cash ->
                    Constants.instance.cashOrCardForPickup = cash
                }
                city.street?.also { street ->
                    Constants.instance.street = street
                }
                city.home?.also { houseNumber ->
                    Constants.instance.home = houseNumber
                }
                it.spotId = city.spot_id!!
                it.callMeCheckBoxEnabled = city.isCallMeCheckBoxEnabled!!
                it.addressLocation = city.addressLocation
                it.lat = city.lat!!
                it.long = city.long!!
                it.telegramSettings = city.telegramSettings!!
                it.firNotificationKey = city.firNotificationKey
                city.workingHours?.also { hours ->
                    it.workingHours = hours
                }
            }

            city.brandId?.also { brandId ->
                mConstants.brandId = brandId
            }
            mConstants.currentCityId = city.spot_id!!

            city.checkStreet?.also { checkStreet ->
                mConstants.checkStreet = checkStreet
            }
            city.zoom?.also { zoom ->
                mConstants.zoom = zoom.toFloat()
            }

            mConstants.hideCardPaymentForCategoriesId = city.hideCardPaymentForCategoriesId
            mConstants.mapDeliveryZone = city.mapDeliveryZone
            mConstants.menuTypes = city.menuTypes
            mConstants.deliveryZones = city.deliveryZone
            mConstants.categoriesStock = city.categoriesStock

            city.sendOrderEmail?.also { sendOrderEmail ->
                Constants.instance.sendOrderEmail = sendOrderEmail
            }

            Constants.instance.address = city.address!!

            // Terminals are stored twice: as DeliveryId entries in pointsStore, and as the raw
            // list in pointStoreList, which the selection below reads.
            val storePoints = ArrayList<DeliveryId>()
            for (point in city.deliveryTerminals) {
                storePoints.add(
                    DeliveryId(
                        point.id, point.address,
                        point.active
                    )
                )
            }

            Constants.instance.pointsStore = storePoints
            mConstants.pointStoreList = city.deliveryTerminals

            // A null active flag met before the first active terminal throws here and ends in the
            // catch.
            val firstActivePoint = mConstants.pointStoreList.find {
                it.active ?: throw NullPointerException()
            }
            // Points are shown on the products screen only when at least one terminal is active
            // and every active terminal has storagesIds. Example: A (active, storages) and B
            // (active, none) → false; A (active, storages) and B (inactive, none) → true; no
            // active terminal → false.
            mConstants.showPointsOnProductsScreen = firstActivePoint?.let {
                mConstants.pointStoreList.find {
                    it.active!! && it.storagesIds == null
                } == null
            } ?: false

            // When the flag is set, an active terminal with storages must exist, so the fallback
            // search always finds one and deliveryTerminal!! holds. The saved terminal is reused
            // only while it is still active, and the chosen id is saved back so the next start
            // picks it again.
            if (mConstants.showPointsOnProductsScreen) {
                val savedTerminalId = preferencesManager.getPointStoreId()
                //найдем сохраненный id если он есть
                var deliveryTerminal = savedTerminalId?.let { id ->
                    mConstants.pointStoreList.find {
                        it.active!! && it.id == id
                    }
                }

                //если ничего не нашлось, находим первый активный терминал со сторэджами
                if (deliveryTerminal == null) {
                    deliveryTerminal = mConstants.pointStoreList.find {
                        it.active!! && it.storagesIds != null
                    }
                }
                mConstants.selectedTerminal = deliveryTerminal
                mConstants.storagesIds = deliveryTerminal!!.storagesIds
                preferencesManager.setPointStoreId(deliveryTerminal.id)
            } else {
                // Without terminal selection, the city's own storage ids are used.
                mConstants.storagesIds = city.storagesIds
            }
        } catch (e: NullPointerException) {
            AppLogger.e(e)
            AppLogger.toCrashlytics("Some important city settings are null", e)
            mSplashLoading.showErrorAlert()
        }
    }

    /**
     * Loads the catalog and, for a logged-in user with awards enabled, the awards data and past
     * orders. It then fills ProductListSingleton, restores the basket and tells the view to show
     * the products. A logged-in user here means a non-empty stored phone number. The method
     * returns at once while mDisposable already holds an entry under PRODUCT_OBSERVABLE_ID.
     */
    private fun getProducts() {
        if (mDisposable.contains(PRODUCT_OBSERVABLE_ID)) return
        val userPhone = preferencesManager.getUserNumber()
        //если аварды включены и пользователь вошел, то делаем запрос
        val medalsInfo = if (mConstants.awardsEnable && userPhone.isNotEmpty()) {
            awardsApi
                .getInfo()
                .onErrorReturn { AwardsInfo() }
        } else {
            Single.just(AwardsInfo())
        }

        val userAwardsInfo = if (mConstants.awardsEnable && userPhone.isNotEmpty()) {
            awardsApi
                .getUserAwardsInfo(userPhone)
                .onErrorReturn { UserAwardsInfo() }
        } else {
            Single.just(UserAwardsInfo())
        }

        val myOrdersParentModels = if (mConstants.awardsEnable && userPhone.isNotEmpty()) {
            mDataRepository.getMyOrders(userPhone).onErrorReturn { listOf() }
        } else {
            Single.just(listOf<MyOrdersParentModel>())
        }

        // The zip waits for all four sources. Awards are recalculated only when some awards are
        // available and the user has at least one order. The result is stored in mConstants and
        // sent back to the server through a subscription that is not added to mDisposable.
        val products = Single.zip(
            getProductsSingle(), medalsInfo, userAwardsInfo, myOrdersParentModels,
            Function4<List<Product>, AwardsInfo, UserAwardsInfo, List<MyOrdersParentModel>, List<Product>> { productList, awardsInfo, userAwards, orders ->
                if (awardsInfo.availableAwards.isNotEmpty() && orders.isNotEmpty()) {
                    mConstants.awardsInfo = awardsInfo
                    mConstants.userAwardsInfo = AwardsUtil.calculateAwards(awardsInfo, userAwards, orders)
                    awardsApi.setUserAwardsInfo(userPhone, mConstants.userAwardsInfo!!).subscribe({}, { AppLogger.e(it) })
                }
                productList
            }
        )

        // Order matters here. The selected category is checked right after getProductsSingle has
        // rebuilt categoriesList. The work then moves to the io scheduler for the basket restore
        // and the awards prices, and only the product ids go on to the main thread.
        mDisposable.add(Single.just(userPhone.isNotEmpty())
                .flatMap { isUserLoggedIn -> Single.just(isUserLoggedIn) }
                .flatMap { products }
                .doOnSuccess { products ->
                    checkSelectedCategoryNotNull()
                }
                .observeOn(Schedulers.io())
                .doOnSuccess { checkInDatabase() }
                .doOnSuccess {
                    // Products listed in awardsInfo.productsPrices get needAwardsCount from that
                    // price, converted with toInt; all other products keep their value.
                    it.forEach { product ->
                        mConstants.awardsInfo?.productsPrices?.get(product.id)?.also { prodPrice ->
                            product.needAwardsCount = prodPrice.toInt()
                        }
                    }
                }
                .toObservable()
                .flatMap { products -> Observable.fromIterable(products).map { it.id } }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<List<String>> {
                    override fun accept(list: List<String>) {
                        // The order-unavailable message is shown in addition to the product list,
                        // not instead of it.
                        if (!mConstants.city.orderAvailable) {
                            mSplashLoading.showOrderNotAvailableMsg()
                        }
                        mSplashLoading.showProductList()
                        // A product id left by a push notification is opened once and then
                        // cleared, whether or not a product was found for it.
                        PushNotificationUtil.productId?.let {
                            EventGetProduct.getProduct(it)?.also {
                                mEventManager.onItemClick(it)
                            }
                            PushNotificationUtil.productId = null
                        }
                    }

                }, object : Consumer<Throwable> {
                    // Any failure left in the chain, such as a failed catalog request, ends in the
                    // error alert.
                    override fun accept(throwable: Throwable) {
                        AppLogger.e(throwable)
                        AppLogger.toCrashlytics("Error loading products from server", throwable)
                        telegramLogger.forceLog(throwable.toString())
                        mSplashLoading.showErrorAlert()
                    }
                }), PRODUCT_OBSERVABLE_ID)
    }

    /**
     * Resets the shared catalog state, then streams every product once. Along the way it sorts
     * products into the banner, all, default, additional, promotion, gift and per-category visible
     * lists, and finally builds and orders the category list. Filters and side effects run per
     * product in chain order, so a product removed by one filter never reaches the later steps.
     * The returned list holds only the visible products.
     */
    protected open fun getProductsSingle(): Single<List<Product>> {
        mProductList = ArrayList()
        mProductListSingleton.apply {
            allProducts.clear()
            banners.clear()
            defaultProducts.clear()

            defaultProductsZero.clear()
            sousProducts.clear()
            productList = ArrayMap()
            additionalProducts.clear()
            promotionsList = arrayListOf()
        }
        val modifiersList = ArrayList<ProductModifier>()
        val categoryList = ArrayList<Categories>()
        val preferredTypeOfMenuId = preferencesManager.getMenuTypeId()
        // A null or empty menuTypes means no menu filtering. Otherwise the saved menu type id
        // selects a type, and if none matches, the first type is used. Example: types [a, b],
        // saved b → b; saved c → a.
        val selectedMenuType = if (mConstants.menuTypes?.isEmpty() != false) {
            null
        } else {
            mConstants.menuTypes!!.find { it.id != null && it.id == preferredTypeOfMenuId } ?: mConstants.menuTypes!![0]
        }

        // Ratings are fetched only when loadRating is set, and they fall back to an empty map on
        // error. Each product whose id is in the map gets that average as its rating.
        return Observable.zip(
                mDataRepository.getProducts()
                    .toList()
                    .toObservable(),
                if (mConstants.loadRating)
                    reviewApi.getAverageReviews().onErrorReturn { mapOf() }.toObservable()
                else Observable.just(mapOf<String, Double>()),
                BiFunction<List<Product>, Map<String, Double>, List<Product>> { products, averageReviews ->
                    products.forEach { product ->
                        averageReviews[product.id]?.also { product.rating = it }
                    }
                    products
                })
                .flatMap { Observable.fromIterable(it) }
                //Фильтруем бэнеры
                .filter(object : Predicate<Product> {
                    // When bannersCategoryId is non-empty, a product in that category is put in
                    // banners and dropped from the stream whenever the add changes the collection.
                    // Such products therefore do not reach allProducts or the visible list.
                    override fun test(product: Product): Boolean {
                        return mConstants.bannersCategoryId?.run {
                            if (length > 0 && this == product.categoryId) {
                                !mProductListSingleton.banners.add(product)
                            } else {
                                true
                            }
                        } ?: true
                    }
                })
        .doOnNext(object : Consumer<Product> {
                    // allProducts is filled before the stock-category, gift and hidden filters, so
                    // it still contains those products. The default, zero-default and additional
                    // lists are chosen by id from Constants.
                    override fun accept(product: Product) {
                        mProductListSingleton.allProducts.add(product)
                        if (mConstants.defaultProducts.contains(product.id)) {
                            mProductListSingleton.defaultProducts.add(product)
                        }
                        if (mConstants.defaultProductsZero.contains(product.id)) {
                            mProductListSingleton.defaultProductsZero.add(product)
                        }
                        if (mConstants.additionalProducts.contains(product.id)) {
                            mProductListSingleton.additionalProducts.add(product)
                        }
                    }
                }).doOnNext(object : Consumer<Product> {
                    // Promotions are collected before the hidden filters, so a promotion product
                    // in a hidden category still reaches promotionsList, and checkInDatabase can
                    // still restore it.
                    override fun accept(product: Product) {
                        if (mConstants.promotionCategoryId?.run {
                                length != 0
                            } ?: false
                                && product.categoryId == mConstants.promotionCategoryId) {
                            mProductListSingleton.promotionsList.add(product)
                        }
                    }
                })
                .filter(Predicate<Product> { it.categoryId != CATEGORY_IN_STOCK })
                .filter(object : Predicate<Product> {
                    // The gift product is kept aside in giftProduct and removed from the visible
                    // catalog.
                    override fun test(product: Product): Boolean {

                        if (product.id == mConstants.giftProductId)
                            mProductListSingleton.giftProduct = product
                        return mConstants.giftProductId != product.id
                    }
                })
                //Фильтруем товары из Скрытых категорий
                .filter(object : Predicate<Product> {
                    override fun test(product: Product): Boolean {
                        return !mConstants.hiddenCategories.contains(product.categoryId)
                    }
                })
                .filter(object : Predicate<Product> {
                    override fun test(product: Product): Boolean {
                        return !mConstants.hiddenProducts.contains(product.id)
                    }
                })
                .doOnNext { product ->
                    mProductList.add(product)
                    // getOrPut groups products by categoryId, and categoryList gets one entry per
                    // categoryId, in the order each one first appears.
                    mProductListSingleton.productList!!.getOrPut(product.categoryId) { ArrayList() }.add(product)
                    modifiersList.addAll(product.modifiers)
                    if (categoryList.none { it.categoryId == product.categoryId }) {
                        categoryList.add(Categories(product.categoryId, product.categoryName))
                    }
                }
                .toList()
                .doOnSuccess(object : Consumer<List<Product>> {
                    override fun accept(t: List<Product>) {
                        // modifireList and categoryList get the unfiltered sets, while
                        // categoriesList below holds only the menu-filtered, sorted categories.
                        mProductListSingleton.modifireList = modifiersList
                        mProductListSingleton.categoryList = categoryList

                        // Categories are limited to those of the selected menu type. Each category
                        // listed in categoriesOrder then gets its position in that list as its
                        // order, and a stable sort by order follows. Example: order [c3, c1] → c3
                        // gets 0 and c1 gets 1; categories absent from the order list keep their
                        // existing order value.
                        val catsList =
                            categoryList.filter {
                                selectedMenuType == null || selectedMenuType.categoriesIds.contains(it.categoryId)
                            }
                        val sortedCategories = catsList.toMutableList()

                        mConstants.categoriesOrder?.let { order ->
                            var i = 0
                            for (categoryId in order) {
                                val index = i++
                                sortedCategories.find { it.categoryId == categoryId }?.order = index
                            }
                        }

                        sortedCategories.sortWith(Comparator { first, second -> first.order.compareTo(second.order) })
                        mProductListSingleton.categoriesList = ArrayList(sortedCategories)
                    }
                })
    }

    private companion object {
        /**
         * Key under which the product chain is stored in mDisposable, so that getProducts can
         * detect an entry that is already registered.
         */
        private const val PRODUCT_OBSERVABLE_ID = 1
        /**
         * Products whose categoryId equals this value stay in allProducts but are left out of the
         * visible list and the category grouping.
         */
        private const val CATEGORY_IN_STOCK = "1000"
    }
}
