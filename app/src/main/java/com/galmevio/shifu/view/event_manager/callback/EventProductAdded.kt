package com.galmevio.shifu.view.event_manager.callback

/** The basket content has changed. */
class EventProductAdded
