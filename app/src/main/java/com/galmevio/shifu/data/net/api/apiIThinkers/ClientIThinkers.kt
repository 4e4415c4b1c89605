/*
 * Builds one shared Retrofit API object for a fixed backend and hands it out through a lazily
 * created singleton. Construction first asks the app's injection component to fill telegramLogger,
 * then build() uses it to make a lenient Gson converter, an OkHttp client with two interceptors
 * and an RxJava2 call adapter. getInstance() returns the ClientHelper instance, so callers share
 * one client.
 */
package com.galmevio.shifu.data.net.api.apiIThinkers

import com.galmevio.shifu.BuildConfig
import com.google.gson.GsonBuilder
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI
import com.galmevio.shifu.data.utils.TelegramLogger
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ClientIThinkers {

    @Inject
    lateinit var telegramLogger: TelegramLogger

    lateinit var api: IThinkersAPI

    init {
        // Injection must come first, because build() reads telegramLogger and reading an unset
        // lateinit throws UninitializedPropertyAccessException.
        App.getComponent().inject(this)
        build()
    }

    fun build(){
        val gson = GsonBuilder()
                .setLenient()
                .create()

        val logging = HttpLoggingInterceptor()
        // BODY logs headers and bodies of each call in debug builds; NONE logs nothing in release.
        logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // Interceptors run in the order added, so the logging one sees each request before
        // telegramLogger's interceptor.
        val httpClient = OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor(telegramLogger.loggingInterceptor)
                .build()

        // Calling build() again replaces api with a freshly built client.
        api = Retrofit.Builder()
                .baseUrl("https://app-backend.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build().create(IThinkersAPI::class.java)
    }

    /**
     * The holder is initialised on first access to CLIENT_ITHINKERS, and JVM class initialisation
     * makes that happen once, even across threads.
     */
    private object ClientHelper {
        val CLIENT_ITHINKERS = ClientIThinkers()
    }

    companion object {
        fun getInstance(): ClientIThinkers {
            return ClientHelper.CLIENT_ITHINKERS
        }
    }
}
