package com.galmevio.shifu.data.net.api.smarttouch.pojo

/** SmartTouch order line; no fields are read or set by any caller yet. */
class OrderItem {
    /** Answer of query_new/order_items. */
    class OrderItemResponse
}
