package com.galmevio.shifu.epayments.liqpay.pojo

/** LiqPay answer to action "status"; status is one of ILiqPayApi.STATUS_*. */
class StatusResponse(val status: String? = null)
