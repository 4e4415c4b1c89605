/*
 * Simple XML maps one history Order element: its header attributes, a Products list, and for each
 * product a Modificators list, all kept as strings. The defaults differ by field: totalClearAmount
 * and modifier price fall back to "0", product price and both quantities to "", and stateCode to
 * null. Code that parses these numbers therefore has to expect empty text for an absent product
 * price or quantity.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.orders

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** An order of the history; numbers arrive as text. */
@Root(name = "Order", strict = false)
class Order {
    /** dd.MM.yyyy HH:mm:ss */
    @field:Attribute(name = "DateCreate", required = false)
    var dateCreate: String? = null

    @field:Attribute(name = "TotalClearAmount", required = false)
    var totalClearAmount: String = "0"

    @field:Attribute(name = "StateCode", required = false)
    var stateCode: String? = null

    /** Server's own state text. */
    @field:Attribute(name = "State", required = false)
    var state: String = ""

    /**
     * Null when the order has no Products element, unlike each product's modificators, which start
     * as an empty list.
     */
    @field:ElementList(name = "Products", entry = "Product", required = false)
    var products: List<Product>? = null

    @Root(name = "Product", strict = false)
    class Product {
        @field:Attribute(name = "Code", required = false)
        var code: String = ""

        @field:Attribute(name = "Name", required = false)
        var name: String = ""

        @field:Attribute(name = "Price", required = false)
        var price: String = ""

        @field:Attribute(name = "Qty", required = false)
        var qty: String = ""

        @field:ElementList(name = "Modificators", entry = "Modificator", required = false)
        var modificators: List<Modificator> = ArrayList()
    }

    /**
     * Declared on Order rather than inside Product; Product.modificators refers to it through the
     * enclosing class's scope.
     */
    @Root(name = "Modificator", strict = false)
    class Modificator {
        @field:Attribute(name = "Code", required = false)
        var code: String = ""

        @field:Attribute(name = "Name", required = false)
        var name: String = ""

        @field:Attribute(name = "Price", required = false)
        var price: String = "0"

        @field:Attribute(name = "Qty", required = false)
        var qty: String = ""
    }
}
