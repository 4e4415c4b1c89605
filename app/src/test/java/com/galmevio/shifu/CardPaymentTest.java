/*
 * Pays at checkout through each card gateway in turn. Each test writes gateway settings into the
 * Firebase database, fills a delivery order and answers the confirmation dialog. It then runs the
 * payment screen the checkout starts until that screen finishes, and checks both the result status
 * and the requests the app sent, rebuilding their signatures from the same keys. Settings written
 * through set are remembered and restored after each test, along with the gateways' paid flag, the
 * shop and the server. The HTTP client's log is captured per test, so the paid LiqPay test can
 * check that nothing was logged.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.galmevio.shifu.epayments.liqpay.PayLiqPayActivity;
import com.galmevio.shifu.epayments.unipay.PayUniPayActivity;
import com.galmevio.shifu.epayments.vivawallet.PayVivaWalletActivity;
import com.galmevio.shifu.epayments.wayforpay.googlepay.PayWayForPayGpActivity;
import com.galmevio.shifu.epayments.yandex.PayYandexKassaActivity;
import com.galmevio.shifu.view.activity.impl.OrderAcceptedActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.utils.HmacMD5Generator;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.yandex.money.android.sdk.Checkout;
import ru.yandex.money.android.sdk.PaymentParameters;
import standin.PaymentGateways;
import standin.StandInServer;

/**
 * Jobs: card payment at checkout through each gateway the city's or the delivery zone's settings name
 * (2 % bank commission on 617 UAH: 629.34). The gateway stand-ins answer unpaid unless a test sets them paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {
    /**
     * Database path prefix of the first city; gateway settings go under it or under one of its
     * delivery zones.
     */
    private static final String CITY = "settings/city/0/";
    /**
     * The logger OkHttp logging writes to; its filter is swapped in for each test and removed
     * after it.
     */
    private static final Logger HTTP = Logger.getLogger("okhttp3.OkHttpClient");
    /**
     * Original value of each path that set wrote, kept in first-write order and restored after the
     * test.
     */
    private final Map<String, Object> saved = new LinkedHashMap<>();
    /** What the app's HTTP clients log. */
    private final List<String> httpLog = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Before
    public void listen() {
        // The filter stores each message and returns the negation of add, which is true, so every
        // record is captured and none is published to handlers.
        HTTP.setFilter(r -> !httpLog.add(r.getMessage()));
    }

    @After
    public void clean() throws Exception {
        // Removing the filter lets later tests' HTTP log through again; the database is then put
        // back path by path to what set found.
        HTTP.setFilter(null);
        PaymentGateways.setPaid(false);
        saved.forEach((path, value) -> FirebaseDatabase.getInstance().getReference(path).setValue(value));
        Shop.reset();
        StandInServer.reset();
    }

    private void set(String path, Object value) throws Exception {
        // Only the first value seen for a path is kept, so a path written twice in one test still
        // gets its pre-test value back.
        if (!saved.containsKey(path)) saved.put(path, OrderingTest.value(path));
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    private OrderingActivity checkout(String where, String gateway, Map<String, Object> keys) throws Exception {
        // The default 2 % commission turns the 617 UAH basket into 617 × 1.02 = 629.34.
        return checkout(where, gateway, keys, 2.0);
    }

    /** Card payments of [where] (the city or a delivery zone) go through [gateway] at [commission] %; checkout of a delivery to zone 1. */
    private OrderingActivity checkout(String where, String gateway, Map<String, Object> keys, double commission) throws Exception {
        set(where + "cardPaymentSystem", Map.of("bankCommissionPercent", commission, gateway, keys));
        // Opens checkout through OrderingTest, then types the street and house of the delivery
        // address.
        OrderingActivity o = OrderingTest.checkout();
        OrderingTest.type(o, R.id.et_street, "Khreshchatyk");
        OrderingTest.type(o, R.id.et_home, "5");
        return o;
    }

    /** Google Pay is offered once the phone has its app and the city enables the button. */
    private void googlePay() throws Exception {
        set(CITY + "googlePayButtonEnable", true);
        // Registers a package under this package name with Robolectric's package manager, so the
        // app finds it installed.
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.google.android.apps.walletnfcrel";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
    }

    /** Picks [payment], taps confirm and answers the confirmation with ok or cancel. */
    private static void confirm(OrderingActivity o, int payment, boolean ok) throws Exception {
        Shop.click(o.findViewById(payment));
        Shop.click(o.findViewById(R.id.btn_confirm));
        // Waits up to 10 s for the confirmation dialog; -1 and -2 are
        // DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, that is ok and cancel.
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(ok ? -1 : -2).performClick();
        // A condition that never holds turns this into a pause of up to 200 ms, so the dialog's
        // handlers can run.
        AppHost.idleUntil(() -> false, 200);
    }

    /**
     * Callback that runs on the live payment screen, where a test taps, feeds results or recreates
     * it.
     */
    private interface User {
        void act(Activity screen) throws Exception;
    }

    /** The screen that {@link #run} runs, which [user] may recreate. */
    private static ActivityController<? extends Activity> screen;

    /** Runs the screen [parent] started, [user] acting on it, until it finishes, and hands its result back. */
    private static Activity run(Activity parent, Intent started, User user) throws Exception {
        // Builds and sets up the activity named in the started intent, keeping its controller in
        // screen so a callback can recreate it.
        ActivityController<? extends Activity> c = screen = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        user.act(c.get());
        // Read again after the callback because a recreate swaps in a new instance; the finishing
        // check and the result must come from that instance.
        Activity a = c.get();
        // Waits up to 30 s for the screen to finish, then hands its result code and intent to
        // parent as onActivityResult, which is how checkout learns the outcome.
        assertTrue(AppHost.idleUntil(a::isFinishing, 30000));
        shadowOf(parent).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // The screen is torn down before run returns, and the short pause lets work posted by the
        // parent's result handling run.
        c.pause().stop().destroy();
        AppHost.idleUntil(() -> false, 100);
        return a;
    }

    private static String status(Activity pay) {
        // Each gateway screen reports its outcome in the status extra of its result, for example
        // failure or success for LiqPay and DECLINED for UniPay.
        return shadowOf(pay).getResultIntent().getStringExtra("status");
    }

    /** Checkout shows the payment error and goes no further. */
    private static void assertUnpaid(OrderingActivity o) {
        // Besides the error text, no further screen such as the order-accepted one may have been
        // started.
        assertEquals("The payment failed", Shop.dialogText());
        assertNull(shadowOf(o).getNextStartedActivity());
    }

    /** Request line, headers and body of the last request the app sent to [url] (prefix), as the stand-in server took it. */
    private static String sent(String method, String url) {
        List<String> all = StandInServer.requests();
        // Walks from newest to oldest, so a repeated request matches its latest copy; an empty
        // string means none was sent, and later matches on it fail.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).startsWith(method + " " + url)) return all.get(i);
        return "";
    }

    private static JSONObject json(String url) throws Exception {
        // The JSON body is taken as the last line of the logged request, after the request line
        // and headers.
        String[] lines = sent("POST", url).trim().split("\n");
        return new JSONObject(lines[lines.length - 1]);
    }

    /** A field of a multipart form the log shows. */
    private static String part(String form, String name) {
        // Matches a part whose headers end in name="…" and a Content-Length line, then takes the
        // value up to the next carriage return; the name is quoted so the brackets in
        // productName[] match literally.
        Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"\r\nContent-Length: \\d+\r\n\r\n([^\r]*)").matcher(form);
        assertTrue(name, m.find());
        return m.group(1);
    }

    private static String md5(String text) throws Exception {
        // Hex of the MD5 of the UTF-8 text, the form in which UniPay hashes are compared.
        return PaymentSigningTest.hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void liqPayPageAndStatusCheckUnpaidThenPaid() throws Exception {
        // Keys pk1 and sk1 go into the city's LiqPay settings; the first attempt meets a gateway
        // that answers unpaid.
        OrderingActivity o = checkout(CITY, "liqPay", Map.of("publicKey", "pk1", "privateKey", "sk1"));
        confirm(o, R.id.rb_card, true);
        Intent started = shadowOf(o).getNextStartedActivity();
        // The payment screen receives the public key, the 629.34 total and a description built
        // from each item's name and count.
        PayLiqPayActivity.Data data = (PayLiqPayActivity.Data) started.getSerializableExtra("data");
        assertEquals("pk1", data.getPaymentSystem().getPublicKey());
        assertEquals(629.34, data.getSum(), 1e-9);
        assertEquals("Philadelphia roll шт: 2 ;Pepperoni шт: 1 ;", data.getDescription());
        // Left alone, the screen finishes by itself with failure.
        assertEquals("failure", status(run(o, started, a -> { })));
        // Drops everything up to the last newline to keep only the body, splits it into pairs on &
        // and =, and URL-decodes each value.
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : sent("POST", "https://www.liqpay.ua/api/request").trim().replaceAll("(?s).*\n", "").split("&"))
            form.put(pair.split("=")[0], URLDecoder.decode(pair.split("=")[1], StandardCharsets.UTF_8));
        // The data field is Base64 of a JSON status request; the regex result appended to the
        // string asserts that order_id is exactly 13 digits.
        JSONObject check = new JSONObject(new String(Base64.getDecoder().decode(form.get("data")), StandardCharsets.UTF_8));
        assertEquals("status pk1 true", check.getString("action") + " " + check.getString("public_key") + " "
                + check.getString("order_id").matches("\\d{13}"));
        // The signature is Base64 of SHA-1 over the private key, the data and the private key
        // again, that is sk1 + data + sk1.
        assertEquals(Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                ("sk1" + form.get("data") + "sk1").getBytes(StandardCharsets.UTF_8))), form.get("signature"));
        assertUnpaid(o);

        // With the gateway answering paid, a second confirm starts a new payment screen that
        // finishes with success.
        PaymentGateways.setPaid(true);
        confirm(o, R.id.rb_card, true);
        assertEquals("success", status(run(o, shadowOf(o).getNextStartedActivity(), a -> { })));
        Intent[] next = new Intent[1];
        // The order-accepted screen comes only after the paid result, and up to 15 s are allowed
        // for it.
        assertTrue(AppHost.idleUntil(() -> (next[0] = shadowOf(o).getNextStartedActivity()) != null, 15000));
        assertEquals(OrderAcceptedActivity.class.getName(), next[0].getComponent().getClassName());
        // The order sent to the shop's API must mark the card payment as paid in its comment.
        assertTrue(json("https://pos-shop.example/api/incomingOrders.createIncomingOrder").getString("comment")
                .contains("Payment: Card online (paid)"));
        assertEquals("[]", httpLog.toString());   // a release build logs no request or answer
    }

    @Test
    public void wayForPayPageInCheckoutThenStatusCheckUnpaid() throws Exception {
        // WayForPay card payment opens in a web view inside checkout, not in a separate screen.
        OrderingActivity o = checkout(CITY, "wayForPay", Map.of("merchantLogin", "shop1", "merchantSecretKey", "wk1"));
        confirm(o, R.id.rb_card, true);
        // Checkout shows its WayForPay container; the page HTML is loaded with the gateway's pay
        // address as base URL and carries the declined message.
        assertTrue(AppHost.idleUntil(() -> o.findViewById(R.id.way_for_pay_container).getVisibility() == View.VISIBLE, 10000));
        WebView page = o.findViewById(R.id.way_for_pay_web_view);
        assertEquals("https://secure.wayforpay.com/pay", shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("The payment was declined."));
        // Rebuilds the signed string from nine form fields in a fixed order, each prefixed with a
        // semicolon.
        String form = sent("POST", "https://secure.wayforpay.com/pay");
        String signed = "";
        for (String name : new String[]{"merchantAccount", "merchantDomainName", "orderReference", "orderDate", "amount",
                "currency", "productName[]", "productCount[]", "productPrice[]"}) signed += ";" + part(form, name);
        // Expected values are merchant shop1, the app id as domain, a 36-character UUID reference,
        // a 10-digit order date and 629.34 UAH. The whole basket is one product named after both
        // items, with count 1 and price 629.34.
        assertTrue(signed, signed.matches(
                ";shop1;com.galmevio.shifu;[-0-9a-f]{36};\\d{10};629.34;UAH;Philadelphia roll x2; Pepperoni x1; ;1;629.34"));
        // substring(1) drops the leading separator; the signature is HMAC-MD5 of the remainder
        // with key wk1.
        assertEquals(HmacMD5Generator.calculateMD5(signed.substring(1), "wk1"), part(form, "merchantSignature"));
        assertEquals("card", part(form, "paymentSystems"));

        // Done triggers a CHECK_STATUS request signed over shop1;reference, after which the
        // container is hidden and the error dialog shows, within up to 20 s.
        Shop.click(o.findViewById(R.id.btn_way_for_pay_done));
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing(), 20000));
        JSONObject check = json("https://api.wayforpay.com/api");
        String reference = part(form, "orderReference");
        assertEquals("CHECK_STATUS shop1 " + reference, check.getString("transactionType") + " "
                + check.getString("merchantAccount") + " " + check.getString("orderReference"));
        assertEquals(HmacMD5Generator.calculateMD5("shop1;" + reference, "wk1"), check.getString("merchantSignature"));
        assertEquals(View.GONE, o.findViewById(R.id.way_for_pay_container).getVisibility());
        assertUnpaid(o);
    }

    @Test
    public void wayForPayGooglePayPageAndStatusCheckUnpaid() throws Exception {
        // Google Pay is made available before checkout opens.
        googlePay();
        OrderingActivity o = checkout(CITY, "wayForPay", Map.of("merchantLogin", "shop1", "merchantSecretKey", "wk1"));
        confirm(o, R.id.rb_google_pay, false);   // the confirmation finds Google Pay ready: its button shows
        // Only the second, accepted confirmation starts the separate WayForPay Google Pay screen.
        confirm(o, R.id.rb_google_pay, true);
        Intent started = shadowOf(o).getNextStartedActivity();
        assertEquals(PayWayForPayGpActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Declined", status(run(o, started, a -> { })));
        String form = sent("POST", "https://secure.wayforpay.com/pay");
        // 617.0 is the basket without the 2 % commission, and both card and googlePay are offered
        // as payment systems.
        assertEquals("617.0 card;googlePay", part(form, "amount") + " " + part(form, "paymentSystems"));   // no bank commission here
        // The status check asks about the same order reference as the payment form.
        assertEquals(part(form, "orderReference"), json("https://api.wayforpay.com/api").getString("orderReference"));
        assertUnpaid(o);
    }

    @Test
    public void uniPayPageThenStatusCheckAfterTheBankUnpaid() throws Exception {
        // 1 % on 617 is 623.17, whose double is a hair below it: the price in cents is 62317 all the same
        OrderingActivity o = checkout(CITY, "uniPay", Map.of("merchantId", 7, "secretKey", "uk1"), 1.0);
        confirm(o, R.id.rb_card, true);
        Intent started = shadowOf(o).getNextStartedActivity();
        assertEquals(PayUniPayActivity.class.getName(), started.getComponent().getClassName());
        // Holds the first URL the web view loads; it is checked later against the hash id of the
        // status request.
        String[] page = new String[1];
        assertEquals("DECLINED", status(run(o, started, a -> {
            WebView web = a.findViewById(R.id.web_view);
            assertTrue(AppHost.idleUntil(() -> (page[0] = shadowOf(web).getLastLoadedUrl()) != null, 10000));
            // Simulates the web view passing through the bank's challenge page and then reaching
            // the merchant handler page; the screen then finishes with DECLINED.
            shadowOf(web).getWebViewClient().onPageStarted(web, "https://acs.tbcbank.ge/Challenge/1", null);
            shadowOf(web).getWebViewClient().onPageStarted(web, "https://ecommerce.ufc.ge/ecomm2/ClientHandler", null);
        })));
        JSONObject order = json("https://apiv2.unipay.com/custom/checkout/v1/createorder");
        String id = order.getString("MerchantOrderID");
        // 623.17 UAH goes out as the integer 62317 cents, with merchant id 7.
        assertEquals("7 62317", order.getString("MerchantID") + " " + order.getString("OrderPrice"));
        // The order hash is the MD5 of secret, merchant id, user, order id, price in cents and
        // order name, joined by vertical bars.
        assertEquals(md5("uk1|7|" + order.getString("MerchantUser") + "|" + id + "|62317|" + order.getString("OrderName")), order.getString("Hash"));
        JSONObject check = json("https://apiv2.unipay.com/custom/checkout/v1/order/status");
        String hashId = check.getString("UnipayOrderHashID");
        // The checkout page loaded is the one for the hash id the status request names, and that
        // request's hash is the MD5 of uk1|7|hashId.
        assertEquals("https://apiv2.unipay.com/checkout/" + hashId, page[0]);
        assertEquals(md5("uk1|7|" + hashId), check.getString("Hash"));
        assertUnpaid(o);
    }

    @Test
    public void vivaWalletOfTheDeliveryZonePageAndStatusCheckUnpaid() throws Exception {
        // These settings sit under the first delivery zone rather than the city, and checkout
        // still pays through them.
        OrderingActivity o = checkout(CITY + "deliveryZone/0/", "vivaWallet",
                Map.of("merchantId", "m1", "apiKey", "vk1", "sourceCode", "1234"));
        confirm(o, R.id.rb_card, true);
        Intent started = shadowOf(o).getNextStartedActivity();
        assertEquals(PayVivaWalletActivity.class.getName(), started.getComponent().getClassName());
        Activity pay = run(o, started, a -> { });
        // The Viva Wallet screen finishes with status E.
        assertEquals("E", status(pay));
        String order = sent("POST", "https://www.vivapayments.com/api/orders");
        // The order request uses Basic auth over m1:vk1 and asks for 62934, which is 629.34 in
        // cents, with source code 1234.
        assertTrue(order, order.contains("authorization: Basic " + Base64.getEncoder().encodeToString("m1:vk1".getBytes()))
                && order.contains("{\"Amount\":62934,\"SourceCode\":\"1234\"}"));
        // The order code is whatever follows ref= in the checkout URL the web view loaded; the
        // transactions lookup for that code must also carry Basic auth.
        String code = shadowOf((WebView) pay.findViewById(R.id.web_view)).getLastLoadedUrl()
                .replace("https://www.vivapayments.com/web/checkout?ref=", "");
        assertTrue(sent("GET", "https://www.vivapayments.com/api/transactions?ordercode=" + code).contains("authorization: Basic"));
        assertUnpaid(o);
    }

    @Test
    public void yandexCardThrough3dsUnpaidAndGooglePayCancelled() throws Exception {
        // Google Pay is enabled here for the second half of the test.
        googlePay();
        OrderingActivity o = checkout(CITY, "yandex", Map.of("shopId", "s1", "secretKey", "ys1", "mobileSdkKey", "mk1"));
        confirm(o, R.id.rb_card, true);
        Intent started = shadowOf(o).getNextStartedActivity();
        assertEquals(PayYandexKassaActivity.class.getName(), started.getComponent().getClassName());
        String[] secure = new String[1];
        assertEquals("canceled", status(run(o, started, a -> {
            // The Yandex screen first starts the SDK's tokenize screen; its parameters must be
            // 629.34 RUB, shop s1, app key mk1 and bank card only.
            Intent tokenize = shadowOf(a).getNextStartedActivity();
            PaymentParameters p = (PaymentParameters) tokenize.getSerializableExtra("parameters");
            assertEquals("629.34 RUB s1 mk1 [BANK_CARD]", p.getAmount().getValue() + " " + p.getAmount().getCurrency() + " "
                    + p.getShopId() + " " + p.getClientApplicationKey() + " " + p.getPaymentMethodTypes());
            // Hands back token tok1 as the SDK would; the screen then creates the payment and
            // starts the 3-D Secure screen with its url.
            shadowOf(a).receiveResult(tokenize, Activity.RESULT_OK, new Intent().putExtra(Checkout.EXTRA_PAYMENT_TOKEN, "tok1"));
            Intent[] next = new Intent[1];
            assertTrue(AppHost.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 10000));
            secure[0] = next[0].getStringExtra("url");
            // Request code of that 3-D Secure start, kept to deliver the result to the recreated
            // screen.
            int secureCode = shadowOf(a).peekNextStartedActivityForResult().requestCode;
            // turned while 3-D Secure shows: the new screen starts no second checkout, and checks the same payment
            Activity turned = screen.recreate().get();
            assertNull(shadowOf(turned).getNextStartedActivity());
            shadowOf(turned).callOnActivityResult(secureCode, Activity.RESULT_OK, null);   // the card holder passed 3-D Secure
        })));
        // Creating the payment must carry an idempotence key, the token and the amount 629.34 RUB.
        String create = sent("POST", "https://payment.yandex.net/api/v3/payments");
        assertTrue(create, create.contains("idempotence-key: ")
                && create.contains("{\"payment_token\":\"tok1\",\"amount\":{\"value\":\"629.34\",\"currency\":\"RUB\"}"));
        // The app must then have fetched the payment at the API path made from the 3-D Secure url.
        assertTrue(secure[0], !sent("GET", secure[0].replace("/checkout/", "/api/v3/payments/")).isEmpty());
        assertUnpaid(o);

        // Google Pay is paid at 617.0, without the commission, and uses method GOOGLE_PAY.
        confirm(o, R.id.rb_google_pay, true);
        started = shadowOf(o).getNextStartedActivity();
        assertEquals("617.0 GOOGLE_PAY", started.getDoubleExtra("sum", 0) + " " + started.getSerializableExtra("payment_method_type"));
        // the SDK's screen (stand-in): the user backs out, nothing follows
        assertEquals("CANCELED", status(run(o, started, a -> run(a, shadowOf(a).getNextStartedActivity(), sdk -> { }))));
        // Cancelling shows no error dialog and starts nothing.
        assertEquals("", Shop.dialogText());
        assertNull(shadowOf(o).getNextStartedActivity());
    }

    /** Nothing in this build can pay through Fondy or Portmone (no SDK): checkout says the payment failed. */
    @Test
    public void portmoneOfTheZoneAndFondyOfTheCityRefused() throws Exception {
        set(CITY + "deliveryZone/0/cardPaymentSystem", Map.of("portmone", Map.of("payeeId", "1")));
        // The zone names Portmone and the city Fondy; the delivery order fails first, then the
        // same happens after switching to pickup.
        OrderingActivity o = checkout(CITY, "fondy", Map.of("merchantId", 1));
        confirm(o, R.id.rb_card, true);
        assertUnpaid(o);
        // Switches to pickup before the second confirmation.
        Shop.click(o.findViewById(R.id.rb_pickup));
        confirm(o, R.id.rb_card, true);
        assertUnpaid(o);
    }
}
