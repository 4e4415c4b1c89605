// Stand-in server for the iiko Biz API (iiko.biz:9900/api/0) and Plazius's bonus balance, over the Poster stand-in's clients and menu.
package standin;

import static standin.Poster.isEmpty;
import static standin.Poster.num;
import static standin.Poster.price;
import static standin.Poster.samePhone;
import static standin.Poster.setIf;
import static standin.Poster.str;
import static standin.StandInServer.GSON;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import standin.Poster.PosterError;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;

/**
 * Access tokens, the nomenclature, customers by phone, create-or-update, wallet refill; orders (priced from
 * the menu, kept in memory) and their delivery history by phone. Sums in currency units.
 */
final class Iiko {
    private final Poster poster;
    private final JsonObject data;
    private final Set<String> accessTokens = new HashSet<>();
    private final JsonArray orders = new JsonArray();

    Iiko(Poster poster, JsonObject data) {
        this.poster = poster;
        this.data = data;
    }

    /** iiko Biz api/0. */
    Reply iiko(Req r) {
        return call(r, path -> {
            if (path.startsWith("nomenclature/")) return Reply.json(nomenclature());
            switch (path) {
                case "customers/get_customer_by_phone":
                    return Reply.json(customer(poster.clientByPhone(r.param("phone"))));
                case "customers/create_or_update": {
                    JsonObject c = r.json().getAsJsonObject("customer");
                    Map<String, String> f = new HashMap<>();
                    f.put("client_name", str(c, "name"));
                    f.put("email", str(c, "email"));
                    f.put("birthday", str(c, "birthday"));
                    f.put("card_number", str(c, "magnetCardNumber"));
                    setIf(poster.saveClient(str(c, "phone"), f), "user_data", str(c, "userData"));
                    return Reply.json(new JsonObject()); // "{}", the answer the app takes for success
                }
                case "customers/refill_balance": {
                    JsonObject b = r.json();
                    poster.changeBonus(poster.client(str(b, "customerId")), Math.round(b.get("sum").getAsDouble() * 100));
                    return Reply.json(Map.of("success", true));
                }
                case "orders/add":
                    return Reply.json(Map.of("orderInfo", addOrder(r.json())));
                case "orders/deliveryHistoryByPhone":
                    return Reply.json(Map.of("customersDeliveryHistory", List.of(Map.of("deliveryHistory", history(r.param("phone"))))));
                default:
                    return Reply.json(400, Map.of("message", "Not served by the stand-in: " + path));
            }
        });
    }

    /** Plazius api/0: the customer's spendable bonus ("free", currency units). */
    Reply plazius(Req r) {
        return call(r, path -> path.equals("customers/get_balance")
                ? Reply.json(Map.of("value", Map.of("free", String.valueOf(num(str(poster.clientByPhone(r.param("phone")), "bonus")) / 100))))
                : Reply.json(404, Map.of("message", "Unknown method " + path)));
    }

    /** api/0/<path>: a new access token, or with a valid one the [method]'s answer. */
    private Reply call(Req r, Function<String, Reply> method) {
        String path = r.path.replaceFirst("^/api/0/", "");
        synchronized (poster) {
            if (path.equals("auth/access_token")) {
                // Any non-empty user_id and user_secret get a token in this stub, unlike iiko Biz,
                // which rejects a pair it does not know.
                if (isEmpty(r.param("user_id")) || isEmpty(r.param("user_secret")))
                    return Reply.json(401, Map.of("message", "Wrong user id or secret"));
                String t = UUID.randomUUID().toString();
                accessTokens.add(t);
                return new Reply(200, "application/json", GSON.toJson(t));
            }
            // A token issued here stays valid for as long as the server runs, whereas iiko Biz
            // access tokens expire after a while.
            if (!accessTokens.contains(r.param("access_token"))) return Reply.json(401, Map.of("message", "Wrong access token"));
            try {
                return method.apply(path);
            } catch (PosterError e) {
                return Reply.json(400, Map.of("message", e.getMessage()));
            }
        }
    }

    /** Keeps the order with its items priced from the menu; answers its orderInfo. */
    private JsonObject addOrder(JsonObject body) {
        JsonObject o = body.getAsJsonObject("order");
        JsonArray items = new JsonArray();
        double sum = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject line = poster.menuLine(str(e.getAsJsonObject(), "id"), num(str(e.getAsJsonObject(), "amount")));
            line.add("modifiers", new JsonArray());
            items.add(line);
            sum += line.get("sum").getAsDouble();
        }
        if (items.size() == 0 || isEmpty(str(o, "phone"))) throw new PosterError(32, "order phone and items are required");
        JsonObject d = new JsonObject(), info = new JsonObject();
        d.addProperty("phone", str(o, "phone"));
        d.addProperty("date", str(o, "date"));
        d.addProperty("sum", sum);
        d.addProperty("status", "NEW");
        d.add("items", items);
        orders.add(d);
        info.addProperty("orderId", UUID.randomUUID().toString());
        info.addProperty("number", String.valueOf(orders.size()));
        info.addProperty("status", "NEW");
        return info;
    }

    private JsonArray history(String phone) {
        JsonArray out = new JsonArray();
        for (JsonElement e : orders) if (samePhone(phone, str(e.getAsJsonObject(), "phone"))) out.add(e);
        return out;
    }

    /** The categories as groups, the products with their first spot's price. */
    private JsonObject nomenclature() {
        JsonArray groups = new JsonArray(), products = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject(), g = new JsonObject();
            g.addProperty("id", str(c, "category_id"));
            g.addProperty("name", str(c, "category_name"));
            g.addProperty("order", Integer.parseInt(str(c, "sort_order")));
            groups.add(g);
        }
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject(), v = new JsonObject();
            v.addProperty("id", str(p, "product_id"));
            v.addProperty("code", str(p, "product_id"));
            v.addProperty("name", str(p, "product_name"));
            v.addProperty("description", str(p, "product_production_description"));
            if (str(p, "sort_order") != null) v.addProperty("order", Integer.parseInt(str(p, "sort_order")));
            v.addProperty("parentGroup", str(p, "menu_category_id"));
            v.addProperty("price", price(p));
            if (str(p, "photo") != null) v.add("images", GSON.toJsonTree(List.of(Map.of("imageUrl", "https://pos-shop.example" + str(p, "photo")))));
            products.add(v);
        }
        JsonObject n = new JsonObject();
        n.add("groups", groups);
        n.add("products", products);
        return n;
    }

    private JsonObject customer(JsonObject c) {
        JsonObject g = poster.group(str(c, "client_groups_id"));
        JsonObject v = new JsonObject();
        v.addProperty("id", str(c, "client_id"));
        v.addProperty("name", (str(c, "firstname") + " " + str(c, "lastname")).trim());
        v.addProperty("phone", str(c, "phone").replaceAll("\\D", ""));
        v.addProperty("email", str(c, "email"));
        String birthday = str(c, "birthday");
        if (!birthday.startsWith("0000")) v.addProperty("birthday", birthday);
        v.add("cards", GSON.toJsonTree(isEmpty(str(c, "card_number")) ? List.of() : List.of(Map.of("number", str(c, "card_number")))));
        v.add("categories", GSON.toJsonTree(List.of(Map.of("id", "group-" + str(g, "client_groups_id"), "name", str(g, "client_groups_name")),
                Map.of("id", "discount-" + str(g, "client_groups_id"), "name", str(g, "client_groups_discount")))));
        v.add("walletBalances", GSON.toJsonTree(List.of(Map.of("balance", num(str(c, "bonus")) / 100,
                "wallet", Map.of("id", "bonus", "name", "Bonus", "programType", "Bonus")))));
        v.addProperty("isBlocked", false);
        v.addProperty("userData", str(c, "user_data"));
        return v;
    }
}
