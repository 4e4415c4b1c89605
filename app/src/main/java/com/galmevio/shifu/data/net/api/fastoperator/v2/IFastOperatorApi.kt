/*
 * getCustomer sends Login and Phone as query parameters, and createCustomer posts customer XML as
 * the XML form field to EditCustomer. Both answers are Response envelopes, parsed into the nested
 * classes by the client's converter.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v2

import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.customer.Customer
import io.reactivex.Single
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Fast Operator API v2: customer calls answer an envelope around their result. */
interface IFastOperatorApi {

    @GET("GetCustomer")
    fun getCustomer(@Query("Login") login: String, @Query("Phone") phone: String): Single<CustomerResponse>

    @FormUrlEncoded
    @POST("EditCustomer")
    fun createCustomer(@Field("XML") customerData: String): Single<ResultResponse>

    @Root(name = "Response", strict = false)
    class CustomerResponse {
        // Required element: a Response without a Customer child fails to parse instead of yielding
        // this default Customer.
        @field:Element(name = "Customer")
        var customer: Customer = Customer()
    }

    @Root(name = "Response", strict = false)
    class ResultResponse {
        /**
         * False when the Success attribute is missing.
         */
        @field:Attribute(name = "Success", required = false)
        var success: Boolean = false
    }
}
