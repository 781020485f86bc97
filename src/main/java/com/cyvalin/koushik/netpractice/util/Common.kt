package com.cyvalin.koushik.netpractice.util

import android.content.Context
import android.net.ConnectivityManager
import com.cyvalin.koushik.netpractice.ui.notes.home.NotesModal
import com.cyvalin.koushik.netpractice.ui.syllabus.SyllabusModal
import com.google.firebase.auth.FirebaseAuth

object Common {

    /** The signed-in user's email. */
    val userEmail: String?
        get() = FirebaseAuth.getInstance().currentUser?.email

    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        return info != null && info.isConnected
    }

    /** Puts bookmarked notes first, keeping the order otherwise; the list itself is reordered too. */
    fun sortNotesUsingBookmark(list: ArrayList<NotesModal>): List<NotesModal> {
        list.sortBy { !it.isBookmark }
        return list
    }

    /** Puts bookmarked syllabi first, keeping the order otherwise; the list itself is reordered too. */
    fun sortSyllabusUsingBookmark(list: ArrayList<SyllabusModal>): List<SyllabusModal> {
        list.sortBy { !it.isBookmark }
        return list
    }
}
