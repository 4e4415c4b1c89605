package com.galmevio.shifu.domain.model.panda.pojo

import com.google.gson.annotations.SerializedName

/** FrontPad's answer to a new order: result is "success" or "error". */
class ResponsePostOrderToPanda {
    var result: String? = null
    var error: String? = null
    @SerializedName("order_id")
    var orderId = 0.0
}
