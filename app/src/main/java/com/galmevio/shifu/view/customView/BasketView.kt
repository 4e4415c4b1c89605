/*
 * Basket tab icon that tints itself and reads the item count from the Basket singleton. The count
 * is cached in amount. getAmount calls checkAmount on every call, so it returns the basket's
 * current count. checkAmount alone only refreshes the cache and returns nothing.
 */
package com.galmevio.shifu.view.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.galmevio.shifu.R
import com.galmevio.shifu.data.repository.Basket

/** Basket tab icon; knows how many items the basket holds. */
class BasketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val icon = ImageView(context).apply { setImageResource(R.drawable.ic_basket) }
    private var amount = 0

    init {
        addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Starts in the grey, unselected tint. setSelectTint switches to the primary colour, and
        // calling setTintDefault again restores grey.
        setTintDefault()
    }

    /** Recounts the basket's items. */
    fun checkAmount() {
        amount = Basket.getInstance().amount
    }

    /** Current item count of the basket (recounted). */
    fun getAmount(): Int {
        checkAmount()
        return amount
    }

    fun setSelectTint() = icon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))

    fun setTintDefault() = icon.setColorFilter(ContextCompat.getColor(context, R.color.gray_middle))
}
