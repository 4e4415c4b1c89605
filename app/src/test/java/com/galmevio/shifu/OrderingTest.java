/*
 * Runs the checkout flow under Robolectric: checkout() signs in, puts two Philadelphia rolls and a
 * Pepperoni in the basket and walks from the basket to the ordering screen. Each test then fills
 * that screen's fields and confirms the order through confirm(). The tests check what the order
 * left behind: the Firebase database, StandInServer's sent messages, the alarm it scheduled, and
 * the screens it opened. AppHost starts the server once for the whole class. After every test,
 * clean() resets the shop, the server and the two Firebase paths that an accepted order writes, so
 * tests do not depend on each other's order.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galmevio.shifu.Singleton.SingletonSuccessOrder;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.WorkingHours;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OrderAcceptedActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.activity.impl.SavedAddressActivity;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import standin.Messages;
import standin.StandInServer;

/** Jobs: checkout (delivery and pickup), order accepted, saved addresses; working hours and delivery zones. */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {
    @BeforeClass
    public static void server() throws Exception {
        // Static and run once: every test in the class shares the one server.
        AppHost.startServer();
    }

    @After
    public void clean() throws Exception {
        // The shop is reset before the server so that no screen of the finished test reads from a
        // server that is being reset.
        Shop.reset();
        StandInServer.reset();
        // An accepted delivery order sets this phone's first-order flag and its use of promo10,
        // and later assertions expect both to be fresh; removing them makes the next test see a
        // new client again.
        FirebaseDatabase.getInstance().getReference("firstOrderCreated/380501112233").removeValue();
        FirebaseDatabase.getInstance().getReference("settings/city/0/promoCodes/promo10/clientsUsed").removeValue();
    }

    /** From the basket's order button to the ordering screen, as a signed-in user with 2 rolls and a pizza. */
    static OrderingActivity checkout() throws Exception {
        Shop.signIn();
        MainActivity a = Shop.start();
        // The same product is added twice, so the basket holds one roll line with amount 2 rather
        // than two lines; the order texts later check for "Philadelphia roll шт: 2".
        Shop.add(Shop.product("Philadelphia roll"));
        Shop.add(Shop.product("Philadelphia roll"));
        Shop.add(Shop.product("Pepperoni"));
        return toOrdering(a);
    }

    /** From the basket's order button to the ordering screen. */
    static OrderingActivity toOrdering(MainActivity a) throws Exception {
        Shop.tab(a, R.id.basket, OrdersBasketFragment.class);
        Shop.click(a.findViewById(R.id.checkoutBtn));
        Shop.click(a.findViewById(R.id.checkoutBtn));
        // getNextStartedActivity removes the intent from the shadow's queue, so the ordering
        // screen is built from exactly the intent the basket sent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderingActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.open(OrderingActivity.class, next);
    }

    /**
     * setText is called directly, with no focus or typing events, so the screen validates the
     * field only when confirm is pressed.
     */
    static void type(OrderingActivity o, int id, String text) {
        ((EditText) o.findViewById(id)).setText(text);
    }

    /** Confirms the order in the dialog and returns the next screen's intent. */
    static Intent confirm(OrderingActivity o) throws Exception {
        // The first press only raises the confirmation dialog; the order is sent from the dialog's
        // positive button, which is DialogInterface.BUTTON_POSITIVE (-1).
        Shop.click(o.findViewById(R.id.btn_confirm));
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        // The intent is kept in an array because the lambda needs an effectively final holder, and
        // because the poll itself removes the intent from the shadow's queue, so it cannot be read
        // a second time.
        Intent[] next = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (next[0] = shadowOf(o).getNextStartedActivity()) != null, 15000));
        return next[0];
    }

    static String transactions() throws Exception {
        // The date is formatted in the default time zone as yyyyMMdd; the query runs from that day
        // to the same day, so only today's transactions come back.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        try (InputStream in = new URL("https://pos-shop.example/api/dash.getTransactions?token=YOUR_API_TOKEN&id=1&dateFrom="
                + day + "&dateTo=" + day).openStream()) {
            // The response is returned as raw text; callers check only that it contains a
            // substring, without parsing it.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Object value(String path) throws Exception {
        // Slot 0 holds the snapshot's value and slot 1 a done flag, because the listener runs
        // later on the main looper and must hand its result back through an effectively final
        // array.
        Object[] v = {null, false};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot s) {
                v[0] = s.getValue();
                v[1] = true;
            }

            @Override
            public void onCancelled(DatabaseError e) {
            }
        });
        // The result of idleUntil is not checked: if the read is cancelled, the flag stays false,
        // the wait runs out after 5 seconds and the method returns null.
        AppHost.idleUntil(() -> (boolean) v[1], 5000);
        return v[0];
    }

    @Test
    public void deliveryOrderIsPostedAndAccepted() throws Exception {
        OrderingActivity o = checkout();
        assertTrue(AppHost.screenText(o).contains("Total"));
        // With the street and house still empty, confirm stops at the address prompt without
        // contacting the server.
        Shop.click(o.findViewById(R.id.btn_confirm));
        assertEquals("Enter the delivery address", Shop.dialogText());
        type(o, R.id.et_street, "Nezalezhnosti");
        type(o, R.id.et_home, "5");
        // With an address filled in, confirm checks it against the delivery zones, which can take
        // a while; this street falls outside every zone.
        Shop.click(o.findViewById(R.id.btn_confirm));
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertEquals("We do not deliver to this address", Shop.dialogText());

        // Setting promo10 from the city's settings as the order's gift makes the accepted order
        // record this phone under the code's clientsUsed, which is checked further down.
        Constants.Companion.getInstance().setPromoCodeGift(Constants.Companion.getInstance().getCity().getPromoCodes().get("promo10"));
        type(o, R.id.et_street, "Khreshchatyk");
        type(o, R.id.et_home, "5");
        type(o, R.id.et_comment, "Ring twice");
        Shop.click(o.findViewById(R.id.btn_sticks_plus));
        Shop.click(o.findViewById(R.id.rb_cash));
        ((android.widget.CheckBox) o.findViewById(R.id.cb_save_address)).setChecked(true);
        Intent accepted = confirm(o);
        assertEquals(OrderAcceptedActivity.class.getName(), accepted.getComponent().getClassName());
        assertTrue(AppHost.screenText(o).contains("Khreshchatyk 5\n")); // the saved address's chip
        String orderId = SingletonSuccessOrder.getInstance().getOrderId();
        assertNotNull(orderId);
        // The order must have reached the restaurant's transaction list for client 1, and the
        // basket must have been emptied once the order was accepted.
        assertTrue(transactions().contains("\"client_id\":\"1\""));
        assertEquals(0, Shop.basket().getAmount());

        OrderAcceptedActivity done = AppHost.open(OrderAcceptedActivity.class, accepted);
        // The condition is never true, so this call just runs the looper for 500 ms so the
        // accepted screen can finish loading.
        AppHost.idleUntil(() -> false, 500);
        assertTrue(AppHost.screenText(done).contains("Khreshchatyk 5"));
        AlarmManager alarms = (AlarmManager) done.getSystemService(Context.ALARM_SERVICE);
        // The accepted screen schedules an alarm whose PendingIntent carries the review reminder;
        // the saved intent is read back so its type and order id can be checked.
        Intent review = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("order_review", review.getStringExtra("notificationType"));
        assertEquals(orderId, review.getStringExtra("order_id"));
        assertEquals(true, value("firstOrderCreated/380501112233"));
        assertEquals(true, value("settings/city/0/promoCodes/promo10/clientsUsed/380501112233"));
        Shop.click(done.findViewById(R.id.shared_with_friends));
        assertEquals(Shop.SHARE_LINK, Shop.sharedText(done));

        // The activity is opened with no intent and polled, because its list is filled by an
        // asynchronous read.
        SavedAddressActivity saved = AppHost.open(SavedAddressActivity.class, null);
        assertTrue(AppHost.idleUntil(() -> AppHost.screenText(saved).contains("Khreshchatyk 5"), 5000));
        saved.finish();
    }

    @Test
    public void pickupOrder() throws Exception {
        OrderingActivity o = checkout();
        Shop.click(o.findViewById(R.id.rb_pickup));
        // Choosing pickup shows the point container instead of the address fields.
        assertTrue(AppHost.idleUntil(() -> o.findViewById(R.id.point_container).isShown(), 2000));
        Shop.click(o.findViewById(R.id.tv_time));
        AlertDialog times = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("As soon as possible", times.getListView().getAdapter().getItem(0));
        // The slot list runs from "As soon as possible" to the last slot, so the last index gives
        // a time well past a day from now.
        int last = times.getListView().getCount() - 1; // the last slot, the day after tomorrow
        times.getListView().performItemClick(null, last, last);
        long chosen = o.getSelectedTime();
        // 86400000 ms is one day and 900000 ms is 15 minutes, so the chosen slot must be more than
        // a day away and fall on a quarter-hour boundary.
        assertTrue(chosen > System.currentTimeMillis() + 86400000L && chosen % 900000 == 0);
        assertEquals(OrderAcceptedActivity.class.getName(), confirm(o).getComponent().getClassName());
        assertEquals(chosen, SingletonSuccessOrder.getInstance().getTime());
        // the order's copies (sendTelegramMessage, sendOrdersToMail): one Telegram message to the city's chat, one e-mail to its address
        assertEquals(1, Messages.sentTelegrams().size());
        Map<String, String> copy = Messages.sentTelegrams().get(0);
        // The three fields are joined into one string so a single assertion checks the chat, the
        // token and the parse mode together.
        assertEquals("-1001000000001 100000001:TEST-TOKEN-KYIV HTML", copy.get("chat_id") + " " + copy.get("token") + " " + copy.get("parse_mode"));
        // The assertion message is the whole text, so a failure prints it; the address checked is
        // the pickup point's address, not a delivery address.
        assertTrue(copy.get("text"), copy.get("text").contains("Philadelphia roll шт: 2") && copy.get("text").contains("Khreshchatyk 1"));
        // Exactly one e-mail is sent, and its body is the same text as the Telegram message.
        assertEquals(List.of(Map.of("email", "orders-kyiv@pos-shop.example", "message", copy.get("text"))), Messages.sentMails());
    }

    /** With the settings' sendTelegramMessage off, the e-mail is the order's only copy: the order is still accepted. */
    @Test
    public void mailAsTheOnlyCopy() throws Exception {
        // The setting lives in the shared Firebase data, so the finally block turns it back on
        // even when an assertion fails.
        FirebaseDatabase.getInstance().getReference("settings/appSettings/sendTelegramMessage").setValue(false);
        try {
            OrderingActivity o = checkout();
            type(o, R.id.et_street, "Khreshchatyk");
            type(o, R.id.et_home, "5");
            Shop.click(o.findViewById(R.id.rb_cash));
            assertEquals(OrderAcceptedActivity.class.getName(), confirm(o).getComponent().getClassName());
            // The order counts as accepted without a Telegram copy: the basket is emptied and the
            // e-mail carries the order's lines.
            assertEquals(0, Shop.basket().getAmount());
            assertEquals(0, Messages.sentTelegrams().size());
            assertTrue(Messages.sentMails().get(0).get("message").contains("Philadelphia roll шт: 2"));
        } finally {
            FirebaseDatabase.getInstance().getReference("settings/appSettings/sendTelegramMessage").setValue(true);
        }
    }

    @Test
    public void workingHoursAndDeliveryZones() throws Exception {
        OrderingActivity o = checkout();
        type(o, R.id.et_street, "Sahaidachnoho");
        type(o, R.id.et_home, "2");
        Shop.click(o.findViewById(R.id.btn_confirm));
        // This street belongs to zone 2, and the ordering screen shows that zone's delivery price
        // and its free-delivery threshold.
        assertTrue(AppHost.idleUntil(() -> AppHost.screenText(o).contains("Zone 2: delivery 80, free from 800."), 10000));
        Shop.dialogText();

        Constants c = Constants.Companion.getInstance();
        // The first point's hours are kept and put back in the finally block, because Constants is
        // a singleton whose state would otherwise leak into later tests.
        List<WorkingHours> hours = c.getPointStoreList().get(0).getWorkingHours();
        // A single WorkingHours built with its no-argument constructor replaces the schedule, and
        // a pickup order placed against it is refused as closed today.
        c.getPointStoreList().get(0).setWorkingHours(Collections.singletonList(new WorkingHours()));
        try {
            Shop.click(o.findViewById(R.id.rb_pickup));
            Shop.click(o.findViewById(R.id.btn_confirm));
            assertEquals("We are closed today. Select another day.", Shop.dialogText());
        } finally {
            c.getPointStoreList().get(0).setWorkingHours(hours);
        }
    }
}
