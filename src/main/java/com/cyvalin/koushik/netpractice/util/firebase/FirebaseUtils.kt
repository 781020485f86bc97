/*
 * Wraps Firestore reads and one write in suspend functions that await each task and turn any
 * exception into an empty or null result, or into a failed Result for the write. The reads cover
 * the shared pricing document, whole collections, a user's unexpired subject subscriptions,
 * per-subject totals and previous cutoff data, which is flattened into rows of strings. The write
 * sets the same subscribedUntil field that the subscription query filters on. The calls share only
 * the Firestore instance, so they can run in any order.
 */
package com.cyvalin.koushik.netpractice.util.firebase

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import java.util.Calendar

class FirebaseUtils {
    private val db = FirebaseFirestore.getInstance()

    suspend fun fetchMiscData(): Map<String, String?> {
        return try {
            val document = db.collection(FirebaseConstants.COLLECTION_MISC)
                .document(FirebaseConstants.DOCUMENT_MISC)
                .get()
                .await()
            
            // Builds 18 entries keyed by the same field names; an absent field, or a document that
            // does not exist, gives null for that key rather than an error.
            mapOf(
                FirebaseConstants.M1_PRICE to document.getString(FirebaseConstants.M1_PRICE),
                FirebaseConstants.M3_PRICE to document.getString(FirebaseConstants.M3_PRICE),
                FirebaseConstants.M6_PRICE to document.getString(FirebaseConstants.M6_PRICE),
                FirebaseConstants.M12_PRICE to document.getString(FirebaseConstants.M12_PRICE),
                FirebaseConstants.Y2_PRICE to document.getString(FirebaseConstants.Y2_PRICE),
                FirebaseConstants.Y3_PRICE to document.getString(FirebaseConstants.Y3_PRICE),
                FirebaseConstants.M1_PRICE_DISCOUNT to document.getString(FirebaseConstants.M1_PRICE_DISCOUNT),
                FirebaseConstants.M3_PRICE_DISCOUNT to document.getString(FirebaseConstants.M3_PRICE_DISCOUNT),
                FirebaseConstants.M6_PRICE_DISCOUNT to document.getString(FirebaseConstants.M6_PRICE_DISCOUNT),
                FirebaseConstants.M12_PRICE_DISCOUNT to document.getString(FirebaseConstants.M12_PRICE_DISCOUNT),
                FirebaseConstants.Y2_PRICE_DISCOUNT to document.getString(FirebaseConstants.Y2_PRICE_DISCOUNT),
                FirebaseConstants.Y3_PRICE_DISCOUNT to document.getString(FirebaseConstants.Y3_PRICE_DISCOUNT),
                FirebaseConstants.PER_SUBJECT_FOR_2 to document.getString(FirebaseConstants.PER_SUBJECT_FOR_2),
                FirebaseConstants.DISCOUNT to document.getString(FirebaseConstants.DISCOUNT),
                FirebaseConstants.YEAR_DISCOUNT to document.getString(FirebaseConstants.YEAR_DISCOUNT),
                FirebaseConstants.PROMO_CODE to document.getString(FirebaseConstants.PROMO_CODE),
                FirebaseConstants.RZP_API_KEY to document.getString(FirebaseConstants.RZP_API_KEY),
                FirebaseConstants.RZP_TEST_API_KEY to document.getString(FirebaseConstants.RZP_TEST_API_KEY)
            )
        } catch (e: Exception) {
            // Any failure, such as a network error or a field not stored as a string, yields an
            // empty map, whereas a missing document yields 18 null values.
            emptyMap()
        }
    }



    /**
     * Returns every document of the named collection in one read; an empty list means either an
     * empty collection or a failed query.
     */
    suspend fun getAllDocuments(collectionName: String): List<DocumentSnapshot> {
        return try {
            val querySnapshot = db.collection(collectionName)
                .get()
                .await()
            querySnapshot.documents
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun getValidSubscribedSubjects(userEmail: String): List<String> {
        return try {
            // Taken from the device clock; a subject counts as valid while its subscribedUntil is
            // at or after this moment, and documents lacking that field never match the filter.
            val currentTimestamp = Timestamp.now()
            
            val subscribedSubjects = db.collection(FirebaseConstants.COLLECTION_PREMIUM_USERS)
                .document(userEmail)
                .collection(FirebaseConstants.COLLECTION_SUBSCRIBED_SUBJECTS)
                .whereGreaterThanOrEqualTo(FirebaseConstants.FIELD_SUBSCRIBED_UNTIL, currentTimestamp)
                .get()
                .await()
                .documents
                .map { it.id }

            // The document IDs are the subject names, the same keys that
            // updateSubscribedUntilWithDays writes under.
            subscribedSubjects
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun getSubjectData(subjectName: String): SubjectData? {
        return try {
            val document = db.collection(FirebaseConstants.COLLECTION_SUBJECTS)
                .document(subjectName)
                .get()
                .await()

            // A missing totalQuestion or totalTest defaults to 0, so null comes back only for an
            // absent document or a failed read.
            if (document.exists()) {
                SubjectData(
                    document.getLong(FirebaseConstants.FIELD_TOTAL_QUESTION) ?: 0L,
                    document.getLong(FirebaseConstants.FIELD_TOTAL_TEST) ?: 0L
                )
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Lists the category documents under one subject's cutoff entry; their IDs fit the category
     * argument of fetchCutoffData.
     */
    suspend fun getCutoffSubjectCategories(subjectName: String): List<DocumentSnapshot> {
        return try {
            db.collection(FirebaseConstants.COLLECTION_CUTOFF)
                .document(subjectName)
                .collection(FirebaseConstants.COLLECTION_CUTOFF_CATEGORY)
                .get()
                .await()
                .documents
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Reads the year documents at PreviousCutoff/subject/Categories/category/Year and flattens
     * them into display rows whose values are all strings.
     */
    suspend fun fetchCutoffData(subject: String, category: String): List<Map<String, Any>> {
        return try {
            val yearsSnapshot = db.collection(FirebaseConstants.COLLECTION_CUTOFF)
                .document(subject)
                .collection(FirebaseConstants.COLLECTION_CUTOFF_CATEGORY)
                .document(category)
                .collection(FirebaseConstants.COLLECTION_CUTOFF_YEAR)
                .get()
                .await()
                .documents
            
            val result = mutableListOf<Map<String, Any>>()
            // A year document whose ID is not an integer is labelled 0: ID 2023 with a map field
            // June gives the row label "2023 June", while ID abc gives "0 June".
            yearsSnapshot.forEach { yearDoc ->
                val yearId = yearDoc.id.toIntOrNull() ?: 0
                val cutoffData = mutableMapOf<String, Map<String, Any>>()
                yearDoc.data?.let { data ->
                    // Every map-valued field of a year document is one cutoff row
                    data.forEach { (key, value) ->
                        when (value) {
                            is Map<*, *> -> {
                                cutoffData[key] = value as Map<String, Any>
                                // Each nested value is converted with toString, so a key missing
                                // from the inner map appears as the text "null" instead of being
                                // skipped; fields that are not maps produce no row.
                                result.add(
                                    mapOf(
                                        "Year" to "$yearId $key",
                                        "JRF_CUTOFF" to value["jrf"].toString(),
                                        "JRF_CAND" to value["jTotal"].toString(),
                                        "ASST_PROF_CUTOFF" to value["asstProf"].toString(),
                                        "ASST_PROF_CAND" to value["aTotal"].toString(),
                                        "PHD_ONLY_CUTOFF" to value["phd"].toString(),
                                        "PHD_ONLY_CAND" to value["pTotal"].toString()
                                    ))
                            }
                        }
                    }
                }
            }
            result
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Sets the subscription end to now plus daysToAdd, replacing any earlier date rather than
     * extending it.
     */
    suspend fun updateSubscribedUntilWithDays(
        emailId: String,
        subjectName: String,
        daysToAdd: Int
    ): Result<Unit> {
        return try {
            val calendar = Calendar.getInstance()
            // DAY_OF_YEAR addition rolls into the next year when needed, so 5 days from 30
            // December lands on 4 January; a negative count sets a date in the past, which makes
            // the subject drop out of getValidSubscribedSubjects.
            calendar.add(Calendar.DAY_OF_YEAR, daysToAdd)
            val newTimestamp = Timestamp(calendar.time)
            
            // Merge keeps the other fields of the subject document and creates the document if it
            // does not exist.
            db.collection(FirebaseConstants.COLLECTION_PREMIUM_USERS)
                .document(emailId)
                .collection(FirebaseConstants.COLLECTION_SUBSCRIBED_SUBJECTS)
                .document(subjectName)
                .set(mapOf(FirebaseConstants.FIELD_SUBSCRIBED_UNTIL to newTimestamp), SetOptions.merge())
                .await()
            
            Result.success(Unit)
        } catch (e: Exception) {
            // Unlike the read methods, this one hands the exception back inside the Result instead
            // of swallowing it.
            Result.failure(e)
        }
    }
}
