package com.galmevio.shifu.data.net.api.smarttouch.pojo

/** Body of POST webapi/object/order_items; no fields are read or set by any caller yet. */
class CreateOrderItemRequest
