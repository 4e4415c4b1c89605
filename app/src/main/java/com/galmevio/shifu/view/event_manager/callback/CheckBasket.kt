package com.galmevio.shifu.view.event_manager.callback

/** Asks the basket screen to recheck whether the basket is empty. */
class CheckBasket
