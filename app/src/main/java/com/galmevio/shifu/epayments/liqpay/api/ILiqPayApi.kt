/*
 * Builds LiqPay request payloads and signatures, and declares the two form-posted endpoints they
 * are sent to. A caller fills a parameter map with createCheckoutParams or
 * createCheckStatusParams. It turns that map into the data field with createBase64Data and into
 * the signature field with createSignature, using the same map for both. It then passes both
 * fields to checkout or checkStatus on a client from createApi. The status constants are the
 * values a caller compares a returned status against.
 */
package com.galmevio.shifu.epayments.liqpay.api

import android.util.Base64

import com.galmevio.shifu.data.utils.RetrofitUtil
import com.galmevio.shifu.epayments.liqpay.pojo.StatusResponse

import io.reactivex.Single

import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ILiqPayApi {

    companion object {
        /**
         * Base for the relative paths in the annotations below, so "request" resolves under
         * .../api/request and "3/checkout" under .../api/3/checkout.
         */
        private const val URL = "https://www.liqpay.ua/api/"

        const val STATUS_SUCCESS = "success"
        const val STATUS_ERROR = "error"
        const val STATUS_FAILURE = "failure"
        const val STATUS_SUBSCRIBED = "subscribed"
        const val STATUS_UNSUBSCRIBED = "unsubscribed"
        const val STATUS_REVERSED = "reversed"
        const val STATUS_WAIT_ACCEPT = "wait_accept"

        fun createApi(): ILiqPayApi {
            return RetrofitUtil.getBaseJsonRetrofit(URL).create(ILiqPayApi::class.java)
        }

        fun createCheckoutParams(
                publicKey: String,
                id: String,
                phone: String,
                sum: Double,
                description: String,
                language: String = "uk",
                currency: String = "UAH"
        ): Map<String, String> {

            val map = HashMap<String, String>()

            map["version"] = "3"
            map["public_key"] = publicKey
            map["action"] = "pay"
            map["paytypes"] = "card"
            // Double.toString keeps a decimal point, so a sum of 100 is sent as "100.0" and 12.5
            // as "12.5".
            map["amount"] = sum.toString()
            map["currency"] = currency
            map["customer"] = phone
            map["description"] = description
            map["order_id"] = id
            map["language"] = language

            return map
        }

        fun createCheckStatusParams(publicKey: String, id: String): Map<String, String> {

            val map = HashMap<String, String>()

            map["version"] = "3"
            map["action"] = "status"
            map["order_id"] = id
            map["public_key"] = publicKey

            return map
        }

        fun createStartPayUrl(language: String = "uk") = "https://www.liqpay.ua/$language/checkout"

        fun createBase64Data(params: Map<String, String>): String {
            // NO_WRAP keeps the Base64 text on one line so it can go out as a single form field.
            val json = JSONObject(params).toString()
            return Base64.encodeToString(json.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
        }


        fun createSignature(params: Map<String, String>, privateKey: String): String {
            val base64Data = createBase64Data(params)
            // The signature is Base64 of the SHA-1 of the private key, the Base64 data and the
            // private key again. Because it re-encodes the params itself, the map must be the same
            // one used for the data field, or the two will not match.
            return Base64.encodeToString(sha1("$privateKey$base64Data$privateKey"), Base64.NO_WRAP)
        }

        private fun sha1(data: String): ByteArray {
            val md = MessageDigest.getInstance("SHA-1")
            md.reset()
            md.update(data.toByteArray(Charset.forName("UTF-8")))
            return md.digest()
        }
    }

    @FormUrlEncoded
    @POST("request")
    fun checkStatus(
            @Field("data") data: String,
            @Field("signature") signature: String
    ): Single<StatusResponse>

    @FormUrlEncoded
    @POST("3/checkout")
    fun checkout(
            @Field("data") data: String,
            @Field("signature") signature: String
    ): Single<Response<ResponseBody>>
}
