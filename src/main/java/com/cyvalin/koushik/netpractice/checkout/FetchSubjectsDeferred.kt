/*
 * Loads every document in the Firestore "Subjects" collection through a new FirebaseUtils
 * instance.
 */
package com.cyvalin.koushik.netpractice.checkout

import com.cyvalin.koushik.netpractice.util.firebase.FirebaseUtils
import com.google.firebase.firestore.DocumentSnapshot

suspend fun fetchSubjectsDeferred(): List<DocumentSnapshot>{
    val firebaseUtils = FirebaseUtils()
    return firebaseUtils.getAllDocuments("Subjects")
}
