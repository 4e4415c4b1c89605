package com.galmevio.shifu.domain.model.panda.pojo

import com.galmevio.shifu.App
import com.galmevio.shifu.data.utils.TelegramLogger
import javax.inject.Inject

/** Panda API client holder; AppComponent injects its logger on construction. */
class ClientPanda {

    /** Public backing field: ClientPanda_MembersInjector assigns it directly. */
    @Inject
    lateinit var mTelegramLogger: TelegramLogger

    init {
        App.getComponent().inject(this)
    }
}
