/*
 * Immutable pair of Long totals for questions and tests, each defaulting to zero.
 */
package com.cyvalin.koushik.netpractice.util.firebase

data class SubjectData(val totalQuestion: Long = 0, val totalTest: Long = 0)
