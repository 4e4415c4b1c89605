package com.galmevio.shifu.view.event_manager.callback

/** Asks the main screen to handle the Branch link or push that opened the app. */
class CheckBranchLink
