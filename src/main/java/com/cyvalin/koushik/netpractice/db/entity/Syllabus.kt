package com.cyvalin.koushik.netpractice.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 or null counts as unset, so Room generates one on insert.
 */
@Entity
data class Syllabus(
    @PrimaryKey (autoGenerate = true)
    val id: Int? = 0,
    val emailId: String,
    val syllabusName: String,
    val isSyllabusBookmarked: Boolean = false
)
