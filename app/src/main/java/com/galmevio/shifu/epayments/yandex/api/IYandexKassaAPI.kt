package com.galmevio.shifu.epayments.yandex.api

import com.galmevio.shifu.domain.model.yandex.createPay.Amount
import com.galmevio.shifu.domain.model.yandex.createPay.Confirmation
import com.galmevio.shifu.domain.model.yandex.createPay.CreatePay
import io.reactivex.Single

/** Yandex.Kassa payments; answers arrive on the main thread. */
interface IYandexKassaAPI {
    fun createPay(idempotenceKey: String, createPay: CreatePay): Single<Payment>

    fun checkStatus(paymentId: String): Single<Payment>

    /** Captures a payment created with capture = false. */
    fun confirmPay(paymentId: String, idempotenceKey: String, amount: Amount): Single<Payment>
}

/** Yandex.Kassa payment; status e.g. "pending", "succeeded", "canceled"; confirmation set while 3-D Secure waits. */
class Payment(val id: String = "", val status: String = "", val confirmation: Confirmation? = null)
