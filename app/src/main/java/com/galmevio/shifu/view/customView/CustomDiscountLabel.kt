/*
 * Text badge for a discount: setDiscount wraps the given percent string, so "15" is shown as
 * "-15%".
 */
package com.galmevio.shifu.view.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Discount badge, e.g. "-15%". */
class CustomDiscountLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setDiscount(percent: String) {
        text = "-$percent%"
    }
}
