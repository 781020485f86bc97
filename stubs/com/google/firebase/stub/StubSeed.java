// Stand-in for the Firebase project's stored data: fills the Firestore and Auth stand-ins from a seed
// file (stubs/seed.json) or from code, and signs a user in, for runs and tests.
//
// Seed file: {"firestore": {<collection>: {<document id>: {<field>: <value>, ...,
//                                          "__collections": {<sub-collection>: {...}}}}},
//             "auth": [{"email", "password", "displayName"?, "phoneNumber"?, "photoUrl"?}]}
// Values: JSON strings, numbers (whole numbers are kept as Long), booleans, null, arrays, objects
// (maps); a timestamp is {"__timestamp": "2027-06-01T00:00:00Z"} or {"__daysFromNow": 30}.
// Keys starting with "_" at the top level are comments.
package com.google.firebase.stub;

import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubSeed {
    private StubSeed() {
    }

    /** The seed folder: the system property "stubs.dir", else "stubs" (relative to the working directory). */
    public static File stubsDir() {
        return new File(System.getProperty("stubs.dir", "stubs"));
    }

    /** Clears everything, then loads stubs/seed.json and uses stubs/storage/ for Storage. */
    public static void loadDefault() {
        clear();
        load(new File(stubsDir(), "seed.json"));
    }

    /** Adds a seed file's documents and accounts; Storage files come from storage/ beside it. */
    public static void load(File seedFile) {
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8));
            StubStore.setStorageDir(new File(seedFile.getAbsoluteFile().getParentFile(), "storage"));
            JSONObject firestore = root.optJSONObject("firestore");
            if (firestore != null) {
                for (Iterator<String> it = firestore.keys(); it.hasNext(); ) {
                    String collection = it.next();
                    loadCollection(collection, firestore.getJSONObject(collection));
                }
            }
            JSONArray auth = root.optJSONArray("auth");
            for (int i = 0; auth != null && i < auth.length(); i++) {
                JSONObject a = auth.getJSONObject(i);
                StubStore.Account account = addAccount(a.getString("email"), a.getString("password"), a.optString("displayName", null));
                account.phoneNumber = a.optString("phoneNumber", null);
                account.photoUrl = a.optString("photoUrl", null);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not load seed " + seedFile, e);
        }
    }

    private static void loadCollection(String collectionPath, JSONObject documents) throws JSONException {
        for (Iterator<String> it = documents.keys(); it.hasNext(); ) {
            String id = it.next();
            JSONObject fields = documents.getJSONObject(id);
            Map<String, Object> data = new LinkedHashMap<>();
            for (Iterator<String> f = fields.keys(); f.hasNext(); ) {
                String name = f.next();
                if (!name.equals("__collections")) data.put(name, value(fields.get(name)));
            }
            String docPath = collectionPath + "/" + id;
            StubStore.setDocument(docPath, data);
            JSONObject subs = fields.optJSONObject("__collections");
            if (subs != null) {
                for (Iterator<String> s = subs.keys(); s.hasNext(); ) {
                    String sub = s.next();
                    loadCollection(docPath + "/" + sub, subs.getJSONObject(sub));
                }
            }
        }
    }

    private static Object value(Object json) throws JSONException {
        if (json == JSONObject.NULL) return null;
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(value(((JSONArray) json).get(i)));
            return list;
        }
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            if (o.has("__timestamp")) return new Timestamp(Date.from(Instant.parse(o.getString("__timestamp"))));
            if (o.has("__daysFromNow")) return daysFromNow(o.getDouble("__daysFromNow"));
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, value(o.get(k)));
            }
            return map;
        }
        return json;
    }

    /** A Timestamp the given number of days from now (negative for the past). */
    public static Timestamp daysFromNow(double days) {
        return new Timestamp(new Date(System.currentTimeMillis() + (long) (days * 24 * 60 * 60 * 1000)));
    }

    /** Writes (replaces) a document, e.g. put("Misc/Data", Map.of("showTimer", false)). */
    public static void put(String documentPath, Map<String, ?> fields) {
        StubStore.setDocument(documentPath, fields);
    }

    /** A copy of a document's fields, or null when it does not exist. */
    public static Map<String, Object> get(String documentPath) {
        return StubStore.getDocument(documentPath);
    }

    public static void delete(String documentPath) {
        StubStore.deleteDocument(documentPath);
    }

    /** The ids of the documents in a collection, in id order. */
    public static List<String> ids(String collectionPath) {
        return new ArrayList<>(StubStore.listCollection(collectionPath).keySet());
    }

    /** Adds (or replaces) an email/password account; it is not signed in. */
    public static StubStore.Account addAccount(String email, String password, String displayName) {
        StubStore.Account old = StubStore.findAccount(email);
        if (old != null) StubStore.removeAccount(old);
        return StubStore.addAccount(email, password, displayName, null);
    }

    /** Signs in an existing account by email, or a new one (password "password") when there is none. */
    public static void signIn(String email) {
        StubStore.Account account = StubStore.findAccount(email);
        if (account == null) account = addAccount(email, "password", null);
        StubStore.setCurrentUser(account);
    }

    /** Signs in a phone-only account, whose email is null (as after a phone sign-in). */
    public static void signInPhone(String phoneNumber) {
        StubStore.setCurrentUser(StubStore.addAccount(null, null, null, phoneNumber));
    }

    public static void signOut() {
        StubStore.setCurrentUser(null);
    }

    /** Forgets every document and account, and signs out. */
    public static void clear() {
        StubStore.clear();
    }
}
