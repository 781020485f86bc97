/*
 * Room DAO for the Syllabus table, with each query filtered by the user's emailId.
 */
package com.cyvalin.koushik.netpractice.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.cyvalin.koushik.netpractice.db.entity.Syllabus

@Dao
interface SyllabusDao {
    @Query("select * from Syllabus where emailId = :email")
    suspend fun getAllSyllabus(email: String) : List<Syllabus>

    @Delete
    fun deleteSyllabus(syllabus: Syllabus)

    @Update
    fun updateSyllabus(syllabus: Syllabus)

    @Insert
    fun insertSyllabus(syllabus: Syllabus)

    /**
     * Changes the flag on every row with this email and name, so duplicates all change together.
     */
    @Query("update Syllabus set isSyllabusBookmarked = :status where emailId = :email and syllabusName = :syllabusName")
    suspend fun updateSyllabusBookmark(email: String, syllabusName: String, status: Boolean)
}
