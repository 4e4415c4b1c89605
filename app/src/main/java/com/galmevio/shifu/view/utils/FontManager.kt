/*
 * Returns system sans-serif typefaces by family name; the context argument is ignored, so callers
 * may pass any context.
 */
package com.galmevio.shifu.view.utils

import android.content.Context
import android.graphics.Typeface

/** The app's typefaces: regular and semi-bold sans serif. */
object FontManager {
    @Suppress("UNUSED_PARAMETER")
    fun getRegular(context: Context): Typeface = Typeface.create("sans-serif", Typeface.NORMAL)

    @Suppress("UNUSED_PARAMETER")
    fun getSemiBold(context: Context): Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}
