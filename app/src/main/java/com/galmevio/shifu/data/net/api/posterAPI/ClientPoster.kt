package com.galmevio.shifu.data.net.api.posterAPI

import com.galmevio.shifu.BuildConfig
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster
import com.galmevio.shifu.data.utils.TelegramLogger
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit client of the Poster API at Constants.domainAPI; every Poster call carries the token. */
class ClientPoster {

    @Inject
    lateinit var mTelegramLogger: TelegramLogger

    val api: APIInterfacePoster

    init {
        // Must run first, because the interceptor chain below reads the lateinit mTelegramLogger,
        // which throws until it is set.
        App.getComponent().inject(this)
        val constants = Constants.instance
        // HttpUrl.get throws IllegalArgumentException when domainAPI does not form a valid http or
        // https URL.
        val baseUrl = HttpUrl.get(constants.domainAPI.trimEnd('/') + "/api/")
        val logging = HttpLoggingInterceptor().apply { level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE }
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(mTelegramLogger.loggingInterceptor)
            .addInterceptor { chain ->
                val request = chain.request()
                val url = request.url()
                // Added last, so the logs never show the token. Only Poster calls get it, and only
                // when the call did not pass one
                chain.proceed(
                    if (url.host() == baseUrl.host() && url.queryParameter("token") == null)
                        request.newBuilder().url(url.newBuilder().addQueryParameter("token", constants.tokenAPI).build()).build()
                    else request
                )
            }
            .build()
        // Passing the parsed HttpUrl gives Retrofit the same host that the token check compares
        // against.
        api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build().create(APIInterfacePoster::class.java)
    }
}
