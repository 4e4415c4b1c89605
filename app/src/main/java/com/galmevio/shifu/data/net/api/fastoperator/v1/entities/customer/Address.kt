/*
 * Maps the attributes of an Address XML element to nullable strings for Simple XML. Every
 * attribute is optional, so a missing one leaves its property null, and strict = false lets
 * unknown attributes or child elements pass.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.customer

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/** Delivery address of a posted order. */
@Root(name = "Address", strict = false)
class Address {
    @field:Attribute(name = "CityCode", required = false)
    var cityCode: String? = null

    @field:Attribute(name = "CityName", required = false)
    var cityName: String? = null

    @field:Attribute(name = "StreetName", required = false)
    var streetName: String? = null

    @field:Attribute(name = "House", required = false)
    var house: String? = null

    @field:Attribute(name = "Floor", required = false)
    var floor: String? = null

    @field:Attribute(name = "Flat", required = false)
    var flat: String? = null

    @field:Attribute(name = "Porch", required = false)
    var porch: String? = null
}
