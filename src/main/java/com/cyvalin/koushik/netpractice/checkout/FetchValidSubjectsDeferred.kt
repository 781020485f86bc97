/*
 * Gets the subjects with valid subscriptions for the signed-in user's email; throws if there is no
 * user or no email.
 */
package com.cyvalin.koushik.netpractice.checkout

import com.cyvalin.koushik.netpractice.util.firebase.FirebaseUtils
import com.google.firebase.auth.FirebaseAuth

suspend fun fetchValidSubjectsDeferred(): List<String>{
    val firebaseUtils = FirebaseUtils()
    return firebaseUtils.getValidSubscribedSubjects(FirebaseAuth.getInstance().currentUser?.email!!)
}
