package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.customer

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/** Customer phone with its bonus balance (decimal comma possible). */
@Root(name = "Phone", strict = false)
class Phone {
    @field:Attribute(name = "Number", required = false)
    var number: String? = null

    @field:Attribute(name = "Balance", required = false)
    var balance: String? = null
}
