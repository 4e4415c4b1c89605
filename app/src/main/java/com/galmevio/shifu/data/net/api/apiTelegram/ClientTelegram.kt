/*
 * Wraps a Retrofit API object that calls a bot endpoint whose token is embedded in the base URL.
 * The constructor flag picks the token. Order clients use the bot configured in Constants, and
 * others use a fixed token. Unlike the singleton clients, each instance builds its own OkHttp
 * client and API object. getApi() then hands that object out.
 */
package com.galmevio.shifu.data.net.api.apiTelegram

import com.galmevio.shifu.BuildConfig
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster
import com.galmevio.shifu.data.utils.TelegramLogger
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ClientTelegram(isForOrder: Boolean) {
    private var api: APIInterfacePoster? = null

    @Inject
    lateinit var telegramLogger: TelegramLogger

    init {
        // telegramLogger has to be injected before build() adds its interceptor.
        App.getComponent().inject(this)
        if (isForOrder) {
            build(true)
        } else {
            build(false)
        }
    }

    fun build(isForOrder: Boolean) {
        // Order notifications use the configured bot, everything else the built-in one
        val token: String = if (isForOrder)
            // The double !! throws NullPointerException if the settings or their token are not
            // loaded yet, so order clients need Constants filled first.
            Constants.instance.telegramSettings!!.token!!
        else
            "YOUR_TELEGRAM_BOT_TOKEN"

        val logging = HttpLoggingInterceptor()
        logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val httpClient = OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(telegramLogger.loggingInterceptor)
                .build()
        api = Retrofit.Builder()
                .baseUrl("https://api.telegram.org/bot$token/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build().create(APIInterfacePoster::class.java)
    }

    fun getApi(): APIInterfacePoster? {
        // Returns the object assigned in init.
        return api
    }

}
