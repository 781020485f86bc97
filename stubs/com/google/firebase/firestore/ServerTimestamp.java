// Stand-in for Firestore's com.google.firebase.firestore.ServerTimestamp: marks a Date/Timestamp
// property that the Firestore stand-in fills with the current time when it is written as null.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ServerTimestamp {
}
