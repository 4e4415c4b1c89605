/*
 * Builds the one shared Retrofit service for the WayForPay API and logs its HTTP traffic through
 * the injected TelegramLogger interceptor; WayForPay takes its api from the lazy instance.
 */
package com.galmevio.shifu.epayments.wayforpay

import com.galmevio.shifu.App
import com.galmevio.shifu.data.utils.RetrofitUtil
import com.galmevio.shifu.data.utils.TelegramLogger
import javax.inject.Inject

/** Retrofit client of WayForPay (https://api.wayforpay.com/). */
class ClientWayForPay {

    @Inject
    lateinit var mTelegramLogger: TelegramLogger

    val api: WayForPayInterface

    init {
        // This must come before building api, because mTelegramLogger is lateinit and reading it
        // before injection throws.
        App.getComponent().inject(this)
        api = RetrofitUtil.getBaseJsonBuilder("https://api.wayforpay.com/")
            .client(RetrofitUtil.baseClientBuilder.addInterceptor(mTelegramLogger.loggingInterceptor).build())
            .build().create(WayForPayInterface::class.java)
    }

    companion object {
        val instance by lazy { ClientWayForPay() }
    }
}
