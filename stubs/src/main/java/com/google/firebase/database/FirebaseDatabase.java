// Stand-in for Firebase Realtime Database: one in-process, thread-safe JSON tree per process, seeded
// on first use from the JSON file named by the system property shifu.firebase.seed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.ToNumberPolicy;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** Firebase key order: 32-bit integer keys first, numerically, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asIndex(a), y = asIndex(b);
        if (x != null && y != null) return x.compareTo(y);
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };
    private static FirebaseDatabase instance;

    /** Immutable tree: maps are copied along the written path, never changed in place. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase(readSeed(System.getProperty("shifu.firebase.seed")));
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * This does nothing here, while the real SDK turns on the local disk cache with this call.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    private static Object readSeed(String path) {
        if (path == null || !new File(path).isFile()) return null;
        try (Reader r = new FileReader(path)) {
            return normalize(JsonParser.parseReader(r));
        } catch (Exception e) {
            throw new DatabaseException("Cannot read seed " + path + ": " + e, e);
        }
    }

    static Integer asIndex(String key) {
        if (!key.matches("-?(0|[1-9]\\d{0,9})")) return null;
        long v = Long.parseLong(key);
        return v == (int) v ? (int) v : null;
    }

    /** Converts a value to the stored form: TreeMap / String / Long / Double / Boolean, or null if empty. */
    static Object normalize(Object value) {
        JsonElement e;
        try {
            // Gson builds the tree from an object's fields. The real SDK maps objects through
            // public getters and fields and honours its own annotations, such as @PropertyName and
            // @Exclude, so the stored keys may differ.
            e = value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
        } catch (RuntimeException ex) {
            throw new DatabaseException("Cannot serialize " + value.getClass().getName(), ex);
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isString()) return p.getAsString();
            BigDecimal d = p.getAsBigDecimal();
            try {
                if (d.stripTrailingZeros().scale() <= 0) return d.longValueExact();
            } catch (ArithmeticException tooBig) {
                // stored as a double below
            }
            return d.doubleValue();
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) putChild(map, String.valueOf(i), normalize(e.getAsJsonArray().get(i)));
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) putChild(map, c.getKey(), normalize(c.getValue()));
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object child) {
        if (child == null) map.remove(key);
        else map.put(key, child);
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> map = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>(KEY_ORDER);
        putChild(map, path.get(i), with(map.get(path.get(i)), path, i + 1, value));
        return map.isEmpty() ? null : map;
    }

    synchronized DataSnapshot snapshot(Query query) {
        return query.filter(get(root, query.path));
    }

    /** Writes all values (already normalized) at once, then notifies the value listeners whose data changed. */
    synchronized void write(List<List<String>> paths, List<Object> values) {
        for (int i = 0; i < paths.size(); i++) root = with(root, paths.get(i), 0, values.get(i));
        for (Registration r : registrations) {
            if (r.once) continue;
            for (List<String> p : paths) {
                if (related(p, r.query.path)) {
                    deliver(r, false);
                    break;
                }
            }
        }
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    /**
     * Nothing in this stub ever calls onCancelled. The real SDK calls it when the server refuses
     * the read, for example under its security rules.
     */
    synchronized void addListener(Query query, ValueEventListener listener, boolean once) {
        Registration r = new Registration(query, listener, once);
        registrations.add(r);
        deliver(r, true);
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.listener == listener && r.query.path.equals(query.path)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    /** Posts the current snapshot to the main looper, as the real SDK does; unchanged data is not re-sent. */
    private void deliver(Registration r, boolean first) {
        DataSnapshot s = snapshot(r.query);
        if (!first && Objects.equals(s.value, r.last)) return;
        r.last = s.value;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!r.active) return;
            if (r.once) {
                r.active = false;
                synchronized (this) {
                    registrations.remove(r);
                }
            }
            r.listener.onDataChange(s);
        });
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        volatile boolean active = true;
        Object last;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
