/*
 * Wraps each ClientYandex call through onMain, so it subscribes on the io scheduler and delivers
 * on the main thread. Arguments pass through unchanged, except that confirmPay wraps the amount in
 * a Capture body.
 */
package com.galmevio.shifu.epayments.yandex.api

import com.galmevio.shifu.domain.model.yandex.createPay.Amount
import com.galmevio.shifu.domain.model.yandex.createPay.CreatePay
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Yandex.Kassa calls on the io scheduler, answered on the main thread. */
class YandexApi : IYandexKassaAPI {
    private val api = ClientYandex.instance.api

    override fun createPay(idempotenceKey: String, createPay: CreatePay) = api.createPay(idempotenceKey, createPay).onMain()

    override fun checkStatus(paymentId: String) = api.checkStatus(paymentId).onMain()

    override fun confirmPay(paymentId: String, idempotenceKey: String, amount: Amount) =
        api.confirmPay(paymentId, idempotenceKey, ClientYandex.Capture(amount)).onMain()

    /**
     * Nothing is sent until the caller subscribes, and each subscription makes its own request.
     */
    private fun <T> Single<T>.onMain() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
