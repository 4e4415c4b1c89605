/*
 * Implements the data repository by delegating every IDataRepository member to a
 * FirebaseDataRepository, except order posting and order history, which go to the Firebase
 * database. The two top-level functions do that work and take the database reference and spot id
 * as arguments, so other repositories can call them too. postOrderToFirebase writes one order map
 * under a fresh push key and reports that key as the order id. getOrdersFromFirebase reads the
 * spot's whole order node once, keeps the orders whose stored phone matches, and rebuilds them as
 * order-history models.
 */
package com.galmevio.shifu.data.repository.impl

import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants
import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Menu and clients as in FirebaseDataRepository; orders are kept in the Firebase database under
 * "orders/<spot id>", and the order history is read back from there.
 */
open class FirebasePandaDataRepository : IDataRepository by FirebaseDataRepository() {

    /**
     * The database root is taken from the Kodein container when the repository is built, and both
     * order calls start from it.
     */
    private val reference: DatabaseReference = KodeinX.kodein.instance()

    /** Constants updated from the settings. */
    protected fun getConstants(): Flowable<Constants> = KodeinX.kodein.instance()

    /**
     * The spot id is read from Constants.instance at each call, so a spot change applies to the
     * next order.
     */
    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> =
            postOrderToFirebase(reference, Constants.instance.currentSpotId, postOrderData)

    override fun getMyOrders(login: String): Single<List<MyOrdersParentModel>> =
            getOrdersFromFirebase(reference, Constants.instance.currentSpotId, login)
}

/**
 * Pushes the order to "orders/<spotId>" with status "NEW"; the new key is the order id. Each product
 * is stored as id, name, amount and unit price.
 */
internal fun postOrderToFirebase(reference: DatabaseReference, spotId: String, data: PostOrderData): Single<PostOrderResponse> {
    // push() only creates a new unique child key locally. Nothing is written until setValue, and
    // order.key becomes the returned order id.
    val order = reference.child("orders").child(spotId).push()
    return RxFirebaseDatabase.setValue(order, mapOf(
            "phone" to TextHelper.formatPhoneNumber(data.user.phone),
            "name" to data.user.firstName,
            "date" to data.date,
            "delivery" to data.isDelivery,
            "address" to data.address,
            "comment" to data.comment,
            "persons" to data.qtyPerson,
            "payMethod" to data.payMethod?.name,
            "paid" to data.payState,
            "bonuses" to data.bonuses,
            "promo" to data.promo,
            "sum" to data.money,
            "status" to "NEW",
            "products" to data.products.map { mapOf("id" to it.id, "name" to it.name, "amount" to it.amount, "price" to it.price) }
    )).toSingleDefault(PostOrderResponse().apply {
        // This response object is built when the chain is assembled but is emitted only after
        // setValue completes. A failed write errors the Single instead.
        status = true
        orderId = order.key
        sum = data.money
    })
}

/** The phone's orders from "orders/<spotId>", newest first. */
internal fun getOrdersFromFirebase(reference: DatabaseReference, spotId: String, phone: String): Single<List<MyOrdersParentModel>> {
    // The phone is formatted with the same helper that postOrderToFirebase uses for the stored
    // "phone" field, so both sides of the comparison are formatted alike.
    val formattedPhone = TextHelper.formatPhoneNumber(phone)
    // Filtering happens on the device after one read of the spot's whole order node. If the read
    // completes without a snapshot, toSingle turns that into an empty list.
    return RxFirebaseDatabase.observeSingleValueEvent(reference.child("orders").child(spotId))
            .map { orders ->
                orders.children.filter { it.child("phone").getValue(String::class.java) == formattedPhone }.map { order ->
                    MyOrdersParentModel().apply {
                        orderId = order.key
                        // Missing fields fall back to 0, 0.0 or an empty string, so a partly
                        // filled order still shows. With descending sort, an order without a date
                        // (0) ends up last.
                        date = order.child("date").getValue(Long::class.javaObjectType) ?: 0L
                        status = order.child("status").getValue(String::class.java)
                        price = order.child("sum").getValue(Double::class.javaObjectType) ?: 0.0
                        productList = order.child("products").children.map { line ->
                            Product().apply {
                                id = line.child("id").getValue(String::class.java) ?: ""
                                name = line.child("name").getValue(String::class.java) ?: ""
                                // javaObjectType requests the boxed type, so an absent value comes
                                // back as null and the elvis default applies instead of failing on
                                // a primitive.
                                amount = line.child("amount").getValue(Int::class.javaObjectType) ?: 0
                                price = line.child("price").getValue(Double::class.javaObjectType) ?: 0.0
                            }
                        }
                    }
                }.sortedByDescending { it.date }
            }
            .toSingle(listOf())
}
