package com.galmevio.shifu.data.net.api.apiIThinkers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Back-end API whose calls run on the io scheduler and answer on the main thread. */
class IThinkersAPI : com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI {
    private val api = ClientIThinkers.getInstance().api

    override fun sendOrderEmail(message: String, email: String) =
        api.sendOrderEmail(message, email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
