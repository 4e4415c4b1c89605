/*
 * Declares the Retrofit endpoints used by FastOperatorClient. Each one returns an RxJava Single
 * that emits one converted response or an error. Reads use query parameters. Writes send form
 * fields that carry pre-built strings.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v1

import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.customer.Customer
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.menu.Menu
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.orders.Orders
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.postorder.OrderSuccess
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.streets.Streets
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IFastOperatorApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null brand drops Brand from
     * the request.
     */
    @GET("GetMenu")
    fun getProductList(@Query("Brand") brand: String?): Single<Menu>

    @GET("GetCustomer")
    fun getCustomer(
        @Query("Login") login: String, @Query("Phone") phone: String
    ): Single<Customer>

    @FormUrlEncoded
    @POST("EditCustomer")
    fun createCustomer(@Field("XML") customerData: String): Single<Boolean>

    @FormUrlEncoded
    @POST("AddOrder")
    fun addOrder(
        @Field("Order") orderData: String,
        @Field("OrderText") orderText: String
    ): Single<OrderSuccess>

    @GET("GetLoginExists")
    fun isCustomerExists(@Query("Login") userLogin: String): Single<Boolean>

    @GET("GetStreets")
    fun getStreets(@Query("CityCode") cityCode: String): Single<Streets>

    /**
     * The empty parameters stay in the path, and Retrofit adds Login after them, giving
     * GetOrders?Phone=&OrderCode=&Brand=&Rank1=&Rank2=&Login=value.
     */
    @GET("GetOrders?Phone=&OrderCode=&Brand=&Rank1=&Rank2=")
    fun getOrders(@Query("Login") userLogin: String): Single<Orders>

}
