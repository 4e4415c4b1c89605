/*
 * Builds one shared Retrofit API object in the same way as the other clients and exposes it
 * through a lazily created holder. The injection component fills telegramLogger before build()
 * reads it. The result is a lenient Gson converter, debug-only body logging followed by the
 * logger's interceptor, and RxJava2 return types.
 */
package com.galmevio.shifu.data.net.api.apiPlazius

import com.galmevio.shifu.BuildConfig
import com.google.gson.GsonBuilder
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import com.galmevio.shifu.data.utils.TelegramLogger
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ClientPlazius {

    @Inject
    lateinit var telegramLogger: TelegramLogger

    lateinit var api: IPlaziusAPI

    init {
        App.getComponent().inject(this)
        build()
    }

    fun build(){
        val gson = GsonBuilder()
                .setLenient()
                .create()

        val logging = HttpLoggingInterceptor()
        logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        val httpClient = OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(telegramLogger.loggingInterceptor)
                .build()

        api = Retrofit.Builder()
                .baseUrl("https://api.plazius.ru:9900/api/0/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build().create(IPlaziusAPI::class.java)
    }

    private object ClientHelper {
        val CLIENT_PLAZIUS = ClientPlazius()
    }

    companion object {
        /**
         * The first call creates the ClientHelper instance, and later calls return that same
         * object.
         */
        fun getInstance(): ClientPlazius {
            return ClientHelper.CLIENT_PLAZIUS
        }
    }
}
