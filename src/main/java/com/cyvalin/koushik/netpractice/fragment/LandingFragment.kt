/*
 * Builds the home screen that lists the user's subscribed papers, along with an ad banner, a
 * shimmer placeholder and an optional countdown timer. initialize resets state and calls
 * addSubjects, which fills subList from the "MySubjects" SharedPreferences cache or from the
 * user's subscribedSubjects in Firestore. addSubjects then loads the Subjects collection into
 * mySubjectMap and only afterwards calls getTimer and setUpRecyclerView. The adapter reads subList
 * and mySubjectMap, so both must be filled before setUpRecyclerView runs. isFirstTime keeps the
 * first onResume from repeating the initialize already run by onViewCreated.
 */
package com.cyvalin.koushik.netpractice.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvalin.koushik.netpractice.DatabaseInterface
import com.cyvalin.koushik.netpractice.Dialogs.Paper1Dialog
import com.cyvalin.koushik.netpractice.Papers
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.RecyclerViewClickListener
import com.cyvalin.koushik.netpractice.databinding.FragmentHomeBinding
import com.cyvalin.koushik.netpractice.mySubModel
import com.cyvalin.koushik.netpractice.mySubjectsAdapter
import com.cyvalin.koushik.netpractice.util.Common
import com.cyvalin.koushik.netpractice.util.extension.longToast
import com.cyvalin.koushik.netpractice.util.extension.shortToast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore

class LandingFragment : Fragment() {
    private lateinit var db: FirebaseFirestore
    private var user: FirebaseUser? = null
    /**
     * Rows shown in myPapers; a clicked adapter position indexes this list directly in
     * setUpRecyclerView.
     */
    private lateinit var subList: ArrayList<mySubModel>
    private lateinit var pref: SharedPreferences
    /**
     * Subject ids fetched from subscribedSubjects when the cache is missing or empty; this set is
     * what gets written back to the cache.
     */
    private lateinit var mySubjects: MutableSet<String>
    private var adapter: mySubjectsAdapter? = null
    private lateinit var binding: FragmentHomeBinding
    /**
     * Set in onViewCreated and cleared in onResume. Opening the screen runs onViewCreated then
     * onResume, giving one initialize, and each later resume without a new view reloads once.
     */
    private var isFirstTime = false
    /**
     * Maps each Subjects document id to its "icon" string; the adapter receives it alongside
     * subList.
     */
    private val mySubjectMap = mutableMapOf<String, String>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        //Setup Ads
        MobileAds.initialize(requireContext()) { }
        val adRequest = AdRequest.Builder().build()
        binding.homeAdView.loadAd(adRequest)
        return binding.root

    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        isFirstTime = true
        initialize()
    }

    override fun onResume() {
        super.onResume()
        if (!Common.isOnline(requireContext())) {
            requireContext().longToast("No Internet Connection")
        }
        if (!isFirstTime) {
            initialize()
        }
        isFirstTime = false
        // This shows the shimmer again on each resume; the next call that hides it is the one in
        // setUpRecyclerView, reached from a successful Subjects query.
        enableShimmer(true)
    }

    override fun onPause() {
        enableShimmer(false)
        super.onPause()
    }

    private fun initialize() {
        pref = requireContext().applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
        // New collections on each call, so calling initialize again rebuilds the list instead of
        // appending duplicates to the previous rows.
        mySubjects = HashSet()
        user = FirebaseAuth.getInstance().currentUser
        db = FirebaseFirestore.getInstance()
        subList = ArrayList()
        enableShimmer(true)
        addSubjects()


        // The click listeners are set again on every initialize, and each call replaces the
        // previous listener on the same view.
        binding.addButton.setOnClickListener { view: View ->
            Navigation.findNavController(view)
                    .navigate(R.id.action_homeFragment_to_subjectFragment)
        }
        binding.testButton.setOnClickListener { view: View ->
            Navigation.findNavController(view)
                    .navigate(R.id.action_homeFragment_to_testMcqFragment)
        }
        binding.freeNotes.setOnClickListener { view: View ->
            Navigation.findNavController(view)
                    .navigate(R.id.action_homeFragment_to_notesHomeFragment)
        }
    }

    private fun enableShimmer(enable: Boolean) {
        if (enable) {
            binding.homeShimmer.visibility = View.VISIBLE
            binding.homeShimmer.startShimmer()
        } else {
            binding.homeShimmer.visibility = View.GONE
            binding.homeShimmer.stopShimmer()
        }
    }

    private fun addSubjects() {
        // A null or empty set both count as a cache miss, so an empty set saved by an earlier
        // fetch leads to a new subscribedSubjects query.
        val cachedSubjects = pref.getStringSet("MySubjects", null)
        if (cachedSubjects != null && cachedSubjects.isNotEmpty()) {
            // Either variant of Paper 1 counts as already owned, so its dedicated add button is
            // hidden.
            if (cachedSubjects.contains("0.Paper 1") || cachedSubjects.contains("0.Paper 01-Hindi Version")) {
                binding.addButton1.visibility = View.GONE
            }
            for (subject in cachedSubjects) {
                subList.add(mySubModel(subject))
            }
            // With two or more subjects the general add button is hidden. For example, a cache of
            // {"0.Paper 1", "X"} hides both add buttons.
            if (subList.size >= 2)
                binding.addButton.visibility = View.GONE
            // On a cache hit, subscribedSubjects is not queried, so the rows reflect only what is
            // cached.
            db.collection("Subjects")
                    .get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            for (document in task.result) {
                                // The !! throws if any Subjects document lacks a string "icon"
                                // field.
                                mySubjectMap[document.id] = document.getString("icon")!!
                            }
                            binding.myPapers.visibility = View.VISIBLE
                            getTimer()
                            setUpRecyclerView()
                        }
                    }
        } else {
            // Subscriptions are stored under the signed-in user's email as a document id.
            db.collection("PremiumUsers/${user?.email}/subscribedSubjects")
                    .get()
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            for (document in task.result) {
                                mySubjects.add(document.id)
                                subList.add(mySubModel(document.id))
                            }
                            if (subList.size >= 2)
                                binding.addButton.visibility = View.GONE
                            val editor = pref.edit()
                            editor.putStringSet("MySubjects", mySubjects)
                            editor.commit()
                            // With no subscriptions, both add buttons are forced visible,
                            // overriding nothing set earlier on this path.
                            if (mySubjects.size == 0) {
                                binding.addButton.visibility = View.VISIBLE
                                binding.addButton1.visibility = View.VISIBLE
                            } else {
                                if (mySubjects.contains("0.Paper 1") || mySubjects.contains("0.Paper 01-Hindi Version")) {
                                    binding.addButton1.visibility = View.GONE
                                }
                            }
                            db.collection("Subjects")
                                    .get()
                                    .addOnCompleteListener { subTask ->
                                        if (subTask.isSuccessful) {
                                            for (subDoc in subTask.result) {
                                                mySubjectMap[subDoc.id] = subDoc.getString("icon")!!
                                            }
                                            binding.myPapers.visibility = View.VISIBLE
                                            getTimer()
                                            setUpRecyclerView()
                                        }
                                    }
                        }
                    }
        }
        // Runs right after the queries are started, before their callbacks complete, so the
        // shimmer is hidden straight away.
        enableShimmer(false)
        binding.addButton1.setOnClickListener {
            Paper1Dialog(requireContext()) {
                // The dialog's callback value is treated as the paper's subject id and cast to
                // String.
                val subject = it as String
                DatabaseInterface().addSubjectToUser(subject) { added ->
                    if (!added) {
                        requireContext().shortToast("Paper could not be added")
                        return@addSubjectToUser
                    }
                    requireContext().shortToast("Paper has been added!")
                    // The cache is only updated when a set already exists; otherwise the next
                    // initialize fetches from Firestore.
                    val storedSubjects = pref.getStringSet("MySubjects", null)
                    if (storedSubjects != null) {
                        val editor = pref.edit()
                        // The set returned by SharedPreferences must not be modified, so work on a copy
                        val subjectsList = HashSet<String>(storedSubjects)
                        subjectsList.add(subject)
                        editor.putStringSet("MySubjects", subjectsList)
                        editor.commit()
                    }
                    // Rebuilds the list from the updated cache instead of querying
                    // subscribedSubjects again; with nothing cached it queries subscribedSubjects,
                    // which now holds the new paper.
                    initialize()
                }

            }.show()
        }
    }

    /**
     * Reads Misc/Data and either shows the countdown or hides the timer layout. Both "showTimer"
     * and, when it is true, "timerDate" must exist, or the !! throws. For example, a timerDate
     * 60,000 ms ahead starts the countdown at 60000, and a past date gives a negative value.
     */
    private fun getTimer() {
        db.collection("Misc").document("Data")
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        if (task.result.getBoolean("showTimer")!!) {
                            binding.timerLayout.visibility = View.VISIBLE
                            val time = task.result.getDate("timerDate")
                            binding.countdownTitle.text = task.result.getString("countdownTitle")
                            val millisLeft = time!!.time - System.currentTimeMillis()
                            binding.countDownView.start(millisLeft)
                        } else {
                            binding.timerLayout.visibility = View.GONE
                        }
                    }
                }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
                LandingFragment().apply {
                    arguments = Bundle()
                }
    }

    /**
     * Builds a new adapter over the current subList and mySubjectMap each time it is called. It
     * also hides the shimmer shown by onResume or initialize.
     */
    private fun setUpRecyclerView() {
        enableShimmer(false)
        val listener = RecyclerViewClickListener { _, position: Int, _ ->
            val intent = Intent(activity, Papers::class.java)
            // The clicked row's subName is passed to the Papers activity under the "SubjectName"
            // extra.
            intent.putExtra("SubjectName", subList[position].subName)
            startActivity(intent)
        }
        binding.myPapers.apply {
            layoutManager = LinearLayoutManager(activity)
            isNestedScrollingEnabled = false
            itemAnimator = DefaultItemAnimator()
            adapter = mySubjectsAdapter(subList, listener, mySubjectMap)
        }
    }

}
