/*
 * Declares one Retrofit call that posts message and email as form fields to send_order_email. It
 * emits the raw response body once.
 */
package com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The app's own back end: mails order copies. */
interface IThinkersAPI {

    @FormUrlEncoded
    @POST("send_order_email")
    fun sendOrderEmail(@Field("message") message: String, @Field("email") email: String): Single<ResponseBody>
}
