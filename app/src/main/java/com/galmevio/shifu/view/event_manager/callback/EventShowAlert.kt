package com.galmevio.shifu.view.event_manager.callback

/** Asks to show the sign-in alert; isWish when it comes from the wish list. */
class EventShowAlert(val isWish: Boolean = false)
