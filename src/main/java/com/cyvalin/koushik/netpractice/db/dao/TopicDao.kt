/*
 * Room DAO for the Topic table, where a topic is addressed by email, subject, unit and topic name
 * together rather than by id. It offers an observable list for display plus one-shot suspend reads
 * and targeted flag updates.
 */
package com.cyvalin.koushik.netpractice.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.cyvalin.koushik.netpractice.db.entity.notes.Topic

@Dao
interface TopicDao {

    /**
     * Room runs this LiveData query on its own thread and emits it again whenever the Topic table
     * changes, so observers see inserts, updates and deletes without asking again.
     */
    @Query("select * from topic where emailId = :email and subjectName = :subjectName and unitName = :unitName")
    fun getAllTopic(email: String, subjectName: String, unitName: String): LiveData<List<Topic>>

    @Delete
    suspend fun deleteTopic(topic: Topic)

    @Update
    suspend fun updateTopic(topic: Topic)

    @Insert
    suspend fun insertTopic(topic: Topic)


    /**
     * Returns null when no topic matches. This blocking call must run off the main thread.
     */
    @Query("select isTopicCompleted from Topic where emailId = :email and subjectName = :subjectName and unitName = :unitName and topicName = :topicName")
    fun getTopicStatus(email: String, subjectName: String, unitName: String, topicName: String): Boolean?

    @Query("update Topic set isTopicCompleted = :status where emailId = :email and subjectName = :subjectName and unitName = :unitName and topicName = :topicName")
    suspend fun updateTopicStatus(email: String, subjectName: String, unitName: String, topicName: String, status: Boolean)

    /**
     * Updates every matching row; if none match, nothing changes and no error is raised.
     */
    @Query("update Topic set isTopicBookmarked = :status where emailId = :email and subjectName = :subjectName and unitName = :unitName and topicName = :topicName")
    suspend fun updateTopicBookmark(email: String, subjectName: String, unitName: String, topicName: String, status: Boolean)

    /**
     * The return type is non-null, so callers should ask only for a topic that exists.
     */
    @Query("select * from Topic where emailId = :email and subjectName = :subjectName and unitName = :unitName and topicName = :topicName")
    suspend fun getTopic(email: String, subjectName: String, unitName: String, topicName: String): Topic

    /**
     * Same filter as getAllTopic, but it reads once as a plain list and does not observe changes.
     */
    @Query("select * from Topic where emailId = :email and subjectName = :subjectName and unitName = :unitName")
    suspend fun getAllTopicStatus(email: String, subjectName: String, unitName: String): List<Topic>
}
