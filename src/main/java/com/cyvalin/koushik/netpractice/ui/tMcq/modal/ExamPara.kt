/*
 * Holds two nullable passage strings; neither has a default, so both must be passed.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq.modal

data class ExamPara(
    val para: String?,
    val paraHindi: String?,
)
