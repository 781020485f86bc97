/*
 * Gathers string keys in one place, so the code that stores a value and the code that reads it
 * back use the same literal. Two hand-typed copies that differ would show up only as a missing
 * value at run time.
 */
package com.cyvalin.koushik.netpractice.util.constants

object KeyConstants {
    const val SHARED_PREFERENCE = "MyPref"
    const val NONE = "none"
    const val NOTES_UNIT_NAME = "notes_unit_name"
    const val NOTES_SUBJECT_NAME ="notes_subject_name"
    const val NOTES_TOPIC_NAME ="notes_topic_name"
    const val NOTES_LANGUAGE ="notes_lang"
    const val NOTES_COMPLETED = "notes_completed"
    const val NOTES_BOOKMARK = "notes_bookmark"
    const val TOPIC_CONTENT_URL ="topic_content_url"
    const val TOPIC_OTHER_CONTENT_URL="topic_other_content_url"

    /**
     * Each ARG_ value below is distinct, since two keys with the same string would overwrite each
     * other in one key-value container. ARG_SUBJECT_NAME has the same value as
     * FirebaseConstants.FIELD_SUBJECT_NAME.
     */
    const val ARG_BEST = "bestKey"
    const val ARG_TIME = "time"
    const val ARG_SCORE = "score"
    const val ARG_INCORRECT = "incorrect"
    const val ARG_SKIPPED = "skipped"
    const val ARG_PAPER_NAME = "paperName"
    const val ARG_PAPER_JSON = "paperJson"
    const val ARG_IS_HINDI = "isHindi"
    const val ARG_MIN_MARKS = "minMarks"
    const val ARG_SUBJECT_NAME = "subjectName"
    const val ARG_INDEX = "index"
    const val ARG_OBJECT = "object"
    const val ARG_PARA_OBJECT = "paraObject"
    const val ARG_MIN_MARKS_REQ = "minMarkReq"
    const val ARG_PARA = "para"

}
