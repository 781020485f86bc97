/*
 * Shows students from Firestore's "QualifiedStudents" collection, newest first, and has a button
 * that opens the entry form. getAndSetStudents sorts the documents by timestamp in descending
 * order. It copies eight string fields of each document into a QualifyStudentModal and installs a
 * fresh adapter. It runs from onCreate and again from onResume, so the list reloads after
 * returning from the form. On first launch both calls run, and whichever query finishes last sets
 * the adapter.
 */
package com.cyvalin.koushik.netpractice.ui.qs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvalin.koushik.netpractice.databinding.ActivityQulifiedStudentsBinding
import com.cyvalin.koushik.netpractice.util.extension.openActivity
import com.cyvalin.koushik.netpractice.util.extension.shortToast
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

class QualifyStudentActivity : AppCompatActivity() {

    private lateinit var binding: ActivityQulifiedStudentsBinding
    private lateinit var database: FirebaseFirestore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityQulifiedStudentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.qualifyButton.setOnClickListener { openActivity(QualityStudentFormActivity::class.java) }

        // Back calls the superclass's onBackPressed directly.
        binding.back.setOnClickListener { super.onBackPressed() }

        getAndSetStudents()
    }

    private fun getAndSetStudents() {
        database = FirebaseFirestore.getInstance()
        database.collection("QualifiedStudents")
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    val list = arrayListOf<QualifyStudentModal>()

                    for (docs in it.result.documents) {
                        // The timestamp is not copied, so it stays null in each modal. It is only
                        // used for the server-side sort.
                        val modal = QualifyStudentModal()
                        modal.name = docs.getString("name")
                        modal.exam = docs.getString("exam")
                        modal.email = docs.getString("email")
                        modal.profileUrl = docs.getString("profileUrl")
                        modal.subject = docs.getString("subject")
                        modal.year = docs.getString("year")
                        modal.type = docs.getString("type")
                        modal.month = docs.getString("month")
                        list.add(modal)
                    }

                    // Each load builds a new adapter over a new list, replacing the whole list
                    // rather than updating rows. A successful query with no documents shows an
                    // empty list.
                    binding.studentRecyclerView.adapter = QualifyStudentAdapter(list)
                    binding.studentRecyclerView.layoutManager =
                        LinearLayoutManager(binding.studentRecyclerView.context)
                }
            }
            .addOnFailureListener {
                // Only a failed query shows this toast. A successful empty result shows no
                // message.
                shortToast("Some error occurred, Please try after some time")
            }
    }

    /**
     * onResume also runs right after onCreate, so the first display issues the query twice.
     */
    override fun onResume() {
        super.onResume()
        getAndSetStudents()
    }

}
