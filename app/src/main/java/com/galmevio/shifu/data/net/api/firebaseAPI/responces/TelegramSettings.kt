package com.galmevio.shifu.data.net.api.firebaseAPI.responces

/** Telegram chat id and bot token that order copies go to. */
class TelegramSettings {
    var id: String? = null
    var token: String? = null
}
