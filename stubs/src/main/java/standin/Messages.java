// Stand-in server for the Telegram Bot API (sendMessage), the app's e-mail back end and Google geocoding.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;

/** Records Telegram messages and e-mails (tests read them); geocodes addresses from the data's street table. */
public final class Messages {
    private static final Pattern BOT = Pattern.compile("/bot([^/]+)/(\\w+)");
    private static final List<Map<String, String>> TELEGRAMS = Collections.synchronizedList(new ArrayList<>());
    private static final List<Map<String, String>> MAILS = Collections.synchronizedList(new ArrayList<>());

    private final JsonArray streets;

    Messages(JsonObject data) {
        streets = data.getAsJsonArray("streets");
        TELEGRAMS.clear();
        MAILS.clear();
    }

    /** Telegram messages sent so far: token, chat_id, text, parse_mode. */
    public static List<Map<String, String>> sentTelegrams() {
        return List.copyOf(TELEGRAMS);
    }

    /** E-mails sent so far: email, message. */
    public static List<Map<String, String>> sentMails() {
        return List.copyOf(MAILS);
    }

    /** api.telegram.org/bot<token>/sendMessage with chat_id and text (query, form or JSON). */
    Reply telegram(Req r) {
        // Any token in the path is accepted in this stub, while Telegram answers 401 Unauthorized
        // for a bot token it does not know.
        Matcher m = BOT.matcher(r.path);
        if (!m.matches()) return Reply.json(404, Map.of("ok", false, "error_code", 404, "description", "Not Found"));
        if (!m.group(2).equals("sendMessage")) return Reply.json(404, Map.of("ok", false, "error_code", 404, "description", "Not Found: method not found"));
        JsonObject json = r.body.startsWith("{") ? r.json() : new JsonObject();
        String chat = param(r, json, "chat_id"), text = param(r, json, "text");
        // Any non-empty chat_id counts as a reachable chat here, whereas Telegram answers "chat
        // not found" for a chat the bot cannot write to.
        if (chat == null || chat.isEmpty()) return Reply.json(400, Map.of("ok", false, "error_code", 400, "description", "Bad Request: chat not found"));
        if (text == null || text.isBlank()) return Reply.json(400, Map.of("ok", false, "error_code", 400, "description", "Bad Request: message text is empty"));
        String mode = param(r, json, "parse_mode");
        TELEGRAMS.add(Map.of("token", m.group(1), "chat_id", chat, "text", text, "parse_mode", mode == null ? "" : mode));
        // The message_id counts every message this stub has recorded across all chats, while
        // Telegram numbers messages within each chat.
        return Reply.json(Map.of("ok", true, "result", Map.of("message_id", TELEGRAMS.size(),
                "chat", Map.of("id", chat), "date", java.time.Instant.now().getEpochSecond(), "text", text)));
    }

    /** app-backend.example/send_order_email (form: message, email). */
    Reply mail(Req r) {
        if (!r.path.equals("/send_order_email")) return Reply.status(404, "Not found");
        String email = r.param("email"), message = r.param("message");
        if (email == null || !email.contains("@") || message == null)
            return Reply.json(400, Map.of("status", "error", "message", "email and message are required"));
        MAILS.add(Map.of("email", email, "message", message));
        return Reply.json(Map.of("status", "ok"));
    }

    /** maps.googleapis.com/maps/api/geocode/json?address=...&key=...: the first known street named in the address. */
    Reply geocode(Req r) {
        if (!r.path.equals("/maps/api/geocode/json")) return Reply.status(404, "Not found");
        // Any non-empty key is accepted in this stub, whereas Google answers REQUEST_DENIED for a
        // key it does not know.
        if (r.param("key") == null || r.param("key").isEmpty())
            return Reply.json(Map.of("results", List.of(), "status", "REQUEST_DENIED", "error_message", "You must use an API key"));
        String address = r.param("address");
        if (address == null || address.isBlank()) return Reply.json(Map.of("results", List.of(), "status", "INVALID_REQUEST"));
        for (JsonElement e : streets) {
            JsonObject s = e.getAsJsonObject();
            String name = s.get("name").getAsString();
            if (address.toLowerCase().contains(name.toLowerCase())) {
                Map<String, Object> location = Map.of("lat", s.get("lat").getAsDouble(), "lng", s.get("lng").getAsDouble());
                return Reply.json(Map.of("status", "OK", "results", List.of(Map.of("formatted_address", address.trim(),
                        "geometry", Map.of("location", location, "location_type", "ROOFTOP"),
                        "place_id", "standin-" + name.toLowerCase().replace(' ', '-'), "types", List.of("street_address")))));
            }
        }
        return Reply.json(Map.of("results", List.of(), "status", "ZERO_RESULTS"));
    }

    private static String param(Req r, JsonObject json, String key) {
        String v = r.param(key);
        return v != null ? v : Poster.str(json, key);
    }
}
