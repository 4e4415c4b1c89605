package com.galmevio.shifu.data.net.api.smarttouch.pojo

/** Answer of the SmartTouch object calls; no fields are read or set by any caller yet. */
class Result
