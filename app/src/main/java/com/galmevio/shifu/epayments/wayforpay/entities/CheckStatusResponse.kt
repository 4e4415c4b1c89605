package com.galmevio.shifu.epayments.wayforpay.entities

/** WayForPay CHECK_STATUS answer; transactionStatus is e.g. "Approved" or "Pending". */
class CheckStatusResponse(val transactionStatus: String? = null)
