/*
 * Reads from the injected database root, which the init block fills through the app component, so
 * the class must be constructed after the component exists. Both reads are one-shot value events
 * delivered on the Android main thread.
 */
package com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery
import com.galmevio.shifu.data.net.api.posterAPI.responses.DeliveryOrder
import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/** Reads delivery states ("delivery/<day>/<transaction id>") and product descriptions from Firebase. */
class DatabaseDelivery : IDatabaseDelivery {

    @Inject
    lateinit var reference: DatabaseReference

    init {
        App.getComponent().inject(this)
    }

    /**
     * filter drops missing nodes, so the Maybe completes empty instead of giving a DeliveryOrder
     * with a null status. A node that exists but has no status child still yields status null.
     */
    override fun getOrder(id: String, countDays: String): Maybe<DeliveryOrder> =
        RxFirebaseDatabase.observeSingleValueEvent(reference.child("delivery").child(countDays).child(id))
            .filter { it.exists() }
            .map { DeliveryOrder(it.child("status").getValue(String::class.java)) }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Children whose value reads as null are skipped, and each remaining key maps to its string
     * value.
     */
    override fun getDescriptionForProducts(): Observable<Map<String, String>> =
        RxFirebaseDatabase.observeSingleValueEvent(reference.child("descriptionProducts"))
            .map { snapshot ->
                snapshot.children.mapNotNull { child ->
                    child.getValue(String::class.java)?.let { child.key!! to it }
                }.toMap()
            }
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
}
