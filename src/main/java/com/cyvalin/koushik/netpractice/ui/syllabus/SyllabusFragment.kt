/*
 * Shows the subjects that have a syllabus, lets the user search and bookmark them, and downloads a
 * subject's PDF. When the view is created, the current user's saved rows are read from the local
 * database on an IO coroutine. Then Firestore is asked for subjects with hasSyllabus set. Each
 * subject is matched against the saved rows: unseen subjects are stored locally, and subjects with
 * a syllabusPath become SyllabusModal rows for the adapter. The search box filters syllabusModals
 * into the adapter. The adapter reports downloads and bookmark changes back through the
 * DownloadListener methods below.
 */
package com.cyvalin.koushik.netpractice.ui.syllabus

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvalin.koushik.netpractice.Interfaces.DownloadListener
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.FragmentSyllabusHomeBinding
import com.cyvalin.koushik.netpractice.db.UgcDatabase
import com.cyvalin.koushik.netpractice.db.entity.Syllabus
import com.cyvalin.koushik.netpractice.util.Common
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import zlc.season.downloadx.download
import java.util.ArrayList
import java.util.Locale

class SyllabusFragment : Fragment(), DownloadListener {

    private var _binding: FragmentSyllabusHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws
     * because of the !!.
     */
    private val binding get() = _binding!!
    lateinit var syllabusAdapter: SyllabusAdapter
    /**
     * Every listed subject in Firestore result order, unfiltered; filter always searches this list
     * rather than the adapter's current one.
     */
    lateinit var syllabusModals: ArrayList<SyllabusModal>
    /**
     * Null until the IO query in onViewCreated returns; holds only the current user's rows.
     */
    private var syllabusList: List<Syllabus>? = null
    lateinit var db: UgcDatabase
    /**
     * Scratch flag reset for each subject in getSetSyllabusList; afterwards it holds the result
     * for the last subject processed.
     */
    var isSyllabusBookmarked = false
    private var isSyllabusAvailableDb = false
    var subList: MutableList<String> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance() =
            SyllabusFragment().apply {
                arguments = Bundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Only a warning; loading still goes ahead and the Firestore query may simply not succeed.
        if (!Common.isOnline(requireContext()))
            Toast.makeText(requireContext(), "No Internet Connection", Toast.LENGTH_LONG).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSyllabusHomeBinding.inflate(inflater, container, false)
        // Without this the fragment gets no onCreateOptionsMenu call, so the search view would not
        // appear.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh list each time the view is created, so returning to the fragment does not append
        // duplicate rows.
        syllabusModals = ArrayList()
        db = UgcDatabase.getInstance(view.context)

        lifecycleScope.launch(Dispatchers.IO) {
            // Requires Common.userEmail to be set. The Firestore query starts only after this
            // read, so the matching step sees the saved rows.
            syllabusList = db.syllabusDao().getAllSyllabus(Common.userEmail!!)
            getSetSyllabusList()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the options menu from XML
        inflater.inflate(R.menu.search_menu,menu)
        val searchItem = menu.findItem(R.id.actionSearch)
        val searchView: SearchView = searchItem.actionView as SearchView
        // The SearchView's inner text field, recoloured so typed text and hint show in black.
        val searchText: EditText = searchView.findViewById(R.id.search_src_text)!!
        searchText.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
        searchText.setHintTextColor(ContextCompat.getColor(requireContext(),R.color.black))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Runs on every keystroke. A null query would throw here, and returning false leaves
            // the SearchView's default handling in place.
            override fun onQueryTextChange(msg: String?): Boolean {
                filter(msg!!)
                return false
            }

        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Merges Firestore subjects with local rows, stores new subjects, and builds the adapter once
     * the query completes successfully; on failure nothing is shown.
     */
    private fun getSetSyllabusList(){
        FirebaseFirestore.getInstance().collection("Subjects")
                .whereEqualTo("hasSyllabus", true)
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        task.result?.forEach { subject ->
                            isSyllabusBookmarked = false
                            isSyllabusAvailableDb = false
                            val subjectName = subject.id
                            // For example, a saved row "Maths" with a bookmark makes subject
                            // "Maths" both available and bookmarked; with no matching row, both
                            // flags stay false.
                            syllabusList?.forEach { syllabusObj ->
                                if (syllabusObj.syllabusName == subjectName){
                                    isSyllabusAvailableDb = true
                                    if (syllabusObj.isSyllabusBookmarked) {
                                        isSyllabusBookmarked = true
                                    }
                                }
                            }
                            // Store subjects that are not yet saved locally
                            if (!isSyllabusAvailableDb){
                                // Only reached when no local row matched, so isSyllabusBookmarked
                                // is still false and new subjects are stored unbookmarked. It is
                                // read now, as the loop changes the field before the insert runs.
                                val bookmarked = isSyllabusBookmarked
                                lifecycleScope.launch(Dispatchers.IO) {
                                    db.syllabusDao().insertSyllabus(
                                        Syllabus(
                                            null,
                                            Common.userEmail!!,
                                            subjectName,
                                            bookmarked
                                        )
                                    )
                                }
                            }
                            // A subject lacking a syllabusPath string is still saved locally but
                            // is not listed.
                            subject.getString("syllabusPath")?.let {
                                syllabusModals.add(
                                    SyllabusModal(
                                        subject.id,
                                        it,
                                        isSyllabusBookmarked
                                    )
                                )
                            }
                        }
                        // The adapter is built only after every subject has been processed, with
                        // the list ordered by bookmark status, and only while the view is there.
                        if (_binding == null) return@addOnCompleteListener
                        // Built anew on each successful load, and the same instance is reused by
                        // filter and downloadSyllabus.
                        syllabusAdapter = SyllabusAdapter(this,Common.sortSyllabusUsingBookmark(syllabusModals))
                        binding.notesRecyclerView.layoutManager = LinearLayoutManager(activity)
                        binding.notesRecyclerView.adapter = syllabusAdapter
                    }
                }
    }

    private fun filter(text: String){
        val filteredSyllabusList = ArrayList<SyllabusModal>()

        for (syllabusObj in syllabusModals){
            // A case-insensitive substring match: "che" matches "Chemistry", and an empty query
            // matches every row, which restores the full list.
            if (syllabusObj.syllabusName.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))){
                filteredSyllabusList.add(syllabusObj)
            }
        }

        // When nothing matches, the list shows empty. Before the list has loaded there is nothing
        // to filter.
        if (::syllabusAdapter.isInitialized){
            syllabusAdapter.filterSyllabus(filteredSyllabusList)
        }
    }

    override fun downloadSyllabus(index: Int,location: String) {
        // index is the row in the shown (sorted or filtered) list.
        val modal = syllabusAdapter.syllabusList[index]
        val storage = FirebaseStorage.getInstance()
        // getReferenceFromUrl throws if location is not a valid Firebase Storage URL.
        val pathReference = storage.getReferenceFromUrl(location)

        pathReference.downloadUrl.addOnSuccessListener {uri->
            val fileName = modal.syllabusName + ".pdf"
            // Saves to the public Downloads folder as the subject name plus ".pdf". The download
            // runs in GlobalScope, so it is not cancelled with the fragment, although progress
            // collection is.
            val downloadTask = GlobalScope.download(
                    uri.toString(),
                    fileName,
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
            )
            // Collected in lifecycleScope, so row updates stop once the fragment is destroyed.
            downloadTask.progress().onEach{progress ->
                // Only refresh the row when the percentage has advanced
                if (modal.progress < progress.percent().toInt()){
                    modal.progress = progress.percent().toInt()
                    syllabusAdapter.notifyItemChanged(index)
                }
            }.launchIn(lifecycleScope)
            // Started only after the progress collector is attached.
            downloadTask.start()
        }.addOnFailureListener { e ->
            Log.w("download", "Error getting documents: ", e)
        }
    }

    /**
     * Persists the new bookmark state for the current user off the main thread; the displayed list
     * and its order are not changed here.
     */
    override fun syllabusBookmarkStatus(syllabusName: String, status: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            db.syllabusDao().updateSyllabusBookmark(Common.userEmail!!,syllabusName,status)
        }
    }
}
