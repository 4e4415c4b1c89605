/*
 * Simple XML reads the Streets root with its Street children inline. Each street keeps only its
 * Name, which is empty when absent, and the list is empty when the answer holds no streets.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.streets

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** GetStreets answer. */
@Root(name = "Streets", strict = false)
class Streets {
    @field:ElementList(entry = "Street", inline = true, required = false)
    var streets: List<Street> = ArrayList()

    @Root(name = "Street", strict = false)
    class Street {
        @field:Attribute(name = "Name", required = false)
        var name: String = ""
    }
}
