// Stand-in server for the Poster POS API (pos-shop.example/api/); its clients and menu serve the iiko, Fast Operator and FrontPad stand-ins too.
package standin;

import static standin.StandInServer.GSON;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;

/**
 * Menu, stock, clients, groups, promotions, transactions, tables from the data; new clients, bonus changes,
 * reservations and online orders (which become open transactions of their client) are kept in memory.
 * Sums are in kopecks as Poster gives them; modifier prices in currency units.
 */
final class Poster {
    private static final long DAY = 86_400_000L;

    private final JsonObject data;
    private final String token;
    private final JsonArray clients, transactions;
    private final JsonArray reservations = new JsonArray(), orders = new JsonArray();
    private long nextClient, nextTransaction, nextOrder = 1;

    Poster(JsonObject data) {
        this.data = data;
        token = data.get("token").getAsString();
        clients = data.getAsJsonArray("clients");
        transactions = data.getAsJsonArray("transactions");
        nextClient = maxId(clients, "client_id") + 1;
        nextTransaction = maxId(transactions, "transaction_id") + 1;
        long now = now();
        for (JsonElement e : transactions) {
            JsonObject t = e.getAsJsonObject();
            long start = now - t.remove("days_ago").getAsLong() * DAY;
            t.addProperty("date_start", String.valueOf(start));
            t.addProperty("date_close", String.valueOf(start + 3_600_000L));
            JsonArray lines = new JsonArray();
            for (JsonElement p : t.getAsJsonArray("products")) {
                JsonObject l = p.getAsJsonObject();
                lines.add(line(str(l, "product_id"), str(l, "modificator_id"), null, l.get("num").getAsDouble(), str(t, "spot_id")));
            }
            t.add("products", lines);
            t.addProperty("payed_sum", String.valueOf(total(lines)));
        }
        for (JsonElement e : data.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("date_start", format("yyyy-MM-dd HH:mm:ss", now - DAY));
            p.addProperty("date_end", format("yyyy-MM-dd HH:mm:ss", now + p.remove("ends_in_days").getAsLong() * DAY));
        }
    }

    /** Poster: /api/<method>?token=...; answers {"response": ...} or {"error": {"code", "message"}}. */
    synchronized Reply api(Req r) {
        if (!r.path.startsWith("/api/")) return Reply.status(404, "Not found");
        if (!token.equals(r.param("token"))) return error(10, "Invalid token");
        try {
            JsonElement result = switch (r.path.substring(5)) {
                case "menu.getCategories" -> data.get("categories");
                case "menu.getProducts" -> filter(data.getAsJsonArray("products"), "menu_category_id", r.param("category_id"));
                case "clients.getClients" -> getClients(r.param("phone"));
                case "clients.getGroups" -> data.get("groups");
                case "clients.createClient" -> createClient(r.params);
                case "clients.updateClient" -> updateClient(r.params);
                case "clients.changeClientBonus" -> changeBonus(client(r.param("client_id")), Math.round(num(r.param("count"))));
                case "clients.getPromotions" -> data.get("promotions");
                case "storage.getStorageLeftovers" -> data.get("leftovers");
                case "dash.getTransactions" -> getTransactions(r.param("id"), r.param("dateFrom"), r.param("dateTo"));
                case "dash.getTransactionProducts" -> transaction(r.param("transaction_id")).get("products");
                case "incomingOrders.getTablesForReservation" -> freeTables(r.param("spot_id"),
                        parse("dd-MM-yyyy HH:mm", r.param("date_reservation")), num(r.param("duration")), num(r.param("guests_count")));
                case "incomingOrders.createReservation" -> createReservation(r.params);
                case "incomingOrders.createIncomingOrder" -> createOrder(r.json());
                default -> throw new PosterError(30, "Unknown method " + r.path.substring(5));
            };
            JsonObject answer = new JsonObject();
            answer.add("response", result);
            return Reply.json(answer);
        } catch (PosterError e) {
            return error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            return error(32, "Wrong parameters: " + e.getMessage());
        }
    }

    private JsonArray getClients(String phone) {
        JsonArray out = new JsonArray();
        for (JsonElement e : clients)
            if (phone == null || samePhone(phone, str(e.getAsJsonObject(), "phone"))) out.add(clientView(e.getAsJsonObject()));
        return out;
    }

    private JsonElement createClient(Map<String, String> f) {
        if (isEmpty(f.get("client_name")) || isEmpty(f.get("phone"))) throw new PosterError(32, "client_name and phone are required");
        JsonObject group = group(f.get("client_groups_id_client"));
        if (findByPhone(f.get("phone")) != null) throw new PosterError(34, "Client with this phone already exists");
        JsonObject c = addClient(f.get("client_name"), f.get("phone"), group);
        editClient(c, f);
        return GSON.toJsonTree(Long.parseLong(str(c, "client_id")));
    }

    private JsonElement updateClient(Map<String, String> f) {
        JsonObject c = client(f.get("client_id"));
        String phone = f.get("phone");
        JsonObject other = phone == null ? null : findByPhone(phone);
        if (other != null && other != c) throw new PosterError(34, "Client with this phone already exists");
        if (f.containsKey("client_groups_id_client")) group(f.get("client_groups_id_client"));
        editClient(c, f);
        return GSON.toJsonTree(Long.parseLong(str(c, "client_id")));
    }

    private JsonObject addClient(String name, String phone, JsonObject group) {
        JsonObject c = new JsonObject();
        c.addProperty("client_id", String.valueOf(nextClient++));
        c.addProperty("firstname", name == null ? "" : name);
        c.addProperty("lastname", "");
        c.addProperty("phone", "+" + phone.replaceAll("\\D", ""));
        c.addProperty("email", "");
        c.addProperty("birthday", "0000-00-00");
        c.addProperty("card_number", "");
        c.addProperty("bonus", "0");
        c.addProperty("discount_per", "0");
        c.addProperty("client_groups_id", str(group, "client_groups_id"));
        c.addProperty("country", "");
        c.addProperty("city", "");
        c.addProperty("user_data", "");
        clients.add(c);
        return c;
    }

    private void editClient(JsonObject c, Map<String, String> f) {
        if (f.containsKey("client_name")) {
            c.addProperty("firstname", f.get("client_name"));
            c.addProperty("lastname", "");
        }
        if (f.containsKey("phone")) c.addProperty("phone", "+" + f.get("phone").replaceAll("\\D", ""));
        for (String k : List.of("email", "birthday", "card_number", "city", "country")) setIf(c, k, f.get(k));
        setIf(c, "client_groups_id", f.get("client_groups_id_client"));
    }

    /** Create-or-update of iiko and Fast Operator: the client with [phone] (new ones in the first group) gets the non-null fields (Poster's names). */
    JsonObject saveClient(String phone, Map<String, String> fields) {
        fields.values().removeIf(Objects::isNull);
        JsonObject c = findByPhone(phone);
        if (c == null) c = addClient(fields.get("client_name"), phone, data.getAsJsonArray("groups").get(0).getAsJsonObject());
        editClient(c, fields);
        return c;
    }

    /** An order line of the other back ends priced from the menu: id, name, amount, unit price and sum in currency units. */
    JsonObject menuLine(String productId, double amount) {
        JsonObject p = product(productId), l = new JsonObject();
        l.addProperty("id", productId);
        l.addProperty("name", str(p, "product_name"));
        l.addProperty("amount", amount);
        l.addProperty("price", price(p));
        l.addProperty("sum", price(p) * amount);
        return l;
    }

    /** Adds [count] kopecks (negative: takes) to the client's bonus; answers the new balance. */
    JsonElement changeBonus(JsonObject c, long count) {
        long bonus = Math.round(num(str(c, "bonus"))) + count;
        if (bonus < 0) throw new PosterError(35, "Not enough bonuses");
        c.addProperty("bonus", String.valueOf(bonus));
        return GSON.toJsonTree(bonus);
    }

    /** The client as clients.getClients shows it, with its group's name and discount. */
    private JsonObject clientView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.remove("user_data");
        JsonObject g = group(str(c, "client_groups_id"));
        v.addProperty("client_groups_name", str(g, "client_groups_name"));
        v.addProperty("client_groups_discount", str(g, "client_groups_discount"));
        return v;
    }

    static double price(JsonObject product) {
        return num(str(product.getAsJsonArray("spots").get(0).getAsJsonObject(), "price")) / 100;
    }

    /** Transactions of client [id] started on the days [from]..[to] (yyyyMMdd), without their products. */
    private JsonArray getTransactions(String id, String from, String to) {
        if (isEmpty(id) || isEmpty(from) || isEmpty(to)) throw new PosterError(32, "id, dateFrom and dateTo are required");
        JsonArray out = new JsonArray();
        for (JsonElement e : transactions) {
            JsonObject t = e.getAsJsonObject();
            String day = format("yyyyMMdd", Long.parseLong(str(t, "date_start")));
            if (id.equals(str(t, "client_id")) && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                JsonObject v = t.deepCopy();
                v.remove("products");
                out.add(v);
            }
        }
        return out;
    }

    private JsonObject freeTables(String spot, long start, double duration, double guests) {
        JsonArray free = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("tables")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "spot_id").equals(spot) && t.get("seats").getAsInt() >= guests && isFree(str(t, "table_id"), start, duration)) {
                JsonObject v = t.deepCopy();
                v.remove("seats");
                free.add(v);
            }
        }
        JsonObject out = new JsonObject();
        out.add("freeTables", free);
        return out;
    }

    private boolean isFree(String table, long start, double seconds) {
        long end = start + Math.round(seconds * 1000);
        for (JsonElement e : reservations) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "table_id").equals(table) && r.get("start").getAsLong() < end && start < r.get("end").getAsLong()) return false;
        }
        return true;
    }

    private JsonObject createReservation(Map<String, String> f) {
        String table = f.get("table_id"), spot = f.get("spot_id");
        long start = parse("yyyy-MM-dd HH:mm:ss", f.get("date_reservation"));
        double duration = num(f.get("duration")), guests = num(f.get("guests_count"));
        if (isEmpty(f.get("phone"))) throw new PosterError(32, "phone is required");
        JsonObject tables = freeTables(spot, start, duration, guests);
        boolean free = false;
        for (JsonElement t : tables.getAsJsonArray("freeTables")) free |= str(t.getAsJsonObject(), "table_id").equals(table);
        if (!free) throw new PosterError(40, "Table " + table + " is not free for " + (int) guests + " guests at that time");
        JsonObject r = GSON.toJsonTree(f).getAsJsonObject();
        r.remove("token");
        r.addProperty("incoming_order_id", String.valueOf(nextOrder++));
        r.addProperty("type", 2);
        r.addProperty("status", 0);
        r.addProperty("start", start);
        r.addProperty("end", start + Math.round(duration * 1000));
        reservations.add(r);
        return r;
    }

    /** An online order: priced from the menu, kept, and for a known client added as an open transaction. */
    private JsonObject createOrder(JsonObject o) {
        String spot = str(o, "spot_id"), phone = str(o, "phone");
        JsonArray products = o.getAsJsonArray("products");
        if (isEmpty(spot) || products == null || products.size() == 0) throw new PosterError(32, "spot_id and products are required");
        JsonObject client = !isEmpty(str(o, "client_id")) ? client(str(o, "client_id")) : phone == null ? null : findByPhone(phone);
        if (client == null && isEmpty(phone)) throw new PosterError(32, "phone or client_id is required");
        JsonArray lines = new JsonArray();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            lines.add(line(str(p, "product_id"), str(p, "modificator_id"), str(p, "modification"), p.get("count").getAsDouble(), spot));
        }
        JsonObject order = o.deepCopy();
        order.addProperty("incoming_order_id", String.valueOf(nextOrder++));
        order.addProperty("status", 0);
        order.addProperty("client_id", client == null ? "0" : str(client, "client_id"));
        order.addProperty("created_at", format("yyyy-MM-dd HH:mm:ss", now()));
        order.add("products", lines);
        order.addProperty("sum", String.valueOf(total(lines)));
        orders.add(order);
        // A known client's order becomes an open transaction as soon as it is created here,
        // whereas in Poster an incoming order becomes a transaction only once it is accepted at
        // the register.
        if (client != null) {
            JsonObject t = new JsonObject();
            t.addProperty("transaction_id", String.valueOf(nextTransaction++));
            t.addProperty("client_id", str(client, "client_id"));
            t.addProperty("spot_id", spot);
            t.addProperty("date_start", String.valueOf(now()));
            t.addProperty("date_close", "0");
            t.addProperty("status", "1");
            t.addProperty("payed_sum", String.valueOf(total(lines)));
            t.add("products", lines.deepCopy());
            transactions.add(t);
            order.addProperty("transaction_id", str(t, "transaction_id"));
        }
        return order;
    }

    /**
     * A product line priced at [spot]: the variant's or product's price plus the chosen modifiers
     * ([modification] = [{"m": id, "a": amount}], at most num_max per group); product_sum per unit.
     */
    private JsonObject line(String productId, String variantId, String modification, double num, String spot) {
        JsonObject p = product(productId);
        String name = str(p, "product_name");
        JsonArray spots = p.getAsJsonArray("spots");
        if (!isEmpty(variantId)) {
            JsonObject v = find(p.getAsJsonArray("modifications"), "modificator_id", variantId);
            if (v == null) throw new PosterError(36, "Product " + productId + " has no modification " + variantId);
            name += " " + str(v, "modificator_name");
            spots = v.getAsJsonArray("spots");
        }
        long unit = price(spots, spot);
        List<String> chosen = new ArrayList<>();
        if (!isEmpty(modification)) {
            for (JsonElement e : JsonParser.parseString(modification).getAsJsonArray()) {
                String id = str(e.getAsJsonObject(), "m");
                int amount = e.getAsJsonObject().get("a").getAsInt();
                JsonObject group = null, mod = null;
                for (JsonElement g : array(p, "group_modifications")) {
                    mod = find(g.getAsJsonObject().getAsJsonArray("modifications"), "dish_modification_id", id);
                    if (mod != null) {
                        group = g.getAsJsonObject();
                        break;
                    }
                }
                if (mod == null) throw new PosterError(36, "Product " + productId + " has no modifier " + id);
                int inGroup = amount;
                for (String c : chosen) if (find(group.getAsJsonArray("modifications"), "dish_modification_id", c) != null) inGroup++;
                if (inGroup > group.get("num_max").getAsInt())
                    throw new PosterError(37, "Too many modifiers of group " + str(group, "name"));
                for (int i = 0; i < amount; i++) chosen.add(id);
                unit += Math.round(mod.get("price").getAsDouble() * 100) * amount;
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("product_id", productId);
        if (!isEmpty(variantId)) l.addProperty("modificator_id", variantId);
        if (!chosen.isEmpty()) l.addProperty("modification", modification);
        l.addProperty("product_name", name);
        l.addProperty("num", num == Math.rint(num) ? String.valueOf((long) num) : String.valueOf(num));
        l.addProperty("product_sum", String.valueOf(unit));
        l.addProperty("payed_sum", String.valueOf(Math.round(unit * num)));
        return l;
    }

    /** The price (kopecks) at [spot], else at the first spot. */
    private static long price(JsonArray spots, String spot) {
        if (spots == null || spots.size() == 0) return 0;
        JsonObject s = find(spots, "spot_id", spot);
        return Math.round(num(str(s != null ? s : spots.get(0).getAsJsonObject(), "price")));
    }

    private static long total(JsonArray lines) {
        long sum = 0;
        for (JsonElement l : lines) sum += Long.parseLong(str(l.getAsJsonObject(), "payed_sum"));
        return sum;
    }

    private JsonObject product(String id) {
        return need(find(data.getAsJsonArray("products"), "product_id", id), "Product " + id + " not found");
    }

    JsonObject client(String id) {
        return need(find(clients, "client_id", id), "Client " + id + " not found");
    }

    JsonObject group(String id) {
        return need(find(data.getAsJsonArray("groups"), "client_groups_id", id), "Client group " + id + " not found");
    }

    private JsonObject transaction(String id) {
        return need(find(transactions, "transaction_id", id), "Transaction " + id + " not found");
    }

    JsonObject clientByPhone(String phone) {
        return need(findByPhone(phone), "There is no client with phone " + phone);
    }

    JsonObject findByPhone(String phone) {
        for (JsonElement e : clients) if (samePhone(phone, str(e.getAsJsonObject(), "phone"))) return e.getAsJsonObject();
        return null;
    }

    /** Same number in any format: the last 10 digits agree (+380501112233 = 0501112233). */
    static boolean samePhone(String a, String b) {
        if (a == null || b == null) return false;
        String x = a.replaceAll("\\D", ""), y = b.replaceAll("\\D", "");
        return x.length() >= 9 && x.substring(Math.max(0, x.length() - 10)).equals(y.substring(Math.max(0, y.length() - 10)));
    }

    static JsonArray filter(JsonArray items, String key, String value) {
        if (value == null) return items;
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (value.equals(str(e.getAsJsonObject(), key))) out.add(e);
        return out;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        if (items != null && value != null)
            for (JsonElement e : items) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject need(JsonObject found, String message) {
        if (found == null) throw new PosterError(33, message);
        return found;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static long maxId(JsonArray items, String key) {
        long max = 0;
        for (JsonElement e : items) max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), key)));
        return max;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static void setIf(JsonObject o, String key, String value) {
        if (value != null) o.addProperty(key, value);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static double num(String s) {
        if (s == null) throw new PosterError(32, "A number is missing");
        return Double.parseDouble(s.replace(',', '.'));
    }

    /** Wall-clock time; Robolectric rewrites System.currentTimeMillis() calls in the classes it loads. */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(millis);
    }

    static long parse(String pattern, String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            return f.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new PosterError(32, "Date " + date + " is not " + pattern);
        }
    }

    private static Reply error(int code, String message) {
        return Reply.json(Map.of("error", Map.of("code", code, "message", message)));
    }

    /** A Poster error answer: code and message. */
    static final class PosterError extends RuntimeException {
        final int code;

        PosterError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
