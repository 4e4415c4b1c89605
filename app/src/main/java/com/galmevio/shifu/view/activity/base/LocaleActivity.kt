/*
 * Runs each screen in the locale held by the localization delegate: the delegate wraps the base
 * context before the activity attaches it, so resources load in that locale.
 */
package com.galmevio.shifu.view.activity.base

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate

/** Activity shown in the app's chosen language rather than the system one. */
abstract class LocaleActivity : AppCompatActivity() {
    private val localeDelegate = LocalizationApplicationDelegate()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeDelegate.attachBaseContext(newBase))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passed on only after super has applied the new configuration.
        localeDelegate.onConfigurationChanged(this)
    }
}
