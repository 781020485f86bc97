/*
 * Reads the Subjects collection from Firestore each time the view is created and fills two maps:
 * shown name to document id, and document id to icon link. showSubjects refills the list adapter
 * from the first map's keys, both after the fetch and after each edit of the search bar. A tap
 * maps the name back to its id and icon for AddSubjectActivity.
 */
package com.cyvalin.koushik.netpractice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.cyvalin.koushik.netpractice.AddSubjectActivity
import com.cyvalin.koushik.netpractice.databinding.FragmentSubjectBinding
import com.cyvalin.koushik.netpractice.util.extension.openActivity
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Lists every subject of the Subjects collection, filtered by the search bar. A tap opens
 * AddSubjectActivity for that subject.
 */
class SubjectFragment : Fragment() {
    private lateinit var binding: FragmentSubjectBinding
    private lateinit var adapter: ArrayAdapter<String>
    // Shown name ("Economics") to subject id ("1.Economics") and to its icon.
    private val subjectIds = sortedMapOf<String, String>()
    /**
     * Keyed by the full document id, not the shown name, so two ids with the same shown name keep
     * separate icons.
     */
    private val imageLinks = mutableMapOf<String, String?>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubjectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, ArrayList<String>())
        binding.subjectListView.adapter = adapter
        binding.searchBar.doAfterTextChanged { showSubjects() }
        binding.subjectListView.setOnItemClickListener { _, _, position, _ ->
            val subject = subjectIds[adapter.getItem(position)]!!
            requireContext().openActivity(AddSubjectActivity::class.java) {
                putString("SubjectName", subject)
                putString("imageLink", imageLinks[subject])
            }
        }
        FirebaseFirestore.getInstance().collection("Subjects")
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        for (document in task.result) {
                            // The shown name is the part of the id after its first '.':
                            // "1.Economics" gives "Economics". An id with no '.' gives indexOf -1,
                            // so the whole id is kept. Two ids with the same shown name leave only
                            // the later one in subjectIds.
                            subjectIds[document.id.substring(document.id.indexOf('.') + 1)] = document.id
                            imageLinks[document.id] = document.getString("icon")
                        }
                        showSubjects()
                    }
                }
    }

    private fun showSubjects() {
        val query = binding.searchBar.text.toString().trim()
        adapter.clear()
        // An empty query matches every key, since every string contains the empty string; keys
        // come out sorted because subjectIds is a sorted map.
        adapter.addAll(subjectIds.keys.filter { it.contains(query, ignoreCase = true) })
    }
}
