/*
 * The settings call listens to the settings node and maps every change to Settings, while
 * currentVersion reads the updateControll node once and maps it to UpdateControll.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI

import com.github.salomonbrys.kodein.instance
import com.galmevio.shifu.di.kodein.KodeinX
import com.galmevio.shifu.domain.model.shifu.firebaseModel.Settings
import com.galmevio.shifu.domain.model.shifu.firebaseModel.UpdateControll
import com.google.firebase.database.DatabaseReference
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Flowable
import io.reactivex.Single

/** Paths: "settings" (Settings tree), "updateControll" (UpdateControll). */
class FirebaseSettings : IFirebaseSettings {

    private val reference: DatabaseReference = KodeinX.kodein.instance()

    /**
     * Keeps a database listener attached while subscribed, so each change emits a new Settings
     * until the subscription is disposed.
     */
    override fun settings(): Flowable<Settings> =
            RxFirebaseDatabase.observeValueEvent(reference.child("settings"), Settings::class.java)

    /** Fails with NoSuchElementException when the node is missing. */
    override fun currentVersion(): Single<UpdateControll> =
            RxFirebaseDatabase.observeSingleValueEvent(reference.child("updateControll"), UpdateControll::class.java)
                    .toSingle()
}
