/*
 * Reads and writes on the award nodes. Every per-client path goes through user, which keys the
 * client by formatted phone, so reads and writes for one client always reach the same node.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.awards

import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.view.utils.TextHelper
import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Completable
import io.reactivex.Single

/** Paths: "awards" (AwardsInfo), "userAwards/<formatted phone>" (UserAwardsInfo). */
class AwardsApi : IAwardsApi {

    private val reference: DatabaseReference = KodeinX.kodein.instance()

    /** Fails with NoSuchElementException when no promotion is set up. */
    override fun getInfo(): Single<AwardsInfo> =
            RxFirebaseDatabase.observeSingleValueEvent(reference.child("awards"), AwardsInfo::class.java).toSingle()

    /** A client without a record gets an empty one. */
    override fun getUserAwardsInfo(phone: String): Single<UserAwardsInfo> =
            RxFirebaseDatabase.observeSingleValueEvent(user(phone), UserAwardsInfo::class.java).toSingle(UserAwardsInfo())

    /**
     * Replaces the whole client record, balance and counts together.
     */
    override fun setUserAwardsInfo(phone: String, userAwardsInfo: UserAwardsInfo): Completable =
            RxFirebaseDatabase.setValue(user(phone), userAwardsInfo)

    /**
     * Writes only the balance child and leaves counts untouched, then emits the value passed in
     * once the write completes.
     */
    override fun setBalance(phone: String, balance: Int): Single<Int> =
            RxFirebaseDatabase.setValue(user(phone).child("balance"), balance).toSingleDefault(balance)

    private fun user(phone: String) = reference.child("userAwards").child(TextHelper.formatPhoneNumber(phone))
}
