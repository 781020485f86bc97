// Stand-in for Cloud Functions' com.google.firebase.functions.FirebaseFunctions: callable functions
// run in-process against the Firestore stand-in (see HttpsCallableReference).
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions instance = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    public static FirebaseFunctions getInstance() {
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
