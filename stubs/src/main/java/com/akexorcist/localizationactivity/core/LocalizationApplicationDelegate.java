// Stand-in for Localization Activity's LocalizationApplicationDelegate: keeps the app language in
// SharedPreferences and wraps contexts in a configuration with that locale.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocalizationApplicationDelegate {
    private static final String PREFS = "localization_stand_in";
    private static final String KEY_LANGUAGE = "language";

    public void setDefaultLanguage(Context context, String language) {
        prefs(context).edit().putString(KEY_LANGUAGE, language).apply();
    }

    public Context attachBaseContext(Context context) {
        return localized(context);
    }

    /** Re-applies the stored locale to the context's resources after a system configuration change. */
    public void onConfigurationChanged(Context context) {
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration(context), resources.getDisplayMetrics());
    }

    public Context getApplicationContext(Context applicationContext) {
        return localized(applicationContext);
    }

    private static Context localized(Context context) {
        return context.createConfigurationContext(configuration(context));
    }

    private static Configuration configuration(Context context) {
        String language = prefs(context).getString(KEY_LANGUAGE, null);
        Locale locale = language == null ? Locale.getDefault() : Locale.forLanguageTag(language.replace('_', '-'));
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return config;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
