// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult: the outcome of a successful
// sign-in or sign-up with the Auth stand-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
