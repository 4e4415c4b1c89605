/*
 * Runs the app under Robolectric against a server started once for the class. Each test signs a
 * known user in by writing a phone number and a city to the preferences, launches MainActivity and
 * opens the settings tab. It then checks the screens, the stored server data or the push-topic
 * changes. After each test the hosts close, the server resets and the stored user is cleared, so
 * tests can run in any order.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.impl.PosterDataRepository;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.view.activity.impl.*;
import com.galmevio.shifu.view.fragment.impl.AwardsFragment;
import com.galmevio.shifu.view.fragment.impl.BonusLevelFragment;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.presenter.impl.WishListPresenter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Predicate;

import standin.StandInServer;

/** Jobs: the settings tab, the city topics and the profile of a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Runs once for the class, so every test shares one started server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void reset() throws Exception {
        // Closing the hosts and resetting the server first, then clearing the stored user and
        // phone, lets each test start signed out whatever ran before.
        AppHost.closeAll();
        StandInServer.reset();
        App.getComponent().getPreferencesManager().setUser(null);
        App.getComponent().getPreferencesManager().setUserNumber("");
    }

    /** Launches the app for the known user Olena and opens the settings tab. */
    static MainActivity openSettings() throws Exception {
        // A stored phone number is what makes the app treat the user as signed in, since
        // CheckUserIsLogin checks only that value.
        IPreferencesManager prefs = App.getComponent().getPreferencesManager();
        prefs.setUserNumber("+380501112233");
        prefs.setUserCityName("Kyiv");
        MainActivity main = AppHost.launch(true).get();
        assertTrue(AppHost.idleUntil(() -> has(main, f -> f instanceof MainDrawerFragment), 30000));
        main.findViewById(R.id.settings).performClick();
        // Waits until the header shows the stored user's full name, so later checks see a loaded
        // profile.
        assertTrue(AppHost.idleUntil(() -> "Olena Kovalenko".equals(((TextView) main.findViewById(R.id.settingsUserName)).getText().toString()), 10000));
        return main;
    }

    static boolean has(FragmentActivity a, Predicate<Fragment> p) {
        // True if any fragment added directly to the activity's support fragment manager matches;
        // child fragments nested inside them are not searched.
        return a.getSupportFragmentManager().getFragments().stream().anyMatch(p);
    }

    @Test
    public void settingsShowTheUserAndEveryEntryOpensItsScreen() throws Exception {
        MainActivity main = openSettings();
        assertTrue(((TextView) main.findViewById(R.id.settingsUserInfo)).getText().toString().contains("+380501112233"));
        // Each row pairs a settings entry's view id with the activity its click must start.
        Object[][] entries = {{R.id.settingsProfile, UserProfileActivity.class}, {R.id.settingsWishList, WishListActivity.class},
                {R.id.settingsAddresses, SavedAddressActivity.class}, {R.id.settingsNotifications, NotificationListActivity.class},
                {R.id.settingsAboutUs, AboutUsActivity.class}};
        for (Object[] e : entries) {
            View entry = main.findViewById((Integer) e[0]);
            assertEquals(e[1].toString(), View.VISIBLE, entry.getVisibility());
            entry.performClick();
            // Robolectric records started intents, and getNextStartedActivity takes the oldest
            // unread one, so each click is matched to its own intent.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
        }
        main.findViewById(R.id.settingsShare).performClick();
        assertEquals(Shop.SHARE_LINK, Shop.sharedText(main));
        main.findViewById(R.id.settingsCity).performClick();
        // The city entry opens a choice dialog, which is dismissed so later clicks reach the
        // activity.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        main.findViewById(R.id.settingsBonusCard).performClick();
        assertTrue(AppHost.idleUntil(() -> has(main, f -> f instanceof BonusLevelFragment), 5000));
        main.getSupportFragmentManager().popBackStack();
        // The condition is never true, so this only waits out 200 ms for the pop to settle, and
        // its false result is ignored.
        AppHost.idleUntil(() -> false, 200);
        main.findViewById(R.id.settingsAwards).performClick();
        assertTrue(AppHost.idleUntil(() -> has(main, f -> f instanceof AwardsFragment), 5000));
    }

    @Test
    public void changingTheCityMovesThePushTopic() throws Exception {
        MainActivity main = openSettings();
        main.findViewById(R.id.settingsCity).performClick();
        // Clicks list position 1, the second city; the stored city then reads "2".
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        // The leading comma anchors the match on whole entries even at the start of the queue. The
        // queue must end with an operation on topic 1 followed by one on topic 2.
        assertTrue(AppHost.idleUntil(() -> ("," + topicOperations()).endsWith(",U!/topics/1,S!/topics/2,"), 5000));
        assertEquals("2", App.getComponent().getPreferencesManager().getCity());
        // settings whose city list has a gap (null) before the chosen city still find it
        Constants.Companion.getInstance().getSettings().getCity().add(0, null);
        // After a null is inserted at index 0, the current city id must still equal the spot_id of
        // the city Constants resolves.
        assertEquals(Constants.Companion.getInstance().getCurrentCityId(), Constants.Companion.getInstance().getCity().getSpot_id());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The topic operations FCM has queued for Play services, "U!topic" or "S!topic" each (its pending queue; nothing sends them here). */
    private static String topicOperations() {
        try {
            Object queue = FirebaseMessaging.getInstance();
            // The subscriber is reached through the Task's result, then its store's private queue;
            // a missing field surfaces as an AssertionError.
            queue = ((Task<?>) field(queue, "topicsSubscriberTask")).getResult();
            queue = field(field(queue, "store"), "topicOperationsQueue");
            // getMethod finds the public serialize, and setAccessible lets it be invoked even
            // though its class may not be public.
            Method serialize = queue.getClass().getMethod("serialize");
            serialize.setAccessible(true);
            return (String) serialize.invoke(queue);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, not its superclasses, so each
        // name must be declared on the exact runtime class.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void profileShowsLevelSavesEditsAndSignsOut() throws Exception {
        MainActivity main = openSettings();
        // Takes the first product of the first loaded list; it later fills the basket and the wish
        // list.
        Product product = ProductListSingleton.getInstance().getProductList().valueAt(0).get(0);
        main.findViewById(R.id.settingsProfile).performClick();
        UserProfileActivity a = AppHost.open(UserProfileActivity.class, shadowOf(main).getNextStartedActivity());
        EditText name = a.findViewById(R.id.firstName);
        assertTrue(AppHost.idleUntil(() -> name.getText().toString().equals("Olena Kovalenko"), 10000));
        assertEquals("1990-05-14", ((TextView) a.findViewById(R.id.dbo)).getText().toString());
        assertTrue(AppHost.idleUntil(() -> ((TextView) a.findViewById(R.id.tvLevel)).getText().toString().startsWith("Silver"), 10000));

        name.setText("Olena Shevchenko");
        ((EditText) a.findViewById(R.id.email)).setText("olena@shifu.example");
        ((TextView) a.findViewById(R.id.dbo)).setText("1991-06-15");
        a.findViewById(R.id.btn).performClick();
        assertTrue(AppHost.idleUntil(() -> a.getString(R.string.profile_saved).equals(ShadowToast.getTextOfLatestToast()), 10000));
        User[] saved = new User[1];
        // Reads the user back through a fresh repository, so the check covers what the server
        // stored, not just the screen.
        new PosterDataRepository().getUser("+380501112233").subscribe(u -> saved[0] = u);
        assertTrue(AppHost.idleUntil(() -> saved[0] != null, 5000));
        // Only the start is compared, so extra text the server keeps after the first name still
        // passes.
        assertTrue(saved[0].getFirstName(), saved[0].getFirstName().startsWith("Olena Shevchenko"));
        assertEquals("olena@shifu.example", saved[0].getEmail());
        assertEquals("1991-06-15", saved[0].getDbo());

        BasketUseCase basket = App.getComponent().getBasketUseCase();
        // Filling the basket and the wish list first makes the clearing on sign-out observable.
        basket.addProduct(product, true);
        assertTrue(basket.getAmount() > 0);
        new WishListDataBase(new DBHelper(a)).addProduct(product);
        a.findViewById(R.id.btnSignOut).performClick();
        // Signing out returns to MainActivity and must empty the basket, the stored phone number
        // and the wish list.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, basket.getAmount());
        assertEquals("", App.getComponent().getPreferencesManager().getUserNumber());
        assertTrue(WishListPresenter.getWishedIds(a).isEmpty());
    }
}
