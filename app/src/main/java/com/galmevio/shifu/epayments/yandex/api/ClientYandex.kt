/*
 * Builds the one shared Retrofit service for the Yandex.Kassa v3 payments API. Each request passes
 * first through the TelegramLogger interceptor and then through one that adds HTTP Basic
 * authorization. The credentials come from the city's card payment settings in Constants. Service
 * creates, reads and captures payments, and YandexApi takes it from the lazy instance.
 */
package com.galmevio.shifu.epayments.yandex.api

import com.galmevio.shifu.App
import com.galmevio.shifu.data.utils.RetrofitUtil
import com.galmevio.shifu.data.utils.TelegramLogger
import com.galmevio.shifu.domain.model.yandex.createPay.Amount
import com.galmevio.shifu.domain.model.yandex.createPay.CreatePay
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.Credentials
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** Retrofit client of the Yandex.Kassa API v3, signed in as the city's shop (shopId:secretKey). */
class ClientYandex {

    @Inject
    lateinit var mTelegramLogger: TelegramLogger

    val api: Service

    init {
        App.getComponent().inject(this)
        val client = RetrofitUtil.baseClientBuilder
            .addInterceptor(mTelegramLogger.loggingInterceptor)
            .addInterceptor { chain ->
                val yandex = Constants.instance.cardPaymentSystem?.yandex
                chain.proceed(chain.request().newBuilder()
                    .header("Authorization", Credentials.basic(yandex?.shopId ?: "", yandex?.secretKey ?: ""))
                    .build())
            }
            .build()
        api = RetrofitUtil.getBaseJsonBuilder("https://payment.yandex.net/api/v3/").client(client).build()
            .create(Service::class.java)
    }

    interface Service {
        /**
         * The Idempotence-Key header lets Yandex.Kassa treat a repeated POST with the same key as
         * the same operation.
         */
        @POST("payments")
        fun createPay(@Header("Idempotence-Key") key: String, @Body body: CreatePay): Single<Payment>

        @GET("payments/{id}")
        fun checkStatus(@Path("id") id: String): Single<Payment>

        @POST("payments/{id}/capture")
        fun confirmPay(@Path("id") id: String, @Header("Idempotence-Key") key: String, @Body body: Capture): Single<Payment>
    }

    class Capture(val amount: Amount)

    companion object {
        val instance by lazy { ClientYandex() }
    }
}
