/*
 * Each call reads or writes one node under the injected database root through RxFirebase wrappers,
 * and reads take a single snapshot rather than listening. The first-order flag path is built by
 * firstOrder, so its read and its write use the same formatted phone key. disablePromoCodeForUser
 * reads the whole city list, matches the city and the code by child values, and then writes under
 * the keys it found.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI

import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.GroupedProducts
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.view.utils.TextHelper
import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Paths: "groupedProducts" (list or map of groups), "firstOrderCreated/<phone>" (boolean),
 * "settings/city/<index>/promoCodes/<key>/clientsUsed/<phone>" (true once used).
 * Phones are formatted with TextHelper.formatPhoneNumber.
 */
class FirebaseDataApi : IFirebaseDataApi {

    private val reference: DatabaseReference = KodeinX.kodein.instance()

    /**
     * mapNotNull drops children whose value is null. A missing node completes the Maybe empty, and
     * toSingle turns that into an empty list.
     */
    override fun getGroupedProducts(): Single<List<GroupedProducts>> =
            RxFirebaseDatabase.observeSingleValueEvent(reference.child("groupedProducts"))
                    .map { groups -> groups.children.mapNotNull { it.getValue(GroupedProducts::class.java) } }
                    .toSingle(listOf())

    /**
     * The boxed Boolean class is passed so the snapshot maps to java.lang.Boolean; an absent node
     * completes empty and becomes false.
     */
    override fun isFirstOrderCreated(phone: String): Single<Boolean> =
            RxFirebaseDatabase.observeSingleValueEvent(firstOrder(phone), Boolean::class.javaObjectType)
                    .toSingle(false)

    override fun setFirstOrderCreated(phone: String, created: Boolean): Completable =
            RxFirebaseDatabase.setValue(firstOrder(phone), created)

    /** Does nothing when the city or the code is not found. */
    override fun disablePromoCodeForUser(phone: String, promoCodeId: String, cityId: String?): Completable {
        val cities = reference.child("settings").child("city")
        return RxFirebaseDatabase.observeSingleValueEvent(cities)
                .flatMapCompletable { snapshot ->
                    val city = snapshot.children.find { it.child("spot_id").getValue(String::class.java) == cityId }
                    val code = city?.child("promoCodes")?.children?.find { it.child("id").getValue(String::class.java) == promoCodeId }
                    // Both lookups must succeed before anything is written; otherwise the call
                    // completes without a write.
                    if (city == null || code == null) Completable.complete()
                    else RxFirebaseDatabase.setValue(cities.child(city.key!!).child("promoCodes").child(code.key!!)
                            .child("clientsUsed").child(TextHelper.formatPhoneNumber(phone)), true)
                }
    }

    /**
     * Shared by isFirstOrderCreated and setFirstOrderCreated so both use the same formatted phone
     * key.
     */
    private fun firstOrder(phone: String) = reference.child("firstOrderCreated").child(TextHelper.formatPhoneNumber(phone))
}
