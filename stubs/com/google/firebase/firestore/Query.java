// Stand-in for Cloud Firestore's com.google.firebase.firestore.Query: filters (==, >=), ordering,
// a startAfter cursor and a limit, run over one collection of the in-memory database. As in
// Firestore, ordering or filtering on a field leaves out documents without it, an inequality filter
// orders by its field first, and document id order breaks ties (it is the default order).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.stub.StubStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    private static final class Filter {
        final String field;
        final boolean equal;
        final Object value;

        Filter(String field, boolean equal, Object value) {
            this.field = field;
            this.equal = equal;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    final String path;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;
    private final DocumentSnapshot startAfter;

    Query(String path) {
        this(path, new ArrayList<>(), new ArrayList<>(), -1, null);
    }

    private Query(String path, List<Filter> filters, List<Order> orders, long limit, DocumentSnapshot startAfter) {
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Filter> f = new ArrayList<>(filters);
        f.add(new Filter(field, true, value));
        return new Query(path, f, orders, limit, startAfter);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        List<Filter> f = new ArrayList<>(filters);
        f.add(new Filter(field, false, value));
        return new Query(path, f, orders, limit, startAfter);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> o = new ArrayList<>(orders);
        o.add(new Order(field, direction));
        return new Query(path, filters, o, limit, startAfter);
    }

    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        return new Query(path, filters, orders, limit, startAfter);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        if (!snapshot.exists()) throw new IllegalArgumentException("Can't use a DocumentSnapshot for a document that doesn't exist for startAfter().");
        return new Query(path, filters, orders, limit, snapshot);
    }

    public Task<QuerySnapshot> get() {
        List<Order> effective = new ArrayList<>(orders);
        for (Filter f : filters) {
            if (!f.equal && effective.isEmpty()) effective.add(new Order(f.field, Direction.ASCENDING));
        }
        List<QueryDocumentSnapshot> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : StubStore.listCollection(path).entrySet()) {
            if (matches(e.getValue(), effective)) rows.add(new QueryDocumentSnapshot(path + "/" + e.getKey(), e.getValue()));
        }
        Comparator<DocumentSnapshot> order = comparator(effective);
        rows.sort(order);
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot row : rows) {
            if (startAfter != null && order.compare(row, startAfter) <= 0) continue;
            if (limit >= 0 && result.size() >= limit) break;
            result.add(row);
        }
        // The task has already succeeded when get returns, whereas Firestore completes it later,
        // after reading from the server or the local cache.
        return Tasks.forResult(new QuerySnapshot(result));
    }

    private boolean matches(Map<String, Object> data, List<Order> effective) {
        for (Filter f : filters) {
            Object[] v = StubStore.fieldValue(data, f.field);
            if (!(Boolean) v[0]) return false;
            if (f.equal) {
                if (StubStore.compareValues(v[1], f.value) != 0) return false;
            } else if (!StubStore.sameType(v[1], f.value) || StubStore.compareValues(v[1], f.value) < 0) {
                return false;
            }
        }
        for (Order o : effective) {
            if (!(Boolean) StubStore.fieldValue(data, o.field)[0]) return false;
        }
        return true;
    }

    private static Comparator<DocumentSnapshot> comparator(List<Order> effective) {
        final Direction idDirection = effective.isEmpty() ? Direction.ASCENDING : effective.get(effective.size() - 1).direction;
        return (a, b) -> {
            for (Order o : effective) {
                int c = StubStore.compareValues(StubStore.fieldValue(a.data, o.field)[1], StubStore.fieldValue(b.data, o.field)[1]);
                if (c != 0) return o.direction == Direction.DESCENDING ? -c : c;
            }
            int c = a.getId().compareTo(b.getId());
            return idDirection == Direction.DESCENDING ? -c : c;
        };
    }
}
