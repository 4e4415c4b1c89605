package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.customer

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** Fast Operator customer (XML); also the Customer element of a posted order (unset parts left out). */
@Root(name = "Customer", strict = false)
class Customer {
    @field:Attribute(name = "Code", required = false)
    var code: String? = null

    @field:Attribute(name = "Login", required = false)
    var login: String? = null

    @field:Attribute(name = "FIO", required = false)
    var fio: String? = null

    @field:Attribute(name = "DateOfBirth", required = false)
    private var birthDate: String? = null

    @field:ElementList(name = "Phones", entry = "Phone", required = false)
    private var phoneList: ArrayList<Phone>? = null

    /** Date of birth as dd.MM.yyyy, empty when unknown. */
    val dateOfBirth: String get() = birthDate ?: ""

    val phones: List<Phone> get() = phoneList ?: emptyList()
}
