// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentSnapshot: a copy of one
// document of the in-memory database as it was when read, with the typed getters of the real one
// (a field of another type than asked for throws, a missing field gives null).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.firebase.stub.StubStore;

import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : StubStore.copyMap(data);
    }

    public boolean contains(String field) {
        return data != null && (Boolean) StubStore.fieldValue(data, field)[0];
    }

    public Object get(String field) {
        if (data == null) return null;
        Object value = StubStore.fieldValue(data, field)[1];
        return value instanceof Map ? StubStore.copyMap(StubStore.castMap(value)) : value;
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Long getLong(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.doubleValue();
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    public Date getDate(String field) {
        Timestamp t = getTimestamp(field);
        return t == null ? null : t.toDate();
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + path + ", data=" + data + "}";
    }
}
