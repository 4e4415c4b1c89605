// Stand-in server for the FrontPad API (app.frontpad.ru/api/index.php?new_order) and the shop's link that copies its orders into Firebase.
package standin;

import static standin.Poster.isEmpty;
import static standin.Poster.num;
import static standin.Poster.parse;
import static standin.Poster.str;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;

/**
 * new_order with the account's secret (the data's token): product[n] / product_kol[n] lines priced from the menu,
 * the data's persons article giving the number of persons; answered with the new order's id. As the shop's link
 * from FrontPad does, the order is kept in the Firebase stand-in under orders/&lt;spot&gt;, where the app reads
 * its history, in the form the app writes there itself (FirebasePandaDataRepository).
 */
final class FrontPad {
    private final Poster poster;
    private final String secret, spot, persons;
    private long nextOrder = 1;

    FrontPad(Poster poster, JsonObject data) {
        this.poster = poster;
        secret = str(data, "token");
        JsonObject account = data.getAsJsonObject("frontpad");
        spot = str(account, "spot_id");
        persons = str(account, "persons_article");
    }

    Reply handle(Req r) {
        if (!r.path.equals("/api/index.php") || !r.params.containsKey("new_order")) return Reply.status(404, "Not found");
        if (!secret.equals(r.param("secret"))) return error("invalid secret");
        synchronized (poster) {
            try {
                JsonObject order = new JsonObject();
                JsonArray lines = new JsonArray();
                double sum = 0;
                for (int n = 0; r.param("product[" + n + "]") != null; n++) {
                    String id = r.param("product[" + n + "]"), amount = r.param("product_kol[" + n + "]");
                    if (id.equals(persons)) {
                        order.addProperty("persons", Math.round(num(amount)));
                        continue;
                    }
                    JsonObject l = poster.menuLine(id, num(amount));
                    lines.add(l);
                    sum += l.get("sum").getAsDouble();
                }
                if (lines.size() == 0 || isEmpty(r.param("phone"))) return error("phone and products are required");
                order.addProperty("phone", r.param("phone").replaceAll("\\D", ""));
                order.addProperty("name", r.param("name"));
                order.addProperty("date", parse("yyyy-MM-dd HH:mm:ss", r.param("datetime")));
                order.addProperty("comment", r.param("descr"));
                order.addProperty("sum", sum);
                order.addProperty("status", "NEW");
                order.add("products", lines);
                FirebaseDatabase.getInstance().getReference("orders/" + spot).push().setValue(order);
                return Reply.json(Map.of("result", "success", "order_id", nextOrder++));
            } catch (RuntimeException e) {
                return error(e.getMessage());
            }
        }
    }

    private static Reply error(String message) {
        return Reply.json(Map.of("result", "error", "error", String.valueOf(message)));
    }
}
