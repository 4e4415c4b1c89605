/*
 * Contract only: products and categories arrive as maps keyed by id, and users are checked,
 * fetched and added by phone, with addUser also taking a city and emitting a Boolean result.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.admin

import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseCategory
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseProduct
import com.galmevio.shifu.domain.model.shifu.User
import io.reactivex.Single

/** Menu (products and categories by id) and clients in the Firebase database. */
interface IFirebaseAdminApi {

    fun getProducts(): Single<Map<String, FirebaseProduct>>

    fun getCategories(): Single<Map<String, FirebaseCategory>>

    fun isUserExists(phone: String): Single<Boolean>

    fun addUser(user: User, city: String): Single<Boolean>

    fun getUser(phone: String): Single<User>
}
