/*
 * Wraps the ClientIiko API and adds subscribeOn(Schedulers.io()) to each call, so the request
 * starts on an io thread whatever thread subscribes. Every override keeps the interface's argument
 * order and passes its values through unchanged. None adds observeOn, so results arrive on the io
 * thread unless the caller switches threads.
 */
package com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl

import com.galmevio.shifu.data.net.api.iikoAPI.ClientIiko
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface
import com.galmevio.shifu.data.repository.impl.RefillBalance
import com.galmevio.shifu.domain.model.iiko.pojo.CreateOrUpdateUserIiko.CreateOrUpdateUserIiko
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.AddOrderToIiko
import io.reactivex.schedulers.Schedulers

/** iiko API whose calls run on the io scheduler; callers choose where to observe. */
class APIIikoObservers : APIIikoInterface {
    /**
     * Reading ClientIiko.instance here builds the client when the first APIIikoObservers is
     * created, and that build needs App.getComponent() to be ready.
     */
    private val api = ClientIiko.instance.api

    /**
     * Retrofit's RxJava calls send nothing until someone subscribes, and subscribeOn then picks
     * the thread for the network call.
     */
    override fun getIikoGetUserTokenObservable(userId: String, password: String) =
        api.getIikoGetUserTokenObservable(userId, password).subscribeOn(Schedulers.io())

    override fun getUserIikoObservable(phone: String, token: String, organizationId: String) =
        api.getUserIikoObservable(phone, token, organizationId).subscribeOn(Schedulers.io())

    override fun createOrUpdateUserObservable(user: CreateOrUpdateUserIiko, token: String, organizationId: String) =
        api.createOrUpdateUserObservable(user, token, organizationId).subscribeOn(Schedulers.io())

    override fun createOrUpdateUserWalletIikoObservable(refillBalance: RefillBalance, token: String, organizationId: String) =
        api.createOrUpdateUserWalletIikoObservable(refillBalance, token, organizationId).subscribeOn(Schedulers.io())

    override fun getStreetsListIikoObservable(token: String, organizationId: String, cityId: String) =
        api.getStreetsListIikoObservable(token, organizationId, cityId).subscribeOn(Schedulers.io())

    override fun postOrderToIikoObservable(order: AddOrderToIiko, token: String, requestTimeout: String) =
        api.postOrderToIikoObservable(order, token, requestTimeout).subscribeOn(Schedulers.io())

    override fun checkOrder(order: AddOrderToIiko, token: String, requestTimeout: String) =
        api.checkOrder(order, token, requestTimeout).subscribeOn(Schedulers.io())

    override fun getProductListIikoObservable(organizationId: String, token: String) =
        api.getProductListIikoObservable(organizationId, token).subscribeOn(Schedulers.io())

    /**
     * Example of the reordering below: getIikoHistoryOrdersUserObservable(t, o, p) calls this
     * method with (o, p, t).
     */
    override fun getHistoryUserObservable(organizationId: String, phone: String, token: String) =
        api.getHistoryUserObservable(organizationId, phone, token).subscribeOn(Schedulers.io())

    /** Delivery history of the customer with [phone]; same call as getHistoryUserObservable. */
    fun getIikoHistoryOrdersUserObservable(token: String, organizationId: String, phone: String) =
        getHistoryUserObservable(organizationId, phone, token)
}
