/*
 * Lists the units of one subject, with the subject named in the launching intent. onCreate reads
 * the subject name and language from the intent and shows a toast when offline, then calls
 * getSetUnitList. getSetUnitList asks Firestore for the "Units" documents whose subjectName
 * matches, sorted by unitName. When the query succeeds it fills notesModals and attaches the
 * adapter, which later passes each row's language on to the topic screen.
 */
package com.cyvalin.koushik.netpractice.ui.notes.unit

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvalin.koushik.netpractice.databinding.MainRecyclerViewBinding
import com.cyvalin.koushik.netpractice.ui.notes.home.NotesModal
import com.cyvalin.koushik.netpractice.util.Common
import com.google.firebase.firestore.FirebaseFirestore

class NotesUnit : AppCompatActivity() {
    private lateinit var subjectName : String
    private lateinit var subjectLang : String
    private lateinit var binding: MainRecyclerViewBinding
    private lateinit var notesModals: ArrayList<NotesModal>
    private lateinit var notesAdapter: NotesUnitAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainRecyclerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        notesModals = arrayListOf()

        // If an extra is missing, getStringExtra returns null and toString() turns it into the
        // text "null". The query then looks for subjectName "null" instead of failing.
        subjectName = intent.getStringExtra("notes_subject_name").toString()
        subjectLang = intent.getStringExtra("notes_lang").toString()

        // Being offline only shows a toast, and the query below still runs.
        if(!Common.isOnline(this)) {
            Toast.makeText(this,"No Internet Connection",Toast.LENGTH_LONG).show()
        }

        getSetUnitList()
    }

    private fun getSetUnitList() {

        val database = FirebaseFirestore.getInstance()

        val docRef = database.collection("Units")

        // The query combines an equality filter on subjectName with ordering by unitName. Rows
        // therefore arrive in unitName order.
        docRef.whereEqualTo("subjectName",subjectName).orderBy("unitName").get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.let { result ->
                    for (document in result) {

                        // A document with no string unitName is skipped, not added as an empty
                        // row.
                        document.getString("unitName")?.let {
                            notesModals.add(NotesModal(it,
                                notesLanguage = subjectLang))
                        }
                    }
                }

                // The adapter and layout manager are only set when the query succeeds. After a
                // failure the screen shows no list.
                notesAdapter = NotesUnitAdapter(notesModals, subjectName)

                // to display in recycler view in a vertical manner way
                val recyclerView: RecyclerView = binding.mainRecyclerView
                recyclerView.layoutManager = LinearLayoutManager(this)
                recyclerView.adapter = notesAdapter
            }
        }.addOnFailureListener { exception ->
            Log.w("testtttt", "Error getting documents: ", exception)
        }
    }

}
