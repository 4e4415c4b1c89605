/*
 * Drives the screens that follow ordering: the list of my orders, delivery tracking, promotions,
 * order-status texts, table reservation, product reviews, and the order review and estimate opened
 * from alarms. The data comes from StandInServer and from the Firebase database. Tests that write
 * to Firebase put the old value back, or remove what they wrote, in a finally block. The helpers
 * count, value, pickList, pick and fromAlarm wrap the waiting that the asynchronous screens need.
 * After each test, reset() clears the shop, the server and the user name that the reviews test
 * sets.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.galmevio.shifu.Singleton.DeliverySingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.review.ReviewApi;
import com.galmevio.shifu.data.net.api.posterAPI.ClientPoster;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.notification.notification.AlarmReceiver;
import com.galmevio.shifu.view.activity.impl.EstimateActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OrderReviewActivity;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;
import com.galmevio.shifu.view.activity.impl.ReservationTableActivity;
import com.galmevio.shifu.view.activity.impl.ReviewsActivity;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.utils.DeliveryHistoryStatusHelper;
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment;
import com.galmevio.shifu.view.fragment.impl.MyOrdersFragment;
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment;
import com.galmevio.shifu.view.utils.TimeParser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import durdinapps.rxfirebase2.RxFirebaseDatabase;
import standin.Messages;
import standin.StandInServer;

/** Issue 13 from the screens that open them: my orders, delivery tracking, promotions, table reservation, reviews, order review and estimate. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndReviewsTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void reset() throws Exception {
        Shop.reset();
        StandInServer.reset();
        // The reviews test signs in as a named user; clearing the name keeps later tests from
        // showing it.
        App.getComponent().getPreferencesManager().setUserName("");
    }

    private static int count(RecyclerView list) {
        // Returns -1 while no adapter is attached, so a wait for a real count keeps polling
        // instead of failing on null.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void myOrdersShowStatusesExpandRepeatAndRefresh() throws Exception {
        Shop.signIn();
        MainActivity main = Shop.start();
        Shop.tab(main, R.id.myOrder, MyOrdersFragment.class);
        RecyclerView list = main.findViewById(R.id.rv_my_orders);
        // The server returns three orders for this client; the list loads asynchronously, so the
        // count is polled for up to 15 seconds.
        assertTrue(AppHost.idleUntil(() -> count(list) == 3, 15000));
        String s = MenuJobsTest.screen(main);
        // newest first: today's open order, then the two closed ones
        assertTrue(s, s.indexOf("Status: in progress") >= 0 && s.indexOf("Status: in progress") < s.indexOf("Status: closed"));

        // Tapping an order expands it in place, adding its two product rows under it: 3 rows
        // become 5.
        MenuJobsTest.click(main, list.getChildAt(1));
        assertEquals(5, count(list));
        s = MenuJobsTest.screen(main);
        assertTrue(s, s.contains("Philadelphia roll\nQty:2"));
        MenuJobsTest.click(main, list.getChildAt(1).findViewById(R.id.buy));
        // Repeating the expanded order puts its lines into the basket, which then holds 3 items in
        // all.
        assertEquals(3, Shop.basket().getAmount());
        // an order of a variant repeats that variant, not the plain product
        MenuJobsTest.click(main, list.getChildAt(1));
        MenuJobsTest.click(main, list.getChildAt(2).findViewById(R.id.buy));
        // The repeated pizza is the last line of the basket; its id, name, price and amount are
        // joined so that one assertion checks all four.
        Product pizza = Shop.basket().getProductList().get(Shop.basket().getProductList().size() - 1);
        assertEquals("4_42 Margherita 40 cm 199.0 1", pizza.getId() + " " + pizza.getName() + " " + pizza.getPrice() + " " + pizza.getAmount());

        // a new order at the restaurant shows after a pull to refresh
        new ClientPoster().getApi().createIncomingOrder(Map.of("spot_id", "1", "phone", "+380501112233", "client_id", "1",
                "products", List.of(Map.of("product_id", "8", "count", 1)))).blockingGet();
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called the way a pull gesture would call
        // it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.refresh_my_orders))).onRefresh();
        assertTrue(AppHost.idleUntil(() -> count(list) == 4, 15000));
    }

    @Test
    public void deliveryButtonOpensTheTrackingOfTodaysOrder() throws Exception {
        // the restaurant's delivery side marks today's order 1004 as on its way
        DatabaseReference delivery = FirebaseDatabase.getInstance().getReference("delivery");
        // The key from TimeParser.getCountDays() is the day node the app reads for delivery
        // status; the finally block removes the whole delivery tree and clears DeliverySingleton's
        // order id.
        delivery.child(TimeParser.getCountDays()).child("1004").child("status").setValue("inProcess");
        try {
            Shop.signIn();
            // The order is looked up by this user id, so it has to be set before the main screen
            // starts.
            App.getComponent().getPreferencesManager().setUserIdIiko("1");
            MainActivity main = Shop.start();
            View fab = main.findViewById(R.id.fabDelivery);
            // The button stays hidden until the app has read the delivery status, so its
            // visibility is polled.
            assertTrue(AppHost.idleUntil(() -> fab.getVisibility() == View.VISIBLE, 15000));
            MenuJobsTest.click(main, fab);
            assertTrue(AppHost.idleUntil(() -> Shop.find(main, MapDeliveryFragment.class) != null
                    && "Your order is on the way".contentEquals(((TextView) main.findViewById(R.id.statusOrder)).getText()), 10000));
            MenuJobsTest.click(main, main.findViewById(R.id.callDriver));
            Intent dial = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The call button dials the number given for the order's driver.
            assertEquals("tel:+380441234567", dial.getDataString());
        } finally {
            delivery.removeValue();
            DeliverySingleton.getInstance().setIdOrder(null);
        }
    }

    @Test
    public void promotionsShowMatchedProductsAndBannersAndOpenTheProduct() throws Exception {
        MainActivity main = Shop.start();
        Shop.tab(main, R.id.promotions, PromotionsFragment.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The pager's adapter is attached only after promotions load, so the count is read only
        // once the adapter exists.
        assertTrue(AppHost.idleUntil(() -> pager.getAdapter() != null, 15000));
        // the promotion's two products, then the Kyiv banner (the Brovary one is left out)
        assertEquals(3, pager.getAdapter().getCount());
        Product california = Shop.product("California roll");
        // The end date is parsed in the default time zone; subtracting now gives the time
        // remaining, which must lie in the tenth day, more than 9 and at most 10 times 86 400 000
        // ms.
        long endsIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(california.getEndDate()).getTime() - System.currentTimeMillis();
        // The promotion marks matching products: California roll and Pepperoni carry a discount,
        // and Philadelphia roll does not.
        assertTrue(california.isDiscount() && california.getPromotionId() == 1 && california.getDiscountValue() == 10);
        assertTrue(endsIn > 9 * 86_400_000L && endsIn <= 10 * 86_400_000L);
        assertTrue(Shop.product("Pepperoni").isDiscount());
        assertFalse(Shop.product("Philadelphia roll").isDiscount());
        String s = MenuJobsTest.screen(main);
        assertTrue(s, s.contains("California roll") && s.contains("-10%"));

        // Tapping the first page, the first matched product, opens that product's details.
        MenuJobsTest.click(main, pager.getChildAt(0));
        ProductDetailsActivity details = MenuJobsTest.open(main, ProductDetailsActivity.class);
        assertTrue(AppHost.screenText(details).contains("California roll"));
        details.finish();
    }

    @Test
    public void everyOrderStatusTheBackEndsGiveHasItsText() {
        // Each pair is the status as a back end sends it and the text it must map to; the spelling
        // varies in case and separator, and every variant must resolve.
        String[][] texts = {{"IN PROGRESS", "in progress"}, {"Closed", "closed"}, {"CANCELLED", "cancelled"}, {"ON_WAY", "on the way"}};
        for (String[] t : texts)
            assertEquals(t[0], t[1], RuntimeEnvironment.getApplication().getString(DeliveryHistoryStatusHelper.getTextResForStatus(t[0])));
    }

    /** The Firebase stand-in's value at the path, as the app's reads get it. */
    static Object value(String path) throws Exception {
        Object[] v = {null, false};
        // Completing without a value (the path is absent) and failing both set the done flag, so
        // the wait ends early and null is returned for a missing path.
        RxFirebaseDatabase.observeSingleValueEvent(FirebaseDatabase.getInstance().getReference(path))
                .subscribe(s -> v[0] = s.getValue(), e -> v[1] = true, () -> v[1] = true);
        assertTrue(AppHost.idleUntil(() -> v[0] != null || (Boolean) v[1], 5000));
        return v[0];
    }

    private static ListView pickList(View anchor) throws Exception {
        anchor.performClick();
        AppHost.idleUntil(() -> false, 200);
        // The date field shows its choices in a popup window and the other fields use a dialog;
        // the 200 ms pump lets either one appear before its list is read.
        return anchor.getId() == R.id.tv_date ? (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                : ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static void pick(ListView list, int position) throws Exception {
        // The list itself is passed as the view, and the id is the same as the position.
        list.performItemClick(list, position, position);
        AppHost.idleUntil(() -> false, 200);
    }

    @Test
    public void reservationFromSettingsReservesAFreeTableCopiesItAndShares() throws Exception {
        MainActivity main = AccountTest.openSettings();
        MenuJobsTest.click(main, main.findViewById(R.id.settingsReservation));
        ReservationTableActivity a = MenuJobsTest.open(main, ReservationTableActivity.class);
        View reserve = a.findViewById(R.id.btn_reservation_bg);
        TextView date = a.findViewById(R.id.tv_date), duration = a.findViewById(R.id.tv_duration);
        assertTrue(AppHost.screenText(a).contains("Khreshchatyk 1"));

        // The target slot is tomorrow at 20:30, formatted as the date picker formats its entries,
        // so it can be found by exact text.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_YEAR, 1);
        at.set(Calendar.HOUR_OF_DAY, 20);
        at.set(Calendar.MINUTE, 30);
        ListView times = pickList(date);
        String label = new SimpleDateFormat("EEE dd.MM HH:mm", Locale.getDefault()).format(at.getTime());
        int i = 0;
        while (!label.equals(times.getAdapter().getItem(i))) i++;
        pick(times, i);
        // The field shows the date in a different format, with the chosen time.
        assertEquals(new SimpleDateFormat("dd.MM.yyyy 20:30", Locale.getDefault()).format(at.getTime()), date.getText().toString());
        // durations from 30 min in steps of 30 while the reservation ends by closing (23:59): up to 180 min
        ListView durations = pickList(duration);
        assertEquals("180 min", durations.getAdapter().getItem(durations.getCount() - 1));
        // With steps of 30 minutes starting at 30, position 2 is 90 min (30, 60, 90).
        pick(durations, 2);
        assertEquals("90 min", duration.getText().toString());
        // The reserve button stays disabled until a guest count is entered, even with a date and a
        // duration chosen.
        assertFalse(reserve.isEnabled());
        ((EditText) a.findViewById(R.id.et_person_count)).setText("3");
        assertTrue(reserve.isEnabled());

        MenuJobsTest.click(a, a.findViewById(R.id.btn_reservation));
        assertTrue(AppHost.idleUntil(() -> AppHost.screenText(a).contains("We will call you to confirm the reservation"), 15000));
        // three guests: the first table with room for them (table 1 seats two), copied by Telegram and e-mail
        String copy = Messages.sentTelegrams().get(Messages.sentTelegrams().size() - 1).get("text");
        assertTrue(copy, copy.contains("Khreshchatyk 1") && copy.contains("Table:</b> 2 ") && copy.contains("Guests:</b> 3 ")
                && copy.contains("Duration:</b> 90 min") && copy.contains("20:30"));
        assertEquals(copy, Messages.sentMails().get(Messages.sentMails().size() - 1).get("message"));
        MenuJobsTest.click(a, a.findViewById(R.id.share));
        // Sharing wraps its intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void reviewsShowTheAverageAndANewReviewIsSavedAndShown() throws Exception {
        // The product's reviews are saved first and written back in the finally block, because
        // this test adds a review to shared data.
        Object old = value("reviews/1");
        try {
            Shop.signIn();
            App.getComponent().getPreferencesManager().setUserName("Olena");
            MainActivity main = Shop.start();
            main.showProductDetailsFragment(Shop.product("Philadelphia roll"));
            ProductDetailsActivity details = MenuJobsTest.open(main, ProductDetailsActivity.class);
            assertEquals("4.7", ((TextView) details.findViewById(R.id.tv_rating)).getText().toString());
            MenuJobsTest.click(details, details.findViewById(R.id.btn_all_reviews));
            ReviewsActivity reviews = MenuJobsTest.open(details, ReviewsActivity.class);
            RecyclerView list = reviews.findViewById(R.id.rv_reviews);
            assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 10000));
            // The first press opens the form and the second, after the rating and comment are set,
            // sends the review.
            MenuJobsTest.click(reviews, reviews.findViewById(R.id.btn_add_review));
            ((RatingBar) reviews.findViewById(R.id.rb_add_review)).setRating(3);
            ((EditText) reviews.findViewById(R.id.et_review_comment)).setText("Fine soup");
            MenuJobsTest.click(reviews, reviews.findViewById(R.id.btn_add_review));
            RecyclerView shown = reviews.findViewById(R.id.rv_reviews);
            // The list is looked up again after sending, and the count is polled until the new
            // review shows: 3 become 4.
            assertTrue(AppHost.idleUntil(() -> shown != null && shown.getAdapter().getItemCount() == 4, 10000));
            // The screen text starting with the header and then the user's name shows the new
            // review listed first.
            assertTrue(AppHost.screenText(reviews).startsWith("Reviews\nOlena"));
            assertTrue(value("reviews/1").toString().contains("rating=3, textReview=Fine soup"));
            Double[] average = {null};
            new ReviewApi().getAverageReviews().subscribe(m -> average[0] = m.get("1"));
            assertTrue(AppHost.idleUntil(() -> average[0] != null, 5000));
            // A plain mean fits both numbers: three earlier ratings summing 14 give about 4.67,
            // shown as 4.7; adding the 3 gives 17 / 4 = 4.25.
            assertEquals(4.25, average[0], 1e-9);
        } finally {
            FirebaseDatabase.getInstance().getReference("reviews/1").setValue(old);
        }
    }

    /** Fires the alarm as AlarmManager would and opens the screen its notification leads to. */
    private static <T extends Activity> T fromAlarm(String type, Class<T> screen) {
        Context app = RuntimeEnvironment.getApplication();
        // The receiver is called directly with the same extras the app's alarm carries, so no time
        // has to pass.
        new AlarmReceiver().onReceive(app, new Intent().putExtra("notificationType", type).putExtra("order_id", "1004"));
        // The alarm's notification is posted with id 0; its PendingIntent may hold several
        // intents, and the last one is the screen that opens on top.
        Intent[] opens = shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0).contentIntent).getSavedIntents();
        Intent open = opens[opens.length - 1];
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return AppHost.open(screen, open);
    }

    @Test
    public void orderReviewAndEstimateOpenedByTheirAlarmsAreSaved() throws Exception {
        Shop.signIn();
        try {
            OrderReviewActivity review = fromAlarm("order_review", OrderReviewActivity.class);
            // Food is rated five and the courier one; sending saves the review and finishes the
            // screen.
            for (int id : new int[]{R.id.bnt_rate_food_five, R.id.bnt_rate_courier_one}) MenuJobsTest.click(review, review.findViewById(id));
            MenuJobsTest.click(review, review.findViewById(R.id.btn_send_review));
            assertTrue(AppHost.idleUntil(review::isFinishing, 10000));

            // An alarm of type "ordering" leads to the estimate screen instead of the order
            // review.
            EstimateActivity estimate = fromAlarm("ordering", EstimateActivity.class);
            ((RatingBar) estimate.findViewById(R.id.rb_estimate_food)).setRating(4);
            ((EditText) estimate.findViewById(R.id.et_estimate_suggestions)).setText("More sauce");
            MenuJobsTest.click(estimate, estimate.findViewById(R.id.btn_send_estimate));
            assertTrue(AppHost.idleUntil(estimate::isFinishing, 10000));
            // Both forms are saved under this phone in orderReviews, one entry each, so the two
            // ratings are looked for among the map's values.
            String saved = ((Map<?, ?>) value("orderReviews/380501112233")).values().toString();
            assertTrue(saved, saved.contains("Courier=1") && saved.contains("SushiQuality=5") && saved.contains("SushiQuality=4")
                    && saved.contains("Suggestions=More sauce"));
            // The estimate is also sent as a Telegram message, which carries the suggestion text.
            assertTrue(Messages.sentTelegrams().toString().contains("More sauce"));
        } finally {
            FirebaseDatabase.getInstance().getReference("orderReviews").removeValue();
        }
    }
}
