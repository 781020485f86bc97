/*
 * Pairs a year number with a two-level map of string-keyed values.
 */
package com.cyvalin.koushik.netpractice.util.firebase

data class YearData(val year: Int, val maps: Map<String, Map<String, Any>>)
