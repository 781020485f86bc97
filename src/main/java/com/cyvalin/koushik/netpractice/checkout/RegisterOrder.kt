/*
 * Registers a payment order for the checkout screen. It derives the amount, expiry and subject ID,
 * sends the amount to the "registerOrder" callable, and passes the returned receipt to
 * startPayment. Any exception is printed, and the payment is then not started.
 */
package com.cyvalin.koushik.netpractice.checkout

import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.tasks.await

suspend fun registerOrder(checkoutActivity: CheckoutActivity){
    try {
        // Price string starts with a currency symbol; amount is sent in the smallest unit
        val amount = checkoutActivity.getFinalPriceBasedOnValidity().drop(1).trim().toString().toInt() * 100
        val expiry = checkoutActivity.getTotalDaysBasedOnValidity()
        // A second-subject index above 0 gives "secondID+firstID"; otherwise only the first
        // subject's ID is used.
        val subjectID: String = if(checkoutActivity.selectedSubject2Index > 0) "${checkoutActivity.subject2IDs[checkoutActivity.selectedSubject2Index]}+${checkoutActivity.subjectIDs[checkoutActivity.selectedSubject1Index]}" else "${checkoutActivity.subjectIDs[checkoutActivity.selectedSubject1Index]}"
        val inputData = mutableMapOf<String, Any>()
        inputData["amount"] = checkoutActivity.getFinalPriceBasedOnValidity().drop(1).trim().toString().toInt() * 100
        checkoutActivity.selectedValidityInDays = checkoutActivity.getDaysBasedOnValidity()
        val result = FirebaseFunctions.getInstance()
            .getHttpsCallable("registerOrder")
            .call(inputData).await()
        // A null result becomes an empty receipt string.
        val receipt = if (result.data != null) result.data.toString() else ""
        checkoutActivity.startPayment(amount, subjectID, expiry, receipt)
    } catch (e: Exception){
        e.printStackTrace()
    }
}
