/*
 * Tests the basket against a server that AppHost starts once for the class, with Shop.reset before
 * and after every test. Some tests drive the basket tab through its views; the row and total
 * helpers find a line by the start of its name and poll the shown total. Others call
 * OrdersBasketPresenter directly to check sums, discounts and rounding. The last test follows the
 * reminder path: stopping the activity with a full basket schedules an alarm, and its receiver
 * posts a notification that opens the basket.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Gift;
import com.galmevio.shifu.notification.notification.AlarmReceiver;
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.dialog.BaseDialog;
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment;
import com.galmevio.shifu.view.utils.constants.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;

/** Job: the basket tab lists lines with modifiers, changes amounts, removes lines and keeps the total. */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * Runs both before and after, so a test neither starts with a basket left by an earlier test
     * nor leaves one behind.
     */
    @Before
    @After
    public void clean() {
        Shop.reset();
    }

    /**
     * Looks only at the list's attached children, so a line scrolled out of view is not found. It
     * matches by prefix, so "Set Big" finds "Set Big (Spicy sauce)". When nothing matches, it
     * fails with the screen's text.
     */
    static View row(MainActivity a, String name) {
        RecyclerView list = a.findViewById(R.id.orderedProducts);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.productName);
            if (t != null && t.getText().toString().startsWith(name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " not in\n" + AppHost.screenText(a));
    }

    /**
     * Polls for up to 5 s and matches by prefix, so whatever follows the number in the total does
     * not matter.
     */
    static boolean total(MainActivity a, String sum) throws Exception {
        return AppHost.idleUntil(() -> ((TextView) a.findViewById(R.id.totalSum)).getText().toString().startsWith(sum), 5000);
    }

    @Test
    public void linesWithModifiersAmountsRemovalAndTotal() throws Exception {
        MainActivity a = Shop.start();
        // Adding the same product twice gives one line: the first returned Product's amount
        // becomes 2.
        Product roll = Shop.add(Shop.product("Philadelphia roll"));
        Shop.add(Shop.product("Philadelphia roll"));
        // Works on a copy, so setting the modifier does not change the product that Shop.product
        // returns.
        Product set = new Product(Shop.product("Set Big"));
        // Picking the second modifier of the first group is what names the line "Set Big (Spicy
        // sauce)".
        set.getGroupModifiers().get(0).getModifiers().get(1).setAmount(1);
        Shop.add(set);
        Shop.tab(a, R.id.basket, OrdersBasketFragment.class);
        assertTrue(AppHost.idleUntil(() -> AppHost.screenText(a).contains("Set Big (Spicy sauce)"), 5000));
        assertEquals(2, roll.getAmount());
        // 1052 is two rolls at 219 (438) plus 614 for the set with its sauce.
        assertTrue(total(a, "1052"));

        row(a, "Philadelphia roll").findViewById(R.id.plus).performClick();
        assertEquals(3, roll.getAmount());
        // One more roll: 1052 + 219 = 1271.
        assertTrue(total(a, "1271"));
        row(a, "Philadelphia roll").findViewById(R.id.minus).performClick();
        row(a, "Philadelphia roll").findViewById(R.id.minus).performClick();
        assertEquals(1, roll.getAmount());
        row(a, "Set Big").findViewById(R.id.ivRemoveProduct).performClick();
        // With the set removed and the rolls down to 1, the total is one roll, 219.
        assertTrue(total(a, "219"));
        assertEquals(1, Shop.basket().getProductList().size());

        roll.setCheck(true);   // as an upsell's pick is checked
        // Clearing the basket also clears the check flag on its products, so a past pick does not
        // stay checked.
        new OrdersBasketPresenter().clearBasket();
        assertEquals(0, Shop.basket().getProductList().size());
        assertFalse(roll.getCheck());
    }

    @Test
    public void basketSurvivesARestart() throws Exception {
        Shop.start();
        Shop.add(Shop.product("Philadelphia roll"));
        Shop.add(Shop.product("Philadelphia roll"));
        // Empties only the in-memory list; the restart below rebuilds the basket from what was
        // saved, one line of 2 rolls.
        Shop.basket().removeAllPurchases();
        Shop.start();
        assertEquals(1, Shop.basket().getProductList().size());
        assertEquals(2, Shop.basket().getProductList().get(0).getAmount());
    }

    @Test
    public void sumsDiscountsAndRounding() throws Exception {
        Shop.start();
        Shop.add(Shop.product("Philadelphia roll"));
        Shop.add(Shop.product("Philadelphia roll"));
        Shop.add(Shop.product("Cola 0.5 l"));
        OrdersBasketPresenter p = new OrdersBasketPresenter();
        Constants c = Constants.Companion.getInstance();
        // 2 × 219 + 35 for the cola = 473.
        assertEquals(473, p.getSum(), 0.001);
        c.setPromoCodeGift(c.getCity().getPromoCodes().get("promo10"));
        // promo10 takes 10% off: 473 × 0.9 = 425.7.
        assertEquals(425.7, p.getSum(), 0.001);
        try {
            // Indexed by rounding mode, and index 0 holds the unrounded sum: mode 1 gives 426,
            // mode 2 gives 425, mode 3 gives 426.
            double[] rounded = {425.7, 426, 425, 426};
            for (int mode = 1; mode <= 3; mode++) {
                c.setSumRounding(mode);
                assertEquals("rounding " + mode, rounded[mode], p.getSum(), 0.001);
            }
            Gift sum = new Gift();
            sum.setType(3);
            sum.setParameter("500");
            c.setPromoCodeGift(sum);
            // A gift of type 3 worth 500 is more than 425.7, and the sum stops at 0 rather than
            // going negative.
            assertEquals(0, p.getSum(), 0.001);
        } finally {
            // Restores mode 0 even when an assertion fails, since the rounding mode lives on the
            // shared Constants instance.
            c.setSumRounding(0);
        }
    }

    /**
     * Each click meets one gate, in this order: empty basket, then the 100 minimum (cola alone is
     * 35), then a closed city, then the upsell with Green tea, then a dialog while signed out;
     * only after Shop.signIn does it start OrderingActivity.
     */
    @Test
    public void checkoutGates() throws Exception {
        MainActivity a = Shop.start();
        Shop.tab(a, R.id.basket, OrdersBasketFragment.class);
        assertTrue(a.findViewById(R.id.emptyBasket).isShown());
        View order = a.findViewById(R.id.checkoutBtn);
        Shop.click(order);
        assertTrue(AppHost.idleUntil(() -> AppHost.screenText(a).contains("The basket is empty"), 3000));

        Shop.add(Shop.product("Cola 0.5 l"));
        Shop.click(order);
        assertEquals("Orders under 100.0 UAH can be placed by phone only", Shop.dialogText());

        City city = Constants.Companion.getInstance().getCity();
        city.setOrderAvailable(false);
        try {
            Shop.click(order);
            assertEquals("We are closed at the moment.", Shop.dialogText());
        } finally {
            // Restored in finally because the city object is shared and a failure would leave
            // ordering closed.
            city.setOrderAvailable(true);
        }

        Shop.add(Shop.product("Philadelphia roll"));
        Shop.click(order);
        assertTrue(AppHost.idleUntil(() -> Shop.find(a, AdditionalSalesFragment.class) != null, 3000));
        assertTrue(AppHost.screenText(a).contains("Green tea"));
        Shop.click(order);
        assertTrue(AppHost.idleUntil(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BaseDialog), 3000));
        Shop.signIn();
        Shop.click(order);
        assertEquals(OrderingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promoCodes() throws Exception {
        Shop.signIn();
        MainActivity a = Shop.start();
        Shop.add(Shop.product("Philadelphia roll"));
        Shop.add(Shop.product("Philadelphia roll"));
        Shop.tab(a, R.id.basket, OrdersBasketFragment.class);
        EditText input = a.findViewById(R.id.et_promo_code);
        View apply = a.findViewById(R.id.btn_apply_promo_code);
        assertTrue(a.findViewById(R.id.promo_code_container).isShown());
        input.setText("SPRING");
        Shop.click(apply);
        // An unknown code sets an error on the input field and shows no dialog.
        assertEquals("Invalid promo code", String.valueOf(input.getError()));

        input.setText("WELCOME");
        Shop.click(apply);
        assertEquals("You have already used this promo code", Shop.dialogText());
        // A code that was already used shows a dialog and sets no gift.
        assertNull(Constants.Companion.getInstance().getPromoCodeGift());

        input.setText("PROMO10");
        Shop.click(apply);
        assertEquals("PROMO10", Constants.Companion.getInstance().getPromoCodeGift().getId());
        // The code is matched without regard to case ("PROMO10" gives the gift "promo10"), and the
        // total becomes 438 × 0.9 = 394.2.
        assertTrue(total(a, "394.2"));
    }

    @Test
    public void reminderOnLeavingWithAFullBasket() throws Exception {
        ActivityController<MainActivity> c = AppHost.launch(true);
        assertTrue(AppHost.idleUntil(() -> Shop.find(c.get(), MainDrawerFragment.class) != null, 30000));
        Shop.add(Shop.product("Philadelphia roll"));
        // Stopping with a roll in the basket schedules the reminder alarm more than 55 minutes
        // ahead.
        c.pause().stop();
        AlarmManager alarms = (AlarmManager) c.get().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + 55 * 60000);
        // Keeps the alarm's intent so the receiver can be called with it by hand later.
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        c.restart().resume();
        // Coming back to the screen cancels the pending alarm.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        ActivityManager am = (ActivityManager) c.get().getSystemService(Context.ACTIVITY_SERVICE);
        // Empties the list of running processes before the receiver runs; with that, the receiver
        // posts the notification.
        shadowOf(am).setProcesses(Collections.emptyList());
        new AlarmReceiver().onReceive(c.get(), reminder);
        NotificationManager nm = (NotificationManager) c.get().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Your food is waiting in the basket", shadowOf(n).getContentText().toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The notification opens MainActivity with the extra "basket" set to "click".
        assertEquals("click", open.getStringExtra("basket"));
    }
}
