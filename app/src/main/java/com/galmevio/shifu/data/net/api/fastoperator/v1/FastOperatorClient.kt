/*
 * Builds the Retrofit client for IFastOperatorApi. The base URL comes from injected Constants, and
 * the client has long timeouts and its own converter factory. The injection component fills
 * telegramLogger and constants before build() reads them. This class is not a singleton, so each
 * instance builds its own client.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v1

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

class FastOperatorClient {

    lateinit var api: IFastOperatorApi

    @Inject
    lateinit var telegramLogger: TelegramLogger

    @Inject
    lateinit var constants: Constants

    init {
        App.getComponent().inject(this)
        build()
    }

    fun build() {
        val logging = HttpLoggingInterceptor()
        logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // Each phase waits up to 60 seconds, up from OkHttp's 10-second default.
        val httpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .addInterceptor(telegramLogger.loggingInterceptor)
            .build()

        // domainAPI is read once here, so later changes take effect only if build() runs again.
        // Retrofit rejects a base URL without a trailing slash.
        api = Retrofit.Builder().baseUrl(constants.domainAPI)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(FastOperatorConverterFactory.create())
            .client(httpClient)
            .build().create(IFastOperatorApi::class.java)
    }
}
