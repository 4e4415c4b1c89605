package com.galmevio.shifu.view.event_manager.callback

/** Status of a card payment checked with the gateway. */
class CheckPayment(val status: String?)
