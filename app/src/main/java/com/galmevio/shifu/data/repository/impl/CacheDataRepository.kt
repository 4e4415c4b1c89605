/*
 * Adds a local cache around the inherited user and product loading, used only when
 * constants.app.cacheServerData is true; otherwise both calls go straight to the parent. A loaded
 * user is saved to preferences, and a failed load returns the saved user instead. Loaded products
 * replace the stored product rows and are emitted one at a time on the main thread. If the request
 * fails, the stored rows are used instead.
 */
package com.galmevio.shifu.data.repository.impl

import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.room.dao.ProductDao
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

internal class CacheDataRepository : AdditionalUserDataRepository() {

    private val pref: IPreferencesManager = KodeinX.kodein.instance()
    private val constants: Constants = KodeinX.kodein.instance()
    private val productDao = KodeinX.kodein.instance<ProductDao>()

    override fun getUser(login: String): Single<User> =
        if (constants.app.cacheServerData) {
            super.getUser(login)
                .doOnSuccess { pref.user = it }
                .onErrorReturn { pref.user }
        } else super.getUser(login)

    override fun getProducts(): Observable<Product> =
        if (constants.app.cacheServerData) {
            super.getProducts()
                .toList()
                .flatMap { products ->
                    productDao.deleteAll()
                        .andThen(productDao.insertAll(products))
                        .andThen(Single.fromCallable { products })
                }
                .toObservable()
                // fall back to the cached products when the server request fails
                .onErrorReturn { err ->
                    productDao.getAll().blockingGet().map { it.convert() }.apply {
                        // With nothing stored, the original error is thrown again, so the
                        // subscriber sees the failure rather than an empty stream.
                        if (isEmpty()) throw err
                    }
                }
                .flatMap { Observable.fromIterable(it) }
                .observeOn(AndroidSchedulers.mainThread())
        } else super.getProducts()
}
