/*
 * Constructing the client first injects the logger and constants from the app component. It then
 * wires an OkHttp client with 60-second read, write and connect timeouts and two interceptors into
 * Retrofit, which creates the IFastOperatorApi proxy. Calls return RxJava 2 types, and bodies pass
 * through FastOperatorConverterFactory.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v2

import com.galmevio.shifu.BuildConfig
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.fastoperator.converter.FastOperatorConverterFactory
import com.galmevio.shifu.data.utils.TelegramLogger
import com.galmevio.shifu.view.utils.constants.Constants
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** Retrofit client of the Fast Operator API v2 at the configured domain. */
class FastOperatorClient {

    @Inject
    lateinit var telegramLogger: TelegramLogger

    @Inject
    lateinit var constants: Constants

    val api: IFastOperatorApi

    init {
        // Must run before the builders below, because both lateinit fields are read there; reading
        // either one before injection throws UninitializedPropertyAccessException.
        App.getComponent().inject(this)
        val httpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply { level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE })
            .addInterceptor(telegramLogger.loggingInterceptor)
            .build()
        // Retrofit requires this base URL to end with a slash, or it throws
        // IllegalArgumentException; relative paths such as GetCustomer are resolved against it.
        api = Retrofit.Builder().baseUrl(constants.domainAPI)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(FastOperatorConverterFactory.create())
            .client(httpClient)
            .build().create(IFastOperatorApi::class.java)
    }
}
