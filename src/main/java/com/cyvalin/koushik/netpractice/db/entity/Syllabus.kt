package com.cyvalin.koushik.netpractice.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id counts as unset, so Room generates one on insert; that is the default.
 */
@Entity
data class Syllabus(
    @PrimaryKey (autoGenerate = true)
    val id: Int? = null,
    val emailId: String,
    val syllabusName: String,
    val isSyllabusBookmarked: Boolean = false
)
