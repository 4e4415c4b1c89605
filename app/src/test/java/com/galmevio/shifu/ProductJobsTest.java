/*
 * Covers the product screens: details with reviews and the wish list, stock limits on buying, the
 * modifier chooser, the first-order gift and the prediction dialog. The click, open and row
 * helpers come from MenuJobsTest, and text() waits for a screen to show the given strings before
 * asserting them. After each test, clean() resets the shop, turns the gift back on, clears the
 * first-order flag and deletes the local database shifu.db. That keeps a basket saved by one test
 * from being restored in the next.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.MenuJobsTest.click;
import static com.galmevio.shifu.MenuJobsTest.open;
import static com.galmevio.shifu.MenuJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.impl.WishListPresenter;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;
import com.galmevio.shifu.view.activity.impl.ProductModifierActivity;
import com.galmevio.shifu.view.activity.impl.ReviewsActivity;
import com.galmevio.shifu.view.activity.impl.WishListActivity;
import com.galmevio.shifu.view.dialog.GiftProductDialog;
import com.galmevio.shifu.view.dialog.PredictionDialog;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment;
import com.galmevio.shifu.view.fragment.impl.SettingsFragment;
import com.galmevio.shifu.view.utils.constants.Constants;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** Issue 9: product details with reviews and the wish list, the modifier chooser, the first-order gift, the prediction. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void clean() {
        Shop.reset();
        Constants.Companion.getInstance().setNeedShowGift(true);
        App.getComponent().getPreferencesManager().setFirstOrderCreated(false);
        // The basket is saved in this database, as the stock test relies on; deleting it stops
        // lines from coming back when the next test starts the app.
        RuntimeEnvironment.getApplication().deleteDatabase("shifu.db");
    }

    /** Waits until the screen shows every text. */
    static void text(Activity a, String... shown) throws Exception {
        // The wait's result is ignored; the asserts that follow fail with the missing text and the
        // whole screen text, which is more useful than a timeout.
        AppHost.idleUntil(() -> Arrays.stream(shown).allMatch(AppHost.screenText(a)::contains), 5000);
        String s = AppHost.screenText(a);
        for (String t : shown) assertTrue(t + " in\n" + s, s.contains(t));
    }

    @Test
    public void detailsAddWishReviewsAndTheWishList() throws Exception {
        Shop.signIn();
        // A 5% personal discount on the 219 UAH price gives the "10.95 UAH" the details screen
        // shows.
        App.getComponent().getPreferencesManager().setDiscountPercent(5);
        MainActivity a = Shop.start();
        // The basket matches this row object, so the two presses on the details screen land on one
        // line of amount 2.
        Product roll = ProductListSingleton.getInstance().getProductList().get("1").get(0); // the menu's own row
        click(a, row(a, "Philadelphia roll"));
        ProductDetailsActivity d = open(a, ProductDetailsActivity.class);
        // 7 left in the Poster stand-in's stock (the settings' storageLeftovers is on)
        text(d, "219 UAH", "Salmon, cream cheese, cucumber, 8 pcs", "Left: 7", "10.95 UAH", "4.7");

        click(d, d.findViewById(R.id.orderBtnNew));
        click(d, d.findViewById(R.id.orderBtnNew));
        assertEquals(2, Shop.basket().findSameProduct(roll).getAmount());
        // The counter badge on the main screen follows the basket's amount.
        assertEquals("2", ((TextView) a.findViewById(R.id.counter)).getText().toString());

        click(d, d.findViewById(R.id.wish_add_details));
        assertTrue(WishListPresenter.getWishedIds(d).contains("1"));
        click(d, d.findViewById(R.id.btn_all_reviews));
        text(open(d, ReviewsActivity.class), "Best roll in town.", "Tasty, a bit late.");

        // California roll is wished from its menu row, so the wish list then holds products "1"
        // and "2".
        click(a, row(a, "California roll").findViewById(R.id.wish_add));
        Shop.tab(a, R.id.settings, SettingsFragment.class);
        click(a, a.findViewById(R.id.settingsWishList));
        WishListActivity w = open(a, WishListActivity.class);
        text(w, "Philadelphia roll", "California roll", "189 UAH");
        // Pressing the wish button again removes the product from the list at once, leaving only
        // "2".
        click(w, row(w, "Philadelphia roll").findViewById(R.id.wish_add));
        assertFalse(AppHost.screenText(w).contains("Philadelphia roll"));
        assertEquals(Collections.singleton("2"), WishListPresenter.getWishedIds(w));
        click(w, row(w, "California roll"));
        text(open(w, ProductDetailsActivity.class), "Crab, avocado, tobiko, 8 pcs");

        Shop.tab(a, R.id.basket, OrdersBasketFragment.class);
        text(a, "Philadelphia roll");
        // Wishing and unwishing leave the basket as it was: the roll line still has amount 2.
        assertEquals("2", ((TextView) BasketTest.row(a, "Philadelphia roll").findViewById(R.id.quantity)).getText().toString());
    }

    /** The stock of the Poster stand-in: none left refuses the menu row's Buy, the details' add stops at it, the chooser's + stops at it, a restored basket line is cut to it. */
    @Test
    public void stockLimitsBuyingChoosingAndTheRestoredBasket() throws Exception {
        MainActivity a = Shop.start();
        // California roll has none left, so its Buy does nothing and the basket stays empty.
        click(a, row(a, "California roll").findViewById(R.id.btn_buy));
        assertEquals(0, Shop.basket().getAmount());
        click(a, row(a, "Philadelphia roll"));
        ProductDetailsActivity d = open(a, ProductDetailsActivity.class);
        // Eight presses against a stock of 7 stop at 7.
        for (int i = 0; i < 8; i++) click(d, d.findViewById(R.id.orderBtnNew));
        assertEquals(7, Shop.basket().getAmount());

        ((TextView) a.findViewById(R.id.search)).setText("Set Big");
        click(a, row(a, "Set Big").findViewById(R.id.btn_buy));
        ProductModifierActivity m = open(a, ProductModifierActivity.class);
        // Starting at 1, three presses of + stop at 2, the stock this set has.
        for (int i = 0; i < 3; i++) click(m, m.findViewById(R.id.btn_plus));
        assertEquals("2", ((TextView) m.findViewById(R.id.tv_quantity)).getText().toString());

        // The line is saved with amount 9, above the stock, and then cleared from the basket in
        // memory; restarting restores it from the database and cuts it to 7.
        Product roll = Shop.add(Shop.product("Philadelphia roll"));
        roll.setAmount(9);
        Shop.basket().updateProductDB(roll);
        Shop.basket().removeAllPurchases();
        Shop.start();
        assertEquals(7, Shop.basket().getProductList().get(0).getAmount());
    }

    @Test
    public void groupModifiersChangeThePriceAndReachTheBasket() throws Exception {
        MainActivity a = Shop.start();
        ((TextView) a.findViewById(R.id.search)).setText("Set Big");
        click(a, row(a, "Set Big").findViewById(R.id.btn_buy));
        ProductModifierActivity m = open(a, ProductModifierActivity.class);
        text(m, "Sauce", "Extras", "599 UAH");
        click(m, row(m, "Spicy sauce  +15 UAH").findViewById(R.id.modifier_plus));
        click(m, row(m, "Teriyaki  +20 UAH").findViewById(R.id.modifier_plus));
        // The sauce group allows two choices, so after Spicy and Teriyaki the third press on Soy
        // sauce is refused and its amount stays 0.
        click(m, row(m, "Soy sauce").findViewById(R.id.modifier_plus)); // a third sauce: over the group's 2
        click(m, row(m, "Ginger  +10 UAH").findViewById(R.id.modifier_plus));
        assertEquals("0", ((TextView) row(m, "Soy sauce").findViewById(R.id.modifier_amount)).getText().toString());
        // 599 base plus 15, 20 and 10 for the three modifiers gives 644.
        text(m, "644 UAH");
        click(m, m.findViewById(R.id.btn_add_to_basket));
        assertTrue(m.isFinishing());
        Product line = Shop.basket().getProductList().get(0);
        assertEquals("Set Big", line.getName());
        assertEquals(644, line.getPriceForQuantity(), 1e-9);
        Shop.tab(a, R.id.basket, OrdersBasketFragment.class);
        // The basket line names the set with its chosen modifiers in brackets.
        text(a, "Set Big (Spicy sauce, Teriyaki, Ginger)");
    }

    @Test
    public void firstOrderGiftShowsForANewClientOnly() throws Exception {
        Shop.signIn();
        MainActivity a = Shop.start();
        // For the signed-in client, who has ordered before, the app sets the first-order flag and
        // shows no gift dialog.
        assertTrue(AppHost.idleUntil(App.getComponent().getPreferencesManager()::isFirstOrderCreated, 5000));
        assertNull(Shop.find(a, MainDrawerFragment.class).getChildFragmentManager().findFragmentByTag("gift"));
        // clean() is called in the middle of the test to reset the gift and the first-order flag
        // before trying a number with no orders.
        clean();
        App.getComponent().getPreferencesManager().setUserNumber("+380679998877");
        a = Shop.start();
        MainDrawerFragment menu = Shop.find(a, MainDrawerFragment.class);
        assertTrue(AppHost.idleUntil(() -> menu.getChildFragmentManager().findFragmentByTag("gift") != null, 5000));
        GiftProductDialog gift = (GiftProductDialog) menu.getChildFragmentManager().findFragmentByTag("gift");
        // The gift dialog describes the first-order gift from the settings, and that gift's id is
        // FIRST5.
        assertEquals("5% off your first order", ((TextView) gift.requireView().findViewById(R.id.gift_description)).getText().toString());
        assertEquals("FIRST5", Constants.Companion.getInstance().getFirstOrderGift().getId());
        gift.requireView().findViewById(R.id.btn_ok).performClick();
        // Pressing OK dismisses the dialog, so its tag disappears from the fragment manager.
        assertTrue(AppHost.idleUntil(() -> menu.getChildFragmentManager().findFragmentByTag("gift") == null, 3000));
    }

    @Test
    public void predictionOfTheDayStaysForTheDayAndShares() throws Exception {
        MainActivity a = Shop.start();
        SettingsFragment settings = Shop.tab(a, R.id.settings, SettingsFragment.class);
        String[] shown = new String[2];
        for (int i = 0; i < 2; i++) {
            click(a, a.findViewById(R.id.settingsPrediction));
            PredictionDialog p = (PredictionDialog) settings.getChildFragmentManager().findFragmentByTag("prediction");
            // The text is filled in asynchronously, so the wait lasts until the view exists and
            // the text is visible.
            assertTrue(AppHost.idleUntil(() -> p.getView() != null && p.getView().findViewById(R.id.prediction_text).getVisibility() == View.VISIBLE, 5000));
            shown[i] = ((TextView) p.requireView().findViewById(R.id.prediction_text)).getText().toString();
            // The first dialog is dismissed and the second is shared, so the test covers both
            // reopening the dialog and sharing from it.
            if (i == 0) p.dismiss();
            else p.requireView().findViewById(R.id.btn_share).performClick();
        }
        assertTrue(shown[0], Arrays.asList("Today is a good day to try something new.", "A pleasant surprise is waiting for you.",
                "Your patience will be rewarded.", "Good news will come from a friend.").contains(shown[0]));
        // Opening the dialog twice on the same day gives the same prediction, and the shared text
        // begins with it.
        assertEquals(shown[0], shown[1]);
        assertTrue(Shop.sharedText(a).startsWith(shown[0]));
    }
}
