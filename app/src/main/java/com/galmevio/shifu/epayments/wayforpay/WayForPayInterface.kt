package com.galmevio.shifu.epayments.wayforpay

import com.galmevio.shifu.epayments.wayforpay.entities.CheckStatusRequest
import com.galmevio.shifu.epayments.wayforpay.entities.CheckStatusResponse
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** WayForPay: the purchase page and the merchant API. */
interface WayForPayInterface {
    /** Posts a WayForPayBody form; the answer is the payment page (HTML). */
    @POST("https://secure.wayforpay.com/pay")
    fun pay(@Body body: RequestBody): Single<Response<ResponseBody>>

    @POST("api")
    fun checkStatus(@Body request: CheckStatusRequest): Single<CheckStatusResponse>
}
