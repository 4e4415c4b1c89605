package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.SerializedName

/** A created Poster online order or reservation. */
class IncomingOrder(@SerializedName("incoming_order_id") val id: String?)
