/*
 * Title and amount pair built from the view_bonuses layout. Each text is set on its own as a
 * string, and null clears it. setGravityEnd moves both children to the right edge, centred
 * vertically.
 */
package com.galmevio.shifu.view.customView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galmevio.shifu.R

/** A title ("Bonuses"/"Discount") with an amount next to it. */
class BonusesViewBonus @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val title: TextView
    private val amount: TextView

    init {
        // Inflates into this layout itself, so the two TextViews can be found only after this
        // call.
        View.inflate(context, R.layout.view_bonuses, this)
        title = findViewById(R.id.bonusesTitle)
        amount = findViewById(R.id.bonusesAmount)
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setAmount(text: String?) {
        amount.text = text
    }

    fun setGravityEnd() {
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }
}
