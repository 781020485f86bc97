// Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestore: an in-memory
// database (com.google.firebase.stub.StubStore) addressed by slash paths; results arrive through
// play-services Tasks whose listeners run on the main thread.
package com.google.firebase.firestore;

import com.google.firebase.stub.StubStore;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    /** A collection by its slash path, e.g. "PremiumUsers/a@b.c/subscribedSubjects". */
    public CollectionReference collection(String collectionPath) {
        String path = StubStore.normalizePath(collectionPath);
        if (path.split("/").length % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + path + " has " + path.split("/").length);
        }
        return new CollectionReference(path);
    }
}
