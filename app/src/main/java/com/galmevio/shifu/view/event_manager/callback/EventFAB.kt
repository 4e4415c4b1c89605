package com.galmevio.shifu.view.event_manager.callback

/** Shows or hides the delivery tracking button. */
class EventFAB(val isShow: Boolean)
