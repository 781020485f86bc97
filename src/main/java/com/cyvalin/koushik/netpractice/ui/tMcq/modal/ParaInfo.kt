/*
 * Has the same two nullable passage strings as ExamPara, but both default to null, so either may
 * be omitted.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq.modal

data class ParaInfo(
    val para: String? = null,
    val paraHindi: String? = null,
)
