// Stand-in for Firebase Realtime Database DataSnapshot: an immutable view of a subtree; typed reads map
// the JSON subtree with Gson by field names.
package com.google.firebase.database;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.get(value, DatabaseReference.split(path)));
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return value instanceof Map;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> c : ((Map<?, ?>) value).entrySet()) children.add(new DataSnapshot(ref.child((String) c.getKey()), c.getValue()));
        }
        return children;
    }

    /** A fresh copy: Map, or List when the keys are mostly the indexes 0..n, String, Long, Double, Boolean or null. */
    public Object getValue() {
        return plain(value);
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        for (Object k : map.keySet()) {
            Integer i = FirebaseDatabase.asIndex((String) k);
            if (i == null || i < 0) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, i);
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(plain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) copy.put((String) e.getKey(), plain(e.getValue()));
        return copy;
    }

    public <T> T getValue(Class<T> type) {
        if (value != null && (type == String.class && !(value instanceof String) || (type == Boolean.class || type == boolean.class) && !(value instanceof Boolean))) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getSimpleName());
        }
        return convert(type);
    }

    public <T> T getValue(GenericTypeIndicator<T> indicator) {
        return convert(indicator.type());
    }

    private <T> T convert(Type type) {
        if (value == null) return null;
        try {
            // Conversion goes through Gson, so fields are matched by name and getters, setters and
            // @PropertyName are ignored. The real Firebase mapper uses them and needs a
            // no-argument constructor.
            return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(getValue()), type);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value at " + ref.path + " to " + type.getTypeName(), e);
        }
    }
}
