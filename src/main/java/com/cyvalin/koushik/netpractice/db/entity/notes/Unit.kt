/*
 * Room entity for a unit of a user's subject; id 0 counts as unset, so Room assigns it.
 */
package com.cyvalin.koushik.netpractice.db.entity.notes

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Unit(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val emailId: String,
    val subjectName: String,
    var unitName: String,
    val isUnitCompleted: Boolean = false,
    val isUnitBookmarked: Boolean = false
)
