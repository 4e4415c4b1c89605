/*
 * Implements IDataRepository against a FastOperator server using RxJava. Each call does its
 * network work on the io scheduler and delivers results on the Android main thread. Customer calls
 * normalize the phone login and, when constants.serverType is FAST_OPERATOR_V2, go to api2 for
 * reading and creating customers. Every other call goes to the v1 api. getProducts zips the server
 * menu with grouping data from firebaseDataApi, folds grouped items into variant products and
 * refreshes productsCache. getMyOrders reads that cache to enrich order history, and fetches
 * products first if the cache is empty.
 */
package com.galmevio.shifu.data.repository.impl

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.ArrayMap

import com.galmevio.shifu.App
import com.galmevio.shifu.data.entities.BonusLevel
import com.galmevio.shifu.data.entities.Table
import com.galmevio.shifu.data.net.api.fastoperator.v1.IFastOperatorApi
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.customer.Address
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.customer.Customer
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.customer.Phone
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.menu.Category
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.menu.Item
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.menu.Menu
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.orders.Order
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.orders.Orders
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.postorder.PostOrder
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.postorder.PostProduct
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.streets.Streets
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.GroupedProducts
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants
import com.galmevio.shifu.view.utils.constants.PaymentMethods
import com.galmevio.shifu.view.utils.constants.ServerTypes

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat

import javax.inject.Inject

@Suppress("DEPRECATION")
class FastOperatorRepository : IDataRepository {

    /**
     * SimpleDateFormat is not thread-safe, and these formats are used both on the caller's thread
     * and in io-scheduled maps, so each use gets its own instance.
     */
    @get:SuppressLint("SimpleDateFormat")
    val dateFormat get() = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Server-side date format (day.month.year), while dateFormat is the app's year-month-day
     * format; both getters build a new formatter on every access.
     */
    @get:SuppressLint("SimpleDateFormat")
    val fastOperatorDateFormat get() = SimpleDateFormat("dd.MM.yyyy")

    /**
     * v1 API, used by every call except the customer read and create calls when the server type is
     * FAST_OPERATOR_V2.
     */
    @Inject
    lateinit var api: IFastOperatorApi

    /**
     * v2 API, used only by getUser and createUser; its responses wrap the payload, so callers
     * unwrap customer or success before sharing the v1 code path.
     */
    @Inject
    lateinit var api2: com.galmevio.shifu.data.net.api.fastoperator.v2.IFastOperatorApi

    @Inject
    lateinit var firebaseDataApi: IFirebaseDataApi

    /**
     * Supplies the brand id for the menu request, the server type switch and the card and cash
     * payment type ids.
     */
    @Inject
    lateinit var constants: Constants

    /**
     * Last grouped product list emitted by getProducts. It is written from the io thread and read
     * in getMyOrders, so every access to its contents is wrapped in synchronized on the list
     * itself.
     */
    private val productsCache: MutableList<Product> = mutableListOf()

    init {
        // Fills the lateinit fields above; any method called before this injection succeeds would
        // fail with an uninitialized property error.
        App.getComponent().inject(this)
    }

    /**
     * The login is passed through the same phone formatting as the other customer calls, so a
     * number typed in different forms hits the same customer record.
     */
    override fun isUserExists(login: String): Single<Boolean> = api.isCustomerExists(TextHelper.formatPhoneNumber(login))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Updating reuses the create request, so it has the same side effects on the passed user
     * (phone and dbo are rewritten in place).
     */
    override fun updateUser(user: User, city: String) = createUser(user, city)

    override fun getLoyaltyLevelsForUser(login: String?): Single<List<BonusLevel>> = TODO("not implemented")

    override fun getAvailableTables(pointId: String, duration: Long, guestsCount: Int, reservationDate: Long): Single<List<Table>> {
        TODO("not implemented")
    }

    @SuppressLint("SimpleDateFormat")
    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> {
        // Builds the customer from the user, with the login set to the formatted phone so it
        // matches the lookups in getUser and isUserExists.
        val customer = Customer()
        customer.login = TextHelper.formatPhoneNumber(postOrderData.user.phone)
        customer.fio = postOrderData.user.firstName
        val address = Address().apply {
            cityCode = postOrderData.city
        }
        // Street-level address fields are copied only for delivery orders; a pickup order, or one
        // without an address, sends just the city code.
        postOrderData.address?.let {
            if (postOrderData.isDelivery) {
                address.cityName = it.city
                address.streetName = it.street
                address.house = it.home
                address.floor = it.floor
                address.flat = it.apartment
                address.porch = it.entrance
            }
        }
        val postOrder = PostOrder().apply {
            qtyPerson = postOrderData.qtyPerson.toString()
            // Delivery orders are sent as type "1" and every other order as "2"; payState is "1"
            // only when postOrderData.payState is true.
            type = if (postOrderData.isDelivery) "1" else "2"
            brand = postOrderData.brandId ?: ""
            payState = if (!postOrderData.payState) "0" else "1"
            remark = postOrderData.comment
            remarkMoney = postOrderData.money.toString()
            // Planned time is sent in the server's day.month.year hour:minute layout, built from a
            // fresh formatter for this call.
            timePlan = SimpleDateFormat("dd.MM.yyyy HH:mm").format(postOrderData.date)
            this@apply.customer = customer
            this@apply.address = address
            // The order phone reuses the formatted login, so it carries the same number format as
            // the customer.
            phone = Phone().apply { number = customer.login }
            products = PostProduct.from(postOrderData.products)
            // Department stays null when no delivery point is chosen.
            department = postOrderData.deliveryId?.terminalID
            debt = postOrderData.bonuses.toString()
            // Only CARD maps to the card payment id; every other payment method is sent with the
            // cash id.
            payMethod = if (postOrderData.payMethod == PaymentMethods.CARD) {
                constants.paymentTypesIds.cardPaymentId
            } else {
                constants.paymentTypesIds.cashPaymentId
            }
        }
        // Logs the full order as JSON before it is serialized to XML for sending.
        AppLogger.asJson("Fast operator post order data", postOrder)
        // A null comment is sent as an empty string, because the call takes a non-optional string.
        return api.addOrder(postOrder.toXml(), postOrderData.comment ?: "").subscribeOn(Schedulers.io())
                .map {
                    PostOrderResponse().apply {
                        // status reflects only that a response arrived, and sum echoes the
                        // requested money rather than any amount from the server.
                        status = it != null
                        sum = postOrderData.money
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The formatted phone is passed as both arguments. The v2 branch unwraps its response to a
     * Customer, so both branches share the scheduler and convertCustomer steps that follow.
     */
    override fun getUser(login: String): Single<User> {
        val phoneNumber = TextHelper.formatPhoneNumber(login)
        return if (constants.serverType == ServerTypes.FAST_OPERATOR_V2) {
            api2.getCustomer(phoneNumber, phoneNumber)
                    .map { it.customer }
        } else {
            api.getCustomer(phoneNumber, phoneNumber)
        }.subscribeOn(Schedulers.io())
                .map { convertCustomer(it) }
                .observeOn(AndroidSchedulers.mainThread())

    }

    override fun refillUserBalance(user: User, balance: Double): Single<Boolean> {
        TODO("Not yet implemented")
    }

    override fun getProducts(): Observable<Product> {
        // Menu is fetched for the configured brand and converted to products on the io thread,
        // then turned into an Observable so it can be zipped.
        val productsSingle = api.getProductList(constants.brandId)
                .subscribeOn(Schedulers.io())
                .map { convertMenu(it) }
                .toObservable()

        // Zip pairs one grouping list with one menu list. A grouping failure is logged and
        // replaced by an empty list, which makes groupProducts return the menu unchanged, while a
        // menu failure fails the whole stream.
        return Observable.zip(firebaseDataApi.getGroupedProducts()
                .onErrorReturn {
                    AppLogger.e(it)
                    listOf()
                }
                .toObservable(),
                productsSingle,
                BiFunction { groupedProducts: List<GroupedProducts>, products: List<Product> ->
                    groupProducts(groupedProducts, products.toMutableList())
                })
                .doOnNext {
                    // The cache is replaced as a whole under the lock before the list is
                    // flattened, so each product is then emitted individually while the cache
                    // holds exactly what was emitted.
                    synchronized(productsCache) {
                        productsCache.run {
                            clear()
                            addAll(it)
                        }
                    }
                }
                .flatMap { Observable.fromIterable(it) }
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Only street names are kept; other street fields from the server are dropped.
     */
    override fun getStreets(cityId: String): Single<List<String>> = api.getStreets(cityId)
            .subscribeOn(Schedulers.io())
            .map<List<String>> { convertStreets(it) }
            .observeOn(AndroidSchedulers.mainThread())

    override fun getMyOrders(login: String): Single<List<MyOrdersParentModel>> {
        val parsedPhone = TextHelper.formatPhoneNumber(login)
        val orders = api.getOrders(parsedPhone)
        // A non-empty cache is copied under the lock, so a concurrent getProducts refresh cannot
        // change the list during conversion. Otherwise the products are loaded, which also fills
        // the cache.
        val products = if (productsCache.isNotEmpty()) {
            Single.just(synchronized(productsCache) { productsCache.toList() })
        } else {
            getProducts().toList()
        }
        // Zip waits for both the order list and the product list before converting, so either
        // request failing fails the result.
        return Single.zip(orders, products,
                BiFunction { rawOrders: Orders, productsList: List<Product> -> convertOrders(rawOrders, productsList) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun createReservation(pointId: String, tableId: String, duration: Long, guestsCount: Int, reservationDate: Long, user: User, comment: String): Single<Boolean> {
        TODO("not implemented")
    }

    @SuppressLint("SimpleDateFormat")
    override fun createUser(user: User, city: String): Single<Boolean> {
        // Keeps the raw birthday before the user object is rewritten. The caller's user ends up
        // with the formatted phone and the converted birthday.
        val dbo = user.dbo
        user.phone = TextHelper.formatPhoneNumber(user.phone)
        try {
            // Converts year-month-day text to the server's day.month.year layout; text that fails
            // to parse is sent as an empty birthday instead of failing the call.
            user.dbo = fastOperatorDateFormat.format(dateFormat.parse(dbo))
        } catch (e: ParseException) {
            user.dbo = ""
        }
        // v2 answers with a wrapper whose success flag becomes the result, while v1 already
        // returns a Boolean.
        return if (constants.serverType == ServerTypes.FAST_OPERATOR_V2) {
            api2.createCustomer(createCustomerRequest(user, city))
                    .subscribeOn(Schedulers.io())
                    .map { it.success }
        } else {
            api.createCustomer(createCustomerRequest(user, city))
                    .subscribeOn(Schedulers.io())
        }.observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("SimpleDateFormat")
    protected fun convertOrders(orders: Orders, products: List<Product>): List<MyOrdersParentModel> {
        val outData = mutableListOf<MyOrdersParentModel>()
        val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
        for (order in orders.orders) {
            // Flattens the catalog so a grouped product contributes its variants instead of
            // itself, because order lines carry the codes of the variants, not the synthetic "g"
            // group ids.
            val productVariants = mutableListOf<Product>()
            products.forEach { product ->
                if (product.productVariants.isNotEmpty()) {
                    productVariants.addAll(product.productVariants)
                } else {
                    productVariants.add(product)
                }
            }
            // Lines with a zero, negative or unparsable price are dropped. An order whose products
            // list is null is skipped entirely and adds no entry.
            order.products
                    ?.filter { (it.price.toDoubleOrNull() ?: 0.0) > 0 }
                    ?.run {
                        val outProducts = mutableListOf<Product>()
                        forEach { productFO ->
                            val product = productVariants
                                    .find { it.id == productFO.code }
                                    ?: Product().apply {
                                        id = ""
                                    }
                            Product(product).apply {
                                id = productFO.code
                                // Quantity is parsed as a double and truncated, so "2.000" gives 2
                                // and "1.5" gives 1; unparsable text gives 0.
                                amount = (productFO.qty.toDoubleOrNull() ?: 0.0).toInt()
                                name = productFO.name
                                productPrice = productFO.price.toDoubleOrNull() ?: 0.0
                                //Reset modifiers amounts
                                modifiers.forEach { productModifier ->
                                    productModifier.amount = 0
                                }
                                // Group modifier amounts are zeroed as well, so only the amounts
                                // taken from this order line remain.
                                groupModifiers.forEach {
                                    it.modifiers.forEach { modifier ->
                                        modifier.amount = 0
                                    }
                                }
                                // Each ordered modifier first updates the matching modifier, by
                                // modifierId, inside a group. Only if no group holds it is it
                                // added to the loose modifiers list.
                                productFO.modificators.forEach {
                                    val modifier = ProductModifier(it.code, it.name, it.price.toDouble()).apply {
                                        amount = (it.qty.toDoubleOrNull() ?: 0.0).toInt()
                                    }

                                    var isAdded = false
                                    groupModifiers.forEach { group ->
                                        if (isAdded) return@forEach
                                        group.modifiers.find { it.modifierId == modifier.modifierId }?.apply {
                                            amount = modifier.amount
                                            isAdded = true
                                        }
                                    }
                                    if (!isAdded) {
                                        modifiers.add(modifier)
                                    }
                                }
                                outProducts.add(this)
                            }

                        }
                        // The date falls back to 0 when dateCreate does not match day.month.year
                        // hour:minute:second or parses to null.
                        var date = 0L
                        try {
                            date = formatter.parse(order.dateCreate)?.time ?: 0
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        outData.add(MyOrdersParentModel().apply {
                            this.date = date
                            // The order price comes from totalClearAmount on the server order, not
                            // from a sum of the line prices.
                            price = order.totalClearAmount.toDouble()
                            productList = outProducts
                            status = convertStatus(order)
                        })
                    }
        }
        return outData
    }

    protected fun convertStreets(streets: Streets) = streets.streets.map { it.name }.toMutableList()

    /**
     * Converts the menu in two passes: first every category's items are indexed so that modifier
     * codes can be resolved, then products are built from every category at any depth.
     */
    protected fun convertMenu(menu: Menu): List<Product> {
        val path = menu.path
        val modificators = ArrayMap<Category, MutableList<Item>>()
        val outData = mutableListOf<Product>()
        // Collects the items of every category, used to resolve product modifiers
        fun collectCategoryItems(categories: List<Category>) {
            // Keys the index by category, so a modifier found here later becomes a member of that
            // category's modifier group.
            categories.forEach {
                it.items?.let { items ->
                    modificators[it] = items.toMutableList()
                }
                if (!it.categories.isNullOrEmpty()) {
                    collectCategoryItems(it.categories)
                }
            }
        }
        collectCategoryItems(menu.categories)
        fun checkCategories(categories: List<Category>) {
            categories.forEach {
                // Items whose recommended value is "-1" are not turned into products.
                // Subcategories are visited after the parent's items, giving a depth-first order.
                it.items
                        ?.filter { it.recommended != "-1" }
                        ?.forEach { fastOperatorItem ->
                            val product = Product().apply {
                                id = fastOperatorItem.code
                                // The display name prefers the value of the AltName property and
                                // falls back to the item name.
                                val name =
                                        fastOperatorItem.properties?.find {
                                            it.name == PROPS_NAME
                                        }?.value
                                                ?: fastOperatorItem.name
                                this.name = name
                                // Literal backslash-n sequences in the description become real
                                // line breaks.
                                description = arrayListOf(fastOperatorItem.description.replace("\\n", "\n"))
                                // The photo URL is the menu path's parts plus the picture code.
                                // path must be non-null whenever an item has a picture, since it
                                // is force-unwrapped here.
                                photo = if (!fastOperatorItem.codePicture.isNullOrEmpty())
                                    "${path!!.parts}${fastOperatorItem.codePicture}" else ""
                                productPrice = fastOperatorItem.price.toDouble()
                                categoryId = it.code
                                categoryName = it.name
                                // Weights use a decimal comma, so "0,25" becomes 0.25; missing or
                                // unparsable weights give 0.0.
                                weight = fastOperatorItem.weight?.replace(",", ".")?.toDoubleOrNull() ?: 0.0
                                orderSort = fastOperatorItem.sort?.toIntOrNull() ?: 0
                            }
                            val productModifiers = ArrayMap<Category, MutableList<Item>>()
                            // For each modifier code on the item, every indexed category
                            // containing an item with that code contributes it. A code present in
                            // two categories therefore appears in both groups.
                            fastOperatorItem.modificators?.forEach {
                                modificators.forEach { map ->
                                    val modificator = map.value.find { item -> item.code == it.code }
                                    modificator?.run {
                                        productModifiers.getOrPut(map.key) { mutableListOf() }.add(this)
                                    }
                                }
                            }

                            // Each contributing category becomes one group modifier identified by
                            // the category code. Its members also take their AltName when present.
                            productModifiers.forEach { groupModifier ->
                                val code = groupModifier.key.code
                                val modifiers = groupModifier.value.map {
                                    val modifierName =
                                            it.properties?.find {
                                                it.name == PROPS_NAME
                                            }?.value
                                                    ?: it.name
                                    ProductModifier(it.code, modifierName, it.price.toDouble())
                                }
                                product.groupModifiers.add(ProductGroupModifier(
                                        code,
                                        groupModifier.key.name,
                                        modificators = modifiers.toMutableList()
                                ))
                            }
                            outData.add(product)
                        }
                if (!it.categories.isNullOrEmpty()) {
                    checkCategories(it.categories)
                }
            }
        }
        checkCategories(menu.categories)
        return outData
    }

    /**
     * Maps a server customer to a User, converting the birthday from day.month.year to
     * year-month-day. A non-empty birthday that does not parse throws, which turns getUser's
     * Single into an error.
     */
    protected fun convertCustomer(customer: Customer): User {
        customer.run {
            //Check if birthday not empty
            val isDateNotEmpty = dateOfBirth.isNotEmpty()
            val birthday = if (isDateNotEmpty) {
                //Parse fast operator date
                val date = fastOperatorDateFormat.parse(customer.dateOfBirth)!!
                //Transform to default date format
                dateFormat.format(date)
            } else {
                ""
            }
            return User().apply {
                id = code
                phone = login
                firstName = fio
                dbo = birthday
                // Bonus is the first phone's balance with a decimal comma replaced by a dot, so
                // the phones list must not be empty.
                bonus = phones[0].balance?.replace(',', '.')
            }
        }
    }

    /**
     * Builds the customer XML by string concatenation. Only login, birthday, name, city and phone
     * carry values; every other attribute, including the password, is sent empty.
     */
    protected fun createCustomerRequest(user: User, city: String): String {
        return "<Customer \n" +
                "                        Login =\"${xmlAttr(user.phone)}\"\n" +
                "                        Pwd = \"\"\n" +
                "                        DateOfBirth=\"${xmlAttr(user.dbo)}\"\n" +
                "                        FIO = \"${xmlAttr(user.firstName)}\"\n" +
                "                        PersonType = \"физ\">\n" +
                "                    <Addresses>\n" +
                "                        <Address\n" +
                "                            CityName = \"${xmlAttr(city)}\"\n" +
                "                            StationName = \"\"\n" +
                "                            StreetName = \"\"\n" +
                "                            House = \"\"\n" +
                "                            Corpus = \"\"\n" +
                "                            Building = \"\"\n" +
                "                            Flat = \"\"\n" +
                "                            Porch = \"\"\n" +
                "                            Floor = \"\"\n" +
                "                            DoorCode = \"\"\n" +
                "                            Room = \"\"\n" +
                "                            Office = \"\"\n" +
                "                            Remark =\"\"/>\n" +
                "                    </Addresses>\n" +
                "                    <Phones>\n" +
                "                        <Phone Number = \"${xmlAttr(user.phone)}\" Remark =\"\"/>\n" +
                "                    </Phones>\n" +
                "                </Customer>"
    }

    /**
     * Null becomes an empty string, and TextUtils.htmlEncode escapes quotes, ampersands and angle
     * brackets, so a value cannot close the attribute or inject markup.
     */
    private fun xmlAttr(value: String?): String = TextUtils.htmlEncode(value ?: "")

    /**
     * Maps numeric state codes to fixed labels, with some codes sharing one: "-2" and "6", "9" and
     * "12", "18" and "19". Any other code falls back to the server's own state text.
     */
    protected fun convertStatus(order: Order) = when (order.stateCode) {
        "-2" -> "CANCELLED"
        "1" -> "NEW"
        "2" -> "ACCEPTED"
        "3" -> "ORDERING"
        "4" -> "CLOSED"
        "6" -> "CANCELLED"
        "7" -> "AWAITING DELIVERY"
        "8" -> "WAITING FOR PAY"
        "9", "12" -> "UNCONFIRMED"
        "10" -> "CHECKOUT"
        "13" -> "IN PROGRESS"
        "15" -> "ON_WAY"
        "18", "19" -> "READY"
        else -> order.state
    }

    /**
     * Folds the products listed in each Firebase group into one new product whose productVariants
     * hold them. Members are removed from the top-level list, and the group product is appended at
     * the end.
     */
    protected fun groupProducts(groupedProducts: List<GroupedProducts>, products: MutableList<Product>): List<Product> {
        // Returns the same list instance untouched when there is no grouping data, which is also
        // what happens after a grouping fetch error.
        if (groupedProducts.isEmpty()) return products
        for (group in groupedProducts) {
            val groupProduct = Product().apply {
                name = group.name
                group.products.forEachIndexed { index, productId ->
                    val product = products.find { it.id == productId }
                    if (product != null) {
                        // Only when the group's first listed id is found does the group product
                        // get its category, photo, price and an id of "g" plus that member's id;
                        // for example, ids 12 and 15 give "g12".
                        if (index == 0) {
                            categoryId = product.categoryId
                            categoryName = product.categoryName
                            photo = product.photo
                            id = "g${product.id}"
                            productPrice = product.price
                        }
                        // The description comes from the first found member that supplies a
                        // non-empty one.
                        if (description.isNullOrEmpty()) {
                            description = product.description
                        }
                        val groupModifiers = mutableListOf<ProductGroupModifier>()
                        // A member's group modifier takes min, max and order from the Firebase
                        // entry whose groupId equals its modifierId; unmatched groups are kept as
                        // they are. The member's groups are then sorted by order in place.
                        product.groupModifiers.forEach { groupModifier ->
                            val productGroupModifier = group.modificators
                                    ?.find { it.groupId == groupModifier.modifierId }
                                    ?.run {
                                        ProductGroupModifier(
                                                groupModifier.modifierId,
                                                groupModifier.name,
                                                minAmount,
                                                maxAmount,
                                                groupModifier.required,
                                                order,
                                                groupModifier.modifiers
                                        )
                                    } ?: groupModifier
                            groupModifiers.add(productGroupModifier)
                        }
                        product.groupModifiers.run {
                            clear()
                            addAll(groupModifiers.sortedBy { it.order })
                        }

                        productVariants.add(product)
                        // Removing the member means an id listed in two groups ends up only in the
                        // first group processed.
                        products.remove(product)
                    }
                }
            }
            // A group with no matching products is discarded rather than shown as an empty
            // product.
            if (!groupProduct.productVariants.isNullOrEmpty()) products.add(groupProduct)
        }
        return products
    }


    companion object {
        /**
         * Name of the item property whose value replaces the item's or modifier's own name in
         * convertMenu.
         */
        const val PROPS_NAME = "AltName"
    }
}
