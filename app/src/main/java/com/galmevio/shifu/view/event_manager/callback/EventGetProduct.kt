package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.domain.model.shifu.Product

/** Looks products up among all products loaded from the server, and a variant among their variants. */
class EventGetProduct {
    companion object {
        fun getProduct(id: String?): Product? = id?.let {
            val all = ProductListSingleton.getInstance().allProducts
            all.find { p -> p.id == it } ?: all.flatMap { p -> p.productVariants }.find { p -> p.id == it }
        }

        fun getProductByArticle(article: String?): Product? =
            article?.let { ProductListSingleton.getInstance().allProducts.find { p -> p.article == it } }
    }
}
