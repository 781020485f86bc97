// Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.StorageReference: one object
// (a file under stubs/storage/), read as bytes or offered as a download URL on the local stand-in
// server (com.google.firebase.stub.StubServer).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.stub.StubServer;
import com.google.firebase.stub.StubStore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class StorageReference {
    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        this.path = p;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public String getBucket() {
        return bucket;
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File f = StubStore.storageFile(path);
        if (f == null) return Tasks.forException(notFound());
        if (f.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new FirebaseException("An unknown error occurred, please check the HTTP result code and inner exception for server response. (the maximum allowed size was exceeded)"));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** http://127.0.0.1:<port>/v0/b/<bucket>/o/<encoded path>?alt=media, served by StubServer. */
    public Task<Uri> getDownloadUrl() {
        if (StubStore.storageFile(path) == null) return Tasks.forException(notFound());
        // The URL points at the local StubServer and carries no download token, unlike the
        // library's download URLs.
        return Tasks.forResult(Uri.parse(StubServer.url() + "v0/b/" + bucket + "/o/" + Uri.encode(path) + "?alt=media"));
    }

    /**
     * Missing objects fail with a plain FirebaseException here, while the library raises a
     * StorageException with an object-not-found code.
     */
    private FirebaseException notFound() {
        return new FirebaseException("Object does not exist at location. (" + bucket + "/" + path + ")");
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }
}
