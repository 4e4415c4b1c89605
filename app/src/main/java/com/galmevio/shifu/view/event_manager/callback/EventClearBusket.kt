package com.galmevio.shifu.view.event_manager.callback

/** Asks to empty the basket. */
class EventClearBusket
