package com.galmevio.shifu.epayments.unipay.entities

import com.google.gson.annotations.SerializedName

/** UniPay order status answer; status e.g. "COMPLETED", "DECLINED", "PROCESSING". */
class StatusResponse(val data: Data = Data()) {
    class Data(@SerializedName("Status") val status: String = "")
}
