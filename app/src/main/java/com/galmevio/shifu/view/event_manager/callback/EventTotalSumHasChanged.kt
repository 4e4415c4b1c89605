package com.galmevio.shifu.view.event_manager.callback

/** The basket total has changed. */
class EventTotalSumHasChanged
