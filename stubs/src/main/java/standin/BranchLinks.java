// Stand-in server for the Branch deep-link API (api.branch.io): the session calls of the Branch SDK.
package standin;

import com.google.gson.JsonObject;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;

/**
 * v1/install and v1/open answer the session with the data of the link that opened the app: a Branch
 * long link carries it as query parameters (channel, feature, campaign, stage, tags become "~" keys).
 */
final class BranchLinks {
    private static final AtomicLong IDS = new AtomicLong(1);

    private BranchLinks() {
    }

    static Reply handle(Req r) {
        if (r.path.equals("/v1/close")) return Reply.json(Map.of());
        boolean install = r.path.equals("/v1/install");
        if (!install && !r.path.equals("/v1/open")) return Reply.json(404, Map.of("error", Map.of("message", "Not found", "code", 404)));
        JsonObject body = r.json();
        String key = Poster.str(body, "branch_key"), link = Poster.str(body, "android_app_link_url");
        if (key == null || key.isEmpty()) return Reply.json(400, Map.of("error", Map.of("message", "Invalid or missing app id", "code", 400)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("+clicked_branch_link", link != null);
        data.put("+is_first_session", install);
        if (link != null) {
            data.put("~referring_link", link);
            String query = URI.create(link).getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
                data.put(k.matches("channel|feature|campaign|stage|tags") ? "~" + k : k, kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        String id = String.valueOf(IDS.getAndIncrement());
        return Reply.json(Map.of("session_id", id, "identity_id", id, "device_fingerprint_id", id,
                "link", "https://app.link/a/" + key + "?%24identity_id=" + id, "data", StandInServer.GSON.toJson(data)));
    }
}
