package com.galmevio.shifu.view.event_manager.callback

/** Asks to show the tab bar. */
class ShowTabBar
