/*
 * Shows the subjects that have notes by merging Firestore documents with the user's locally stored
 * subject rows. After the view is created, a background coroutine loads this user's local subjects
 * and then queries Firestore. Each remote subject takes its bookmark flag from the matching local
 * rows, and subjects with no local row are inserted. The results fill an adapter. The search menu
 * filters the same notesModals list the adapter was built from, and bookmark toggles come back
 * through notesBookmarkStatus to update the database.
 */
package com.cyvalin.koushik.netpractice.ui.notes.home

import android.os.Bundle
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
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.Interfaces.NotesListener
import com.cyvalin.koushik.netpractice.databinding.FragmentNotesHomeBinding
import com.cyvalin.koushik.netpractice.db.UgcDatabase
import com.cyvalin.koushik.netpractice.db.entity.notes.Subject
import com.cyvalin.koushik.netpractice.util.Common
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotesHomeFragment : Fragment(), NotesListener {

    /**
     * The full, unfiltered set of subjects built from the last Firestore result. filter() always
     * searches this list, never the narrowed one the adapter shows.
     */
    lateinit var notesModals: ArrayList<NotesModal>
    lateinit var db: UgcDatabase
    /**
     * Local rows for the current email. If this is null, the loop treats every remote subject as
     * missing locally and inserts it.
     */
    private var subjectList: List<Subject>? = null
    /**
     * Scratch flags that are reset for each Firestore document. They carry the local-match result
     * to both the insert and the NotesModal.
     */
    private var isNotesBookmarked = false
    private var isNotesAvailableDb: Boolean = false


    private lateinit var binding: FragmentNotesHomeBinding
    private lateinit var notesAdapter: NotesHomeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {

        }
        // Being offline only shows a toast. Loading still runs, and the Firestore query decides
        // what appears.
        if (!Common.isOnline(requireContext())) {
            Toast.makeText(
                requireContext(), "No Internet Connection",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //inflating view
        binding = FragmentNotesHomeBinding.inflate(inflater, container, false)
        // Without this, onCreateOptionsMenu is not called and no search field appears.
        setHasOptionsMenu(true)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notesModals = ArrayList()
        db = UgcDatabase.getInstance(view.context)
        // The local read must finish before the Firestore query starts, because matching depends
        // on subjectList. The query's completion listener runs on the main thread, where the
        // RecyclerView is set up. Common.userEmail must be non-null here, or `!!` throws.
        lifecycleScope.launch(Dispatchers.IO) {
            subjectList = db.subjectDao().getAllSubject(Common.userEmail!!)
            getSetNotesList()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_menu, menu)

        val item = menu.findItem(R.id.actionSearch)
        val searchView: SearchView = (item.actionView) as SearchView
        // search_src_text is the SearchView's own text field. If that id is not found, `!!` throws
        // while the menu is built.
        val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)!!
        searchEditText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        searchEditText.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            android.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextChange(msg: String): Boolean {
                // Each keystroke reruns the filter over the full list. An empty query matches
                // every item, because contains("") is true.
                filter(msg)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {

                return false
            }

        })
        super.onCreateOptionsMenu(menu, inflater)
    }


    private fun getSetNotesList() {
        val firestore = FirebaseFirestore.getInstance()
        val ref = firestore.collection("Subjects")
        ref
            .whereEqualTo("hasNotes", true)
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // If the task fails, no adapter is created. The search then does nothing,
                    // because of the isInitialized guard.
                    task.result?.let { subjects ->
                        for (subject in subjects) {
                            isNotesBookmarked = false
                            isNotesAvailableDb = false
                            val subjectId = subject.id
                            subjectList?.let { subList ->
                                for (localSubject in subList) {
                                    // A local row matches when its subjectName equals the
                                    // Firestore document id. If several rows match, any bookmarked
                                    // one makes the subject bookmarked.
                                    if (localSubject.subjectName == subjectId) {
                                        isNotesAvailableDb = true
                                        if (localSubject.isSubjectBookmarked)
                                            isNotesBookmarked = true
                                    }
                                }
                            }
                            // isNotesBookmarked can only become true inside a match, so rows
                            // inserted here are always stored as not bookmarked.
                            if (!isNotesAvailableDb) {
                                // Read now: the loop changes the field before the insert runs.
                                val bookmarked = isNotesBookmarked
                                lifecycleScope.launch(Dispatchers.IO) {
                                    db.subjectDao().insertSubject(
                                        Subject(
                                            null,
                                            emailId = Common.userEmail!!,
                                            subjectName = subjectId,
                                            isSubjectBookmarked = bookmarked
                                        )
                                    )
                                }
                            }

                            // When the key exists, its value must be a non-null boolean, or `!!`
                            // throws. Otherwise NotesModal uses its own default. Both branches
                            // require an "icon" string, and the language falls back to "English".
                            if (subject.data.containsKey("isUnitAvailable")) {
                                notesModals.add(
                                    NotesModal(
                                        notesName = subject.id,
                                        notesImg = subject.getString(
                                            "icon"
                                        )!!,
                                        isBookmark = isNotesBookmarked,
                                        isUnitAvailable =
                                        subject.getBoolean("isUnitAvailable")!!,
                                        notesLanguage = (if (subject.data.containsKey("notesLanguage"))
                                            subject.getString("notesLanguage")
                                        else
                                            "English")!!
                                    )
                                )
                            } else {
                                notesModals.add(
                                    NotesModal(
                                        notesName = subject.id,
                                        notesImg = subject.getString("icon")!!,
                                        isBookmark = isNotesBookmarked,
                                        notesLanguage = if (subject.data.containsKey("notesLanguage"))
                                            subject.getString("notesLanguage")!!
                                        else "English"
                                    )
                                )
                            }
                        }
                    }
                    // The adapter shows notesModals sorted in place by bookmark; filter() searches it.
                    val sortedNotes = Common.sortNotesUsingBookmark(notesModals)
                    // A new adapter is built on each successful query result.
                    notesAdapter = NotesHomeAdapter(this, sortedNotes)
                    binding.notesRecyclerView.apply {
                        layoutManager = LinearLayoutManager(activity)
                        adapter = notesAdapter
                    }
                }
            }
    }

    private fun filter(msg: String) {
        val filteredList = ArrayList<NotesModal>()
        for (item in notesModals) {
            // The match is case-insensitive and uses Locale.ROOT. For example, "phy" matches
            // "Physics" because both sides are lowercased before the contains check.
            if (item.notesName.lowercase(Locale.ROOT)
                    .contains(msg.lowercase(Locale.ROOT))
            ) {
                filteredList.add(item)
            }
        }
        // No match shows an empty list. Before the list has loaded there is nothing to filter.
        if (::notesAdapter.isInitialized) {
            notesAdapter.filterNotes(filteredList)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() =
            NotesHomeFragment().apply {
                // The bundle is empty, and onCreate reads nothing from it.
                arguments = Bundle()
            }
    }

    /**
     * The adapter calls this when a bookmark is toggled. Only the database row for this email and
     * subject name is written here, on the IO dispatcher.
     */
    override fun notesBookmarkStatus(notesName: String, status: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            db.subjectDao().updateSubjectBookmark(Common.userEmail!!, notesName, status)
        }
    }


}
