/*
 * Models one question with three required properties, two strings and a string list, plus eight
 * optional properties that default to null.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq.modal

data class ExamQuestion(
    val Q:String,
    val O:List<String>,
    val A:String,
    val P:String?=null,
    val QI:String?=null,
    val QIH:String?=null,
    val PH:String?=null,
    val QH:String?=null,
    val OH:List<String>?=null,
    val E:String?=null,
    val EH:String?=null
)
