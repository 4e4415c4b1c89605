/*
 * Declares the iiko Retrofit endpoints, each returning an RxJava2 Observable or Single, plus the
 * small answer types Gson fills from their JSON. Paths are relative to the client's base URL;
 * @Query values are appended to the URL, and @Body objects go out as JSON. A caller first gets a
 * token from auth/access_token and passes it to the other calls, and most calls also need the
 * organization id.
 */
package com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface

import com.galmevio.shifu.data.repository.impl.RefillBalance
import com.galmevio.shifu.domain.model.iiko.pojo.CreateOrUpdateUserIiko.CreateOrUpdateUserIiko
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.AddOrderToIiko
import com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko.ProductsIiko
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser.IikoHistoryOrdersUser
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser.ResponseUserIiko
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** iiko Biz API (api/0); every call but the token one needs an access_token. */
interface APIIikoInterface {

    /**
     * Declared as String, so the client's raw-string converter strips the JSON quotes and the
     * token arrives as plain text.
     */
    @GET("auth/access_token")
    fun getIikoGetUserTokenObservable(
        @Query("user_id") userId: String, @Query("user_secret") password: String
    ): Observable<String>

    @GET("customers/get_customer_by_phone")
    fun getUserIikoObservable(
        @Query("phone") phone: String, @Query("access_token") token: String,
        @Query("organization") organizationId: String
    ): Observable<ResponseUserIiko>

    /** Answers the raw body: empty or "{}" on success. */
    @POST("customers/create_or_update")
    fun createOrUpdateUserObservable(
        @Body user: CreateOrUpdateUserIiko, @Query("access_token") token: String,
        @Query("organization") organizationId: String
    ): Single<String>

    /**
     * The answer is read into WalletOperationIiko; success and errorMessage stay null when the
     * body lacks them.
     */
    @POST("customers/refill_balance")
    fun createOrUpdateUserWalletIikoObservable(
        @Body refillBalance: RefillBalance, @Query("access_token") token: String,
        @Query("organization") organizationId: String
    ): Observable<WalletOperationIiko>

    /**
     * cityId selects the city whose streets come back, and each street is parsed into a StreetIiko
     * with id and name.
     */
    @GET("streets/streets")
    fun getStreetsListIikoObservable(
        @Query("access_token") token: String, @Query("organization") organizationId: String,
        @Query("city") cityId: String
    ): Single<List<StreetIiko>>

    /**
     * requestTimeout goes out as a query string, not a number, so the caller formats it.
     */
    @POST("orders/add")
    fun postOrderToIikoObservable(
        @Body order: AddOrderToIiko, @Query("access_token") token: String,
        @Query("request_timeout") requestTimeout: String
    ): Observable<PostOrderIikoResponse>

    /** Validates an order without placing it; problem is null when it can be placed. */
    @POST("orders/checkCreate")
    fun checkOrder(
        @Body order: AddOrderToIiko, @Query("access_token") token: String,
        @Query("request_timeout") requestTimeout: String
    ): Observable<OrderCheckIiko>

    /**
     * Here the organization id is part of the path, not a query parameter as in the other calls.
     */
    @GET("nomenclature/{organizationId}")
    fun getProductListIikoObservable(
        @Path("organizationId") organizationId: String, @Query("access_token") token: String
    ): Observable<ProductsIiko>

    @GET("orders/deliveryHistoryByPhone")
    fun getHistoryUserObservable(
        @Query("organization") organizationId: String, @Query("phone") phone: String,
        @Query("access_token") token: String
    ): Observable<IikoHistoryOrdersUser>
}

/**
 * Every answer class has nullable defaults, so a missing JSON key leaves null instead of failing
 * the parse.
 */
class StreetIiko(val id: String? = null, val name: String? = null)

class WalletOperationIiko(val success: Boolean? = null, val errorMessage: String? = null)

class OrderCheckIiko(val problem: String? = null)

/** Answer to orders/add: the placed order, or errorInfo when it was refused. */
class PostOrderIikoResponse(val orderInfo: OrderInfo, val errorInfo: Any? = null) {
    class OrderInfo(val orderId: String? = null, val number: String? = null, val status: String? = null)
}
