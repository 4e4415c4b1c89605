/*
 * Simple XML reads the Orders root; inline = true maps the Order children directly, with no
 * wrapping list element.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.orders

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** GetOrders answer. */
@Root(name = "Orders", strict = false)
class Orders {
    @field:ElementList(entry = "Order", inline = true, required = false)
    var orders: List<Order> = ArrayList()
}
