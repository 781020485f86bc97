package com.cyvalin.koushik.netpractice.Interfaces

interface DownloadListener {
    fun downloadSyllabus(index: Int, location: String)
    fun notesBookmarkStatus(notesName: String, status: Boolean)
}
