package com.galmevio.shifu.data.net.api.firebaseAPI.awards

import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo
import io.reactivex.Completable
import io.reactivex.Single

/** The awards promotion and each client's award progress. */
interface IAwardsApi {

    fun getInfo(): Single<AwardsInfo>

    fun getUserAwardsInfo(phone: String): Single<UserAwardsInfo>

    fun setUserAwardsInfo(phone: String, userAwardsInfo: UserAwardsInfo): Completable

    /** Emits the balance written. */
    fun setBalance(phone: String, balance: Int): Single<Int>
}
