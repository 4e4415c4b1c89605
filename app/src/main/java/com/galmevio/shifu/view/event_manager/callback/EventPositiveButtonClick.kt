package com.galmevio.shifu.view.event_manager.callback

/** The user agreed to sign in from the basket. */
class EventPositiveButtonClick
