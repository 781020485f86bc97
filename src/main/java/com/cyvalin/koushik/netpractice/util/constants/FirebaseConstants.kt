package com.cyvalin.koushik.netpractice.util.constants

object FirebaseConstants {
    /**
     * The broadcast sender and receiver must use this exact action string.
     */
    const val BROADCAST_RECEIVER_FILTER_NOTIFICATION_ONCLICK="push_notification.onclick"

    const val BUCKET_STORAGE="gs://bucket.example/"
    const val BUCKET_API="https://firebasestorage.googleapis.com/v0/b/bucket.example/o/"

    /** Base URL of the HTTP functions (readJsonFile, emailExists); runs and tests point it at the local stand-in server. */
    @JvmField var FUNCTIONS_URL: String = System.getProperty("functions.url") ?: "https://functions.quizapp.example/"
    /** Base URL of the Storage download host; runs and tests point it at the local server ("storage.url"). */
    @JvmField var STORAGE_URL: String = System.getProperty("storage.url") ?: "https://firebasestorage.googleapis.com/"

    /**
     * Collection and field names must match stored document keys exactly, including case. For
     * example, Path is capitalised while the other fields are camelCase.
     */
    const val COLLECTION_SUBJECT="Subjects"
    const val COLLECTION_UNIT="Units"
    const val COLLECTION_TOPIC="Topics"
    const val COLLECTION_PAPERS="Papers"
    const val COLLECTION_QS="QualifiedStudents"
    const val COLLECTION_PREMIUM_USERS="PremiumUsers"
    const val COLLECTION_SUBSCRIBED_SUBJECTS="subscribedSubjects"


    const val FIELD_EMAIL="email"

    const val FIELD_SUBJECT_NAME="subjectName"
    const val FIELD_UNIT_NAME="unitName"
    const val FIELD_TOPIC_NAME="topicName"

    const val FIELD_IS_UNIT_AVAILABLE="isUnitAvailable"
    const val FIELD_HAS_NOTES="hasNotes"
    const val FIELD_NOTES_LANG="notesLanguage"

    const val FIELD_HAS_SYLLABUS="hasSyllabus"
    const val FIELD_SYLLABUS_PATH="syllabusPath"

    const val FIELD_PATH="Path"
    const val FIELD_CONTENT="contentPath"
    const val FIELD_ICON="icon"



    const val FIELD_TOTAL_TEST="totalTest"
    const val FIELD_TOTAL_QUESTION="totalQuestion"

}
