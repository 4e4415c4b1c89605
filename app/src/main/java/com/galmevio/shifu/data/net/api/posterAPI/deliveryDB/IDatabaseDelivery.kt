package com.galmevio.shifu.data.net.api.posterAPI.deliveryDB

import com.galmevio.shifu.data.net.api.posterAPI.responses.DeliveryOrder
import io.reactivex.Maybe
import io.reactivex.Observable

/** Delivery data kept in Firebase next to the Poster orders. */
interface IDatabaseDelivery {

    /** The delivery state of Poster transaction [id] filed under day [countDays]; empty if absent. */
    fun getOrder(id: String, countDays: String): Maybe<DeliveryOrder>

    /** Product id to description; emits once, then completes. */
    fun getDescriptionForProducts(): Observable<Map<String, String>>
}
