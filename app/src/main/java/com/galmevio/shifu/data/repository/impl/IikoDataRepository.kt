/*
 * Implements the app's data repository on top of the iiko REST API. Each network call first
 * obtains an iiko token with the configured credentials, runs the real request on the io scheduler
 * and delivers its result on the Android main thread. Users are found by formatted phone number
 * and turned into app User objects, and their bonus balance is read from either a Plazius account
 * or an iiko wallet depending on configuration. createOrderForIiko, convertProductsIiko,
 * groupProducts and convertIikoHistory translate between app models and iiko objects. They and the
 * injected dependencies are open, so subclasses can replace any of them.
 */
package com.galmevio.shifu.data.repository.impl

import android.annotation.SuppressLint

import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.data.entities.BonusLevel
import com.galmevio.shifu.data.entities.Table
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.GroupedProducts
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.domain.model.iiko.pojo.CreateOrUpdateUserIiko.CreateOrUpdateUserIiko
import com.galmevio.shifu.domain.model.iiko.pojo.CreateOrUpdateUserIiko.Customer
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.AddOrderToIiko
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Item
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Order
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.PaymentItems
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.PaymentType
import com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko.DifferentPricesOn
import com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko.ProductsIiko
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser.IikoHistoryOrdersUser
import com.galmevio.shifu.domain.model.shifu.MeasureUnit
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.TimeParser
import com.galmevio.shifu.view.utils.constants.Constants
import com.galmevio.shifu.view.utils.constants.PaymentMethods

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * iiko-backed repository whose dependencies and converters are protected open members, so a
 * subclass can swap the API clients, credentials or any conversion step without touching the
 * request chains.
 */
open class IikoDataRepository : IDataRepository {
    /**
     * Resolved from the Kodein container when the instance is created, so the container must
     * already hold these bindings by then.
     */
    protected open val constants: Constants = KodeinX.kodein.instance()
    protected open val plaziusApi: IPlaziusAPI = KodeinX.kodein.instance()
    protected open val iikoApi: APIIikoInterface = KodeinX.kodein.instance()
    protected open val firebaseDataApi: IFirebaseDataApi = KodeinX.kodein.instance()
    /**
     * Custom getters re-read constants on every access, so a changed configuration value is used
     * by the next request.
     */
    protected open val userId: String get() = constants.iikoUserId
    protected open val password: String get() = constants.iikoPassword
    protected open val organizationId: String get() = constants.organizationIiko

    /**
     * Derived from getUser, which creates the customer when it is missing. A user therefore counts
     * as existing only if the final lookup returns a non-null id, and any network or mapping error
     * is reported as false instead of failing the Single.
     */
    override fun isUserExists(login: String): Single<Boolean> =
            getUser(login).map(user@ { user -> (user.id != null) }).onErrorReturn { false }


    /**
     * Gets a token, looks the customer up by formatted phone, creates the customer first if the
     * response carries no userData, then maps the iiko response to a User. Only the first emission
     * is used, and the result arrives on the main thread.
     */
    override fun getUser(login: String): Single<User> {

        // The formatted number is used for every iiko lookup, while the User keeps the raw login
        // as its phone.
        val phoneNumberFormatted = TextHelper.formatPhoneNumber(login)

        return iikoApi.getIikoGetUserTokenObservable(userId, password)
                .subscribeOn(Schedulers.io())
                .flatMap { token: String ->
                    iikoApi.getUserIikoObservable(phoneNumberFormatted, token, organizationId)

                            .flatMap { responseUserIiko ->

                                if (responseUserIiko.userData.isNullOrEmpty()) {
                                    // A customer without userData is re-saved with the same email,
                                    // name, phone and birthday plus the "android" marker, and then
                                    // looked up again, so the mapping below always works on the
                                    // re-read response.
                                    val customer = Customer().apply {
                                        email = responseUserIiko.email
                                        name = responseUserIiko.name
                                        phone = responseUserIiko.phone
                                        birthday = responseUserIiko.birthday
                                        userData = "android"
                                    }
                                    val createOrUpdateUserIiko = CreateOrUpdateUserIiko().apply { this.customer = customer }

                                    iikoApi.createOrUpdateUserObservable(createOrUpdateUserIiko, token, organizationId).toObservable()
                                            .flatMap {
                                                iikoApi.getUserIikoObservable(phoneNumberFormatted, token, organizationId)
                                            }
                                } else Observable.just(responseUserIiko)

                            }

                            .subscribeOn(Schedulers.io())
                }
                .map user@ {

                    // A birthday containing a dot is passed through TimeParser.parseDateFormat.
                    // Any other value, including null, is kept as it is.
                    val rawBirthday = it.birthday

                    val birthday = if (rawBirthday != null && rawBirthday.contains("."))
                        TimeParser.parseDateFormat(rawBirthday)
                    else rawBirthday

                    // The discount comes from the first category whose name parses as a number.
                    // For categories "VIP" and "7", the discount is 7.0. If no category parses,
                    // staticBonusPercent is used.
                    val discountPercent = it.categories?.firstOrNull { category ->
                                category.name.toDoubleOrNull() != null
                            }?.name?.toDouble()
                            ?: constants.staticBonusPercent

                    val user = User().apply {
                        id = it.id
                        phone = login
                        firstName = it.name
                        dbo = birthday
                        email = it.email
                        this.discountPercent = discountPercent

                        // Bonuses are filled only when bonuses are enabled. Plazius takes priority
                        // over iiko card when both flags are set, and having neither flag makes
                        // the map throw, which fails the returned Single.
                        if (constants.isBonuses) {
                            var bonus = 0.0
                            when {
                                // getPlaziusBonuses blocks. This is acceptable here because the
                                // map still runs on the io thread; the switch to the main thread
                                // happens afterwards.
                                constants.isPlazius -> bonus = getPlaziusBonuses(this.phone)
                                constants.isIikoCard -> {

                                    // With bonusWalletId configured, the wallet whose id equals it
                                    // is chosen. Otherwise the first wallet whose programType is
                                    // "Bonus" is chosen. With no match, the balance is 0.0.
                                    bonus = it.walletBalances?.firstOrNull { walletBalance ->
                                        constants.bonusWalletId?.let {
                                            it == walletBalance.wallet?.id
                                        } ?: ("Bonus" == walletBalance.wallet?.programType)
                                    }?.balance ?: 0.0
                                }
                                else -> throw RuntimeException("Unknown bonus system")
                            }

                            // Stored as the string form of the Double, for example 150.0 becomes
                            // "150.0".
                            this.bonus = bonus.toString()
                        }
                        if (!it.cards.isNullOrEmpty()) {
                            // Only the first card's number is kept when the customer has several.
                            this.cardNumber = it.cards!![0].number
                        }
                    }

                    return@user user
                }.firstOrError().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Looks the customer up by phone to get their iiko id, then posts a RefillBalance for that id
     * with the given amount and maps the wallet response to a Boolean.
     */
    override fun refillUserBalance(user: User, balance: Double): Single<Boolean> {
        return iikoApi.getIikoGetUserTokenObservable(userId, password)
                .subscribeOn(Schedulers.io())
                .flatMap { token: String ->
                    iikoApi
                            .getUserIikoObservable(TextHelper.formatPhoneNumber(user.phone), token, organizationId)

                            .map {
                                // A RefillBalance is built from the customer's iiko id and the
                                // requested amount.
                                RefillBalance(it.id, balance)
                            }

                            .flatMap { refillBalance ->
                                iikoApi.createOrUpdateUserWalletIikoObservable(refillBalance, token, organizationId)
                                        .subscribeOn(Schedulers.io())
                                        .map Map@ {
                                    // A non-null success means true, and a non-null errorMessage
                                    // means false. A response with neither throws, and the
                                    // onErrorReturn below also turns that into false. Errors from
                                    // the token or user lookup are outside that fallback and fail
                                    // the Single.
                                    if (it.success != null) {
                                        return@Map true
                                    } else if (it.errorMessage != null) {
                                        return@Map false
                                    } else throw RuntimeException()

                                }
                                        .onErrorReturn { false }
                            }
                }.firstOrError().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns only the names of the streets iiko lists for the given city, in the order received.
     */
    override fun getStreets(cityId: String): Single<List<String>> {

        return iikoApi.getIikoGetUserTokenObservable(userId, password)
                .subscribeOn(Schedulers.io())
                .flatMap { token: String ->
                    iikoApi.getStreetsListIikoObservable(token, organizationId, cityId)
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                }
                .map<List<String>> Map@{
                    val streetNames: MutableList<String> = mutableListOf()
                    it.forEach {
                        // A street with a null name makes this map throw a NullPointerException,
                        // which fails the Single.
                        streetNames.add(it.name!!)
                    }
                    return@Map streetNames
                }.firstOrError().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a create-or-update request for the customer built from the User. iiko matches
     * customers on its side, so the same call also serves updateUser.
     */
    override fun createUser(user: User, city: String): Single<Boolean> {

        val customer = Customer().apply {
            email = user.email
            name = user.mFirstName
            this.phone = TextHelper.formatPhoneNumber(user.mPhone)
            this.birthday = user.dbo

            // An existing card number becomes both the magnetic track and the card number.
            val cardNumber = user.cardNumber
            if (!cardNumber.isNullOrEmpty()) {
                this.magnetCardTrack = user.cardNumber
                this.magnetCardNumber = user.cardNumber
            } else {
                // Without a card, the current time in milliseconds serves as both track and
                // number, so each new customer gets a distinct value unless two are created in the
                // same millisecond.
                val stringMagnet = System.currentTimeMillis().toString()
                this.magnetCardTrack = stringMagnet
                this.magnetCardNumber = stringMagnet
            }
        }

        val createOrUpdateUserIiko = CreateOrUpdateUserIiko().apply { this.customer = customer }

        // Only an empty body or a literal "{}" counts as success. Any other body, such as an error
        // payload, throws and fails the Single.
        return iikoApi.getIikoGetUserTokenObservable(userId, password)
                .subscribeOn(Schedulers.io())
                .flatMap { token: String ->
                    iikoApi.createOrUpdateUserObservable(createOrUpdateUserIiko, token, organizationId)
                            .subscribeOn(Schedulers.io())
                            .toObservable()

                }
                .map { body: String ->
                    if (body.isEmpty())
                        return@map true
                    else if (body.equals("{}"))
                        return@map true
                    else throw RuntimeException("")
                }.firstOrError().observeOn(AndroidSchedulers.mainThread())
    }

    override fun createReservation(pointId: String, tableId: String, duration: Long, guestsCount: Int,
                                   reservationDate: Long, user: User, comment: String): Single<Boolean> {
        TODO("not implemented")
    }

    /**
     * Delegates to createUser, because the iiko endpoint creates or updates the customer.
     */
    override fun updateUser(user: User, city: String): Single<Boolean> {
        return createUser(user, city)

    }

    override fun getLoyaltyLevelsForUser(login: String?): Single<List<BonusLevel>> {
        TODO("not implemented")
    }

    override fun getAvailableTables(pointId: String, duration: Long, guestsCount: Int,
                                    reservationDate: Long): Single<List<Table>> {
        TODO("not implemented")
    }

    /**
     * Builds the iiko order, logs it, posts it with a fresh token and maps the reply to a
     * PostOrderResponse.
     */
    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> {

        // This mutates the caller's PostOrderData, so createOrderForIiko sees no delivery terminal
        // and leaves deliveryTerminalId unset.
        if (constants.app.terminalAsNullToIiko)
            postOrderData.deliveryId = null

        val ordersForIiko = createOrderForIiko(postOrderData)

        // The request is logged before sending, so it appears in the log even when the post fails.
        AppLogger.asJson("Iiko order request", ordersForIiko)

        return iikoApi.getIikoGetUserTokenObservable(userId, password)
                .subscribeOn(Schedulers.io())
                .flatMap { token: String ->
                    iikoApi.postOrderToIikoObservable(ordersForIiko, token, "00:00:10")
                            .subscribeOn(Schedulers.io())
                }
                .map Map@ {
                    // A reply without errorInfo becomes a successful response carrying the iiko
                    // order number and info. Any errorInfo fails the Single with "Error". If the
                    // stream completes without emitting, first() supplies a default
                    // PostOrderResponse instead.
                    if (it.errorInfo == null) {
                        return@Map PostOrderResponse().apply {
                            this.orderNumber = it.orderInfo.number
                            this.orderInfo = it.orderInfo
                            this.status = true
                        }
                    } else throw RuntimeException("Error")
                }.first(PostOrderResponse()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Combines the Firebase product grouping with the iiko product list and emits the resulting
     * products one at a time.
     */
    override fun getProducts(): Observable<Product> {

        // A failed Firebase request becomes an empty list, so the zip still emits and
        // groupProducts returns the iiko products ungrouped.
        val firebaseProducts = firebaseDataApi.groupedProducts.onErrorReturn {
            listOf()
        }.toObservable()

        // iiko failures are not caught here, so a token or product-list error terminates the
        // returned Observable.
        val salesProductsObservable = iikoApi.getIikoGetUserTokenObservable(userId, password)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    iikoApi.getProductListIikoObservable(organizationId, it)
                            .subscribeOn(Schedulers.io())
                }
                .map {
                    return@map convertProductsIiko(it)
                }

        // zip pairs the first emission of each source. The sales list is copied to a mutable list
        // because groupProducts removes and appends items in it.
        return Observable.zip(firebaseProducts, salesProductsObservable, BiFunction<List<GroupedProducts>,
                List<Product>,
                List<Product>> { firebaseGroupedProduct, sales ->
            return@BiFunction groupProducts(firebaseGroupedProduct, sales.toMutableList())
        }).flatMap {
            // The grouped list is flattened into single Product emissions.
            Observable.fromIterable(it)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads the product catalogue first, because convertIikoHistory needs it to tell weight-sold
     * items from piece items. It then loads the order history for the login and converts it.
     */
    override fun getMyOrders(login: String): Single<List<MyOrdersParentModel>> {

        return iikoApi.getIikoGetUserTokenObservable(userId, password)
                .subscribeOn(Schedulers.io())
                .flatMap { token: String ->
                    iikoApi.getProductListIikoObservable(organizationId, token)
                            .map { productsIiko ->

                                iikoApi.getHistoryUserObservable(organizationId, login, token)

                                        .subscribeOn(Schedulers.io())
                                        .map {

                                            // The map yields an inner Observable of converted
                                            // history, and the flatMap below unwraps it into the
                                            // list.
                                            convertIikoHistory(it, productsIiko)
                                        }

                            }
                            .flatMap { it }
                }
                        .map<List<MyOrdersParentModel>> {
                            // Copies into a mutable list so the type matches
                            // List<MyOrdersParentModel> for the Single.
                            it.toMutableList()
                        }
                .firstOrError().observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Maps the app's PostOrderData onto the iiko AddOrderToIiko request: customer, organization,
     * address, service type, terminal, payments, items and time.
     */
    protected open fun createOrderForIiko(postOrderData: PostOrderData): AddOrderToIiko {

        // Fully qualified because the imported Customer type belongs to the create-user request,
        // not to the order request.
        val customer = com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Customer()

        val phone = postOrderData.user.phone

        customer.phone = phone
        customer.name = postOrderData.user.firstName
        customer.id = postOrderData.user.id


        val order = AddOrderToIiko()

        order.customer = customer
        order.organization = organizationId
        val orderIiko = Order()


        // The address is attached only when both city and street are non-empty, so a pickup order
        // can carry a blank address without sending it.
        if (postOrderData.address != null
                && postOrderData.address.city.isNotEmpty()
                && postOrderData.address.street.isNotEmpty()) {
            orderIiko.address = postOrderData.address
        }

        postOrderData.marketingSource?.let {
            orderIiko.marketingSource = it
        }

        // A delivery order is never self-service. Otherwise self-service is true when the
        // configured street or home is empty.
        if (postOrderData.isDelivery) {
            orderIiko.isSelfService = false
        } else {
            orderIiko.isSelfService = constants.street.isEmpty() || constants.home.isEmpty()
        }

        // deliveryId may already have been cleared by postOrder, in which case no terminal is
        // sent.
        postOrderData.deliveryId?.let {
            order.deliveryTerminalId = it.terminalID
        }

        val paymentItems: MutableList<PaymentItems> = ArrayList()

        // The money payment is added only above 0.01, so a fully bonus-paid order carries no zero
        // cash item.
        if (postOrderData.money > 0.01) {

            // CASH_OR_CARD is sent with the cash payment type. Every PaymentMethods value is
            // mapped to one of the configured payment type ids.
            val payID: String = when (postOrderData.payMethod) {
                PaymentMethods.CASH -> constants.paymentTypesIds.cashPaymentId
                PaymentMethods.CARD -> constants.paymentTypesIds.cardPaymentId
                PaymentMethods.CASH_OR_CARD -> constants.paymentTypesIds.cashPaymentId
                PaymentMethods.CARD_AT_POINT -> constants.paymentTypesIds.cardAtPointPaymentId
                PaymentMethods.CARD_FOR_COURIER -> constants.paymentTypesIds.cardCourierPaymentId
            }

            val payItem = PaymentItems().apply {
                // payState tells iiko whether this payment was already processed outside iiko.
                this.isProcessedExternally = postOrderData.payState
                this.paymentType = PaymentType(payID)
                this.sum = TextHelper.getInstance().formatDoubleToIikoPrice(postOrderData.money)
            }

            paymentItems.add(payItem)
        }

        // A second payment item is added for bonuses. For example, money 500 and bonuses 100
        // produce a 500 payment of the chosen type plus a 100 bonus payment.
        if (postOrderData.bonuses > 0) {

            var additionalData: String? = null

            // Both bonus systems use bonusPaymentId but identify the customer differently in
            // additionalData: by credential for iiko card, and by externalId for Plazius. With
            // neither system enabled, no bonus item is added.
            val bonusID: String? = when {
                constants.isIikoCard -> {

                    // A JSON string that identifies the customer's iiko card account by phone
                    // number.
                    additionalData = "{\"searchScope\": \"PHONE\", \"credential\": \"$phone\"}"
                    constants.paymentTypesIds.bonusPaymentId
                }
                constants.isPlazius -> {

                    additionalData = "{\"externalIdType\": \"PHONE\", \"externalId\": \"$phone\"}"
                    constants.paymentTypesIds.bonusPaymentId
                }
                else -> null
            }

            if (bonusID != null) {
                val bonusPrice = TextHelper.getInstance().formatDoubleToIikoPrice(postOrderData.bonuses)

                val payBonuses = PaymentItems().apply {

                    this.sum = bonusPrice
                    this.isProcessedExternally = false
                    this.additionalData = additionalData
                    this.paymentType = PaymentType(bonusID)
                }

                paymentItems.add(payBonuses)
            }
        }

        orderIiko.paymentItems = paymentItems
        orderIiko.phone = phone
        // The persons count is sent as a string.
        orderIiko.personsCount = postOrderData.qtyPerson.toString()

        // The discount card type is sent only when the order has a discountId.
        postOrderData.discountId?.let { orderIiko.discountCardTypeId = it }

        orderIiko.comment = postOrderData.comment
        // ":00" is appended to the time from TimeParser.convertTime to supply seconds.
        orderIiko.date = TimeParser.convertTime(postOrderData.date) + ":00"
        val items: MutableList<Item> = ArrayList()

        // Each cart product becomes one iiko Item through Item.from.
        postOrderData.products.forEach {
            items.add(Item.from(it))
        }

        orderIiko.items = items


        order.order = orderIiko

        return order
    }

    /**
     * Merges the products listed in each Firebase group into one product holding them as variants.
     * The variants are removed from the flat list and the merged product is appended at its end.
     * The passed list is modified and returned.
     */
    protected open fun groupProducts(groupedProducts: List<GroupedProducts>,
                                     products: MutableList<Product>): List<Product> {

        // Without groups, the list is returned unchanged.
        if (groupedProducts.isEmpty())
            return products

        groupedProducts.forEach {
            val product = Product()
            product.name = it.name

            // Variants are collected in the group's listed order. Ids without a matching product
            // are skipped.
            for (i in it.products.indices) {

                val productVariant = products.firstOrNull { firstProduct ->
                    firstProduct.id.equals(it.products[i])
                }

                if (productVariant != null) {
                    // The merged product takes the first variant description it finds while its
                    // own description is still null or empty.
                    if (product.description.isNullOrEmpty()) {
                        product.description = productVariant.description
                    }
                    product.productVariants.add(productVariant)

                    // Removing the variant stops it from also appearing as a standalone product,
                    // and stops a later group from claiming it.
                    products.remove(productVariant)
                }
            }
            // A group that matched nothing is dropped. Otherwise the first variant supplies
            // category, photo and price.
            if (product.productVariants.isNotEmpty()) {
                val variant = product.productVariants[0]
                product.categoryId = variant.categoryId
                product.categoryName = variant.categoryName
                product.photo = variant.photo
                // The "g" prefix keeps the merged id distinct from the variant's own id. For a
                // group with products ["a","b"], the merged id is "ga".
                product.id = "g${variant.id}"
                product.productPrice = variant.price
                products.add(product)
            }
        }
        return products
    }

    /**
     * Converts the iiko catalogue to app Products. It drops products prohibited on configured
     * points, resolves modifier names and prices from the same catalogue, sets weight-based
     * quantities, picks photo and price, and attaches the parent group's category and order.
     */
    protected open fun convertProductsIiko(productsIiko: ProductsIiko): List<Product> {

        val pointStoreList = constants.pointStoreList
        // pointsStore provides the terminal ids used to pick per-terminal prices below.
        val pointsStore = constants.pointsStore.map { it.terminalID }

        return productsIiko.products
                .filter { iikoProduct ->
                    // Skip products prohibited for sale on one of the known delivery terminals
                    iikoProduct.prohibitedToSaleOn
                            ?.firstOrNull { prohibitedOn ->
                                prohibitedOn.terminalId == pointStoreList.firstOrNull { point ->
                                    point.id == prohibitedOn.terminalId
                                }?.id
                            } == null
                }
                .map {

                    val iikoProduct = it
                    val product = Product()

                    // A modifier's name and price come from the catalogue entry with its
                    // modifierId. Without one, the name is "" and the price is 0.0.
                    iikoProduct.modifiers?.forEach { modifier ->

                        val foundedProduct = productsIiko.products.firstOrNull { modifierProduct ->
                            modifierProduct.id == modifier.modifierId
                        }

                        product.modifiers.add(ProductModifier(modifier,
                                foundedProduct?.let {
                                    foundedProduct.name
                                } ?: "",
                                foundedProduct?.let {
                                    foundedProduct.price
                                } ?: 0.0)
                        )
                    }

                    // A group modifier's name comes from the catalogue group with its id. Each
                    // child modifier is resolved like a plain modifier.
                    iikoProduct.groupModifiers?.forEach { modifier ->

                        val name = productsIiko.groups?.firstOrNull { group ->
                            group.id == modifier.modifierId
                        }?.name ?: ""
                        val childModifiers = mutableListOf<ProductModifier>()
                        modifier.childModifiers?.forEach { childModifier ->

                            val foundedProduct = productsIiko.products.firstOrNull { modifierProduct ->
                                modifierProduct.id == childModifier.modifierId
                            }

                            childModifiers.add(ProductModifier(childModifier,
                                    foundedProduct?.let {
                                        foundedProduct.name
                                    } ?: "",
                                    foundedProduct?.let {
                                        foundedProduct.price
                                    } ?: 0.0)
                            )
                        }

                        product.groupModifiers.add(ProductGroupModifier(modifier, name, childModifiers))
                    }

                    // A catalogue product with a null name or id throws here.
                    product.name = iikoProduct.name!!
                    product.id = iikoProduct.id!!
                    product.article = iikoProduct.code
                    product.orderSort = iikoProduct.order ?: 0

                    // The weight is scaled by 1000, so 0.25 becomes 250.0. This matches the GRAM
                    // unit set for weight-sold products.
                    product.weight = (iikoProduct.weight ?: 0.0) * 1000

                    // Weight-sold products default to a step and minimum of 100, and take their
                    // real values from the first tag.
                    if (iikoProduct.useBalanceForSell == true) {

                        val defaultValue = 100
                        product.quantityStep = defaultValue
                        product.minQuantity = defaultValue

                        val tag = iikoProduct.tags?.let {
                            if (it.isNotEmpty())
                                it[0]
                            else null
                        }

                        if (tag != null) {

                            // The tag is read as "minimum,step". For example, "200,50" gives
                            // minQuantity 200 and quantityStep 50. A non-numeric part falls back
                            // to 100, and a tag without exactly two parts keeps both defaults.
                            tag.split(",").also {
                                if (it.size == 2) {
                                    val step = it[1]
                                    val minimum = it[0]

                                    product.quantityStep = step.toIntOrNull() ?: defaultValue

                                    product.minQuantity = minimum.toIntOrNull() ?: defaultValue
                                }
                            }
                        }
                        // The price applies to the product's scaled weight, so a 250.0 weight
                        // means the price covers 250 units.
                        product.quantityForPrice = product.weight.toInt()
                        product.measureUnit = MeasureUnit.GRAM
                        product.modifiersQuantityAsQuantity = false
                    }

                    val defaultIcon = "https://upload.wikimedia.org/wikipedia/commons/a/ac/No_image_available.svg"

                    if (iikoProduct.images.isNullOrEmpty()) {
                        product.photo = defaultIcon
                    } else {
                        // The last image in the list is used as the photo.
                        product.photo = iikoProduct.images!![iikoProduct.images!!.size - 1].imageUrl
                    }

                    product.spots = 1
                    product.productPrice = iikoProduct.price

                    iikoProduct.differentPricesOn?.let { priceList ->
                        if (priceList.isNotEmpty()) {

                            // A terminal-specific price replaces the base price only when the base
                            // price is 0.0 and the entry is for this organization and a configured
                            // terminal. The forEach runs synchronously, so the last matching entry
                            // wins.
                            Observable.fromIterable(priceList).filter { differentPriceOn: DifferentPricesOn ->

                                differentPriceOn.organizationId == organizationId
                                        && pointsStore.contains(differentPriceOn.terminalId)
                                        && iikoProduct.price == 0.0

                            }.forEach { price: DifferentPricesOn ->
                                product.productPrice = price.price
                            }
                        }
                    }

                    // The category name, id and sort order come from the catalogue group matching
                    // parentGroup.
                    val parentGroup = iikoProduct.parentGroup
                    if (!parentGroup.isNullOrEmpty()) {
                        val group = Observable.fromIterable(productsIiko.groups).filter {
                            it.id == parentGroup
                        }.blockingFirst()
                        product.categoryName = group.name
                        product.categoryId = parentGroup
                        val getGroupOrderModel = Observable.fromIterable(productsIiko.groups).filter {
                            it.id == parentGroup
                        }.blockingFirst()

                        product.order = getGroupOrderModel.order
                    }
                    // The description is always a one-element list, with "" when iiko has none.
                    if (iikoProduct.description.isNullOrEmpty()) {
                        product.description = arrayListOf("")
                    } else {
                        product.description = arrayListOf(iikoProduct.description)
                    }
                    product.orderSort = iikoProduct.order ?: 0

                    return@map product
                }
    }

    /**
     * Turns a customer's iiko delivery history into order models, one per delivery with its kept
     * items, rebuilding each product's quantity, unit price and modifier groups.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    protected open fun convertIikoHistory(history: IikoHistoryOrdersUser, productIiko: ProductsIiko)
            : List<MyOrdersParentModel> {

        val myOrdersParentModels = mutableListOf<MyOrdersParentModel>()

        // Delivery dates are parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        lateinit var parentModel: MyOrdersParentModel
        history.customersDeliveryHistory.forEach { customerHistory ->
            customerHistory.deliveryHistory.forEach { deliveryHistory ->


                //Map history to Product
                deliveryHistory.items.run {
                    // Items whose sum is 1 or less are left out of the order's product list.
                    filter { item ->
                        item.sum > 1
                    }
                }.map { item ->

                    val product = Product().apply {
                        this.id = item.id
                        this.name = item.name
                    }

                    val iikoProduct = productIiko.products.firstOrNull {
                        it.id == product.id
                    }

                    // Weight-sold products have their amount scaled by 1000 to match the catalogue
                    // units. For example, 0.3 becomes 300, while piece items are truncated to an
                    // integer.
                    product.amount = if (iikoProduct?.useBalanceForSell == true) {
                        (item.amount * 1000).toInt()
                    } else item.amount.toInt()

                    // The unit price is the line sum divided by the scaled amount. For example, a
                    // sum of 450 for 3 pieces gives 150.
                    product.productPrice = item.sum / product.amount


                    // Each product starts with no group modifiers, so the first modifier of a
                    // group creates the group and later ones with the same groupId are added to
                    // it.
                    item.modifiers.forEach { modifierIiko ->


                        val quantity = modifierIiko.amount.toInt()

                        if (modifierIiko.groupId != null) {

                            //Determine main group
                            val mainGroup = product.groupModifiers.firstOrNull { group ->
                                group.modifierId == modifierIiko.groupId
                            }

                            val modifier = ProductModifier(modifierIiko.id, modifierIiko.name, modifierIiko.sum).apply {
                                this.amount = quantity
                            }

                            // When no group with this id exists yet, a new ProductGroupModifier is
                            // created holding just this modifier.
                            mainGroup?.let {
                                it.modifiers.add(modifier)
                            } ?: (run groupElse@{
                                product.groupModifiers.add(ProductGroupModifier(modifierIiko.groupId,
                                        modifiers = mutableListOf(modifier)))
                            })

                        } else {
                            val modifier = ProductModifier(modifierIiko.id, modifierIiko.name, modifierIiko.sum).apply {
                                this.amount = quantity
                            }

                            //or Add new modifier all content product
                            product.modifiers.add(modifier)
                        }
                    }

                    return@map product

                }.filter flt@{
                    // Products whose amount truncated below 1 are dropped. A delivery whose items
                    // are all dropped still yields an order with an empty product list.
                    it.amount >= 1
                }.let {

                    parentModel = MyOrdersParentModel().apply {
                        // An unparseable date throws ParseException, as declared. A null parse
                        // result becomes 0.
                        this.date = dateFormat.parse(deliveryHistory.date)?.time ?: 0
                        this.price = deliveryHistory.sum
                        this.productList = it
                        // iiko's "NEW" status is shown as "ACCEPTED". Other statuses pass through
                        // unchanged.
                        this.status = if (deliveryHistory.status == "NEW") "ACCEPTED" else deliveryHistory.status
                    }

                    myOrdersParentModels.add(parentModel)
                }
            }
        }

        return myOrdersParentModels
    }

    /**
     * Blocks the calling thread until Plazius returns the customer's bonus balance, so it must not
     * run on the main thread.
     */
    protected open fun getPlaziusBonuses(login: String): Double {

        val organization = constants.organizationPlazius

        // Gets a Plazius token with the configured credentials, then requests the bonuses for the
        // login in the configured organization.
        return plaziusApi.getToken(constants.plaziusUserId, constants.plaziusPassword)
                .flatMap { token ->

                    return@flatMap plaziusApi.getBonuses(token, organization, login)
                            .map {
                                // The balance is the numeric value of the "free" entry. A missing
                                // entry, a non-numeric value or a failed bonus request gives 0.0,
                                // and an empty stream also yields 0.0 through blockingFirst.
                                it.value.entries.firstOrNull { element ->
                                    element.key == "free"
                                }?.value?.toDoubleOrNull() ?: 0.0
                            }.onErrorReturn { 0.0 }
                }
                .blockingFirst(0.0)
    }
}
