/*
 * Room DAO for the Subject table; each query is scoped by emailId, and a subject is found by email
 * plus subjectName rather than by id.
 */
package com.cyvalin.koushik.netpractice.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.cyvalin.koushik.netpractice.db.entity.notes.Subject

@Dao
interface SubjectDao {

    /**
     * Delete and update match the row by the entity's primary key id.
     */
    @Delete
    fun deleteSubject(subject: Subject)

    @Update
    fun updateSubject(subject: Subject)

    @Insert
    fun insertSubject(subject: Subject)

    // Get subjects list of user
    @Query("select * from Subject where emailId = :email")
    suspend fun getAllSubject(email: String): List<Subject>

    /**
     * Returns null when no row matches. This call is not suspend, so it blocks and must run off
     * the main thread.
     */
    @Query("select isSubjectCompleted from Subject where emailId = :email and subjectName = :subjectName")
    fun getSubjectStatus(email: String, subjectName: String): Boolean?

    @Query("update Subject set isSubjectBookmarked = :status where emailId = :email and subjectName = :subjectName")
    suspend fun updateSubjectBookmark(email: String, subjectName: String, status: Boolean)
}
