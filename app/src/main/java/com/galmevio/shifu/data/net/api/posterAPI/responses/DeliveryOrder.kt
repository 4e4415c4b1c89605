package com.galmevio.shifu.data.net.api.posterAPI.responses

/** Delivery state of an order as kept in Firebase, e.g. "inProcess". */
class DeliveryOrder(val status: String?)
