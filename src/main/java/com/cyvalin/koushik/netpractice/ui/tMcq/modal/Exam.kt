/*
 * Holds a map of questions keyed by string, with an optional flag, passage and info.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq.modal

data class Exam(
    val questions:Map<String,ExamQuestion>,
    val Hindi: Boolean?=null,
    val passage: ExamPara? = null,
    val Info: ExamInfo? = null,
)
