// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentReference: reads and writes
// one document of the in-memory database (com.google.firebase.stub.StubStore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.stub.StubStore;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return FirebaseFirestore.getInstance().collection(path + "/" + StubStore.normalizePath(collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(path, StubStore.getDocument(path)));
    }

    /** Overwrites the document with a map or a plain object (its getters and public fields). */
    public Task<Void> set(Object data) {
        StubStore.setDocument(path, data);
        return Tasks.forResult(null);
    }

    /** With SetOptions.merge(): writes the given fields, creating the document when it is missing. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data, SetOptions options) {
        if (StubStore.getDocument(path) == null) {
            StubStore.setDocument(path, new LinkedHashMap<String, Object>());
        }
        return update((Map<String, Object>) data);
    }

    /** Changes fields of an existing document; fails with NOT_FOUND when it does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        if (!StubStore.updateDocument(path, data)) {
            return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        StubStore.deleteDocument(path);
        return Tasks.forResult(null);
    }
}
