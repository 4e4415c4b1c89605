/*
 * A single RxJava call that emits the full banner list at once.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.promotions

import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.entities.Banner
import io.reactivex.Single

/** Promotion banners of every city. */
interface IPromotionsApi {

    fun getBanners(): Single<List<Banner>>
}
