// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser: the signed-in account of the
// Auth stand-in (com.google.firebase.stub.StubStore accounts).
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.stub.StubStore;

public class FirebaseUser {
    private final StubStore.Account account;

    FirebaseUser(StubStore.Account account) {
        this.account = account;
    }

    public String getUid() {
        return account.uid;
    }

    public String getEmail() {
        return account.email;
    }

    public String getDisplayName() {
        return account.displayName;
    }

    public String getPhoneNumber() {
        return account.phoneNumber;
    }

    public Uri getPhotoUrl() {
        return account.photoUrl == null ? null : Uri.parse(account.photoUrl);
    }

    /** Deletes the account; the user is signed out. */
    public Task<Void> delete() {
        // This always succeeds here, while Firebase Auth can fail with ERROR_REQUIRES_RECENT_LOGIN
        // when the last sign-in is too old.
        StubStore.removeAccount(account);
        return Tasks.forResult(null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FirebaseUser && ((FirebaseUser) o).account == account;
    }

    @Override
    public int hashCode() {
        return account.uid.hashCode();
    }
}
