package com.galmevio.shifu.epayments.clever.api

import com.galmevio.shifu.data.utils.RetrofitUtil
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Clever payment API: creates a payment with its page URL, reports its status. */
interface ICleverApi {

    companion object {
        fun createApi(): ICleverApi = RetrofitUtil.getBaseJsonRetrofit("https://api.clever.ua/v1/").create(ICleverApi::class.java)
    }

    /** [amount] in minor units (kopecks). */
    @FormUrlEncoded
    @POST("payments")
    fun createPayment(@Field("key") key: String, @Field("amount") amount: Long, @Field("description") description: String): Single<Payment>

    @GET("payments/{id}")
    fun getPayment(@Path("id") id: String, @Query("key") key: String): Single<Payment>

    /** status: "created", "success", "error"... */
    class Payment(val id: String = "", val url: String? = null, val status: String? = null)
}
