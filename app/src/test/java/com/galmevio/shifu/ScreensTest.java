/*
 * Drives the app's screens end to end under Robolectric, against a server started once for the
 * class, and closes all activities after each test. The helpers wait on the main looper through
 * AppHost.idleUntil, take the activities the application starts from its shadow's queue, and read
 * the message of the latest dialog. Tests reach each screen as a user does: from the settings tab,
 * a notification or a deep link. Tests that change Firebase values restore them in finally blocks,
 * so later tests see the seeded data.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.notification.pushToTopic.MyFirebaseInstanceIDService;
import com.galmevio.shifu.view.activity.impl.AboutUsActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.NotificationListActivity;
import com.galmevio.shifu.view.activity.impl.OnBoardingActivity;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;

import io.branch.referral.Branch;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Issue 14: about us, notifications and push, Branch links, onboarding, start alert, update gate. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The server outlives each test; only the activities are closed between tests.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void close() {
        AppHost.closeAll();
    }

    /**
     * Launches the app and waits up to 30 s for the drawer fragment, which is what marks the menu
     * as ready.
     */
    static MainActivity menu() throws Exception {
        MainActivity activity = AppHost.launch(true).get();
        assertTrue(AppHost.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MainDrawerFragment), 30000));
        return activity;
    }

    /** Drops the activities started so far and waits for the next one. */
    static Intent started() throws Exception {
        // A one-element array lets the lambda keep the intent it polled. Each poll also takes that
        // intent off the queue.
        Intent[] next = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 15000));
        return next[0];
    }

    /**
     * Empties the started-activity queue, so that started() returns only what the next action
     * starts.
     */
    static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Opens a settings entry from the settings tab as the user does; returns the started intent. */
    static Intent openFromSettings(MainActivity main, int entry) throws Exception {
        // The entry shows only after the tab opens, so the test waits for it to be visible before
        // clicking.
        main.findViewById(R.id.settings).performClick();
        assertTrue(AppHost.idleUntil(() -> main.findViewById(entry) != null && main.findViewById(entry).getVisibility() == View.VISIBLE, 10000));
        // Clearing here keeps an activity started by the tab itself from being taken for the one
        // the entry starts.
        clearStarted();
        main.findViewById(entry).performClick();
        return started();
    }

    static String dialogMessage(String expected) throws Exception {
        // Returns the last message seen even when the wait times out, so a failing assertEquals
        // shows what the dialog actually said.
        String[] text = {""};
        AppHost.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView m = d == null ? null : d.findViewById(android.R.id.message);
            // A dialog that is no longer showing counts as none, so a stale dialog cannot match.
            text[0] = m == null || !d.isShowing() ? "" : m.getText().toString();
            return text[0].contains(expected);
        }, 30000);
        return text[0];
    }

    @Test
    public void aboutUsShowsPhonesPointsHoursAndCalls() throws Exception {
        MainActivity main = menu();
        AboutUsActivity about = AppHost.open(AboutUsActivity.class, openFromSettings(main, R.id.settingsAboutUs));
        // A condition that is never true just runs the looper for 300 ms, which lets the screen
        // fill in.
        AppHost.idleUntil(() -> false, 300);
        String screen = AppHost.screenText(about);
        for (String text : new String[]{"+380441234567", "+380501234500", "Khreshchatyk 1\nEvery day 00:01-23:59", "kyiv@pos-shop.example"}) {
            assertTrue(text + " in\n" + screen, screen.contains(text));
        }
        // The second child of the phone list is the second number shown, the one the dialog and
        // dial intent must carry.
        TextView phone = (TextView) ((android.view.ViewGroup) about.findViewById(R.id.ll_phones)).getChildAt(1);
        phone.performClick();
        assertEquals("Call +380501234500?", dialogMessage("Call"));
        // The queue is drained first, so started() returns the dial intent that the positive
        // button starts.
        clearStarted();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = started();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+380501234500", call.getDataString());
    }

    @Test
    public void pushIsListedAndOpensItsProduct() throws Exception {
        MainActivity main = menu();
        // Builds the messaging service and hands it a data message the way Firebase delivery
        // would; exactly one notification must result.
        MyFirebaseInstanceIDService service = Robolectric.setupService(MyFirebaseInstanceIDService.class);
        service.onMessageReceived(new RemoteMessage.Builder("shop@fcm.googleapis.com").setMessageId("m1")
                .addData("title", "Roll of the day").addData("body", "California roll -20%").addData("product_id", "2").build());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());

        NotificationListActivity list = AppHost.open(NotificationListActivity.class, openFromSettings(main, R.id.settingsNotifications));
        assertTrue(AppHost.idleUntil(() -> AppHost.screenText(list).contains("Roll of the day\nCalifornia roll -20%"), 10000));

        // Tapping the notification starts MainActivity with the push data; it opens the product's details.
        Intent tap = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        clearStarted();
        ActivityController<MainActivity> pushed = Robolectric.buildActivity(MainActivity.class, tap).setup();
        Intent details = started();
        pushed.pause().stop().destroy(); // no stale EventBus subscriber for later tests
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The extra under PRODUCT_ID holds the Product itself, whose id is then checked.
        Product product = details.getParcelableExtra(Constants.Companion.getPRODUCT_ID());
        assertEquals("2", product.getIdProduct());
    }

    @Test
    public void branchLinkOpensItsProductAndRecordsItsSource() throws Exception {
        // The link starts the app in a new process: a Branch instance of its own, as App.onCreate makes it
        for (String staticField : new String[]{"branchReferral_", "isActivityLifeCycleCallbackRegistered_"}) {
            Field f = Branch.class.getDeclaredField(staticField);
            f.setAccessible(true);
            f.set(null, f.getType() == boolean.class ? (Object) false : null);
        }
        Branch.getAutoInstance(RuntimeEnvironment.getApplication());
        clearStarted();
        // The link's feature and channel query values are what the assertion below expects as
        // medium and channel.
        AppHost.launch(true, new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.app.link/a/key_live_placeholder?feature=sms&channel=telegram&id=2")));
        try {
            Intent details = started();
            assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("2", details.<Product>getParcelableExtra(Constants.Companion.getPRODUCT_ID()).getIdProduct());
            // Medium and channel are compared joined by a space, so one failure message shows both
            // values.
            assertEquals("sms telegram", ProductListSingleton.getInstance().getMedium() + " " + ProductListSingleton.getInstance().getChanel());
        } finally {
            // The singleton outlives the test, so its source fields are cleared even when an
            // assertion fails.
            ProductListSingleton.getInstance().setMedium(null);
            ProductListSingleton.getInstance().setChanel(null);
        }
    }

    @Test
    public void onboardingOnFirstStartOnly() throws Exception {
        clearStarted();
        // With false, the first activity started must be the onboarding one.
        AppHost.launch(false);
        Intent intent = started();
        assertEquals(OnBoardingActivity.class.getName(), intent.getComponent().getClassName());
        OnBoardingActivity onBoarding = AppHost.open(OnBoardingActivity.class, intent);
        String first = AppHost.screenText(onBoarding);
        View next = onBoarding.findViewById(R.id.btn_on_boarding_next);
        // Two Next taps change pages without leaving: the text changes and no activity starts. The
        // third tap opens MainActivity and finishes onboarding.
        next.performClick();
        next.performClick();
        AppHost.idleUntil(() -> false, 300);
        assertFalse(first.equals(AppHost.screenText(onBoarding)));
        assertTrue(shadowOf(onBoarding).getNextStartedActivity() == null);
        next.performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(onBoarding.isFinishing());
        // A later start goes straight to the menu.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.idleUntil(() -> false, 500);
        main.pause().stop().destroy();
        Intent later;
        while ((later = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component compare as the empty name, so they never match
            // onboarding.
            assertFalse(OnBoardingActivity.class.getName().equals(later.getComponent() == null ? "" : later.getComponent().getClassName()));
        }
    }

    @Test
    public void startAlertShowsTheTextFromSettings() throws Exception {
        // Turns the start alert on; the finally block turns it off so later menus open without it.
        FirebaseDatabase.getInstance().getReference("settings/appSettings/openAppAlert").setValue(true);
        try {
            menu();
            assertEquals("Welcome! Orders are accepted around the clock.", dialogMessage("Welcome"));
        } finally {
            FirebaseDatabase.getInstance().getReference("settings/appSettings/openAppAlert").setValue(false);
        }
    }

    @Test
    public void updateGate() throws Exception {
        // A stored version of 1.1 must bring up the update dialog; the finally block puts back
        // 1.0.
        FirebaseDatabase.getInstance().getReference("updateControll/android").setValue("1.1");
        try {
            AppHost.launch(true);
            assertEquals("Please update the app.\n\nA new version of the app is available.", dialogMessage("update"));
        } finally {
            FirebaseDatabase.getInstance().getReference("updateControll/android").setValue("1.0");
        }
        // A non-empty error message is shown instead of the menu, so the drawer fragment must not
        // appear within 3 s.
        FirebaseDatabase.getInstance().getReference("updateControll/androidErrorMessage").setValue("Technical break until 12:00");
        try {
            MainActivity activity = AppHost.launch(true).get();
            assertEquals("Technical break until 12:00", dialogMessage("Technical"));
            assertFalse(AppHost.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof MainDrawerFragment), 3000));
        } finally {
            // Clears the message again so later launches reach the menu.
            FirebaseDatabase.getInstance().getReference("updateControll/androidErrorMessage").setValue("");
        }
    }
}
