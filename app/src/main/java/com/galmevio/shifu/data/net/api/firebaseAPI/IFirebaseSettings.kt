package com.galmevio.shifu.data.net.api.firebaseAPI

import com.galmevio.shifu.domain.model.shifu.firebaseModel.Settings
import com.galmevio.shifu.domain.model.shifu.firebaseModel.UpdateControll
import io.reactivex.Flowable
import io.reactivex.Single

/** App settings and the version gate from the Firebase database. */
interface IFirebaseSettings {

    /** Emits the settings now and again after every change. */
    fun settings(): Flowable<Settings>

    fun currentVersion(): Single<UpdateControll>
}
