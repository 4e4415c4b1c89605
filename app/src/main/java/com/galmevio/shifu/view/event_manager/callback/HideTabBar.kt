package com.galmevio.shifu.view.event_manager.callback

/** Asks to hide the tab bar. */
class HideTabBar
