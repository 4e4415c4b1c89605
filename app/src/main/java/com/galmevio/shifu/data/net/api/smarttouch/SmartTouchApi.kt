/*
 * Declares the JSON Retrofit API for the SmartTouch POS web service. It creates guests, cards,
 * order headers and order items, and it reads the price list, orders, order items, guests and
 * product photos. createApi adds a fixed Authorization header to every request through an
 * interceptor. createPhotoUrl builds the same address that getProductPhoto requests, for code that
 * loads images by URL.
 */
package com.galmevio.shifu.data.net.api.smarttouch

import com.galmevio.shifu.data.net.api.smarttouch.pojo.CreateCardRequest
import com.galmevio.shifu.data.net.api.smarttouch.pojo.CreateOrderItemRequest
import com.galmevio.shifu.data.net.api.smarttouch.pojo.CreateOrderRequest
import com.galmevio.shifu.data.net.api.smarttouch.pojo.CreateUserRequest
import com.galmevio.shifu.data.net.api.smarttouch.pojo.Guest
import com.galmevio.shifu.data.net.api.smarttouch.pojo.Order
import com.galmevio.shifu.data.net.api.smarttouch.pojo.OrderItem
import com.galmevio.shifu.data.net.api.smarttouch.pojo.Product
import com.galmevio.shifu.data.net.api.smarttouch.pojo.Query
import com.galmevio.shifu.data.net.api.smarttouch.pojo.Result
import com.galmevio.shifu.data.utils.RetrofitUtil

import io.reactivex.Single

import okhttp3.Interceptor
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SmartTouchApi {

    /**
     * Order headers and order items are posted in separate calls; this interface neither links
     * them nor enforces an order between them.
     */
    @POST("webapi/object/order_items")
    fun setOrderItem(@Body orderItem: CreateOrderItemRequest): Single<Result>

    @POST("webapi/object/orders")
    fun setOrderHeader(@Body orderHeader: CreateOrderRequest): Single<Result>

    @POST("webapi/object/guests")
    fun createUser(@Body user: CreateUserRequest): Single<Result>

    @POST("webapi/object/cards")
    fun createUserCard(@Body user: CreateCardRequest): Single<Result>

    @GET("webapi/func_call/pos_price_list_new")
    fun getMenu(): Single<Product.ProductsResponse>

    /**
     * Both query endpoints take the filter as a POSTed Query body and return wrapper response
     * types rather than bare lists.
     */
    @POST("webapi/object/query_new/orders")
    fun getOrders(@Body query: Query): Single<Order.OrdersResponse>

    @POST("webapi/object/query_new/order_items")
    fun getOrderItems(@Body query: Query): Single<OrderItem.OrderItemResponse>

    /**
     * The raw ResponseBody holds an open stream that the caller has to read or close.
     */
    @GET("dictionary/menu/photoItem/{photo_id}")
    fun getProductPhoto(@Path("photo_id") photoId: String): Single<ResponseBody>

    @GET("webapi/func_call/guests_list")
    fun getUsers(): Single<Guest.GuestsResponse>

    companion object {

        fun createApi(): SmartTouchApi {
            return RetrofitUtil.getBaseJsonBuilder(URL)
                    .client(RetrofitUtil.baseClientBuilder
                            .addInterceptor(Interceptor { chain ->
                                chain.proceed(chain.request().newBuilder()
                                        .addHeader("Authorization", "<SMARTTOUCH_API_TOKEN>")
                                        .build())
                            })
                            .build())
                    .build()
                    .create(SmartTouchApi::class.java)
        }

        // URL ends with a slash, so photoId 42 gives the base address followed by
        // dictionary/menu/photoItem/42, which matches getProductPhoto's path.
        fun createPhotoUrl(photoId: Long) = "${URL}dictionary/menu/photoItem/$photoId"

        // This is also the Retrofit base URL, which Retrofit accepts only when it ends with '/'.
        private const val URL = "https://v1.smarttouchpos.eu/"
        const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

        const val SUCCESS_RESPONSE = "ok"

    }
}
