// Stand-in for Cloud Firestore's com.google.firebase.firestore.CollectionReference: a query over all
// documents of one collection of the in-memory database, and the way to its documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.stub.StubStore;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    /** A new document with an automatic id. */
    public DocumentReference document() {
        return new DocumentReference(path + "/" + StubStore.autoId());
    }

    public DocumentReference document(String documentPath) {
        String p = StubStore.normalizePath(documentPath);
        if (p.split("/").length % 2 == 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + "/" + p + " has " + (path + "/" + p).split("/").length);
        }
        return new DocumentReference(path + "/" + p);
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference ref = document();
        StubStore.setDocument(ref.path, data);
        return Tasks.forResult(ref);
    }
}
