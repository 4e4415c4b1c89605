/*
 * Reads the banners node once and maps each child to a Banner.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.promotions

import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.entities.Banner
import com.galmevio.shifu.di.kodein.KodeinX
import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Single

/** Path: "banners" (list or map of Banner); empty when missing. */
class PromotionsApi : IPromotionsApi {

    private val reference: DatabaseReference = KodeinX.kodein.instance()

    /**
     * Children whose value is null are dropped by mapNotNull; the node's child order is kept.
     */
    override fun getBanners(): Single<List<Banner>> =
            RxFirebaseDatabase.observeSingleValueEvent(reference.child("banners"))
                    .map { banners -> banners.children.mapNotNull { it.getValue(Banner::class.java) } }
                    .toSingle(listOf())
}
