// Stand-in for Cloud Firestore's com.google.firebase.firestore.SetOptions: merge(), under which set()
// writes only the given fields and creates the document when it is missing.
package com.google.firebase.firestore;

public final class SetOptions {
    private SetOptions() {
    }

    public static SetOptions merge() {
        return new SetOptions();
    }
}
