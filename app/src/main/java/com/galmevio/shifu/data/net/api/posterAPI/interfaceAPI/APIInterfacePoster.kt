package com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI

import com.galmevio.shifu.data.net.api.posterAPI.responses.FreeTables
import com.galmevio.shifu.data.net.api.posterAPI.responses.IncomingOrder
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterCategory
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterClient
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterGroup
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterProduct
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterPromotion
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterResponse
import com.galmevio.shifu.data.net.api.posterAPI.responses.PosterTransaction
import com.galmevio.shifu.data.net.api.posterAPI.responses.PromotionProduct
import com.galmevio.shifu.domain.model.poster.pojo.myOrders.Response
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.Response as ProductLine

/**
 * The Poster POS API (paths relative to "<domainAPI>/api/", token added by ClientPoster) and the
 * Telegram message call. The methods without HTTP annotations are built on those by
 * APIPosterObservers, which also delivers the presenters' calls on the main thread.
 */
interface APIInterfacePoster {

    @GET("menu.getCategories")
    fun getCategories(): Single<PosterResponse<List<PosterCategory>>>

    @GET("menu.getProducts")
    fun getProducts(): Single<PosterResponse<List<PosterProduct>>>

    @GET("storage.getStorageLeftovers")
    fun getStorageLeftovers(): Single<PosterResponse<List<PosterProduct.Leftover>>>

    /** [phone] in international format, "+380...". */
    @GET("clients.getClients")
    fun getClients(@Query("phone") phone: String): Single<PosterResponse<List<PosterClient>>>

    /** Answers the new client id. */
    @FormUrlEncoded
    @POST("clients.createClient")
    fun createClient(@FieldMap fields: Map<String, String>): Single<PosterResponse<Long>>

    @FormUrlEncoded
    @POST("clients.updateClient")
    fun updateClient(@FieldMap fields: Map<String, String>): Single<PosterResponse<Any>>

    /** Adds [count] bonus points (minor currency units) to the client; answers the new balance. */
    @FormUrlEncoded
    @POST("clients.changeClientBonus")
    fun changeClientBonus(@Query("token") token: String, @Field("client_id") clientId: String,
                          @Field("count") count: Long): Single<PosterResponse<Any>>

    @GET("clients.getGroups")
    fun getGroups(): Single<PosterResponse<List<PosterGroup>>>

    @GET("clients.getPromotions")
    fun getPosterPromotions(): Single<PosterResponse<List<PosterPromotion>>>

    /** The client's transactions between two days given as yyyyMMdd. */
    @GET("dash.getTransactions?type=clients")
    fun getTransactions(@Query("id") clientId: String, @Query("dateFrom") dateFrom: String,
                        @Query("dateTo") dateTo: String): Single<PosterResponse<List<PosterTransaction>>>

    @GET("dash.getTransactionProducts")
    fun getTransactionProducts(@Query("transaction_id") transactionId: Int): Observable<PosterResponse<List<ProductLine>>>

    /** [date] as dd-MM-yyyy HH:mm, [duration] in seconds. */
    @GET("incomingOrders.getTablesForReservation")
    fun getTablesForReservation(@Query("spot_id") spotId: String, @Query("date_reservation") date: String,
                                @Query("duration") duration: Long,
                                @Query("guests_count") guestsCount: Int): Single<PosterResponse<FreeTables>>

    @FormUrlEncoded
    @POST("incomingOrders.createReservation")
    fun createReservation(@FieldMap fields: Map<String, String>): Single<PosterResponse<IncomingOrder>>

    @POST("incomingOrders.createIncomingOrder")
    fun createIncomingOrder(@Body order: Map<String, @JvmSuppressWildcards Any>): Single<PosterResponse<IncomingOrder>>

    /** Telegram Bot API sendMessage; [url] is "https://api.telegram.org/bot<token>/sendMessage". */
    @GET
    fun sendMessage(@Url url: String, @Query("chat_id") chatId: String, @Query("text") text: String): Single<ResponseBody>

    /** The client with this phone number (any format); fails when there is none. */
    fun getUser(phone: String): Single<PosterClient>

    /** Adds [bonus] (currency units, "12.50" or "12,50") to the client's points. */
    fun changeUserBonuses(token: String, clientId: String, bonus: String): Single<PosterResponse<Any>>

    /** Marks the client as ordering through the app: its country becomes [country]. */
    fun postEditProfileGroup(clientId: Int, country: String): Single<PosterResponse<Any>>

    /** The client's transactions between two days given as yyyy-MM-dd. */
    fun getMyOrders(clientId: Int, dateFrom: String, dateTo: String): Observable<PosterResponse<List<Response>>>

    /** Each running promotion with the products it applies to, then completes. */
    fun getPromotions(): Flowable<PromotionProduct>

    /** Sends [message] to chat [chatId] by the bot with [token], by default the configured one. */
    fun sendOrderTelegram(message: String, chatId: String, token: String? = null): Single<ResponseBody>
}
