package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.TelegramLogger;
import com.galmevio.shifu.domain.model.shifu.PostOrderData;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.view.activity.impl.OrderAcceptedActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.galmevio.shifu.view.utils.constants.FlavorConstants;
import com.galmevio.shifu.view.utils.constants.PaymentMethods;
import com.galmevio.shifu.view.utils.constants.ServerTypes;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Single;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import standin.FastOperator;
import standin.Messages;
import standin.StandInServer;

/** Issue 14: the Telegram log lines, and the menu of each server type. Issue 20: sign-in, checkout and my orders of the other back ends. */
@RunWith(RobolectricTestRunner.class)
public class BackEndsTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void telegramLogLinesAreSplitIntoParts() throws Exception {
        DatabaseReference flag = FirebaseDatabase.getInstance().getReference("settings/sendTelegramLog");
        flag.setValue(true);
        try {
            ScreensTest.menu();
            TelegramLogger logger = App.getComponent().getTelegramLogger();
            String head = "head-" + System.nanoTime(), tail = "tail-" + System.nanoTime();
            logger.log(head + "y".repeat(5000) + tail);
            List<String>[] parts = new List[1];
            assertTrue(AppHost.idleUntil(() -> (parts[0] = Messages.sentTelegrams().stream()
                    .filter(m -> m.get("chat_id").equals("<TELEGRAM_CHAT_ID>") && (m.get("text").contains(head) || m.get("text").contains(tail)))
                    .map(m -> m.get("text")).collect(Collectors.toList())).size() == 2, 15000));
            String id = parts[0].get(0).substring(0, parts[0].get(0).indexOf(head));
            assertTrue(id, id.startsWith("Android 1.0 "));
            assertEquals(4000, parts[0].get(0).length());
            assertEquals(id + "y".repeat(id.length() + head.length() + 5000 - 4000) + tail, parts[0].get(1));
            // A send that fails (Telegram unreachable) loses that line only; the later ones still go.
            StandInServer.stop();
            logger.log("lost-" + head);
            AppHost.idleUntil(() -> false, 1000);
            AppHost.startServer();
            logger.log("after-" + head);
            assertTrue(AppHost.idleUntil(() -> Messages.sentTelegrams().stream().anyMatch(m -> m.get("text").contains("after-" + head)), 15000));
            // With the setting off, log lines stay on the device.
            Constants.Companion.getInstance().getSettings().setSendTelegramLog(false);
            int sent = Messages.sentTelegrams().size();
            logger.log(head);
            AppHost.idleUntil(() -> false, 1000);
            assertEquals(sent, Messages.sentTelegrams().size());
        } finally {
            flag.setValue(false);
        }
    }

    /** FIREBASE, FIREBASE_PANDA, FRONTPAD, SQUARE, R_KEEPER and SMART_TOUCH read the menu from the Firebase admin nodes. */
    @Test
    public void firebaseBackedTypesReadTheMenuFromFirebase() throws Exception {
        ScreensTest.menu();
        String spot = Constants.Companion.getInstance().getCurrentSpotId();
        Object products = value("products"), categories = value("categories");
        try {
            FirebaseDatabase.getInstance().getReference("categories").setValue(Map.of("rolls", Map.of("icon", "r.png", "name", Map.of("en", "Rolls"))));
            FirebaseDatabase.getInstance().getReference("products").setValue(Map.of(
                    "p1", Map.of("name", Map.of("en", "Dragon roll"), "menuCategoryId", "rolls", "order", 1,
                            "spots", Map.of("s1", Map.of("spot_id", spot, "price", "25900", "visible", "1"))),
                    "p2", Map.of("name", Map.of("en", "Hidden roll"), "menuCategoryId", "rolls", "order", 2,
                            "spots", Map.of("s1", Map.of("spot_id", spot, "price", "100", "visible", "0")))));
            for (ServerTypes type : new ServerTypes[]{ServerTypes.FIREBASE, ServerTypes.FIREBASE_PANDA, ServerTypes.FRONTPAD,
                    ServerTypes.SQUARE, ServerTypes.R_KEEPER, ServerTypes.SMART_TOUCH}) {
                List<Product> menu = menu(type);
                assertEquals(type.toString(), 1, menu.size());
                Product p = menu.get(0);
                assertEquals("p1 Dragon roll Rolls 259.0", p.getIdProduct() + " " + p.getName() + " " + p.getCategoryName() + " " + p.getProductPrice());
            }
        } finally {
            FirebaseDatabase.getInstance().getReference("products").setValue(products);
            FirebaseDatabase.getInstance().getReference("categories").setValue(categories);
        }
    }

    /** IIKO and FAST_OPERATOR(_V2) read the menu from their own servers, each in its format (JSON nomenclature, XML GetMenu). */
    @Test
    public void iikoAndFastOperatorReadTheMenuFromTheirServers() throws Exception {
        ScreensTest.menu();
        for (ServerTypes type : new ServerTypes[]{ServerTypes.IIKO, ServerTypes.FAST_OPERATOR, ServerTypes.FAST_OPERATOR_V2}) {
            List<Product> menu = menu(type);
            assertEquals(type.toString(), 8, menu.size());
            Product p = menu.get(0);
            assertEquals(type.toString(), "1 Philadelphia roll Rolls 219.0 https://pos-shop.example/upload/menu/1.jpg Salmon, cream cheese, cucumber, 8 pcs",
                    p.getIdProduct() + " " + p.getName() + " " + p.getCategoryName() + " " + p.getProductPrice() + " " + p.getPhoto() + " " + p.getDescription().get(0));
        }
        // iiko: a product that has no order in the nomenclature loads with the others.
        JsonObject data = JsonParser.parseReader(new InputStreamReader(StandInServer.class.getResourceAsStream("/standin/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonArray("products").get(0).getAsJsonObject().remove("sort_order");
        Path file = Files.createTempFile("standin", ".json");
        Files.writeString(file, data.toString());
        System.setProperty("standin.data", file.toString());
        try {
            StandInServer.reset();
            assertEquals(8, menu(ServerTypes.IIKO).size());
        } finally {
            System.clearProperty("standin.data");
            StandInServer.reset();
            Files.delete(file);
        }
    }

    /** An iiko shop (its bonuses on iiko cards): the known client signs in, orders, and finds the order in my orders. */
    @Test
    public void iikoSignsInOrdersAndListsMyOrders() throws Exception {
        DatabaseReference bonuses = FirebaseDatabase.getInstance().getReference("settings/appSettings/bonusesSystem");
        bonuses.setValue(3);
        try {
            signInOrderAndListMyOrders(ServerTypes.IIKO, "Olena Kovalenko");
        } finally {
            bonuses.setValue(1);
        }
    }

    /**
     * An iiko shop's delivery checkout with neither order copy (Telegram, e-mail) on: the client's profile and its save
     * come on the main thread; the order that iiko takes is accepted and the basket emptied.
     */
    @Test
    public void iikoDeliveryCheckoutIsAccepted() throws Exception {
        DatabaseReference settings = FirebaseDatabase.getInstance().getReference("settings/appSettings");
        settings.child("bonusesSystem").setValue(3);
        settings.child("sendTelegramMessage").setValue(false);
        settings.child("sendOrdersToMail").setValue(false);
        try (AutoCloseable app = startAs(ServerTypes.IIKO)) {
            IDataRepository repo = ServerTypes.IIKO.getRepository();
            assertTrue(await(repo.updateUser(await(repo.getUser("+380501112233")), "Kyiv")));
            OrderingActivity o = OrderingTest.checkout();
            OrderingTest.type(o, R.id.et_street, "Khreshchatyk");
            OrderingTest.type(o, R.id.et_home, "5");
            assertEquals(OrderAcceptedActivity.class.getName(), OrderingTest.confirm(o).getComponent().getClassName());
            assertEquals(0, Shop.basket().getAmount());
        } finally {
            settings.child("bonusesSystem").setValue(1);
            settings.child("sendTelegramMessage").setValue(true);
            settings.child("sendOrdersToMail").setValue(true);
        }
    }

    @Test
    public void fastOperatorSignsInOrdersAndListsMyOrders() throws Exception {
        signInOrderAndListMyOrders(ServerTypes.FAST_OPERATOR, "Olena Kovalenko");
    }

    /** v2 differs from v1 in the customer calls only, whose answers come in an envelope. */
    @Test
    public void fastOperatorV2SignsIn() throws Exception {
        FastOperator.setVersion(2);
        try (AutoCloseable app = startAs(ServerTypes.FAST_OPERATOR_V2)) {
            assertEquals("150.0", signIn(ServerTypes.FAST_OPERATOR_V2.getRepository(), "Olena Kovalenko").getBonus());
        } finally {
            FastOperator.setVersion(1);
        }
    }

    /** Clients and the order history are in Firebase; FrontPad takes the order, and its link to Firebase brings it to my orders. */
    @Test
    public void frontPadSignsInOrdersAndListsMyOrders() throws Exception {
        try {
            signInOrderAndListMyOrders(ServerTypes.FRONTPAD, "Olena");
        } finally {
            FirebaseDatabase.getInstance().getReference("orders").removeValue();
        }
    }

    /** Makes [type] the flavor's server type and starts the app; closing restores the flavor's type and resets the app and the stand-ins. */
    private static AutoCloseable startAs(ServerTypes type) throws Exception {
        Field server = FlavorConstants.class.getDeclaredField("serverType");
        server.setAccessible(true);
        Object flavor = server.get(Constants.Companion.getInstance());
        AutoCloseable restore = () -> {
            server.set(Constants.Companion.getInstance(), flavor);
            Shop.reset();
            StandInServer.reset();
        };
        server.set(Constants.Companion.getInstance(), type);
        try {
            ScreensTest.menu();
        } catch (Throwable e) {
            restore.close();
            throw e;
        }
        return restore;
    }

    /** The sign-in presenter's calls for the known client: exists, profile, and the update of a profile without install date. */
    private static User signIn(IDataRepository repo, String name) throws Exception {
        assertTrue(await(repo.isUserExists("+380501112233")));
        User user = await(repo.getUser("+380501112233"));
        assertEquals(name, user.getFirstName());
        if (user.getInstallDate() == null) assertTrue(await(repo.updateUser(user, "Kyiv")));
        return user;
    }

    /** With [type] as the flavor's server type: the known client signs in, checkout posts two rolls, my orders lists the order as the stand-in priced and kept it. */
    private static void signInOrderAndListMyOrders(ServerTypes type, String name) throws Exception {
        try (AutoCloseable app = startAs(type)) {
            IDataRepository repo = type.getRepository();
            User user = signIn(repo, name);
            Product rolls = new Product(Shop.product("Philadelphia roll"));
            rolls.setAmount(2);
            PostOrderData order = new PostOrderData();
            order.setUser(user);
            order.setProducts(List.of(rolls));
            order.setMoney(438);
            order.setQtyPerson(2);
            order.setPayMethod(PaymentMethods.CASH);
            order.setDate(System.currentTimeMillis() + 3_600_000);
            order.setComment("Ring twice");
            await(repo.postOrder(order));
            List<MyOrdersParentModel> mine = await(repo.getMyOrders("+380501112233"));
            assertEquals(1, mine.size());
            Product line = mine.get(0).getProductList().get(0);
            assertEquals("1 438.0 1 Philadelphia roll 2 219.0", mine.get(0).getProductList().size() + " " + mine.get(0).getPrice()
                    + " " + line.getId() + " " + line.getName() + " " + line.getAmount() + " " + line.getPrice());
        }
    }

    /** The answer of [single], which comes on the main looper's thread, where the screens take it. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Single<T> single) throws Exception {
        Object[] result = new Object[3];
        single.subscribe(v -> {
            result[0] = v;
            result[2] = Thread.currentThread();
        }, e -> result[1] = e);
        boolean done = AppHost.idleUntil(() -> result[0] != null || result[1] != null, 10000);
        assertTrue(String.valueOf(result[1]), done && result[1] == null);
        assertEquals(Looper.getMainLooper().getThread(), result[2]);
        return (T) result[0];
    }

    private static List<Product> menu(ServerTypes type) throws Exception {
        List<Product> menu = new ArrayList<>();
        Throwable[] error = new Throwable[1];
        boolean[] done = new boolean[1];
        type.getRepository().getProducts().subscribe(menu::add, e -> error[0] = e, () -> done[0] = true);
        assertTrue(type + " " + error[0], AppHost.idleUntil(() -> done[0] || error[0] != null, 10000) && error[0] == null);
        return menu;
    }

    private static Object value(String path) throws Exception {
        Object[] v = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot s) {
                v[0] = s.getValue();
            }

            @Override
            public void onCancelled(DatabaseError e) {
            }
        });
        assertTrue(AppHost.idleUntil(() -> v[0] != null, 5000));
        return v[0];
    }
}
