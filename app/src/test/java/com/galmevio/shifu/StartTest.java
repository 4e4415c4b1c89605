/*
 * Robolectric tests launch MainActivity through AppHost and poll idleUntil, with 30000 as its
 * limit, until the expected screen state appears. A server starts once for the class and closeAll
 * runs after every test. The second test sets the database's blockApp flag and expects
 * AppBlockedActivity to be the activity that is started.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galmevio.shifu.view.activity.impl.AppBlockedActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app starts, the splash screen loads settings and menu from the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    @Test
    public void splashEndsInTheMenuWithTheTabBar() throws Exception {
        MainActivity activity = AppHost.launch(true).get();
        // Passes once a MainDrawerFragment is among the activity's fragments, so the screen text
        // is read only after that point.
        assertTrue(AppHost.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MainDrawerFragment), 30000));
        String screen = AppHost.screenText(activity);
        for (String text : new String[]{"Rolls", "Pizza", "Drinks", "Philadelphia roll", "219 UAH", "Menu", "Basket", "Settings"}) {
            assertTrue(text + " in\n" + screen, screen.contains(text));
        }
    }

    @Test
    public void blockedAppOpensAppBlockedActivity() throws Exception {
        // The flag is set before launch so that startup reads it as true, and the finally block
        // puts it back to false so later tests do not start blocked.
        FirebaseDatabase.getInstance().getReference("updateControll/blockApp").setValue(true);
        try {
            MainActivity activity = AppHost.launch(true).get();
            Intent[] started = new Intent[1];
            // The one-element array lets the lambda hand the Intent out, and
            // getNextStartedActivity takes intents from Robolectric's queue in the order they were
            // started.
            assertTrue(AppHost.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 30000));
            assertEquals(AppBlockedActivity.class.getName(), started[0].getComponent().getClassName());
        } finally {
            FirebaseDatabase.getInstance().getReference("updateControll/blockApp").setValue(false);
        }
    }
}
