/*
 * Builds a Retrofit client for the Google Maps web services that returns RxJava2 results and
 * parses answers with Gson. Each request first passes an interceptor that appends the key query
 * parameter, then a logger that logs only in debug builds.
 */
package com.galmevio.shifu.data.net.api.googlemap

import com.galmevio.shifu.App
import com.galmevio.shifu.BuildConfig
import com.galmevio.shifu.R
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the Google Maps web API client, keyed with the app's google_api_key. */
class GoogleMapClient {

    fun build(): IGoogleMapApi {
        // Read from string resources on each call, so build needs the app component to be ready.
        val key = App.getComponent().context.getString(R.string.google_api_key)
        val httpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(request.newBuilder()
                    .url(request.url().newBuilder().addQueryParameter("key", key).build())
                    .build())
            }
            .addInterceptor(HttpLoggingInterceptor().apply { level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BASIC else HttpLoggingInterceptor.Level.NONE })
            .build()
        // The paths in IGoogleMapApi are relative and resolve under maps/api/, so the base must
        // keep its trailing slash.
        return Retrofit.Builder()
            .baseUrl("https://maps.googleapis.com/maps/api/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build().create(IGoogleMapApi::class.java)
    }
}
