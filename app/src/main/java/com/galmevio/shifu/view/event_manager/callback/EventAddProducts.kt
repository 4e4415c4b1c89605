package com.galmevio.shifu.view.event_manager.callback

/** Products of a past order are added to the basket again. */
class EventAddProducts
