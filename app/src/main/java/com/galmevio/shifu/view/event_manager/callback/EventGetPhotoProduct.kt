package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.Singleton.ProductListSingleton

/** Finds a product's photo in the menu's product lists. */
class EventGetPhotoProduct {
    fun getPhoto(productId: String?): String? {
        if (productId == null) return null
        val lists = ProductListSingleton.getInstance().productList?.values ?: return null
        return lists.firstNotNullOfOrNull { list -> list.find { it.id == productId }?.photo }
    }
}
