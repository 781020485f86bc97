// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthException: an Auth failure
// carrying the real error codes (ERROR_USER_NOT_FOUND, ERROR_WRONG_PASSWORD, ...).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
