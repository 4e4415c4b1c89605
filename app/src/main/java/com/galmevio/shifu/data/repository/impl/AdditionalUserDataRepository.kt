/*
 * Wraps the repository registered in Kodein under the tag "server" and forwards every call to it.
 * Only getUser, createUser and updateUser do extra Firebase work. When the server type is not
 * FIREBASE, user reads merge three fields from the Firebase admin API into the main server's User.
 * User writes also send the user to Firebase but return only the main server's result. Firebase
 * failures never fail these combined Singles; errors from the main repository still do.
 */
package com.galmevio.shifu.data.repository.impl

import android.annotation.SuppressLint

import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.data.entities.BonusLevel
import com.galmevio.shifu.data.entities.Table
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.IFirebaseAdminApi
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants
import com.galmevio.shifu.view.utils.constants.ServerTypes

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import retrofit2.HttpException

import java.text.SimpleDateFormat
import java.util.Date

/**
 *  Класс для репозитория, который добавляет дополнительную
 *  информацию о пользователе в БД Firebase.
 *  Если текущее меню подключено с Firebase, вызываются методы основного репозитория.
 */
internal open class AdditionalUserDataRepository: IDataRepository {

    /**
     * Assigned in the init block below, which runs after constants and firebaseAdminApi are set
     * because Kotlin runs initializers in declaration order.
     */
    private val dataRepository: IDataRepository

    private val constants = KodeinX.kodein.instance<Constants>()

    private val firebaseAdminApi = KodeinX.kodein.instance<IFirebaseAdminApi>()

    override fun getProducts(): Observable<Product> {
        return dataRepository.getProducts()
    }

    override fun isUserExists(login: String): Single<Boolean> {
        return dataRepository.isUserExists(login)
    }

    /**
     *  Дополняет данные пользователя с основного сервера
     *  датой установки, платформой и признаком получения бонуса из БД Firebase.
     *  При ошибке запроса к Firebase используется пустой пользователь.
     */
    override fun getUser(login: String): Single<User> {
        if (constants.serverType == ServerTypes.FIREBASE) {
            return dataRepository.getUser(login)
        }
        val superData = dataRepository.getUser(login)
        // Firebase is looked up by the login passed through TextHelper.formatPhoneNumber, while
        // the main repository gets the raw login.
        val fbData = firebaseAdminApi.getUser(TextHelper.formatPhoneNumber(login))
                .onErrorReturn { User() }
        // zipWith emits only when both Singles succeed; the main server's User is changed in place
        // and returned.
        return superData.zipWith(fbData, BiFunction<User, User, User> { generalData, extraData ->
            with(generalData) {
                installDate = extraData.installDate
                platform     = extraData.platform
                isBonusReceived = extraData.isBonusReceived
            }
            generalData
        })
    }

    override fun refillUserBalance(user: User, balance: Double): Single<Boolean> {
        return dataRepository.refillUserBalance(user, balance)
    }

    override fun getStreets(cityId: String): Single<List<String>> {
        return dataRepository.getStreets(cityId)
    }

    /**
     * createUser and updateUser both pass the not-yet-subscribed main request to
     * createAdditionalUserRequest.
     */
    override fun createUser(user: User, city: String): Single<Boolean> {
        return createAdditionalUserRequest(
                user, city, dataRepository.createUser(user, city)
        )
    }

    override fun updateUser(user: User, city: String): Single<Boolean> {
        return createAdditionalUserRequest(
                user, city, dataRepository.updateUser(user, city)
        )
    }

    protected open fun createAdditionalUserRequest(
            user: User,
            city: String,
            request: Single<Boolean>
    ): Single<Boolean> {
        if (constants.serverType == ServerTypes.FIREBASE) {
            return request
        }

        // Install date and platform are filled only when missing and are written into the caller's
        // User object; the date has day precision in yyyy-MM-dd form.
        if (user.installDate == null) {
            user.installDate = dateFormat.format(Date().time)
        }
        if (user.platform == null) {
            user.platform = "android"
        }

        // The zip drops Firebase's Boolean, so the error mapping only stops failures from
        // spreading. A 404 maps to true, while a 503 or a non-HTTP error such as a network failure
        // maps to false. Either way the emitted value is dataRepositoryResult.
        return firebaseAdminApi.addUser(user, city)
                .onErrorReturn {
                    // this is null when the error is not an HttpException, which sends it to the
                    // false branch.
                    with(it as? HttpException) {
                        if (this == null || code() >= 500) {
                            return@with false
                        }
                        true
                    }
                }
                .zipWith(request, BiFunction<Boolean, Boolean, Boolean> { _, dataRepositoryResult ->
                    dataRepositoryResult
                })
    }

    /**
     * The remaining overrides pass straight to dataRepository without touching Firebase.
     */
    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> {
        return dataRepository.postOrder(postOrderData)
    }

    override fun getMyOrders(login: String): Single<List<MyOrdersParentModel>> {
        return dataRepository.getMyOrders(login)
    }

    override fun getAvailableTables(pointId: String,
                                    duration: Long,
                                    guestsCount: Int,
                                    reservationDate: Long): Single<List<Table>> {
        return dataRepository.getAvailableTables(pointId, duration, guestsCount, reservationDate)
    }

    override fun createReservation(pointId: String,
                                   tableId: String,
                                   duration: Long,
                                   guestsCount: Int,
                                   reservationDate: Long,
                                   user: User,
                                   comment: String): Single<Boolean> {
        return dataRepository.createReservation(
                pointId,
                tableId,
                duration,
                guestsCount,
                reservationDate,
                user,
                comment
        )
    }

    override fun getLoyaltyLevelsForUser(login: String?): Single<List<BonusLevel>> {
        return dataRepository.getLoyaltyLevelsForUser(login)
    }

    init {
        dataRepository = KodeinX.kodein.instance("server")
    }

    /**
     * Initialized after the init block because it is declared after it; only
     * createAdditionalUserRequest reads it.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

}
