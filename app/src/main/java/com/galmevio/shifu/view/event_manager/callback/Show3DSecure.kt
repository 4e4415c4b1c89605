package com.galmevio.shifu.view.event_manager.callback

/** Asks to open the gateway's confirmation (3-D Secure) page of a payment. */
class Show3DSecure(val url: String?, val paymentId: String?)
