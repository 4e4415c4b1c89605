package com.galmevio.shifu.data.net.api.smarttouch.pojo

/** SmartTouch order header; no fields are read or set by any caller yet. */
class Order {
    /** Answer of query_new/orders. */
    class OrdersResponse
}
