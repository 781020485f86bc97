/*
 * Holds the string names of Firestore collections, documents and fields that the data layer reads
 * and writes, so each path and field key is spelled in one place. Changing a value here changes
 * which stored data the app reaches, so every value must match the names already used in the
 * database.
 */
package com.cyvalin.koushik.netpractice.util.firebase

object FirebaseConstants {
    // Firestore Collections & Documents
    const val COLLECTION_MISC = "Misc"
    /**
     * Document ID inside the Misc collection; together they address the single document read for
     * pricing, discount, promo and payment-key fields.
     */
    const val DOCUMENT_MISC = "Data"
    const val COLLECTION_PREMIUM_USERS = "PremiumUsers"
    const val COLLECTION_SUBJECTS = "Subjects"
    /**
     * Subcollection under each premium-user document, with one document per subject, that carries
     * the subscribedUntil timestamp.
     */
    const val COLLECTION_SUBSCRIBED_SUBJECTS = "subscribedSubjects"
    const val COLLECTION_CUTOFF = "PreviousCutoff"
    const val COLLECTION_CUTOFF_CATEGORY = "Categories"
    const val COLLECTION_CUTOFF_YEAR = "Year"
    
    // Pricing field names
    const val M1_PRICE = "m1Price"
    const val M3_PRICE = "m3Price"
    const val M6_PRICE = "m6Price"
    const val M12_PRICE = "m12Price"
    const val Y2_PRICE = "y2Price"
    const val Y3_PRICE = "y3Price"
    
    // Discount field names
    const val M1_PRICE_DISCOUNT = "m1PriceDiscount"
    const val M3_PRICE_DISCOUNT = "m3PriceDiscount"
    const val M6_PRICE_DISCOUNT = "m6PriceDiscount"
    const val M12_PRICE_DISCOUNT = "m12PriceDiscount"
    const val Y2_PRICE_DISCOUNT = "y2PriceDiscount"
    const val Y3_PRICE_DISCOUNT = "y3PriceDiscount"
    
    // Other fields
    const val PER_SUBJECT_FOR_2 = "perSubjectFor2"
    const val DISCOUNT = "discount"
    const val YEAR_DISCOUNT = "yearDiscount"
    const val PROMO_CODE = "promoCode"
    
    // Payment key field names
    const val RZP_API_KEY = "rzpApiKey"
    const val RZP_TEST_API_KEY = "rzpTestApiKey"
    const val RZP_SECRET_KEY = "rzpSecretKey"
    const val RZP_TEST_SECRET_KEY = "rzpTestSecretKey"
    
    // Subject and subscription fields
    const val FIELD_SUBSCRIBED_UNTIL = "subscribedUntil"
    const val FIELD_TOTAL_QUESTION = "totalQuestion"
    const val FIELD_TOTAL_TEST = "totalTest"
}
