package com.galmevio.shifu.data.net.api.apiIThinkers

import io.reactivex.schedulers.Schedulers

/** Back-end API whose calls run on the io scheduler. */
class IThinkersAPI : com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI {
    private val api = ClientIThinkers.getClientTelegram().api

    override fun sendOrderEmail(message: String, email: String) =
        api.sendOrderEmail(message, email).subscribeOn(Schedulers.io())
}
