/*
 * Builds Retrofit instances for JSON or XML endpoints that share one client setup: 60-second
 * timeouts, RxJava2 call adapters, and an HTTP logger that prints full bodies only in debug
 * builds.
 */
package com.galmevio.shifu.data.utils

import com.galmevio.shifu.BuildConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

internal object RetrofitUtil {

  /**
   * A getter, so each read yields a fresh builder and each Retrofit built below gets its own
   * OkHttpClient.
   */
  val baseClientBuilder: OkHttpClient.Builder
    get() = OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(baseHttpLoggingInterceptor)

  val baseHttpLoggingInterceptor: HttpLoggingInterceptor
    get() {
      val interceptor = HttpLoggingInterceptor()
      interceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
      return interceptor
    }

  fun getBaseJsonRetrofit(url: String): Retrofit {
    return getBaseJsonBuilder(url).build()
  }

  fun getBaseJsonBuilder(url: String): Retrofit.Builder {
    return Retrofit.Builder()
        .baseUrl(url)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(baseClientBuilder.build())
  }

  /**
   * Differs from the JSON builder only in the Simple XML converter; callers may add settings
   * before build().
   */
  fun getBaseXmlBuilder(url: String): Retrofit.Builder {
    return Retrofit.Builder()
        .baseUrl(url)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(SimpleXmlConverterFactory.create())
        .client(baseClientBuilder.build())
  }
}
