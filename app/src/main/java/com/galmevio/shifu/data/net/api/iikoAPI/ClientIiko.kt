/*
 * Builds the Retrofit client for the iiko API and creates it lazily through instance. Construction
 * injects the logger and then puts a debug-only body logger and the injected logger's interceptor
 * in front of the network. A raw-string converter comes before lenient Gson, so methods that
 * return String get the body text, and every other type goes to Gson.
 */
package com.galmevio.shifu.data.net.api.iikoAPI

import com.galmevio.shifu.BuildConfig
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface
import com.galmevio.shifu.data.utils.TelegramLogger
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit client of the iiko Biz API; one per process. */
class ClientIiko {

    @Inject
    lateinit var mTelegramLogger: TelegramLogger

    val api: APIIikoInterface

    init {
        // build below reads mTelegramLogger, so injection comes first.
        App.getComponent().inject(this)
        val logging = HttpLoggingInterceptor().apply { level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE }
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(mTelegramLogger.loggingInterceptor)
            .build()
        api = Retrofit.Builder()
            .baseUrl("https://iiko.biz:9900/api/0/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(RawStringConverterFactory)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .client(httpClient)
            .build().create(APIIikoInterface::class.java)
    }

    /** String answers (token, customer id) come as they are, without their JSON quotes. */
    private object RawStringConverterFactory : Converter.Factory() {
        /**
         * Example: a body with surrounding quotes and a trailing newline comes back as the bare
         * text between the quotes, and an unquoted body passes through trimmed. Returning null for
         * other types hands them to the next factory.
         */
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? = if (type != String::class.java) null
        else Converter<ResponseBody, String> { it.string().trim().removeSurrounding("\"") }
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls build only one client.
         */
        val instance by lazy { ClientIiko() }
    }
}
