/*
 * Defines the app's Room database, version 1, with the Subject, Topic, Unit and Syllabus tables,
 * and one DAO accessor per table. Callers reach the DAOs through getInstance, which builds the
 * database file "ugc_database" on its first call and returns that same object afterwards.
 */
package com.cyvalin.koushik.netpractice.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.cyvalin.koushik.netpractice.db.dao.SubjectDao
import com.cyvalin.koushik.netpractice.db.dao.SyllabusDao
import com.cyvalin.koushik.netpractice.db.dao.TopicDao
import com.cyvalin.koushik.netpractice.db.dao.UnitDao
import com.cyvalin.koushik.netpractice.db.entity.Syllabus
import com.cyvalin.koushik.netpractice.db.entity.notes.Subject
import com.cyvalin.koushik.netpractice.db.entity.notes.Topic
import com.cyvalin.koushik.netpractice.db.entity.notes.Unit

@Database(
    entities = [
        Subject::class,
        Topic::class,
        Unit::class,
        Syllabus::class
    ],
    version = 1
)
abstract class UgcDatabase : RoomDatabase() {

    abstract fun subjectDao(): SubjectDao
    abstract fun unitDao(): UnitDao
    abstract fun topicDao(): TopicDao
    abstract fun syllabusDao(): SyllabusDao

    companion object {
        @Volatile
        private var instance: UgcDatabase? = null

        /**
         * Locking the whole method makes the null check and the build one step, so two threads
         * calling at once cannot build two databases. The application context is used so the
         * singleton keeps no Activity alive.
         */
        @Synchronized
        fun getInstance(ctx: Context): UgcDatabase {
            if (instance == null)
                   instance = Room.databaseBuilder(
                    ctx.applicationContext,
                    UgcDatabase::class.java,"ugc_database"
                ).build()

            // The non-null assertion holds because the branch above assigned the field under the
            // same lock.
            return instance!!
        }
    }


}
