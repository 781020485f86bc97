/*
 * Holds one syllabus entry, changed in place by the adapter's rows.
 */
package com.cyvalin.koushik.netpractice.ui.syllabus

data class SyllabusModal(
    var syllabusName: String,
    var location: String,
    var isBookmark: Boolean = false,
    var progress: Int = 45
)
