package com.cyvalin.koushik.netpractice.db.entity.notes

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id 0 lets Room assign the key on insert.
 */
@Entity
data class Subject(
    @PrimaryKey(autoGenerate = true) val id: Int? = 0,
    val emailId: String,
    val subjectName: String,
    val isSubjectCompleted: Boolean = false,
    val isSubjectBookmarked: Boolean = false
)
