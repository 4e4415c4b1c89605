/*
 * Builds a Retrofit client for an R-Keeper XML interface. Every operation POSTs an RkQuery body to
 * one endpoint, and only the body decides what the server returns. Read calls default to
 * predefined queries, while creating and saving orders need a query built by the caller. createApi
 * takes the domain from the Kodein-provided Constants and sets up an OkHttp client that checks TLS
 * against the platform trust store, waits up to 60 seconds per phase, logs bodies only in debug
 * builds and answers authentication challenges with Basic credentials.
 */
package com.galmevio.shifu.data.net.api.rkeeper

import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.BuildConfig
import com.galmevio.shifu.data.net.api.rkeeper.pojo.CreateOrderResponse
import com.galmevio.shifu.data.net.api.rkeeper.pojo.MenuResponse
import com.galmevio.shifu.data.net.api.rkeeper.pojo.ModifiersResponse
import com.galmevio.shifu.data.net.api.rkeeper.pojo.ModifiersShamesResponse
import com.galmevio.shifu.data.net.api.rkeeper.pojo.PricesResponse
import com.galmevio.shifu.data.net.api.rkeeper.pojo.RkQuery
import com.galmevio.shifu.data.utils.RetrofitUtil
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.Single

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All seven methods share the path xmlinterface.xml, so a new operation is added as a new RkQuery
 * rather than a new endpoint.
 */
interface RKeeperApi {

    /**
     * A call with no argument sends RkQuery.GROUPS_QUERY; getProducts decodes into the same
     * MenuResponse and differs only by the query it sends.
     */
    @POST("xmlinterface.xml")
    fun getCategories(@Body groupQuery: RkQuery = RkQuery.GROUPS_QUERY): Single<MenuResponse>

    @POST("xmlinterface.xml")
    fun getProducts(@Body productQuery: RkQuery = RkQuery.PRODUCTS_QUERY): Single<MenuResponse>

    @POST("xmlinterface.xml")
    fun getModifiers(@Body modifiersQuery: RkQuery = RkQuery.MODIFIERS_QUERY): Single<ModifiersResponse>

    @POST("xmlinterface.xml")
    fun getModifiersShames(@Body shamesQuery: RkQuery = RkQuery.MOD_SHAMES_QUERY): Single<ModifiersShamesResponse>

    @POST("xmlinterface.xml")
    fun getPrices(@Body pricesQuery: RkQuery = RkQuery.PRICES_QUERY): Single<PricesResponse>

    /**
     * createOrder and saveOrder have no default query and decode into the same CreateOrderResponse
     * type.
     */
    @POST("xmlinterface.xml")
    fun createOrder(@Body orderQuery: RkQuery): Single<CreateOrderResponse>

    @POST("xmlinterface.xml")
    fun saveOrder(@Body orderQuery: RkQuery): Single<CreateOrderResponse>

    companion object {

        const val SPECIES_DISH = "psDish"
        const val STATUS_ACTIVE = "rsActive"

        // Each call builds a new Retrofit and OkHttpClient and reads the domain at that moment.
        fun createApi(): RKeeperApi {
            val domain = KodeinX.kodein.instance<Constants>().domainAPI
            return RetrofitUtil.getBaseXmlBuilder(domain)
                    .apply {
                        // Сертификат сервера R-Keeper проверяется по доверенным сертификатам системы
                        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        // The cast selects the KeyStore overload of init over the
                        // ManagerFactoryParameters one; a null key store makes the factory use the
                        // platform default.
                        trustManagerFactory.init(null as KeyStore?)
                        // Only the first trust manager is used, and the cast throws if it is not
                        // an X509TrustManager; the same instance goes to sslSocketFactory below
                        // together with the socket factory built on it.
                        val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager

                        val sslContext = SSLContext.getInstance("SSL")
                        // Null key managers mean the client offers no certificate of its own.
                        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())

                        client(OkHttpClient.Builder()
                                .readTimeout(60, TimeUnit.SECONDS)
                                .writeTimeout(60, TimeUnit.SECONDS)
                                .connectTimeout(60, TimeUnit.SECONDS)
                                .addInterceptor(HttpLoggingInterceptor()
                                        .apply { level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE })
                                .sslSocketFactory(sslContext.socketFactory, trustManager)
                                .hostnameVerifier(OkHostnameVerifier.INSTANCE)
                                .connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS))
                                .authenticator(object : Authenticator {
                                    // OkHttp calls this only after a 401 challenge, so the first
                                    // request goes out without credentials and is then retried
                                    // with the header returned here.
                                    override fun authenticate(route: Route?, response: Response): Request? {
                                        val credential = Credentials.basic("<RKEEPER_LOGIN>", "<RKEEPER_PASSWORD>")
                                        // newBuilder keeps the URL, body and other headers of the
                                        // rejected request, and header replaces any Authorization
                                        // already present instead of adding a second one.
                                        return response.request().newBuilder()
                                                .header("Authorization", credential)
                                                .build()
                                    }
                                })
                                .build())
                    }
                    .build()
                    .create(RKeeperApi::class.java)
        }
    }
}
