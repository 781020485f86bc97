// Stand-in for the Firebase project's back end: the Firestore documents and the Auth accounts that
// the stand-ins of com.google.firebase.firestore, .auth, .functions and .storage share, held in
// memory for one process. Documents are kept by their full slash path.
package com.google.firebase.stub;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class StubStore {
    private static final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static Account currentUser;
    private static File storageDir = new File(System.getProperty("stubs.dir", "stubs"), "storage");
    private static final SecureRandom random = new SecureRandom();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** One Auth account. The email is kept in lower case, as Firebase Auth keeps it. */
    public static final class Account {
        public final String uid;
        public String email, password, displayName, phoneNumber, photoUrl;

        Account(String uid) {
            this.uid = uid;
        }
    }

    private StubStore() {
    }

    // ---- documents ----

    public static String normalizePath(String path) {
        if (path == null) throw new NullPointerException("Provided path must not be null.");
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        if (p.isEmpty() || p.contains("//")) throw new IllegalArgumentException("Invalid path (" + path + ")");
        return p;
    }

    /** A copy of the document's fields, or null when it does not exist. */
    public static synchronized Map<String, Object> getDocument(String path) {
        Map<String, Object> data = documents.get(normalizePath(path));
        return data == null ? null : copyMap(data);
    }

    /** Writes the whole document; data may be a Map or a plain object (its getters and public fields). */
    public static synchronized void setDocument(String path, Object data) {
        documents.put(normalizePath(path), toFields(data));
    }

    /** Merges top-level (or dotted) fields into an existing document; false when it does not exist. */
    public static synchronized boolean updateDocument(String path, Map<String, Object> fields) {
        Map<String, Object> data = documents.get(normalizePath(path));
        if (data == null) return false;
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            String[] parts = e.getKey().split("\\.");
            Map<String, Object> target = data;
            for (int i = 0; i < parts.length - 1; i++) {
                Object child = target.get(parts[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    target.put(parts[i], child);
                }
                target = castMap(child);
            }
            target.put(parts[parts.length - 1], normalize(e.getValue(), false));
        }
        return true;
    }

    public static synchronized void deleteDocument(String path) {
        documents.remove(normalizePath(path));
    }

    /** The existing documents directly in a collection, by id in id order, as copies. */
    public static synchronized Map<String, Map<String, Object>> listCollection(String collectionPath) {
        String prefix = normalizePath(collectionPath) + "/";
        Map<String, Map<String, Object>> result = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> e
                : documents.subMap(prefix, true, prefix + Character.MAX_VALUE, false).entrySet()) {
            String id = e.getKey().substring(prefix.length());
            if (!id.contains("/")) result.put(id, copyMap(e.getValue()));
        }
        return result;
    }

    public static String autoId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) sb.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        return sb.toString();
    }

    // ---- Storage files ----

    /** The folder holding the Storage objects, one file per object path (the bucket is ignored). */
    public static synchronized File getStorageDir() {
        return storageDir;
    }

    public static synchronized void setStorageDir(File dir) {
        storageDir = dir;
    }

    /** The file of a Storage object, or null when there is none (or the path leaves the folder). */
    public static File storageFile(String objectPath) {
        try {
            File root = getStorageDir().getCanonicalFile();
            File f = new File(root, objectPath).getCanonicalFile();
            return f.isFile() && f.toPath().startsWith(root.toPath()) ? f : null;
        } catch (IOException e) {
            return null;
        }
    }

    // ---- accounts ----

    public static synchronized Account findAccount(String email) {
        if (email == null) return null;
        for (Account a : accounts.values()) {
            if (email.trim().equalsIgnoreCase(a.email)) return a;
        }
        return null;
    }

    /**
     * No check is made for an account that already has this email, unlike Firebase Auth, which
     * refuses an address already in use; findAccount then returns the first such account added.
     */
    public static synchronized Account addAccount(String email, String password, String displayName, String phoneNumber) {
        Account a = new Account(autoId() + autoId().substring(0, 8));
        a.email = email == null ? null : email.trim().toLowerCase();
        a.password = password;
        a.displayName = displayName;
        a.phoneNumber = phoneNumber;
        accounts.put(a.uid, a);
        return a;
    }

    public static synchronized void removeAccount(Account account) {
        accounts.remove(account.uid);
        if (currentUser == account) currentUser = null;
    }

    public static synchronized Account getCurrentUser() {
        return currentUser;
    }

    public static synchronized void setCurrentUser(Account account) {
        currentUser = account;
    }

    /** Forgets every document and account and signs out. */
    public static synchronized void clear() {
        documents.clear();
        accounts.clear();
        currentUser = null;
    }

    // ---- values ----

    /**
     * Turns a value into the form Firestore keeps: whole numbers as Long, other numbers as Double,
     * Date as Timestamp, lists and maps copied, plain objects as maps of their properties.
     */
    public static Object normalize(Object value, boolean serverTimestamp) {
        // A null @ServerTimestamp property takes the local clock's time at once, where Firestore
        // fills it with the server's time when the write is committed.
        if (value == null) return serverTimestamp ? Timestamp.now() : null;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof String || value instanceof Boolean || value instanceof Timestamp || value instanceof byte[]) {
            return value;
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) list.add(normalize(o, false));
            return list;
        }
        // Arrays of objects become lists here, and byte[] above stays as raw bytes, whereas the
        // Android library rejects Java arrays, asking for a List, and takes bytes only as a Blob.
        if (value instanceof Object[]) {
            List<Object> list = new ArrayList<>();
            for (Object o : (Object[]) value) list.add(normalize(o, false));
            return list;
        }
        return toFields(value);
    }

    private static Map<String, Object> toFields(Object data) {
        if (data == null) throw new IllegalArgumentException("Provided data must not be null.");
        Map<String, Object> fields = new LinkedHashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) {
                fields.put(String.valueOf(e.getKey()), normalize(e.getValue(), false));
            }
            return fields;
        }
        Class<?> type = data.getClass();
        try {
            // Only public no-argument getters and public fields are read, and annotations such as
            // @Exclude and @PropertyName are not consulted, unlike the library's class mapper,
            // which honors them.
            for (Method m : type.getMethods()) {
                String name = propertyName(m);
                if (name == null) continue;
                fields.put(name, normalize(m.invoke(data), isServerTimestamp(type, name, m)));
            }
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || fields.containsKey(f.getName())) continue;
                fields.put(f.getName(), normalize(f.get(data), f.isAnnotationPresent(ServerTimestamp.class)));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of type " + type.getName(), e);
        }
        return fields;
    }

    private static String propertyName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) {
            return null;
        }
        String n = m.getName();
        String rest;
        if (n.startsWith("get") && n.length() > 3) rest = n.substring(3);
        else if (n.startsWith("is") && n.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) rest = n.substring(2);
        else return null;
        return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
    }

    private static boolean isServerTimestamp(Class<?> type, String name, Method getter) {
        if (getter.isAnnotationPresent(ServerTimestamp.class)) return true;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name).isAnnotationPresent(ServerTimestamp.class);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return false;
    }

    /** A deep copy of stored fields, so callers never change the store through a snapshot. */
    public static Map<String, Object> copyMap(Map<String, Object> data) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) copy.put(e.getKey(), copyValue(e.getValue()));
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Map) return copyMap(castMap(value));
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) list.add(copyValue(o));
            return list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }

    /** Reads a field by a dotted path ("a.b"); the first element says whether it is present. */
    public static Object[] fieldValue(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String part : fieldPath.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) return new Object[]{false, null};
            current = ((Map<?, ?>) current).get(part);
        }
        return new Object[]{true, current};
    }

    private static int typeRank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        if (v instanceof byte[]) return 5;
        // Ranks 6 and 7 are skipped; in Firestore's order, references and geo points sit there,
        // while this stub ranks every type not listed here, those included, together with maps.
        if (v instanceof List) return 8;
        return 9;
    }

    public static boolean sameType(Object a, Object b) {
        return typeRank(normalize(a, false)) == typeRank(normalize(b, false));
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, bytes, arrays, maps. */
    public static int compareValues(Object a, Object b) {
        a = normalize(a, false);
        b = normalize(b, false);
        int ra = typeRank(a), rb = typeRank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
                // Double.compare puts NaN above every other number, while Firestore orders NaN
                // before all other numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                // String.compareTo orders by UTF-16 code units, while the Firestore service orders
                // strings by their UTF-8 bytes, which differs for characters outside the Basic
                // Multilingual Plane.
                return ((String) a).compareTo((String) b);
            case 5: {
                byte[] x = (byte[]) a, y = (byte[]) b;
                for (int i = 0; i < Math.min(x.length, y.length); i++) {
                    int c = Integer.compare(x[i] & 0xff, y[i] & 0xff);
                    if (c != 0) return c;
                }
                return Integer.compare(x.length, y.length);
            }
            case 8: {
                List<?> x = (List<?>) a, y = (List<?>) b;
                for (int i = 0; i < Math.min(x.size(), y.size()); i++) {
                    int c = compareValues(x.get(i), y.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(x.size(), y.size());
            }
            default: {
                List<String> kx = new ArrayList<>(castMap(a).keySet()), ky = new ArrayList<>(castMap(b).keySet());
                kx.sort(null);
                ky.sort(null);
                for (int i = 0; i < Math.min(kx.size(), ky.size()); i++) {
                    int c = kx.get(i).compareTo(ky.get(i));
                    if (c == 0) c = compareValues(castMap(a).get(kx.get(i)), castMap(b).get(ky.get(i)));
                    if (c != 0) return c;
                }
                return Integer.compare(kx.size(), ky.size());
            }
        }
    }
}
