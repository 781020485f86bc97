/*
 * Callbacks to start a syllabus download and to report bookmark changes.
 */
package com.cyvalin.koushik.netpractice.Interfaces

interface DownloadListener {
    fun downloadSyllabus(index: Int, location: String)
    fun syllabusBookmarkStatus(syllabusName: String, status: Boolean)
}
