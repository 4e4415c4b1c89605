package com.galmevio.shifu.view.event_manager.callback

/** A promotion product was added to the basket. */
class EventToFabric
