/*
 * Declares the Viva Wallet order and transaction calls for Retrofit with JSON bodies; each call
 * takes the Authorization header from the caller.
 */
package com.galmevio.shifu.epayments.vivawallet.api

import com.galmevio.shifu.data.utils.RetrofitUtil
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** Viva Wallet payment orders (Basic auth merchantId:apiKey). */
interface IVivaWalletApi {

    companion object {
        /**
         * Serves both as the Retrofit base URL and as the base of the checkout page the activity
         * loads.
         */
        const val URL = "https://www.vivapayments.com/"

        fun createApi(): IVivaWalletApi = RetrofitUtil.getBaseJsonRetrofit(URL).create(IVivaWalletApi::class.java)
    }

    @POST("api/orders")
    fun createOrder(@Header("Authorization") auth: String, @Body order: Order): Single<OrderResult>

    /**
     * Takes the numeric order code from createOrder as the ordercode query parameter.
     */
    @GET("api/transactions")
    fun getTransactions(@Header("Authorization") auth: String, @Query("ordercode") orderCode: Long): Single<Transactions>

    /** [amount] in cents. */
    class Order(@SerializedName("Amount") val amount: Long, @SerializedName("SourceCode") val sourceCode: String)

    /**
     * OrderCode defaults to 0 when the answer lacks it.
     */
    class OrderResult(@SerializedName("OrderCode") val orderCode: Long = 0)

    class Transactions(@SerializedName("Transactions") val transactions: List<Transaction>? = null)

    /** statusId: "F" finished (paid), "A" in progress, "E" error, "X" cancelled... */
    class Transaction(@SerializedName("StatusId") val statusId: String? = null)
}
