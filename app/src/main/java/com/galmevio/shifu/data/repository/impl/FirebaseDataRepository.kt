/*
 * Answers the repository interface from the Firebase admin API: user lookups and creation pass
 * straight to firebaseAdminApi, and several other calls return fixed results. Products come from
 * zipping the constants stream with the product and category maps. groupProducts then turns each
 * set into a list for the current spot, and that list is emitted item by item on the main thread.
 * groupProducts also rewrites constants.categoriesDrawable, so the shared Constants object changes
 * on every product load.
 */
package com.galmevio.shifu.data.repository.impl

import android.annotation.SuppressLint
import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.data.entities.BonusLevel
import com.galmevio.shifu.data.entities.Table
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.IFirebaseAdminApi
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseCategory
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseProduct
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import java.util.Locale

open class FirebaseDataRepository : IDataRepository {

    /**
     * Each zip emission pairs one constants value with one products result and one categories
     * result.
     */
    protected open val constants: Flowable<Constants> = KodeinX.kodein.instance()
    protected open val preferencesManager: IPreferencesManager = KodeinX.kodein.instance()
    protected open val firebaseAdminApi: IFirebaseAdminApi = KodeinX.kodein.instance()

    override fun getMyOrders(login: String): Single<List<MyOrdersParentModel>> {
        return Single.error(UnsupportedOperationException())
    }

    /**
     * Reports success right away, echoing postOrderData.money as the sum, with no network call.
     */
    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> {
        return Single.just(PostOrderResponse().apply {
            status = true
            sum = postOrderData.money
        })
    }

    /**
     * zip waits until all three sources have emitted, so one slow or failing request holds back or
     * fails the whole product list.
     */
    override fun getProducts(): Observable<Product> =
        Flowable.zip(
            constants,
            firebaseAdminApi.getProducts().toFlowable(),
            firebaseAdminApi.getCategories().toFlowable(),
            Function3<Constants, Map<String, FirebaseProduct>, Map<String, FirebaseCategory>, List<Product>> { constants, products, categories -> groupProducts(constants, products, categories) }
        )
            .toObservable()
            .flatMap { it: List<Product> -> Observable.fromIterable(it) }
            .observeOn(AndroidSchedulers.mainThread())


    override fun isUserExists(login: String): Single<Boolean> = firebaseAdminApi.isUserExists(login)

    override fun getUser(login: String): Single<User> = firebaseAdminApi.getUser(login)

    override fun refillUserBalance(user: User, balance: Double): Single<Boolean> = TODO("Not yet implemented")

    override fun getStreets(cityId: String): Single<List<String>> {
        return Single.just(mutableListOf())
    }

    override fun createUser(user: User, city: String): Single<Boolean> {
        return firebaseAdminApi.addUser(user, city)
    }

    override fun createReservation(
        pointId: String,
        tableId: String,
        duration: Long,
        guestsCount: Int,
        reservationDate: Long,
        user: User,
        comment: String
    ): Single<Boolean> {
        TODO("not implemented")
    }

    /**
     * Updating uses the same addUser call as creation.
     */
    override fun updateUser(user: User, city: String): Single<Boolean> {
        return createUser(user, city)
    }

    override fun getLoyaltyLevelsForUser(login: String?): Single<List<BonusLevel>> {
        TODO("not implemented")
    }

    override fun getAvailableTables(
        pointId: String,
        duration: Long,
        guestsCount: Int,
        reservationDate: Long
    ): Single<List<Table>> {
        TODO("not implemented")
    }

    @SuppressLint("DefaultLocale")
    private fun groupProducts(
        constants: Constants,
        productsMap: Map<String, FirebaseProduct>,
        categoriesMap: Map<String, FirebaseCategory>
    ): List<Product> {
        // The lowercase language code, such as "en", is the first key tried in every name and
        // description map.
        val phoneLanguage = Locale.getDefault().language.lowercase()
        val defaultLanguage = constants.defaultLanguage

        AppLogger.log("Phone language : $phoneLanguage")
        AppLogger.log("Default language : $defaultLanguage")

        // The map is cleared before refilling, so icons of categories that no longer exist do not
        // remain.
        constants.categoriesDrawable.clear()
        categoriesMap.forEach { (id, cat) -> constants.categoriesDrawable[id] = cat.icon }

        return productsMap
            .filter { prod -> prod.value.spots?.values?.find { it?.spotId == constants.currentSpotId }?.visible == "1" }
            .map { prod ->
                Product().apply {
                    this.id = prod.key
                    this.photo = prod.value.photo
                    this.categoryId = prod.value.menuCategoryId
                    // A missing order becomes Int.MAX_VALUE, so the product compares after any
                    // product that has an order.
                    this.orderSort = prod.value.order ?: Int.MAX_VALUE
                    // Tries the phone language first, then the default language, then the map's
                    // first value, then "".
                    this.name = prod.value.name[phoneLanguage]
                        ?: prod.value.name[defaultLanguage]
                                ?: if (prod.value.name.isNotEmpty()) prod.value.name.values.elementAt(0)
                                else ""
                    // Unlike the name, the description skips the default language: it takes the
                    // phone-language text, otherwise the first entry, otherwise it stays empty.
                    this.description = mutableListOf<String>().apply {
                        prod.value.description?.get(phoneLanguage)?.let { add(it) }
                        if (this.isEmpty()) {
                            prod.value.description?.takeIf { it.isNotEmpty() }?.let { add(it.values.elementAt(0)) }
                        }
                    }
                    this.productPrice =
                        ((prod.value.spots?.values?.find { it?.spotId == constants.currentSpotId }?.price
                            ?: "0").toDouble() / 100)
                    // categoryName is null only when the category id has no entry in
                    // categoriesMap, and the final filter drops exactly those products.
                    val category = categoriesMap[prod.value.menuCategoryId]
                    this.categoryName = category?.let { cat ->
                        cat.name[phoneLanguage] ?: cat.name[defaultLanguage]
                        ?: if (cat.name.isNotEmpty()) cat.name.values.elementAt(0)
                        else ""
                    }
                    // A category hidden at this spot keeps its products but clears their
                    // categoryId. A category with no entry for this spot leaves categoryId
                    // unchanged.
                    category?.spots?.get(constants.currentSpotId)?.let { if (it.visible != "1") categoryId = null }
                }
            }
            .filter { it.categoryName != null }
    }
}
