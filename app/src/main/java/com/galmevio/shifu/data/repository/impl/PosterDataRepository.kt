/*
 * Maps the app's data-repository calls onto Poster's REST API: menu, clients, bonuses, loyalty
 * groups, order history, table reservations and online orders. Most calls go through api with
 * settings from constants and turn Poster's string-typed answers into app models. They end in
 * ui(), which subscribes on the io scheduler and observes on the main thread. Sums cross the
 * boundary through a factor of 100 in both directions. Variant ids are joined and split with
 * VARIANT_SEPARATOR, so convertProducts, productLine and convertTransaction agree on "<product
 * id>_<modification id>".
 */
package com.galmevio.shifu.data.repository.impl

import android.annotation.SuppressLint
import com.galmevio.shifu.data.entities.BonusLevel
import com.galmevio.shifu.data.entities.Table
import com.galmevio.shifu.data.net.api.posterAPI.ClientPoster
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterCategory
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterClient
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterProduct
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterResponse
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterTransaction
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.Response
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToLong

/**
 * Repository backed by the Poster POS API at Constants.domainAPI. Poster sums are in minor
 * currency units (kopecks), the app's in currency units. A product with variants (Poster
 * modifications) becomes a group whose variants have the id "<product id>_<modification id>".
 * With the settings' storageLeftovers on, products carry their stock (storage.getStorageLeftovers).
 */
open class PosterDataRepository : IDataRepository {

    /**
     * Both are open so a subclass can supply its own settings or API client. Requests read
     * currentSpotId, domainAPI and the other settings from here at call time.
     */
    protected open val constants: Constants = Constants.instance
    protected open val api: APIInterfacePoster = ClientPoster().api

    /**
     * zip waits for categories, products and stock and builds the list only when all three
     * succeed; any single failure fails the whole stream. flattenAsObservable then emits the
     * converted products one by one.
     */
    override fun getProducts(): Observable<Product> =
        Single.zip(api.getCategories(), api.getProducts(), leftovers(),
            Function3 { categories: PosterResponse<List<PosterCategory>>, products: PosterResponse<List<PosterProduct>>, stock: Map<String, Double> ->
                convertProducts(categories.data(), products.data(), stock)
            })
            .subscribeOn(Schedulers.io())
            .flattenAsObservable { it }
            .observeOn(AndroidSchedulers.mainThread())

    /** Stock by ingredient id while the settings turn stock on (storageLeftovers), else none. */
    private fun leftovers(): Single<Map<String, Double>> =
        if (!constants.storageLeftovers) Single.just(emptyMap())
        else api.getStorageLeftovers().map { answer -> answer.data().associate { it.ingredientId to (it.left?.toDoubleOrNull() ?: 0.0) } }

    /** Poster keeps no street list, so any street may be typed. */
    override fun getStreets(cityId: String): Single<List<String>> = Single.just(emptyList())

    /**
     * first() on an empty list fails the Single with NoSuchElementException when no client has
     * this phone.
     */
    override fun getUser(login: String): Single<User> =
        clients(login).map { convertClient(it.first(), login) }.ui()

    override fun isUserExists(login: String): Single<Boolean> =
        clients(login).map { it.isNotEmpty() }.ui()

    /** New clients go to the group Constants.newClientGroupId (Poster requires one). */
    override fun createUser(user: User, city: String): Single<Boolean> =
        api.createClient(clientFields(user, city) + ("client_groups_id_client" to (constants.newClientGroupId ?: DEFAULT_GROUP_ID)))
            .map { it.data() > 0 }
            .ui()

    /**
     * The client id comes from the user or from a phone lookup. The update answer is read through
     * data() and otherwise ignored, and the Single then reports true.
     */
    override fun updateUser(user: User, city: String): Single<Boolean> =
        clientId(user)
            .flatMap { api.updateClient(clientFields(user, city) + ("client_id" to it)) }
            .map { it.data(); true }
            .ui()

    /** Adds [balance] (currency units) to the client's bonus points. */
    override fun refillUserBalance(user: User, balance: Double): Single<Boolean> =
        clientId(user)
            .flatMap { api.changeClientBonus(constants.tokenAPI, it, (balance * 100).roundToLong()) }
            .map { it.data(); true }
            .ui()

    /** The client groups with their discounts; a user's level is its group (User.loyaltyLevelId). */
    override fun getLoyaltyLevelsForUser(login: String?): Single<List<BonusLevel>> =
        api.getGroups()
            .map { answer -> answer.data().map { BonusLevel(it.id, it.name ?: "", it.discount?.toDoubleOrNull() ?: 0.0) } }
            .ui()

    /** The client's transactions of the last two months, each with its products. */
    @SuppressLint("SimpleDateFormat")
    override fun getMyOrders(login: String): Single<List<MyOrdersParentModel>> {
        // The range runs from two months before now to now, as yyyyMMdd days in the device's time
        // zone, so both end days are whole calendar days.
        val day = SimpleDateFormat("yyyyMMdd")
        val from = Calendar.getInstance().apply { add(Calendar.MONTH, -2) }.time
        // concatMapSingle fetches each transaction's products one request at a time and keeps
        // Poster's transaction order. One failed product request fails the whole history, and a
        // first client without an id throws at clientId!!.
        return clients(login)
            .flatMap { api.getTransactions(it.first().clientId!!, day.format(from), day.format(Calendar.getInstance().time)) }
            .flattenAsObservable { it.data() }
            .concatMapSingle { transaction ->
                api.getTransactionProducts(transaction.id.toInt())
                    .firstOrError()
                    .map { convertTransaction(transaction, it.data()) }
            }
            .toList()
            .map<List<MyOrdersParentModel>> { it }
            .ui()
    }

    /** [duration] in seconds, [reservationDate] in epoch milliseconds. */
    @SuppressLint("SimpleDateFormat")
    override fun getAvailableTables(pointId: String, duration: Long, guestsCount: Int,
                                    reservationDate: Long): Single<List<Table>> =
        api.getTablesForReservation(pointId, SimpleDateFormat("dd-MM-yyyy HH:mm").format(reservationDate), duration, guestsCount)
            .map { answer -> answer.data().freeTables.orEmpty().map { Table(it.id, it.num) } }
            .ui()

    /**
     * Availability formats the time as dd-MM-yyyy HH:mm, but the reservation uses DATE_TIME; both
     * use the device time zone. The Single is true only when Poster answers with a reservation id.
     */
    @SuppressLint("SimpleDateFormat")
    override fun createReservation(pointId: String, tableId: String, duration: Long, guestsCount: Int,
                                   reservationDate: Long, user: User, comment: String): Single<Boolean> =
        api.createReservation(mapOf(
            "spot_id" to pointId,
            "table_id" to tableId,
            "duration" to duration.toString(),
            "guests_count" to guestsCount.toString(),
            "date_reservation" to SimpleDateFormat(DATE_TIME).format(reservationDate),
            "phone" to phoneOf(user.phone),
            "first_name" to (user.firstName ?: ""),
            "comment" to comment
        ))
            .map { it.data().id != null }
            .ui()

    /** Sends the order as a Poster online order; card-paid orders carry their prepayment. */
    @SuppressLint("SimpleDateFormat")
    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> {
        // The spot is the chosen delivery terminal when there is one, otherwise the current spot.
        // service_mode is picked from the two companion constants by isDelivery.
        val order = mutableMapOf<String, Any>(
            "spot_id" to (postOrderData.deliveryId?.terminalID ?: constants.currentSpotId),
            "phone" to phoneOf(postOrderData.user.phone),
            "service_mode" to if (postOrderData.isDelivery) SERVICE_DELIVERY else SERVICE_TAKEOUT,
            "products" to postOrderData.products.map { productLine(it) }
        )
        // Optional fields are added only when non-null, so the map never carries a null value.
        postOrderData.user.id?.let { order["client_id"] = it }
        postOrderData.user.firstName?.let { order["first_name"] = it }
        postOrderData.comment?.let { order["comment"] = it }
        // The address goes only with delivery orders. Street and house join into address1, and
        // entrance, floor and apartment join into address2, with empty parts dropped. For example,
        // entrance "2", floor "" and apartment "14" give address2 "2, 14".
        postOrderData.address?.takeIf { postOrderData.isDelivery }?.let { address ->
            order["client_address"] = mapOf(
                "address1" to listOf(address.street, address.home).filterNot { it.isNullOrEmpty() }.joinToString(", "),
                "address2" to listOf(address.entrance, address.floor, address.apartment).filterNot { it.isNullOrEmpty() }.joinToString(", ")
            )
        }
        // A date of 0 or less means no chosen time, so delivery_time is left out.
        if (postOrderData.date > 0) order["delivery_time"] = SimpleDateFormat(DATE_TIME).format(postOrderData.date)
        // Prepayment is sent only when payState is true, in minor units with rounding. For
        // example, 249.99 × 100 is 24998.999…, which roundToLong turns into 24999.
        if (postOrderData.payState) {
            order["payment"] = mapOf(
                "type" to 1,
                "sum" to (postOrderData.money * 100).roundToLong(),
                "currency" to (postOrderData.currency ?: "")
            )
        }
        return api.createIncomingOrder(order)
            .map {
                // The sum in the response is the app's own order sum, not a total returned by
                // Poster.
                PostOrderResponse().apply {
                    status = true
                    orderId = it.data().id
                    sum = postOrderData.money
                }
            }
            .ui()
    }

    /**
     * Every phone sent to Poster is the formatted number with a leading "+". Lookups, client
     * fields, reservations and orders all use this one form.
     */
    private fun phoneOf(login: String) = "+" + TextHelper.formatPhoneNumber(login)

    /**
     * The matching clients, possibly none. getUser, getMyOrders and clientId turn an empty list
     * into an error through first().
     */
    private fun clients(login: String): Single<List<PosterClient>> = api.getClients(phoneOf(login)).map { it.data() }

    /** The user's Poster client id, looked up by phone when the user has none. */
    private fun clientId(user: User): Single<String> =
        user.id?.let { Single.just(it) } ?: clients(user.phone).map { it.first().clientId!! }

    /** Client fields of createClient and updateClient; empty values are left out. */
    private fun clientFields(user: User, city: String): Map<String, String> =
        listOf(
            "client_name" to user.firstName,
            "phone" to user.phone?.let { phoneOf(it) },
            "email" to user.email,
            "birthday" to user.dbo,
            "card_number" to user.cardNumber,
            "city" to city
        ).mapNotNull { (key, value) -> value?.takeIf { it.isNotEmpty() }?.let { key to it } }.toMap()

    /**
     * Poster's bonus is in minor units, so "1250" becomes "12.5". The phone is kept as the login
     * passed in, not Poster's stored copy.
     */
    private fun convertClient(client: PosterClient, login: String) = User().apply {
        id = client.clientId
        phone = login
        // Missing or blank name parts are dropped. For example, first name "Ann" with a blank last
        // name gives "Ann", not "Ann ".
        firstName = listOfNotNull(client.firstname, client.lastname).filter { it.isNotBlank() }.joinToString(" ")
        email = client.email
        // Poster answers "0000-00-00" for an unknown birthday
        dbo = client.birthday?.takeUnless { it.startsWith("0000") }
        cardNumber = client.cardNumber
        bonus = ((client.bonus?.toDoubleOrNull() ?: 0.0) / 100).toString()
        // A personal discount wins over the group's
        discountPercent = client.discountPer?.toDoubleOrNull()?.takeIf { it > 0 }
            ?: client.groupDiscount?.toDoubleOrNull() ?: 0.0
        // The group id links the user to the matching BonusLevel from getLoyaltyLevelsForUser.
        loyaltyLevelId = client.groupId
    }

    /** Visible products of the current spot whose category exists and is not hidden. */
    private fun convertProducts(categories: List<PosterCategory>, products: List<PosterProduct>, stock: Map<String, Double>): List<Product> {
        // The spot id is read once, so every product and variant in this pass is judged against
        // the same spot.
        val spotId = constants.currentSpotId
        // Categories with hidden "1" are dropped. A product whose category is dropped or unknown
        // finds nothing in this map and is skipped.
        val shown = categories.filter { it.hidden != "1" }.associateBy { it.id }
        return products.mapNotNull { posterProduct ->
            val category = shown[posterProduct.categoryId] ?: return@mapNotNull null
            // A product with no entry for this spot is kept at price 0; only an explicit visible
            // "0" hides it.
            val spot = posterProduct.spots?.find { it.spotId == spotId }
            if (posterProduct.hidden == "1" || spot?.visible == "0") return@mapNotNull null
            Product().apply {
                id = posterProduct.id
                name = posterProduct.name ?: ""
                posterProduct.description?.takeIf { it.isNotBlank() }?.let { description = mutableListOf(it) }
                // The original photo is preferred over the regular one when both exist.
                photo = photoUrl(posterProduct.photoOrigin ?: posterProduct.photo)
                categoryId = category.id
                categoryName = category.name
                orderSort = posterProduct.sortOrder?.toIntOrNull() ?: 0
                productPrice = price(spot)
                // Stock is set only when the product's ingredient id is in the stock map. With
                // stock turned off the map is empty, so storageLeftovers keeps its default.
                posterProduct.ingredientId?.let { stock[it] }?.let { storageLeftovers = it }
                // Each modifier group stores its position as index and counts as required when
                // numMin is above 0.
                posterProduct.groupModifications?.forEachIndexed { index, group ->
                    groupModifiers.add(ProductGroupModifier(group.id, group.name, group.numMin, group.numMax,
                        group.numMin > 0, index,
                        group.modifications.orEmpty().mapTo(mutableListOf()) { ProductModifier(it.id, it.name, it.price) }))
                }
                // Variants copy the product (with its modifier groups) before any variant is added
                productVariants.addAll(posterProduct.modifications.orEmpty().mapNotNull { variant ->
                    val variantSpot = variant.spots?.find { it.spotId == spotId }
                    // A variant with visible "0" at this spot is dropped; one with no spot entry
                    // is kept at price 0. For example, product "12" with modification "3" becomes
                    // id "12_3", named after both.
                    if (variantSpot?.visible == "0") null
                    else Product(this).apply {
                        id = posterProduct.id + VARIANT_SEPARATOR + variant.id
                        name = listOfNotNull(posterProduct.name, variant.name).joinToString(" ")
                        productPrice = price(variantSpot)
                    }
                })
                // The group takes the first kept variant's price. A product without variants keeps
                // its own spot price.
                productVariants.firstOrNull()?.let { productPrice = it.productPrice }
            }
        }
    }

    /**
     * Poster prices are strings in minor units: "4550" gives 45.5, and a missing or unparsable
     * price gives 0.0.
     */
    private fun price(spot: PosterProduct.Spot?) = (spot?.price?.toDoubleOrNull() ?: 0.0) / 100

    /** Poster photo paths are relative to the account's address. */
    private fun photoUrl(path: String?) = when {
        // A path with a leading slash is appended to domainAPI after its trailing slashes are
        // trimmed, so no double slash appears. Other non-empty paths are used as they are.
        path.isNullOrEmpty() -> null
        path.startsWith("/") -> constants.domainAPI.trimEnd('/') + path
        else -> path
    }

    /** One product of an online order; chosen modifiers go as Poster's [{"m": id, "a": amount}]. */
    private fun productLine(product: Product): Map<String, Any> {
        // The menu id is split back into product and variant: "12_3" sends product_id "12" and
        // modificator_id "3", while a plain "12" sends no modificator_id.
        val ids = product.id.split(VARIANT_SEPARATOR)
        val line = mutableMapOf<String, Any>("product_id" to ids[0], "count" to product.amount)
        if (ids.size > 1) line["modificator_id"] = ids[1]
        // Free modifiers and modifiers inside groups are sent together. Those with amount 0 or no
        // id are left out, and modification is sent as a JSON string, not a nested object.
        val chosen = (product.modifiers + product.groupModifiers.flatMap { it.modifiers })
            .filter { it.amount > 0 && it.modifierId != null }
            .map { mapOf("m" to it.modifierId!!, "a" to it.amount) }
        if (chosen.isNotEmpty()) line["modification"] = Gson().toJson(chosen)
        return line
    }

    private fun convertTransaction(transaction: PosterTransaction, lines: List<Response>) = MyOrdersParentModel().apply {
        orderId = transaction.id
        // dateStart becomes 0 when it is absent or not a number.
        date = transaction.dateStart?.toLongOrNull() ?: 0
        // The paid sum is in minor units, so "10000" becomes 100.0.
        price = (transaction.payedSum?.toDoubleOrNull() ?: 0.0) / 100
        // Any status code other than the three listed leaves status null.
        status = when (transaction.status) {
            "1" -> "IN PROGRESS"
            "2" -> "CLOSED"
            "3" -> "CANCELLED"
            else -> null
        }
        productList = lines.map {
            Product().apply {
                // a variant line keeps its menu id "<product id>_<modification id>"
                id = listOfNotNull(it.productId ?: "", it.modificatorId).joinToString(VARIANT_SEPARATOR)
                name = it.productName ?: ""
                // num may be fractional: "1.5" is truncated by toInt to 1, and a missing value
                // gives 0.
                amount = it.num?.toDoubleOrNull()?.toInt() ?: 0
                productPrice = (it.productSum?.toDoubleOrNull() ?: 0.0) / 100
            }
        }
    }

    /**
     * The shared tail of the client, order, group and reservation calls: work runs on the io
     * scheduler and results arrive on the main thread.
     */
    private fun <T> Single<T>.ui(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * DATE_TIME formats reservation and delivery times. DEFAULT_GROUP_ID is used when the settings
     * give no group for new clients. VARIANT_SEPARATOR must stay the same in all three places that
     * join or split variant ids.
     */
    companion object {
        private const val VARIANT_SEPARATOR = "_"
        private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
        private const val DEFAULT_GROUP_ID = "1"
        private const val SERVICE_TAKEOUT = 2
        private const val SERVICE_DELIVERY = 3
    }
}
