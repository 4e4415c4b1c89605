/*
 * Runs the main menu screen and checks categories, search, the promotion timer on a row, the
 * basket badge and opening product details. It then checks how push intents and a preset
 * first-fragment id choose the first tab. The static helpers find, row, click, screen, menu and
 * open locate views by their visible text and wait briefly after taps. After each test every
 * screen is closed, and the basket, the shared preferences and the local database are emptied, so
 * no test sees another's state.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment;
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;



/** Issue 9, the menu job: categories, search, timer row, basket badge, details from a tap. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void reset() {
        // Closes screens, empties the singleton basket, clears the shifu_preferences file and
        // deletes shifu.db.
        AppHost.closeAll();
        Basket.getInstance().removeAllPurchases();
        RuntimeEnvironment.getApplication().getSharedPreferences("shifu_preferences", 0).edit().clear().commit();
        RuntimeEnvironment.getApplication().deleteDatabase("shifu.db");
    }

    static MainActivity menu() throws Exception {
        // Launches MainActivity and waits up to 30 s for the first menu item; on failure the
        // message dumps the screen text.
        MainActivity activity = AppHost.launch(true).get();
        assertTrue(AppHost.screenText(activity), AppHost.idleUntil(() -> AppHost.screenText(activity).contains("Philadelphia roll"), 30000));
        return activity;
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        // The next activity started from the given one must be exactly the given type, or the
        // message names the screen that did not start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppHost.open(type, intent);
    }

    /** The visible view showing exactly this text. */
    static View find(View root, String text) {
        // Depth-first search that skips any hidden subtree; the first match in child order wins,
        // and null means none was found.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView or container) that shows the text. */
    static View row(Activity activity, String text) throws Exception {
        // Gives the text up to 3 s to appear before asserting that it is there.
        AppHost.idleUntil(() -> find(activity.getWindow().getDecorView(), text) != null, 3000);
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text + " in\n" + AppHost.screenText(activity), v);
        // Climbs from the text view until its parent is a RecyclerView or a LinearLayout with an
        // id, so the result is the whole row; for example Pepperoni's name climbs to the row
        // holding its timer and buy button.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)
                && !(v.getParent() instanceof android.widget.LinearLayout && ((View) v.getParent()).getId() != View.NO_ID)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void click(Activity activity, View v) throws Exception {
        v.performClick();
        // Allows up to 200 ms for the tap's work to run before the caller reads the screen.
        AppHost.idleUntil(() -> false, 200);
    }

    static String screen(Activity a) throws Exception {
        // Allows the same short pause before reading, so recent taps or text changes show up.
        AppHost.idleUntil(() -> false, 200);
        return AppHost.screenText(a);
    }

    @Test
    public void menuShowsCategoriesSearchesAddsAndOpensDetails() throws Exception {
        MainActivity activity = menu();
        String s = screen(activity);
        for (String t : new String[]{"Rolls", "Pizza", "Philadelphia roll", "219 UAH", "Salmon, cream cheese, cucumber, 8 pcs"})
            assertTrue(t + " in\n" + s, s.contains(t));
        click(activity, row(activity, "Pizza"));
        s = screen(activity);
        // Tapping Pizza shows that category: Margherita at 179 UAH appears and the roll from Rolls
        // does not.
        assertTrue(s, s.contains("Margherita") && s.contains("179 UAH") && !s.contains("Philadelphia roll"));

        EditText search = activity.findViewById(R.id.search);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("tea");
        s = screen(activity);
        assertTrue(s, s.contains("Green tea") && !s.contains("Margherita"));
        // Clearing the search brings back the category list for the steps below.
        search.setText("");

        // Pepperoni in a promotion that ends (as the promotions tab marks it): its row counts down.
        Product pepperoni = ProductListSingleton.getInstance().getProductList().get("2").stream().filter(p -> p.getName().equals("Pepperoni")).findFirst().get();
        pepperoni.setDiscount(true);
        pepperoni.setEndDate("2099-01-01");
        try {
            // Switching to Rolls and back rebinds the Pizza rows, so the changed product is drawn
            // again with its timer.
            click(activity, row(activity, "Rolls"));
            click(activity, row(activity, "Pizza"));
            TextView timer = row(activity, "Pepperoni").findViewById(R.id.timer);
            assertEquals(View.VISIBLE, timer.getVisibility());
            assertTrue(timer.getText().toString(), timer.getText().length() > 0);
        } finally {
            pepperoni.setDiscount(false);
            pepperoni.setEndDate(null);
        }

        // Tapping buy on Pepperoni must set the basket badge to 1 and show the amount view.
        click(activity, row(activity, "Pepperoni").findViewById(R.id.btn_buy));
        TextView counter = activity.findViewById(R.id.counter);
        assertEquals("1", counter.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.amountView).getVisibility());

        // Tapping the Margherita row starts ProductDetailsActivity, which must show the pizza's
        // ingredients.
        click(activity, row(activity, "Margherita"));
        ProductDetailsActivity details = open(activity, ProductDetailsActivity.class);
        assertTrue(AppHost.screenText(details).contains("Tomato sauce, mozzarella, basil"));
    }

    /** With the app's process alive (the menu shown, the app left), a promotions push opens promotions and the basket reminder the basket. */
    @Test
    public void pushesOpenTheirTabsWhileTheAppLives() throws Exception {
        // Each push is MainActivity started with one extra, paired by index with tabs:
        // branch=promotions expects PromotionsFragment and basket=click expects
        // OrdersBasketFragment.
        Intent[] pushes = {new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("branch", "promotions"),
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("basket", "click")};
        Class<?>[] tabs = {PromotionsFragment.class, OrdersBasketFragment.class};
        ActivityController<MainActivity> left = AppHost.launch(true);
        MainActivity menu = left.get();
        // Waits for the drawer fragment, so the first launch is fully up before it is destroyed.
        assertTrue(AppHost.idleUntil(() -> Shop.find(menu, MainDrawerFragment.class) != null, 30000));
        try {
            for (int i = 0; i < pushes.length; i++) {
                // the app is left; the push's start clears its task (TaskStackBuilder, FCM's launcher intent)
                left.pause().stop().destroy();
                // Starts afresh with the push intent, and the next round destroys this instance in
                // turn.
                left = AppHost.launch(true, pushes[i]);
                MainActivity opened = left.get();
                Class<?> tab = tabs[i];
                // The raw Class is cast to a Fragment class for Shop.find, and the tab's fragment
                // gets up to 30 s to appear.
                assertTrue(tab.getSimpleName(), AppHost.idleUntil(() -> Shop.find(opened, (Class<androidx.fragment.app.Fragment>) tab) != null, 30000));
            }
        } finally {
            // The pushes can change the held first-fragment id, so it is set back to 16 for the
            // tests that follow.
            MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
        }
    }

    /** The basket reminder's tap and the basket's sign-in prompt leave FirstFragmentIdHolder at 6 for later starts. */
    @Test
    public void aLaterStartAfterTheBasketReminderOpensTheBasket() throws Exception {
        // Presets the held id to 6, as the basket reminder leaves it, and expects a plain launch
        // to open the basket.
        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(6);
        try {
            MainActivity a = AppHost.launch(true).get();
            assertTrue(AppHost.idleUntil(() -> Shop.find(a, OrdersBasketFragment.class) != null, 30000));
        } finally {
            // Restores 16 whether or not the check passed.
            MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
        }
    }
}
