/*
 * Holds one qualified-student record with nullable fields that all default to null, so an empty
 * instance can be made and filled field by field. When an instance is written with a null
 * timestamp, Firestore fills in the server time.
 */
package com.cyvalin.koushik.netpractice.ui.qs

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class QualifyStudentModal(
    var email: String? = null,
    var name: String? = null,
    var profileUrl: String? = null,
    var subject: String? = null,
    var exam: String? = null,
    var type: String? = null,
    var year: String? = null,
    var month: String? = null,
    @ServerTimestamp var timestamp: Date? = null
)
