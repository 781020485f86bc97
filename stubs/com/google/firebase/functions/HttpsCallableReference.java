// Stand-in for Cloud Functions' com.google.firebase.functions.HttpsCallableReference: runs the
// project's callables against the Firestore stand-in's data:
//  - isPremium {email, subject}: true while PremiumUsers/<email>/subscribedSubjects/<subject> has a
//    subscribedUntil in the future (or, for old records, a positive daysLeft string);
//  - addSubjectToUser {email, subject}: adds that subscribedSubjects document (with the subject's
//    icon, no subscription) when it is missing;
//  - registerOrder / registerTestOrder {amount}: stores Orders/<new id> {amount, status "created",
//    test, email, created} and returns the order id. No payment ever completes here.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.Timestamp;
import com.google.firebase.stub.StubStore;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    /**
     * The returned Task is already complete when call returns, because the callable runs right
     * here on the caller's thread; the library's Task completes later, after the network request
     * to the deployed function.
     */
    public Task<HttpsCallableResult> call(Object data) {
        Map<?, ?> input = data instanceof Map ? (Map<?, ?>) data : new LinkedHashMap<>();
        try {
            switch (name) {
                case "isPremium":
                    return done(isPremium(text(input, "email"), text(input, "subject")));
                case "addSubjectToUser":
                    return done(addSubjectToUser(text(input, "email"), text(input, "subject")));
                case "registerOrder":
                    return done(registerOrder(input.get("amount"), false));
                case "registerTestOrder":
                    return done(registerOrder(input.get("amount"), true));
                default:
                    return Tasks.forException(new FirebaseException("NOT_FOUND: no callable named " + name));
            }
        } catch (IllegalArgumentException e) {
            // Failures come as a plain FirebaseException with the code only at the start of its
            // message, whereas the library fails with a FirebaseFunctionsException whose getCode()
            // gives NOT_FOUND or INVALID_ARGUMENT.
            return Tasks.forException(new FirebaseException("INVALID_ARGUMENT: " + e.getMessage()));
        }
    }

    private static Task<HttpsCallableResult> done(Object result) {
        return Tasks.forResult(new HttpsCallableResult(result));
    }

    private static String text(Map<?, ?> input, String key) {
        Object v = input.get(key);
        if (!(v instanceof String) || ((String) v).isEmpty() || ((String) v).contains("/")) {
            throw new IllegalArgumentException("missing or bad '" + key + "'");
        }
        return (String) v;
    }

    private static String subscriptionPath(String email, String subject) {
        return "PremiumUsers/" + email + "/subscribedSubjects/" + subject;
    }

    private static Boolean isPremium(String email, String subject) {
        Map<String, Object> doc = StubStore.getDocument(subscriptionPath(email, subject));
        if (doc == null) return false;
        Object until = doc.get("subscribedUntil");
        if (until instanceof Timestamp) return ((Timestamp) until).compareTo(Timestamp.now()) > 0;
        try {
            return Integer.parseInt(String.valueOf(doc.get("daysLeft")).trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String addSubjectToUser(String email, String subject) {
        String path = subscriptionPath(email, subject);
        if (StubStore.getDocument(path) == null) {
            Map<String, Object> doc = new LinkedHashMap<>();
            Map<String, Object> subjectDoc = StubStore.getDocument("Subjects/" + subject);
            if (subjectDoc != null && subjectDoc.get("icon") != null) doc.put("icon", subjectDoc.get("icon"));
            StubStore.setDocument(path, doc);
        }
        return subject;
    }

    private static String registerOrder(Object amount, boolean test) {
        if (!(amount instanceof Number) || ((Number) amount).doubleValue() <= 0) {
            throw new IllegalArgumentException("amount must be a positive number");
        }
        String id = "order_" + StubStore.autoId().substring(0, 14);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("amount", amount);
        order.put("status", "created");
        order.put("test", test);
        StubStore.Account user = StubStore.getCurrentUser();
        order.put("email", user == null ? null : user.email);
        order.put("created", Timestamp.now());
        StubStore.setDocument("Orders/" + id, order);
        return id;
    }
}
