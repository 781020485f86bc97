/*
 * Room entity for one topic of a user's unit; a null id lets Room assign the key on insert.
 */
package com.cyvalin.koushik.netpractice.db.entity.notes

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Topic(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val emailId: String,
    val subjectName: String,
    var unitName: String,
    var topicName: String,
    var isTopicCompleted: Boolean = false,
    var isTopicBookmarked: Boolean = false
)
