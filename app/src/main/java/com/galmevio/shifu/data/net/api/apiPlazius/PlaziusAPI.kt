/*
 * Forwards each call to the Retrofit API of the ClientPlazius instance and subscribes on the io
 * scheduler. With no observeOn here, results arrive on an io thread, so code that updates views
 * must switch threads.
 */
package com.galmevio.shifu.data.net.api.apiPlazius

import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import io.reactivex.schedulers.Schedulers

/** Plazius API whose calls run on the io scheduler. */
class PlaziusAPI : IPlaziusAPI {
    private val api = ClientPlazius.getInstance().api

    override fun getToken(userId: String, password: String) =
        api.getToken(userId, password).subscribeOn(Schedulers.io())

    override fun getBonuses(token: String, organization: String, phone: String) =
        api.getBonuses(token, organization, phone).subscribeOn(Schedulers.io())
}
