// Stand-in server for the app's HTTPS back ends (Poster, Fast Operator, iiko, Plazius, FrontPad, Telegram, e-mail, geocoding, payment gateways, Branch).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One HTTPS server on 127.0.0.1 for every fixed host of the app; the Host header picks the service.
 * The app reaches it through -Djdk.net.hosts.file (each of {@link #HOSTS} as 127.0.0.1) and a trust
 * store holding the certificate of the key store given to {@link #start}.
 */
public final class StandInServer {

    /** The host names served: hosts file entries and certificate SANs. iiko and Plazius use port 9900. */
    public static final List<String> HOSTS = List.of("pos-shop.example", "api.telegram.org", "app-backend.example",
            "maps.googleapis.com", "iiko.biz", "api.plazius.ru", "www.liqpay.ua", "api.wayforpay.com",
            "secure.wayforpay.com", "apiv2.unipay.com", "ecommerce.ufc.ge", "www.vivapayments.com",
            "payment.yandex.net", "api.clever.ua", "api.branch.io", "app.frontpad.ru");

    static final Gson GSON = new Gson();
    /** A Runnable stopping the running server, kept where every class loader (Robolectric sandboxes) sees it. */
    private static final String RUNNING = "standin.server.stop";

    private static Poster poster;
    private static Iiko iiko;
    private static FastOperator fastOperator;
    private static FrontPad frontPad;
    private static Messages messages;
    /** Every request served, oldest first: "METHOD https://host/path?query", its headers (names in lower case), a blank line, the body. */
    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    private StandInServer() {
    }

    /** java standin.StandInServer server.p12 [password, default changeit] [ports, default 443 9900] */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: StandInServer <keystore.p12> [password] [port...]");
            System.exit(2);
        }
        int[] ports = new int[Math.max(0, args.length - 2)];
        for (int i = 0; i < ports.length; i++) ports[i] = Integer.parseInt(args[i + 2]);
        start(args[0], args.length > 1 ? args[1] : "changeit", ports);
        System.out.println("stand-in server on 127.0.0.1 for: " + String.join(" ", HOSTS));
    }

    /**
     * Serves HTTPS on 127.0.0.1 at [ports] (none: 443 and 9900) with the PKCS12 key store [keystore]
     * and fresh data (system property standin.data names a JSON file, else the built-in standin/data.json).
     * A server still running in this JVM, started by any class loader, is stopped first.
     */
    public static synchronized void start(String keystore, String password, int... ports) throws Exception {
        stop();
        if (ports.length == 0) ports = new int[]{443, 9900};
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Initialises the JDK's TLS classes now: under Robolectric, started before Conscrypt becomes the first
        // security provider (@BeforeClass), they would otherwise fail later to set up their EC groups through it
        ssl.createSSLEngine();
        reset();
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        List<HttpsServer> servers = new ArrayList<>();
        Runnable stopper = () -> {
            servers.forEach(s -> s.stop(0));
            pool.shutdownNow();
        };
        try {
            for (int port : ports) {
                HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server.createContext("/", StandInServer::serve);
                server.setExecutor(pool);
                server.start();
                servers.add(server);
            }
        } catch (Exception e) {
            stopper.run();
            throw e;
        }
        System.getProperties().put(RUNNING, stopper);
    }

    /** The requests served so far, as {@link #REQUESTS} keeps them. */
    public static List<String> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    /** Stops the server if one runs. */
    public static synchronized void stop() {
        Object stopper = System.getProperties().remove(RUNNING);
        if (stopper instanceof Runnable) ((Runnable) stopper).run();
    }

    /** Reloads the data and forgets everything recorded (clients, orders, reservations, messages). */
    public static synchronized void reset() throws Exception {
        String file = System.getProperty("standin.data");
        try (Reader in = file != null ? new FileReader(file, StandardCharsets.UTF_8)
                : new InputStreamReader(StandInServer.class.getResourceAsStream("/standin/data.json"), StandardCharsets.UTF_8)) {
            JsonObject data = JsonParser.parseReader(in).getAsJsonObject();
            poster = new Poster(data);
            iiko = new Iiko(poster, data);
            fastOperator = new FastOperator(poster, data);
            frontPad = new FrontPad(poster, data);
            messages = new Messages(data);
        }
    }

    private static Function<Req, Reply> route(String host) {
        switch (host) {
            case "pos-shop.example": return r -> r.path.startsWith("/api/") ? poster.api(r) : fastOperator.handle(r);
            case "iiko.biz": return iiko::iiko;
            case "api.plazius.ru": return iiko::plazius;
            case "app.frontpad.ru": return frontPad::handle;
            case "api.telegram.org": return messages::telegram;
            case "app-backend.example": return messages::mail;
            case "maps.googleapis.com": return messages::geocode;
            case "api.branch.io": return BranchLinks::handle;
            default: return HOSTS.contains(host) ? PaymentGateways::handle : null;
        }
    }

    private static void serve(HttpExchange exchange) {
        try {
            Reply reply;
            try {
                Req req = new Req(exchange);
                StringBuilder seen = new StringBuilder(req.method + " https://" + req.host + exchange.getRequestURI() + "\n");
                exchange.getRequestHeaders().forEach((name, values) -> values.forEach(v -> seen.append(name.toLowerCase()).append(": ").append(v).append('\n')));
                REQUESTS.add(seen.append('\n').append(req.body).toString());
                Function<Req, Reply> service = route(req.host);
                reply = service == null ? Reply.status(421, "unknown host " + req.host) : service.apply(req);
            } catch (Exception e) {
                reply = Reply.status(500, String.valueOf(e));
            }
            byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
        } catch (Exception e) {
            System.err.println("stand-in server: " + e);
        } finally {
            exchange.close();
        }
    }

    /** A request: host without port, path, query and form parameters, raw body. */
    static final class Req {
        final String host, method, path, body;
        final Map<String, String> params = new LinkedHashMap<>();
        final HttpExchange exchange;

        Req(HttpExchange exchange) throws Exception {
            this.exchange = exchange;
            String h = exchange.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            decode(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) decode(body);
        }

        private void decode(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        String param(String key) {
            return params.get(key);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body as a JSON object (empty when there is none). */
        JsonObject json() {
            return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** An answer: status code, content type, text. */
    static final class Reply {
        final int code;
        final String type, body;

        Reply(int code, String type, String body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Reply json(int code, Object value) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(value));
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply status(int code, String text) {
            return new Reply(code, "text/plain; charset=utf-8", text);
        }

        static Reply html(String title, String text) {
            return new Reply(200, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                            + title + "</h1><p>" + text + "</p></body></html>");
        }
    }
}
