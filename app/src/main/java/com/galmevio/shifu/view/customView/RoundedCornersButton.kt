/*
 * Button whose background is replaced by the rounded_corners_btn drawable on creation, and again
 * each time setDefaultBackground is called.
 */
package com.galmevio.shifu.view.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.galmevio.shifu.R

/** Button with rounded corners in the primary colour. */
class RoundedCornersButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    init {
        setDefaultBackground(context)
    }

    fun setDefaultBackground(context: Context?) {
        // A null context falls back to the view's own context.
        background = ContextCompat.getDrawable(context ?: this.context, R.drawable.rounded_corners_btn)
    }
}
