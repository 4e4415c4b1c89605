package com.galmevio.shifu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.galmevio.shifu.view.activity.impl.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Does the host's part of starting the app under Robolectric, as Android would: the stand-in server
 * for the app's fixed hosts, the SDK content providers that Robolectric does not run, then
 * MainActivity; and lets the main looper run while the app loads.
 */
public final class AppHost {
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    private AppHost() {
    }

    /** Starts the stand-in server (once per JVM) with the certificate the build made. */
    public static void startServer() throws Exception {
        StandInServer.start(System.getProperty("shifu.testnet.dir") + "/server.p12", "changeit");
    }

    /** Launches MainActivity as the launcher would; with onBoarding false the app shows its onboarding first. */
    public static ActivityController<MainActivity> launch(boolean onBoardingSeen) {
        return launch(onBoardingSeen, null);
    }

    /** Launches MainActivity with the intent Android hands it (a link's ACTION_VIEW and data), or the launcher's when null. */
    public static ActivityController<MainActivity> launch(boolean onBoardingSeen, Intent intent) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_id", Context.MODE_PRIVATE).edit()
                .putBoolean("onBoarding", onBoardingSeen).commit();
        installProviders();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        launched.add(main);
        return main;
    }

    /** Starts a screen of the app with the intent that started it, as Android would. */
    public static <T extends Activity> T open(Class<T> type, android.content.Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        launched.add(c);
        return c.get();
    }

    /** Starts the SDK content providers that Android starts with the app's process. */
    public static void installProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.galmevio.shifu.FacebookInitProvider");
    }

    /**
     * Closes the launched and opened screens as Android would when the app's task ends, so that the app-wide
     * EventBus keeps no subscriber of an earlier run in this JVM.
     */
    public static void closeAll() {
        for (ActivityController<?> c : launched) {
            try {
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a screen the run itself finished
            }
        }
        launched.clear();
    }

    /** Runs the main looper, its clock going on as the wait does, until the condition holds or the time is up; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(50);
        }
    }

    /** The texts of the visible text views on the activity's screen, one a line. */
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
