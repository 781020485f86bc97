/*
 * Callback reporting when a notes entry's bookmark is set or cleared.
 */
package com.cyvalin.koushik.netpractice.Interfaces

interface NotesListener {
    fun notesBookmarkStatus(notesName: String, status: Boolean)
}
