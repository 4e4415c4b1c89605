package com.galmevio.shifu.extensions

import com.galmevio.shifu.view.utils.constants.Constants
import java.util.Locale

object TranslationExtensions {
    /**
     * Text of a language code -> text map in the device language, else in the app's default
     * language; null when neither is there.
     */
    fun Map<String, String?>?.getTranslationOrNull(): String? = this?.let {
        it[Locale.getDefault().language.lowercase()] ?: it[Constants.instance.defaultLanguage]
    }
}
