package com.galmevio.shifu.domain.model.yandex.createPay

/** Yandex.Kassa amount: value as decimal text, ISO currency code. */
class Amount(val value: String, val currency: String)
