package com.cyvalin.koushik.netpractice.db.entity.notes

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id null lets Room assign the key on insert.
 */
@Entity
data class Subject(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val emailId: String,
    val subjectName: String,
    val isSubjectCompleted: Boolean = false,
    val isSubjectBookmarked: Boolean = false
)
