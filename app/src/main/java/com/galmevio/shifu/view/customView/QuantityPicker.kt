/*
 * Minus, quantity and plus row inflated from view_quantity_picker. This class only keeps the
 * middle text in sync, either from a number or from a Product's amount; the hosts wire the buttons
 * themselves.
 */
package com.galmevio.shifu.view.customView

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galmevio.shifu.R
import com.galmevio.shifu.domain.model.shifu.Product

/** Minus / quantity / plus row (child ids minus, quantity, plus); owners set the button clicks. */
class QuantityPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val quantity: TextView

    init {
        View.inflate(context, R.layout.view_quantity_picker, this)
        quantity = findViewById(R.id.quantity)
    }

    /** Regular-size quantity text. */
    fun setNormalStyle() {
        // Uses scale-independent units, so 16sp still follows the user's font size setting.
        quantity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    fun setProduct(product: Product) = setQuantity(product.amount)

    fun setQuantity(value: Int) {
        quantity.text = value.toString()
    }
}
