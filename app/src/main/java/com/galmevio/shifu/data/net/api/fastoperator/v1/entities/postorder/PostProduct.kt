/*
 * PostProduct.from turns each basket Product into an order line holding its id and amount as text.
 * It then gathers the product's own modifiers and those of all its modifier groups, keeps the ones
 * with a positive amount and nests them as PostProduct lines.
 */
package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.postorder

import com.galmevio.shifu.domain.model.shifu.Product
import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/** An order line; chosen modifiers go as nested lines. */
@Root(name = "Product", strict = false)
class PostProduct(
    @field:Attribute(name = "Code", required = false) var code: String? = null,
    @field:Attribute(name = "Qty", required = false) var qty: String? = null
) {
    @field:ElementList(name = "Modificators", entry = "Modificator", required = false)
    var modificators: ArrayList<PostProduct>? = null

    companion object {
        /** Lines of the basket; modifiers with no positive amount are skipped. */
        fun from(products: List<Product>): ArrayList<PostProduct> = products.mapTo(ArrayList()) { product ->
            PostProduct(product.id, product.amount.toString()).apply {
                // Example: own modifiers with amounts 2 and 0 plus one group modifier with amount
                // 1 give two nested lines, with quantities "2" and "1".
                val chosen = (product.modifiers + product.groupModifiers.flatMap { it.modifiers })
                    .filter { it.amount > 0 }
                    .map { PostProduct(it.modifierId, it.amount.toString()) }
                // Stays null when nothing is chosen, so no empty Modificators element is written
                // for that line.
                if (chosen.isNotEmpty()) modificators = ArrayList(chosen)
            }
        }
    }
}
