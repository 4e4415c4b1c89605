package com.galmevio.shifu.data.net.api.googlemap

import com.galmevio.shifu.data.net.api.googlemap.entities.GeoCodingResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** Google Geocoding API; GoogleMapClient adds the API key to every call. */
interface IGoogleMapApi {

    @GET("geocode/json")
    fun getCoordinates(@Query("address") address: String): Single<GeoCodingResponse>
}
