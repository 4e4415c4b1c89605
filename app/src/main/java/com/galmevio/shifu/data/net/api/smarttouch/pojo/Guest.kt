package com.galmevio.shifu.data.net.api.smarttouch.pojo

/** SmartTouch guest; no fields are read or set by any caller yet. */
class Guest {
    /** Answer of guests_list. */
    class GuestsResponse
}
