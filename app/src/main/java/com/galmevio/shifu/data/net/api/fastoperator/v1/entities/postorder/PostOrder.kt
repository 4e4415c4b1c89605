/*
 * The caller fills the order fields, and toXml then serializes the whole object into an XML string
 * with a fresh Simple XML Persister. Every attribute is a string. Customer, Address and Phone are
 * written as child elements, and the lines are written as a Products list of PostProduct entries,
 * each of which can nest its own modifier lines.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.postorder

import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.customer.Address
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.customer.Customer
import com.galmevio.shifu.data.net.api.fastoperator.v1.entities.customer.Phone
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import org.simpleframework.xml.core.Persister
import java.io.StringWriter

/** The Order XML sent to AddOrder; null values are left out. */
@Root(name = "Order", strict = false)
class PostOrder {
    /**
     * Person count as text; like every other attribute here, it is omitted from the XML while
     * null.
     */
    @field:Attribute(name = "QtyPerson", required = false)
    var qtyPerson: String? = null

    /** "1" delivery, "2" pickup. */
    @field:Attribute(name = "Type", required = false)
    var type: String? = null

    @field:Attribute(name = "Brand", required = false)
    var brand: String? = null

    @field:Attribute(name = "PayState", required = false)
    var payState: String? = null

    @field:Attribute(name = "PayMethod", required = false)
    var payMethod: String? = null

    @field:Attribute(name = "Remark", required = false)
    var remark: String? = null

    @field:Attribute(name = "RemarkMoney", required = false)
    var remarkMoney: String? = null

    /** dd.MM.yyyy HH:mm */
    @field:Attribute(name = "TimePlan", required = false)
    var timePlan: String? = null

    @field:Attribute(name = "DepartmentID", required = false)
    var department: String? = null

    /** Bonuses spent. */
    @field:Attribute(name = "Debt", required = false)
    var debt: String? = null

    /**
     * Written as a Customer child element; the Customer's own null attributes and its null phone
     * list are omitted as well.
     */
    @field:Element(name = "Customer", required = false)
    var customer: Customer? = null

    @field:Element(name = "Address", required = false)
    var address: Address? = null

    @field:Element(name = "Phone", required = false)
    var phone: Phone? = null

    /**
     * Starts as an empty list that the caller fills; PostProduct.from returns a list of exactly
     * this type.
     */
    @field:ElementList(name = "Products", entry = "Product", required = false)
    var products: ArrayList<PostProduct> = ArrayList()

    /**
     * Persister.write fills the StringWriter in one pass, and any serialization error propagates
     * as an exception; the text is read only after writing has finished.
     */
    fun toXml(): String = StringWriter().also { Persister().write(this, it) }.toString()
}
