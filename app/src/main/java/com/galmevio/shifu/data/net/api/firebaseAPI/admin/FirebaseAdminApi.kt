/*
 * Reads the products and categories nodes of a Firebase Realtime Database once each and returns
 * their children as maps keyed by child key, and writes and reads client records under clients,
 * keyed by formatted phone number. Each child value is first turned into a JSON tree, then parsed
 * by the shared gson into an entity class. Two adapters on that gson let spots maps parse whether
 * Firebase delivers them as a list or as a keyed object.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.admin

import com.github.salomonbrys.kodein.instance
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseCategory
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseProduct
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.view.utils.TextHelper
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Single
import io.reactivex.functions.Function
import java.lang.reflect.Type

open class FirebaseAdminApi : IFirebaseAdminApi {

    /**
     * Open so a subclass can supply another reference; by default it comes from the KodeinX
     * container.
     */
    protected open val databaseReference: DatabaseReference = KodeinX.kodein.instance()
    /**
     * Each adapter is keyed by its exact map type, so it applies only to fields declared as that
     * map: the spots fields of the two entities.
     */
    protected val gson: Gson = GsonBuilder()
            .registerTypeAdapter(ProductSpotAdapter.SPOT_MAP, ProductSpotAdapter())
            .registerTypeAdapter(CategorySpotAdapter.SPOT_MAP, CategorySpotAdapter())
            .create()

    /**
     * One read of products; each child with a non-null key becomes a pair, e.g. child p1 holding
     * {name:{...}} gives p1 mapped to a FirebaseProduct.
     */
    override fun getProducts(): Single<Map<String, FirebaseProduct>> =
            RxFirebaseDatabase
                    .observeSingleValueEvent(databaseReference.child("products"))
                    .toSingle()
                    .flatMap { dataSnapshot ->
                        Single.just(dataSnapshot.children.mapNotNull { child ->
                            child.key?.let { it to gson.fromJson(gson.toJsonTree(child.value), FirebaseProduct::class.java) }
                        }.toMap())
                    }

    override fun getCategories(): Single<Map<String, FirebaseCategory>> =
            RxFirebaseDatabase
                    .observeSingleValueEvent(databaseReference.child("categories"))
                    .toSingle()
                    .flatMap { dataSnapshot ->
                        Single.just(dataSnapshot.children.mapNotNull { child ->
                            child.key?.let { it to gson.fromJson(gson.toJsonTree(child.value), FirebaseCategory::class.java) }
                        }.toMap())
                    }

    /**
     * Any error from getUser becomes false, so a missing record and a failed network read look the
     * same to the caller.
     */
    override fun isUserExists(phone: String): Single<Boolean> =
            getUser(phone)
                    .map { true }
                    .onErrorReturn { false }

    /**
     * Replaces the whole node at clients/<formatted phone> with these six fields and emits true
     * once the write completes; a failed write surfaces as an error, not as false.
     */
    override fun addUser(user: User, city: String): Single<Boolean> =
            RxFirebaseDatabase
                    .setValue(databaseReference.child("clients")
                            .child(TextHelper.formatPhoneNumber(user.phone)),
                            mapOf(
                                    "name" to user.firstName,
                                    "city" to city,
                                    "platform" to user.platform,
                                    "installDate" to user.installDate,
                                    "isBonusReceived" to user.isBonusReceived,
                                    "birthday" to user.dbo
                            ))
                    .toSingleDefault(true)

    /**
     * If the single read yields no value, toSingle turns that into an error, which isUserExists
     * relies on; absent fields stay null.
     */
    override fun getUser(phone: String): Single<User> =
            RxFirebaseDatabase
                    .observeSingleValueEvent(databaseReference.child("clients")
                            .child(TextHelper.formatPhoneNumber(phone)),
                            Function { dataSnapshot: DataSnapshot ->
                                User()
                                        .apply {
                                            // Both id and phone come from the node key, so they
                                            // hold the formatted number, which may differ from the
                                            // phone argument.
                                            id = dataSnapshot.key
                                            this.phone = dataSnapshot.key
                                            firstName = dataSnapshot.child("name").getValue(String::class.java)
                                            dbo = dataSnapshot.child("birthday").getValue(String::class.java)
                                            platform = dataSnapshot.child("platform").getValue(String::class.java)
                                            installDate = dataSnapshot.child("installDate").getValue(String::class.java)
                                            // A missing flag reads as false.
                                            isBonusReceived = dataSnapshot.child("isBonusReceived").getValue(Boolean::class.java)?:false
                                        }
                            })
                    .toSingle()

    // Spots may arrive either as a JSON array or as an object; arrays are keyed by their index.
    private class ProductSpotAdapter : JsonDeserializer<MutableMap<String, FirebaseProduct.Spot>> {

        // A plain Gson without the adapters; parsing the object case with the outer instance would
        // route straight back into this adapter.
        private val gson = Gson()

        // Firebase returns children keyed 0, 1, 2 as a list, so an array [a, b] becomes {"0": a,
        // "1": b}; anything else goes to Gson as a map.
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MutableMap<String, FirebaseProduct.Spot> =
                if (json != null && json.isJsonArray) {
                    val array = json.asJsonArray
                    array.mapIndexed { index, jsonElement ->
                        Pair(index.toString(), gson.fromJson(jsonElement, FirebaseProduct.Spot::class.java))
                    }.toMap().toMutableMap()
                } else {
                    gson.fromJson(json, SPOT_MAP)
                }

        companion object {
            /**
             * The full generic type, used both as the registration key and as the parse target for
             * the object case.
             */
            val SPOT_MAP: Type = object : TypeToken<MutableMap<String, FirebaseProduct.Spot>>() {
            }.type
        }
    }

    // Spots may arrive either as a JSON array or as an object; arrays are keyed by their index.
    private class CategorySpotAdapter : JsonDeserializer<MutableMap<String, FirebaseCategory.Spot>> {

        private val gson = Gson()

        /**
         * Same array-or-object handling as ProductSpotAdapter, for category spots.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): MutableMap<String, FirebaseCategory.Spot> =
                if (json != null && json.isJsonArray) {
                    val array = json.asJsonArray
                    array.mapIndexed { index, jsonElement ->
                        Pair(index.toString(), gson.fromJson(jsonElement, FirebaseCategory.Spot::class.java))
                    }.toMap().toMutableMap()
                } else {
                    gson.fromJson(json, SPOT_MAP)
                }

        companion object {
            val SPOT_MAP: Type = object : TypeToken<MutableMap<String, FirebaseCategory.Spot>>() {
            }.type
        }
    }
}
