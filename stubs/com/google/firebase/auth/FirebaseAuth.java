// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth: email/password accounts kept
// in memory (com.google.firebase.stub.StubStore), with the real error codes on failure. No identity
// service is reached and no email is sent.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.stub.StubStore;

import java.util.regex.Pattern;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        StubStore.Account account = StubStore.getCurrentUser();
        return account == null ? null : new FirebaseUser(account);
    }

    /**
     * Each failure here is a plain FirebaseAuthException, whereas Firebase Auth throws subclasses
     * such as FirebaseAuthInvalidCredentialsException, FirebaseAuthInvalidUserException or
     * FirebaseAuthWeakPasswordException, so instanceof checks on those classes do not match.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        if (!EMAIL.matcher(email.trim()).matches()) {
            return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        StubStore.Account account = StubStore.findAccount(email);
        if (account == null) {
            return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        if (!password.equals(account.password)) {
            return fail("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
        }
        return signedIn(account);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        if (!EMAIL.matcher(email.trim()).matches()) {
            return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        if (StubStore.findAccount(email) != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            return fail("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]");
        }
        return signedIn(StubStore.addAccount(email, password, null, null));
    }

    /** Succeeds for a known account's email; nothing is sent. */
    public Task<Void> sendPasswordResetEmail(String email) {
        checkNotEmpty(email);
        if (!EMAIL.matcher(email.trim()).matches()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (StubStore.findAccount(email) == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        StubStore.setCurrentUser(null);
    }

    private static void checkNotEmpty(String s) {
        if (s == null || s.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
    }

    private static Task<AuthResult> fail(String code, String message) {
        return Tasks.forException(new FirebaseAuthException(code, message));
    }

    /**
     * The current user is set and the task has already succeeded when this returns, unlike
     * Firebase Auth, whose task completes later after a network call.
     */
    private static Task<AuthResult> signedIn(StubStore.Account account) {
        StubStore.setCurrentUser(account);
        final FirebaseUser user = new FirebaseUser(account);
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
