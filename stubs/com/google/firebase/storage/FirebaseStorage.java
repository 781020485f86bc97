// Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.FirebaseStorage: objects are
// the files under stubs/storage/ (object path = file path; the bucket name is ignored).
package com.google.firebase.storage;

import android.net.Uri;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();
    static final String DEFAULT_BUCKET = "bucket.example";

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        // The root always names the fixed DEFAULT_BUCKET here, while the library takes the default
        // bucket from the app's configuration.
        return new StorageReference(DEFAULT_BUCKET, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** Accepts gs://bucket/path and http(s)://host/v0/b/bucket/o/encoded%2Fpath[?...] URLs. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        String scheme = uri.getScheme();
        if ("gs".equalsIgnoreCase(scheme) && uri.getAuthority() != null) {
            String path = uri.getPath() == null ? "" : uri.getPath();
            return new StorageReference(uri.getAuthority(), path);
        }
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            String encoded = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
            int b = encoded.indexOf("/b/"), o = encoded.indexOf("/o/");
            if (b >= 0 && o > b) {
                return new StorageReference(Uri.decode(encoded.substring(b + 3, o)), Uri.decode(encoded.substring(o + 3)));
            }
        }
        throw new IllegalArgumentException("The storage Uri could not be parsed.");
    }
}
