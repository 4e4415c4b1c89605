package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.menu

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** GetMenu answer: the category tree and the base URL of the pictures. */
@Root(name = "Menu", strict = false)
class Menu {
    @field:Element(name = "Path", required = false)
    var path: Path? = null

    @field:ElementList(name = "Categories", entry = "Category", required = false)
    var categories: List<Category> = ArrayList()

    @Root(name = "Path", strict = false)
    class Path {
        /** URL prefix of item pictures. */
        @field:Attribute(name = "Parts", required = false)
        var parts: String? = null
    }
}
