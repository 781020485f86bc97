/*
 * Pairs a required year string with a required integer total.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq.modal

data class ExamInfo(
    val Year:String,
    val Total:Int,
)
