/*
 * Holds one notes topic's name, image, content links, language (English by default), and mutable
 * bookmark and completion flags.
 */
package com.cyvalin.koushik.netpractice.ui.notes.home

data class NotesModal(
    var notesName: String,
    var notesImg: String = "",
    var isBookmark: Boolean = false,
    var contentUrl: String = "",
    var otherContentUrl: String? = "",
    var isUnitAvailable: Boolean = false,
    var isCompleted: Boolean = false,
    var notesLanguage: String = "English"
)
