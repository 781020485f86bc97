/*
 * Suspends until a new FirebaseUtils returns the misc key-value map.
 */
package com.cyvalin.koushik.netpractice.checkout

import com.cyvalin.koushik.netpractice.util.firebase.FirebaseUtils

suspend fun fetchMiscDataDeferred(): Map<String,String?>{
    val firebaseUtils = FirebaseUtils()
    return firebaseUtils.fetchMiscData()
}
