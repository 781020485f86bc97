/*
 * Shows the note topics of one subject, or of one unit of it, by merging topics fetched from
 * Firestore with the user's completed and bookmark marks kept in a local database. onCreate reads
 * the subject, unit and language from the intent and loads the stored marks on an IO coroutine. It
 * then queries Firestore: each document goes through prepareModal, which stores a row for any
 * topic not yet saved and builds a NotesModal with download URLs, and setRecyclerView shows the
 * collected list. The adapter reports clicks and bookmark changes back through TopicListener, and
 * onResume rereads the clicked topic's row to refresh its marks.
 */
package com.cyvalin.koushik.netpractice.ui.notes.topic

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvalin.koushik.netpractice.Interfaces.TopicListener
import com.cyvalin.koushik.netpractice.databinding.ActivityNotesTopicRvBinding
import com.cyvalin.koushik.netpractice.db.UgcDatabase
import com.cyvalin.koushik.netpractice.db.entity.notes.Topic
import com.cyvalin.koushik.netpractice.ui.notes.home.NotesModal
import com.cyvalin.koushik.netpractice.util.Common
import com.cyvalin.koushik.netpractice.util.constants.FirebaseConstants
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The adapter gets this activity as its TopicListener, so itemText and topicBookmarkStatus are
 * called back from list rows.
 */
class NotesTopic : AppCompatActivity(), TopicListener {
    private lateinit var binding: ActivityNotesTopicRvBinding

    internal lateinit var notesAdapter: NotesTopicAdapter
    private lateinit var notesModals: ArrayList<NotesModal>
    private lateinit var subjectName: String
    private lateinit var unitName: String
    private lateinit var subjectLang: String
    private lateinit var db: UgcDatabase

    /**
     * The user's stored rows for this subject and unit, read once in onCreate; prepareModal
     * matches Firestore topics against them by topicName.
     */
    private var topicList: List<Topic>? = null
    /**
     * These three flags are scratch values for one document: prepareModal resets all of them
     * before matching each topic.
     */
    private var isTopicAvailableDb = false
    private var isTopicCompleted = false
    private var isTopicBookmarked = false
    /**
     * Set only when subjectLang contains a comma; otherwise it keeps whatever value it already
     * had.
     */
    private var otherUrl: String? = null
    /**
     * The topic name last reported through itemText; onResume does nothing while it is null.
     */
    private var clickedTopic: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesTopicRvBinding.inflate(layoutInflater)

        MobileAds.initialize(this) {}
        val adRequest = AdRequest.Builder().build()
        binding.homeAdView.loadAd(adRequest)


        setContentView(binding.root)
        db = UgcDatabase.getInstance(this)

        notesModals = ArrayList()
        // A missing extra gives the text "null" here, not a null value, because toString is called
        // on the nullable result.
        subjectName = intent.getStringExtra("notes_subject_name").toString()
        unitName = intent.getStringExtra("notes_unit_name").toString()
        subjectLang = intent.getStringExtra("notes_lang").toString()


        // Being offline only shows a warning; loading still goes ahead.
        if (!Common.isOnline(this)) {
            Toast.makeText(this,"No Internet Connection",Toast.LENGTH_LONG).show()
        }

        // The local read finishes before the Firestore query starts, so topicList is filled when
        // prepareModal compares against it. Common.userEmail must already be set, or the !!
        // throws.
        lifecycleScope.launch(Dispatchers.IO) {
            val userEmail: String = Common.userEmail!!
            topicList =
                db.topicDao().getAllTopicStatus(userEmail, subjectName, unitName)
            getSetTopicList()
        }
    }

    private fun getSetTopicList() {
        // The unit "none" means every topic of the subject is fetched, whatever its unit; any
        // other value also filters by unitName. Both queries order by topicName.
        if (unitName != "none") {
            val firestore = FirebaseFirestore.getInstance()
            firestore.collection("Topics")
                .whereEqualTo("subjectName", subjectName)
                .whereEqualTo("unitName", unitName)
                .orderBy("topicName")
                .get()
                .addOnCompleteListener(OnCompleteListener { task: Task<QuerySnapshot> ->
                    if (task.isSuccessful) {
                        if (task.result != null) {
                            for (document in task.result) {
                                prepareModal(document)
                            }
                        }
                        // Runs even with zero documents, so an empty list is still shown. On
                        // failure nothing is set and a toast says so.
                        setRecyclerView()
                    }
                }).addOnFailureListener(OnFailureListener { e: Exception ->
                    Toast.makeText(this, "Could not load topics", Toast.LENGTH_SHORT).show()
                    Log.w(
                        "testtttt",
                        "Error getting documents: ",
                        e
                    )
                })
        } else {
            val firestore = FirebaseFirestore.getInstance()
            firestore.collection("Topics")
                .whereEqualTo("subjectName", subjectName)
                .orderBy("topicName")
                .get()
                .addOnCompleteListener { task: Task<QuerySnapshot> ->
                    if (task.isSuccessful) {
                        if (task.result != null) {
                            for (document in task.result) {
                                prepareModal(document)
                            }
                        }
                        setRecyclerView()
                    }
                }.addOnFailureListener { e: Exception ->
                    Toast.makeText(this, "Could not load topics", Toast.LENGTH_SHORT).show()
                    Log.w(
                        "testtttt",
                        "Error getting documents: ",
                        e
                    )
                }
        }
    }

    /**
     * Turns one Firestore topic document into a NotesModal, using topicList for its marks, and
     * appends it to notesModals.
     */
    private fun prepareModal(document: DocumentSnapshot) {
        isTopicCompleted = false
        isTopicBookmarked = false
        isTopicAvailableDb = false
        val topicName = document.getString("topicName")


        // Example: if a stored row "Sets" is completed but not bookmarked, the document "Sets"
        // yields isTopicCompleted true and isTopicBookmarked false.
        if (!topicList.isNullOrEmpty() && topicList != null) {
            for (topic in topicList!!) {
                if (topic.topicName == topicName) {
                    isTopicAvailableDb = true
                    if (topic.isTopicCompleted) {
                        isTopicCompleted = true
                    }
                    if (topic.isTopicBookmarked) {
                        isTopicBookmarked = true
                    }
                }
            }
        }


        // A topic with no stored row gets one inserted, so later bookmark updates and onResume's
        // getTopic can find it. topicName!! throws if the document has no topicName field.
        if (!isTopicAvailableDb) {
            lifecycleScope.launch(Dispatchers.IO) {
                val userEmail: String = Common.userEmail!!
                val topic = Topic(
                    null,
                    userEmail,
                    subjectName,
                    unitName,
                    topicName!!
                )
                db.topicDao().insertTopic(topic)
            }
        }
        // Example: subjectLang "English, Hindi" splits into two parts, and the trimmed second part
        // "Hindi" selects the field "contentPathHindi".
        if (subjectLang.contains(",")) {
            val langParts = subjectLang.split(",")
            otherUrl = document.getString("contentPath" + langParts[1].trim())
        }

        // Every topic document must have a contentPath field, or the !! throws.
        val contentUrl: String = document.getString("contentPath")!!

        val notesModal =
            NotesModal(
                topicName!!, "", isTopicBookmarked, contentUrl, otherUrl,
                false, isTopicCompleted, subjectLang
            )
        notesModal.contentUrl = FirebaseConstants.STORAGE_URL + "v0/b/YOUR_PROJECT_ID.appspot.com/o/" +
                notesModal.contentUrl.removePrefix("gs://YOUR_PROJECT_ID.appspot.com/")
                    .replace("/", "%2F").replace(" ", "%20") + "?alt=media"
        if (notesModal.otherContentUrl != null) {
            notesModal.otherContentUrl =
                FirebaseConstants.STORAGE_URL + "v0/b/YOUR_PROJECT_ID.appspot.com/o/" +
                        notesModal.otherContentUrl!!.removePrefix("gs://YOUR_PROJECT_ID.appspot.com/")
                            .replace("/", "%2F").replace(" ", "%20") + "?alt=media"
        }

        notesModals.add(notesModal)
    }

    /**
     * Each call builds a new adapter over the list as sorted by Common.sortNotesUsingBookmark and
     * attaches it, with a vertical layout manager, to the RecyclerView.
     */
    private fun setRecyclerView() {
        val sortedNotes: List<NotesModal> =
            Common.sortNotesUsingBookmark(notesModals)
        notesAdapter = NotesTopicAdapter(this, sortedNotes, subjectName, unitName)
        val mainRecyclerView: RecyclerView = binding.mainRecyclerView
        mainRecyclerView.layoutManager = LinearLayoutManager(this)
        mainRecyclerView.adapter = notesAdapter
    }

    /**
     * Runs every time the activity comes back to the foreground, for example after a topic opened
     * from the list is closed. It reads the row on IO and then returns to Main to notify the
     * adapter, because views may only be touched on the main thread.
     */
    override fun onResume() {
        lifecycleScope.launch(Dispatchers.IO) {

            if (clickedTopic == null) {
                return@launch
            }
            val userEmail: String = Common.userEmail!!
            val topic: Topic = db.topicDao().getTopic(userEmail, subjectName, unitName, clickedTopic!!)

            // The topic's marks, set or removed, are copied back into the list.
            val index = notesModals.indexOfFirst { topic.topicName == it.notesName }
            // A topic name not found in notesModals (index -1) leaves the list unchanged.
            if (index != -1) {
                notesModals[index].isCompleted = topic.isTopicCompleted
                notesModals[index].isBookmark = topic.isTopicBookmarked
                Common.sortNotesUsingBookmark(notesModals)
                lifecycleScope.launch(Dispatchers.Main) {
                    notesAdapter.notifyDataSetChanged()
                }
            }
        }

        super.onResume()
    }

    /**
     * Records the clicked topic so the next onResume knows which row to reread.
     */
    override fun itemText(text: String) {
        clickedTopic = text
    }

    /**
     * Only the local row is updated here; notesModals is refreshed later, in onResume, and only
     * for the clicked topic.
     */
    override fun topicBookmarkStatus(topicName: String, status: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val userEmail: String = Common.userEmail!!
            db.topicDao().updateTopicBookmark(
                userEmail, subjectName,
                unitName,
                topicName,
                status
            )
        }
    }
}
