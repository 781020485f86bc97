/*
 * Fetches data for the subject currently selected on the checkout screen, suspending until done;
 * the result may be null.
 */
package com.cyvalin.koushik.netpractice.checkout

import com.cyvalin.koushik.netpractice.util.firebase.FirebaseUtils
import com.cyvalin.koushik.netpractice.util.firebase.SubjectData

suspend fun fetchSubjectDataDeferred(checkoutActivity: CheckoutActivity): SubjectData?{
    val firebaseUtils = FirebaseUtils()
    return firebaseUtils.getSubjectData(checkoutActivity.userSelectedSubject)
}
