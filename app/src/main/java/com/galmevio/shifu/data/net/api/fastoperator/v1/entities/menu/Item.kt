/*
 * Simple XML reads an Item element: each attribute becomes a string with its own default, and the
 * Properties and Modificators children become nested lists that stay null when absent. A
 * Modificator entry carries only a code, so finding a modifier's name or price means finding
 * another Item with that same code.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.menu

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** Menu item: a dish, or a modifier when another item lists its code. */
@Root(name = "Item", strict = false)
class Item {
    @field:Attribute(name = "Code", required = false)
    var code: String = ""

    @field:Attribute(name = "Name", required = false)
    var name: String = ""

    @field:Attribute(name = "Description", required = false)
    var description: String = ""

    @field:Attribute(name = "CodePicture", required = false)
    var codePicture: String? = null

    /**
     * Kept as text and defaults to "0" when the attribute is absent, so parsing it never meets an
     * empty string.
     */
    @field:Attribute(name = "Price", required = false)
    var price: String = "0"

    @field:Attribute(name = "Weight", required = false)
    var weight: String? = null

    @field:Attribute(name = "Sort", required = false)
    var sort: String? = null

    /** "-1" hides the item from the product list. */
    @field:Attribute(name = "Recommended", required = false)
    var recommended: String? = null

    @field:ElementList(name = "Properties", entry = "Property", required = false)
    var properties: List<Property>? = null

    /**
     * Null when the item lists no modifiers; an empty Modificators element gives an empty list
     * instead.
     */
    @field:ElementList(name = "Modificators", entry = "Modificator", required = false)
    var modificators: List<Modificator>? = null

    /**
     * One name and value pair from a Property child; either stays null when its attribute is
     * missing.
     */
    @Root(name = "Property", strict = false)
    class Property {
        @field:Attribute(name = "Name", required = false)
        var name: String? = null

        @field:Attribute(name = "Value", required = false)
        var value: String? = null
    }

    /** Reference to a modifier item by its code. */
    @Root(name = "Modificator", strict = false)
    class Modificator {
        @field:Attribute(name = "Code", required = false)
        var code: String = ""
    }
}
