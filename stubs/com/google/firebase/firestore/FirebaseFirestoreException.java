// Stand-in for Firestore's com.google.firebase.firestore.FirebaseFirestoreException: the failure
// the Firestore stand-in reports, e.g. an update of a document that does not exist (NOT_FOUND).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    FirebaseFirestoreException(String message) {
        super(message);
    }
}
