// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthUserCollisionException: sign-up
// with an email that already has an account (ERROR_EMAIL_ALREADY_IN_USE).
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
