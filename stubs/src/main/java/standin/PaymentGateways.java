// Stand-in server for the card payment gateways (LiqPay, WayForPay, UniPay, Viva Wallet, Yandex.Kassa, Clever, ufc.ge pages).
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;

/**
 * No billing: every payment and status call answers "not paid" in each gateway's words, unless a test
 * called {@link #setPaid(boolean)}. Payment pages are a short HTML page.
 */
public final class PaymentGateways {
    /** A system property, so a server started by another class loader (Robolectric sandbox) sees it too. */
    private static final String PAID = "standin.paid";
    private static final AtomicLong IDS = new AtomicLong(java.time.Instant.now().getEpochSecond());

    private PaymentGateways() {
    }

    /** For tests only: whether the gateways report payments as paid (default false). */
    public static void setPaid(boolean paid) {
        System.setProperty(PAID, String.valueOf(paid));
    }

    private static boolean paid() {
        return Boolean.getBoolean(PAID);
    }

    static Reply handle(Req r) {
        boolean post = r.method.equals("POST");
        switch (r.host + r.path) {
            case "www.liqpay.ua/api/request": {
                JsonObject d = JsonParser.parseString(new String(Base64.getDecoder().decode(r.param("data")), StandardCharsets.UTF_8)).getAsJsonObject();
                // The signature is only checked for presence and is never compared with the data,
                // unlike LiqPay, which rejects a signature that does not match.
                if (r.param("signature") == null || Poster.str(d, "public_key") == null)
                    return Reply.json(Map.of("result", "error", "status", "error", "err_code", "invalid_signature"));
                return Reply.json(Map.of("result", "ok", "action", "pay", "order_id", String.valueOf(Poster.str(d, "order_id")),
                        "status", paid() ? "success" : "failure", "err_code", paid() ? "" : "limit"));
            }
            case "api.wayforpay.com/api": {
                JsonObject b = r.json();
                // The request's merchantSignature is not checked in this stub, while WayForPay
                // refuses a request whose signature is wrong.
                return Reply.json(Map.of("merchantAccount", String.valueOf(Poster.str(b, "merchantAccount")),
                        "orderReference", String.valueOf(Poster.str(b, "orderReference")),
                        "transactionStatus", paid() ? "Approved" : "Declined", "reasonCode", paid() ? 1100 : 1101,
                        "reason", paid() ? "Ok" : "Declined To Card Issuer"));
            }
            case "apiv2.unipay.com/custom/checkout/v1/createorder": {
                String id = UUID.randomUUID().toString().replace("-", "");
                return Reply.json(Map.of("errorcode", 0, "message", "OK", "data",
                        Map.of("Checkout", "https://apiv2.unipay.com/checkout/" + id, "UnipayOrderHashID", id)));
            }
            case "apiv2.unipay.com/custom/checkout/v1/order/status":
                return Reply.json(Map.of("errorcode", 0, "message", "OK", "data", Map.of("Status", paid() ? "COMPLETED" : "DECLINED")));
            case "www.vivapayments.com/api/orders":
                return authorized(r) ? Reply.json(Map.of("OrderCode", IDS.incrementAndGet(), "ErrorCode", 0, "Success", true)) : unauthorized();
            case "www.vivapayments.com/api/transactions":
                return authorized(r) ? Reply.json(Map.of("Transactions", List.of(Map.of("StatusId", paid() ? "F" : "E",
                        "OrderCode", String.valueOf(r.param("ordercode")))), "ErrorCode", 0, "Success", true)) : unauthorized();
            case "api.clever.ua/v1/payments": {
                String id = String.valueOf(IDS.incrementAndGet());
                return Reply.json(Map.of("id", id, "url", "https://api.clever.ua/checkout/" + id, "status", paid() ? "success" : "created"));
            }
            default:
                break;
        }
        if (r.host.equals("payment.yandex.net") && r.path.startsWith("/api/v3/payments")) return yandex(r);
        if (r.host.equals("api.clever.ua") && r.path.startsWith("/v1/payments/"))
            return Reply.json(Map.of("id", r.path.substring(13), "status", paid() ? "success" : "error"));
        if (!post && r.path.startsWith("/api/")) return Reply.status(404, "Not found");
        return Reply.html("Stand-in payment page", paid() ? "Payment accepted." : "The payment was declined.");
    }

    /** Yandex.Kassa v3: create (pending with a 3-D Secure page), status and capture (canceled unless paid). */
    private static Reply yandex(Req r) {
        // Any Authorization header passes in this stub, whereas the real API answers 401 for
        // credentials it does not know.
        if (r.header("Authorization") == null) return unauthorized();
        if (r.method.equals("POST") && r.header("Idempotence-Key") == null)
            return Reply.json(400, Map.of("type", "error", "code", "invalid_request", "description", "Idempotence-Key is missing"));
        String[] parts = r.path.substring("/api/v3/payments".length()).split("/");
        String id = parts.length > 1 ? parts[1] : UUID.randomUUID().toString();
        if (parts.length <= 1 && paid()) return Reply.json(Map.of("id", id, "status", "succeeded", "paid", true));
        if (parts.length <= 1)
            return Reply.json(Map.of("id", id, "status", "pending", "paid", false, "confirmation",
                    Map.of("type", "redirect", "confirmation_url", "https://payment.yandex.net/checkout/" + id)));
        // Any payment id is accepted here, including one never created, while the real API answers
        // not found for a payment it does not know.
        return Reply.json(Map.of("id", id, "status", paid() ? "succeeded" : "canceled", "paid", paid()));
    }

    private static boolean authorized(Req r) {
        String auth = r.header("Authorization");
        // Only the form of the header is checked, and any non-empty Basic credentials pass, unlike
        // Viva Wallet, which verifies them.
        return auth != null && auth.startsWith("Basic ") && auth.length() > 6;
    }

    private static Reply unauthorized() {
        return Reply.json(401, Map.of("type", "error", "code", "invalid_credentials", "description", "Authentication required"));
    }
}
