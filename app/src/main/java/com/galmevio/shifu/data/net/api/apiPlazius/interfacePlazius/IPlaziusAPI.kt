package com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** Plazius loyalty API (api/0). */
interface IPlaziusAPI {

    @GET("auth/access_token")
    fun getToken(@Query("user_id") userId: String, @Query("user_secret") password: String): Observable<String>

    @GET("customers/get_balance")
    fun getBonuses(
        @Query("access_token") token: String, @Query("organization") organization: String,
        @Query("phone") phone: String
    ): Observable<PlaziusBonuses>
}

/** Balances of a customer by kind; "free" is the spendable bonus amount. */
class PlaziusBonuses(val value: Map<String, String?> = emptyMap())
