/*
 * Button that shows the add-to-basket label unless its XML attributes already gave it a non-empty
 * text.
 */
package com.galmevio.shifu.view.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.galmevio.shifu.R

/** "Add to basket" button. */
class BuyButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    init {
        if (text.isNullOrEmpty()) setText(R.string.add_to_basket)
    }
}
