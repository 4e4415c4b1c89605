/*
 * Sets up the app process when it starts, before any screen opens, and builds a static dependency
 * graph that other code reads through getComponent. onCreate builds that graph, starts the
 * preference, Firebase and push-topic services, and logs one analytics event on first run.
 * attachBaseContext and onConfigurationChanged pass the context through the localization delegate
 * only when Constants supplies a default language. If no default language is set, the framework
 * context is used unchanged.
 */
package com.galmevio.shifu;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.preference.impl.PreferencesManager;
import com.galmevio.shifu.data.room.AppDatabase;
import com.galmevio.shifu.di.components.AppComponent;
import com.galmevio.shifu.di.components.DaggerAppComponent;
import com.galmevio.shifu.di.kodein.KodeinX;
import com.galmevio.shifu.di.modules.ContextModule;
import com.galmevio.shifu.di.modules.DatabaseModule;
import com.galmevio.shifu.notification.pushToTopic.TopicsForCity;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.branch.referral.Branch;

public class App extends MultiDexApplication {
    /**
     * Static so any class can reach the graph. It stays null until onCreate assigns it, so
     * getComponent returns null before that point.
     */
    private static AppComponent sComponent;
    private LocalizationApplicationDelegate mDelegate = new LocalizationApplicationDelegate();
    private Constants mConstants = Constants.Companion.getInstance();

    @Override
    public void onCreate() {
        super.onCreate();
        Branch.getAutoInstance(this);
        MultiDex.install(this);
        // Must run before the getComponent call further down in onCreate. That call reads the
        // preferences manager from this graph.
        sComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .databaseModule(new DatabaseModule(AppDatabase.getInstance(this)))
                .build();


        KodeinX.INSTANCE.init();

        PreferencesManager.getInstance().initialize(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        FirebaseApp.initializeApp(this);

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // Runs on every launch, not only the first one.
        initNotificationTopics();

        IPreferencesManager preferencesManager = getComponent().getPreferencesManager();

        // The flag is cleared before the event is logged, so "firstLogin" is sent only on the
        // launch where isFirstInit still returns true.
        if (preferencesManager.isFirstInit()) {
            preferencesManager.setFirstInit(false);

            FirebaseAnalytics.getInstance(this).logEvent("firstLogin", null);
        }
    }

    /**
     * The mConstants field initializer has already run by the time the framework calls this
     * method. When a default language exists, the delegate records it and wraps the base context.
     * Otherwise the base context is attached as given.
     */
    @Override
    protected void attachBaseContext(Context base) {
        if (mConstants.getDefaultAppLanguage() != null) {
            mDelegate.setDefaultLanguage(base, mConstants.getDefaultAppLanguage());
            super.attachBaseContext(mDelegate.attachBaseContext(base));
        } else {
            super.attachBaseContext(base);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the same condition as attachBaseContext, so the delegate only hears about
        // configuration changes when it wrapped the context.
        if (mConstants.getDefaultAppLanguage() != null) {
            mDelegate.onConfigurationChanged(this);
        }
    }

    /**
     * This overload takes a Configuration, so it does not replace the framework's no-argument
     * getApplicationContext, which initNotificationTopics calls.
     */
    public Context getApplicationContext(Configuration newConfig) {
        if (mConstants.getDefaultAppLanguage() != null) {
            return mDelegate.getApplicationContext(super.getApplicationContext());
        } else {
            return super.getApplicationContext();
        }
    }

    private void initNotificationTopics() {
        TopicsForCity topicsForCity = new TopicsForCity(getApplicationContext());
        topicsForCity.setUnsubscribe();
    }

    public static AppComponent getComponent() {
        return sComponent;
    }
}
