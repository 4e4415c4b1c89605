package com.galmevio.shifu.data.net.api.smarttouch.pojo

/** Body of POST webapi/object/orders (order header); no fields are read or set by any caller yet. */
class CreateOrderRequest
