/*
 * Analytics reporter for products taken out of the basket. For each product in the list it logs a
 * Firebase event with quantity, category, name, id, price and the app's currency code. An empty
 * list logs nothing. It uses the application context from the app component, and the single
 * instance holds no state.
 */
package com.galmevio.shifu.view.event_manager.callback

import android.os.Bundle
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.domain.model.shifu.Product
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports products taken out of the basket to analytics, one remove-from-cart event each. */
class EventRemoveProduct private constructor() {

    fun eventRemoveAllProduct(products: List<Product>) {
        val context = App.getComponent().context
        val analytics = FirebaseAnalytics.getInstance(context)
        // The currency code is read once per call and shared by all the events in that call.
        val currency = context.getString(R.string.currency_code)
        for (product in products) {
            analytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, Bundle().apply {
                // Concatenating with "" turns numbers and nulls into strings, so a null name or id
                // is sent as the text "null"; the category is passed as it is.
                putString(FirebaseAnalytics.Param.QUANTITY, "" + product.amount)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.categoryName)
                putString(FirebaseAnalytics.Param.ITEM_NAME, "" + product.name)
                putString(FirebaseAnalytics.Param.ITEM_ID, "" + product.id)
                putString(FirebaseAnalytics.Param.PRICE, "" + product.price)
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
            })
        }
    }

    companion object {
        private val INSTANCE = EventRemoveProduct()

        fun getInstance(): EventRemoveProduct = INSTANCE
    }
}
