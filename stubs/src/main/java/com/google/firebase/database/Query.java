// Stand-in for Firebase Realtime Database Query: ordering, equalTo and limits over the in-process tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    /** null: no ordering given (key order); "" orders by key; otherwise the child path to order by. */
    private String orderBy;
    private Object equalTo;
    private boolean hasEqualTo;
    private int limit;
    private boolean fromLast;

    Query(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.orderBy = orderBy;
        q.equalTo = equalTo;
        q.hasEqualTo = hasEqualTo;
        q.limit = limit;
        q.fromLast = fromLast;
        return q;
    }

    public Query orderByChild(String childPath) {
        // A second ordering simply replaces the first here, whereas the real SDK throws
        // IllegalArgumentException when a query is already ordered.
        Query q = copy();
        q.orderBy = childPath;
        return q;
    }

    public Query orderByKey() {
        return orderByChild("");
    }

    public Query equalTo(String value) {
        return equalToValue(value);
    }

    public Query equalTo(double value) {
        return equalToValue(value);
    }

    public Query equalTo(boolean value) {
        return equalToValue(value);
    }

    private Query equalToValue(Object value) {
        Query q = copy();
        q.equalTo = value;
        q.hasEqualTo = true;
        return q;
    }

    public Query limitToFirst(int limit) {
        return limit(limit, false);
    }

    public Query limitToLast(int limit) {
        return limit(limit, true);
    }

    private Query limit(int limit, boolean fromLast) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer");
        // A second limit replaces the first here, while the real SDK throws when a limit is
        // already set.
        Query q = copy();
        q.limit = limit;
        q.fromLast = fromLast;
        return q;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.addListener(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(this, listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    /** Applies this query's ordering and filters to the node stored at its path. */
    @SuppressWarnings("unchecked")
    DataSnapshot filter(Object node) {
        if (orderBy == null && !hasEqualTo && limit == 0 || !(node instanceof Map)) return new DataSnapshot(getRef(), node);
        // With no ordering given, equalTo is matched against keys here. The real SDK orders by
        // priority by default, so it compares priorities instead.
        boolean byKey = orderBy == null || orderBy.isEmpty();
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<String, Object> c : ((Map<String, Object>) node).entrySet()) {
            if (!hasEqualTo || (byKey ? c.getKey().equals(equalTo) : compare(sortValue(c), equalTo) == 0)) children.add(c);
        }
        Comparator<Map.Entry<String, Object>> byName = (a, b) -> FirebaseDatabase.KEY_ORDER.compare(a.getKey(), b.getKey());
        Comparator<Map.Entry<String, Object>> byChild = (a, b) -> compare(sortValue(a), sortValue(b));
        children.sort(byKey ? byName : byChild.thenComparing(byName));
        if (limit > 0 && children.size() > limit) {
            children = fromLast ? children.subList(children.size() - limit, children.size()) : children.subList(0, limit);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> c : children) result.put(c.getKey(), c.getValue());
        return new DataSnapshot(getRef(), result.isEmpty() ? null : result);
    }

    private Object sortValue(Map.Entry<String, Object> child) {
        return FirebaseDatabase.get(child.getValue(), DatabaseReference.split(orderBy));
    }

    /** Firebase value order: null, false, true, numbers, strings, objects. */
    private static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (ra == 1) return Boolean.compare((Boolean) a, (Boolean) b);
        if (ra == 2) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 3) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
