package com.galmevio.shifu.data.net.api.smarttouch.pojo

/** SmartTouch menu product; no fields are read or set by any caller yet. */
class Product {
    /** Answer of pos_price_list_new. */
    class ProductsResponse
}
