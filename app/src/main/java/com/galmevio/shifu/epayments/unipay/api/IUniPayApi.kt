/*
 * Declares the two UniPay calls as Retrofit JSON endpoints. createCheckout returns the order's
 * page URL and hash id, and checkStatus asks about that order by the same hash id.
 */
package com.galmevio.shifu.epayments.unipay.api

import com.galmevio.shifu.data.utils.RetrofitUtil
import com.galmevio.shifu.epayments.unipay.entities.OrderRequest
import com.galmevio.shifu.epayments.unipay.entities.OrderResponse
import com.galmevio.shifu.epayments.unipay.entities.StatusRequest
import com.galmevio.shifu.epayments.unipay.entities.StatusResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** UniPay checkout API. */
interface IUniPayApi {

    companion object {
        fun createApi(): IUniPayApi =
            RetrofitUtil.getBaseJsonRetrofit("https://apiv2.unipay.com/custom/checkout/v1/").create(IUniPayApi::class.java)
    }

    /** Creates an order; its answer holds the payment page URL. */
    @POST("createorder")
    fun createCheckout(@Body order: OrderRequest): Single<OrderResponse>

    /**
     * Both request bodies carry a Hash field that Md5Util computes from the secret key and the
     * other fields.
     */
    @POST("order/status")
    fun checkStatus(@Body request: StatusRequest): Single<StatusResponse>
}
