/*
 * Tests the awards feature in two ways: two tests drive the app against a server that AppHost
 * starts once for the class, and one calls AwardsUtil.calculateAwards directly on orders built by
 * the order and award helpers. The UI tests read award state from the shared Constants instance
 * and from the Firebase node userAwards. The reset after each test clears the shop, the server,
 * that node and the signed-in user, so no test sees another's awards or sign-in.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardInfo;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardsInfo;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo;
import com.galmevio.shifu.data.utils.AwardsUtil;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** Job: awards with the user's progress and balance (Firebase stand-in), opened from settings; the award progress rules. */
@RunWith(RobolectricTestRunner.class)
public class AwardsTest {
    /**
     * Runs once for the class, so every test here talks to the same running server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @After
    public void reset() throws Exception {
        // Resets the shop before the server and Firebase, then signs out by clearing the stored
        // user and number.
        Shop.reset();
        StandInServer.reset();
        // Removes all award progress, including the balance written by a checkout, so the next
        // test starts without earned or spent awards.
        FirebaseDatabase.getInstance().getReference("userAwards").removeValue();
        App.getComponent().getPreferencesManager().setUser(null);
        App.getComponent().getPreferencesManager().setUserNumber("");
    }

    @Test
    public void awardsShowTheProgressAndBalance() throws Exception {
        MainActivity main = AccountTest.openSettings();
        // Read after settings opened; the counts hold one entry per award id, with what that award
        // has earned.
        UserAwardsInfo info = Constants.Companion.getInstance().getUserAwardsInfo();
        // two closed orders at the Poster stand-in: every 2nd order earns "multiple"
        assertEquals(1, info.getCounts().stream().filter(c -> c.getId().equals("multiple")).findFirst().get().getCount());
        main.findViewById(R.id.settingsAwards).performClick();
        // Waits up to 5 s because the awards list is attached after the click is handled, not
        // during it.
        assertTrue(AppHost.idleUntil(() -> main.findViewById(R.id.rvAwards) != null, 5000));
        // Builds the expected label from the same format string and the balance just read, so the
        // check holds for whatever balance the server gives.
        assertEquals(main.getString(R.string.available_awards, info.getBalance()), ((TextView) main.findViewById(R.id.tvAwardsCount)).getText().toString());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvAwards)).getAdapter().getItemCount());
    }

    /** The juice costs 2 awards (the seed's productsPrices); Olena has 2 (one of each award). */
    @Test
    public void awardPricedProductsAreBoughtWithTheClientsAwards() throws Exception {
        Shop.signIn();
        MainActivity main = Shop.start();
        // The balance is 2 before anything is bought; the juice's price uses all of it.
        assertEquals(2, Constants.Companion.getInstance().getAwardsBalance());
        MenuJobsTest.click(main, MenuJobsTest.row(main, "Drinks"));
        View buy = MenuJobsTest.row(main, "Orange juice 0.3 l").findViewById(R.id.btn_buy);
        MenuJobsTest.click(main, buy);
        Product juice = Shop.basket().getProductList().get(0);
        // Name and award cost joined in one string, so a failure shows both values.
        assertEquals("Orange juice 0.3 l 2", juice.getName() + " " + juice.getNeedAwardsCountForQuantity());
        // no award left for a second one: refused, and the basket stays as it was
        MenuJobsTest.click(main, buy);
        assertEquals(main.getString(R.string.item_award_not_enough_awards_msg), Shop.dialogText());
        assertEquals(1, Shop.basket().getAmount());

        Shop.add(Shop.product("Philadelphia roll"));
        OrderingActivity o = OrderingTest.toOrdering(main);
        Shop.click(o.findViewById(R.id.rb_pickup));
        OrderingTest.confirm(o);
        // After confirming, the balance stored in Firebase is 0: the 2 awards the juice cost were
        // spent.
        assertEquals(0L, OrderingTest.value("userAwards/380501112233/balance"));
    }

    /**
     * The product list is empty, so calculateAwards can only judge the order by its date, price
     * and status.
     */
    private static MyOrdersParentModel order(long date, double price, String status) {
        MyOrdersParentModel o = new MyOrdersParentModel();
        o.setDate(date);
        o.setPrice(price);
        o.setStatus(status);
        o.setProductList(new ArrayList<>());
        return o;
    }

    /**
     * Id and type are the same string, so counts can be matched by id; info holds the rule's
     * parameter as text, such as the sum threshold "300".
     */
    private static AwardInfo award(String type, String info) {
        AwardInfo a = new AwardInfo();
        a.setId(type);
        a.setType(type);
        a.setInfo(info);
        return a;
    }

    @Test
    public void awardProgressCountsClosedOrdersAfterTheStartOnce() {
        AwardsInfo awards = new AwardsInfo();
        // Orders dated before 1000 are not counted: the closed 900 order at 500 earns nothing.
        awards.setStartDate(1000);
        awards.setAvailableAwards(Arrays.asList(award("min_sum", "300"), award("multiple", "2"), award("frequency", "1")));
        // Four orders are counted (2000, 3000, 5000 and 6000); the one at 4000 is CANCELED and the
        // one at 500 falls before the start.
        List<MyOrdersParentModel> orders = new ArrayList<>(Arrays.asList(order(500, 900, "CLOSED"), order(2000, 350, "CLOSED"),
                order(3000, 200, "CLOSED"), order(4000, 400, "CANCELED"), order(5000, 301, "CLOSED"), order(6000, 100, "CLOSED")));
        // Starts from an empty UserAwardsInfo, so all counts and the balance begin at zero.
        UserAwardsInfo user = AwardsUtil.Companion.calculateAwards(awards, new UserAwardsInfo(), orders);
        // min_sum: 350 and 301 (after the start, closed, above 300); multiple: the 2nd and 4th counted orders;
        // frequency 1: each of the 4 counted orders, the week's first included
        assertEquals(2, user.getCounts().get(0).getCount());
        assertEquals(2, user.getCounts().get(1).getCount());
        assertEquals(4, user.getCounts().get(2).getCount());
        // The balance is the sum of the counts: 2 + 2 + 4 = 8.
        assertEquals(8, user.getBalance());
        // counted orders are not counted again; a new one is
        orders.add(order(7000, 500, "CLOSED"));
        // Passes in the previous result, so only the order at 7000 is new: min_sum goes to 3 (500
        // > 300), frequency to 5, multiple stays 2 as it is the 5th counted order, and the balance
        // is 3 + 2 + 5 = 10.
        user = AwardsUtil.Companion.calculateAwards(awards, user, orders);
        assertEquals(3, user.getCounts().get(0).getCount());
        assertEquals(5, user.getCounts().get(2).getCount());
        assertEquals(10, user.getBalance());
    }
}
