/*
 * Simple XML maps a Category element onto this class. Missing Code and Name attributes keep their
 * empty defaults, and nested Category elements fill categories recursively into a tree of any
 * depth.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.menu

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** Menu category; categories nest. Compared by identity (used as a map key). */
@Root(name = "Category", strict = false)
class Category {
    @field:Attribute(name = "Code", required = false)
    var code: String = ""

    @field:Attribute(name = "Name", required = false)
    var name: String = ""

    /**
     * Null, not empty, when the element has no Items child.
     */
    @field:ElementList(name = "Items", entry = "Item", required = false)
    var items: List<Item>? = null

    @field:ElementList(name = "Categories", entry = "Category", required = false)
    var categories: List<Category> = ArrayList()
}
