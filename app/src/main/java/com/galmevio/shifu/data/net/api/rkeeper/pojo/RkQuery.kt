/*
 * Simple XML model of an R-Keeper request: an RK7Query root holding one RK7CMD element, whose CMD
 * and optional RefName attributes name the command.
 */
package com.galmevio.shifu.data.net.api.rkeeper.pojo

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** R-Keeper 7 XML interface request: one RK7CMD command. */
@Root(name = "RK7Query")
class RkQuery(@field:Element(name = "RK7CMD") var command: Command) {

    @Root(name = "RK7CMD")
    class Command(
        @field:Attribute(name = "CMD") var cmd: String,
        @field:Attribute(name = "RefName", required = false) var refName: String? = null
    )

    companion object {
        /**
         * refData("PRICES") yields CMD="GetRefData" with RefName="PRICES".
         */
        private fun refData(name: String) = RkQuery(Command("GetRefData", name))

        /**
         * These instances are shared, and their fields are var, so changing one changes it for
         * every later use.
         */
        val GROUPS_QUERY = refData("CATEGLIST")
        val PRODUCTS_QUERY = refData("MENUITEMS")
        val MODIFIERS_QUERY = refData("MODIFIERS")
        val MOD_SHAMES_QUERY = refData("MODISCHEMES")
        val PRICES_QUERY = refData("PRICES")
    }
}
