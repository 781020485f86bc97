/*
 * Room DAO for the Unit table; a unit's status is found by email, subject and unit name.
 */
package com.cyvalin.koushik.netpractice.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.cyvalin.koushik.netpractice.db.entity.notes.Unit

@Dao
interface UnitDao {
    @Delete
    fun deleteUnit(unit: Unit)

    @Update
    fun updateUnit(unit: Unit)

    @Insert
    fun insertUnit(unit: Unit)

    /**
     * Returns null when no unit matches, and it blocks the calling thread.
     */
    @Query("select isUnitCompleted from Unit where emailId = :email and subjectName = :subjectName and unitName = :unitName")
    fun getUnitStatus(email: String, subjectName: String, unitName: String): Boolean?
}
