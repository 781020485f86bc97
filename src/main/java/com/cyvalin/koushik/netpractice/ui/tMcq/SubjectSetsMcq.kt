/*
 * Activity that lists a subject's question sets and their progress. onCreate starts three
 * Firestore/DatabaseInterface reads: subject totals, days left, and per-set MCQ counts and
 * languages. The last two each call doneLoading, which after both arrive calls
 * setRecyclerListener, then getPaperList and finally setRecyclerView. The first paper is shown in
 * its own card and the rest in a RecyclerView. A click on a set opens a stored attempt, downloads
 * the paper JSON and opens the instructions screen, or sends the user to checkout. Progress is the
 * share of sets marked completed in shared preferences, out of the subject's totalTest.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.cyvalin.koushik.netpractice.AppRater
import com.cyvalin.koushik.netpractice.DatabaseInterface
import com.cyvalin.koushik.netpractice.Interfaces.MultipleViewClickListener
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.SubscribeToSubject2
import com.cyvalin.koushik.netpractice.checkout.CheckoutActivity
import com.cyvalin.koushik.netpractice.databinding.ActivityTestMcqPapersBinding
import com.cyvalin.koushik.netpractice.databinding.ContentTestMcqBinding
import com.cyvalin.koushik.netpractice.paperModel
import com.cyvalin.koushik.netpractice.subjectPapersAdapter
import com.cyvalin.koushik.netpractice.ui.HomeViewAttemptActivity
import com.cyvalin.koushik.netpractice.util.Common
import com.cyvalin.koushik.netpractice.util.Config
import com.cyvalin.koushik.netpractice.util.Storage
import com.cyvalin.koushik.netpractice.util.extension.openActivity
import com.cyvalin.koushik.netpractice.util.extension.shortToast
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import java.net.URLEncoder

class SubjectSetsMcq : AppCompatActivity() {
    private lateinit var binding: ActivityTestMcqPapersBinding
    lateinit var iBinding: ContentTestMcqBinding

    private lateinit var adapter: subjectPapersAdapter

    private lateinit var db: FirebaseFirestore
    private lateinit var user: FirebaseUser
    private lateinit var pref:SharedPreferences
    private lateinit var edit:SharedPreferences.Editor

    lateinit var subjectName:String
    /**
     * Null until getPaperList runs. After setRecyclerView it no longer holds the first paper, so
     * adapter positions index straight into it.
     */
    private var paperList: MutableList<paperModel>? = null
    /**
     * Language labels per set. doneLoading moves index 0 to the first-set card, so the adapter
     * gets labels starting at the second set.
     */
    private var setLang:MutableList<String>? = null
    /**
     * MCQ counts per set. Index 0 is removed the same way as in setLang.
     */
    private var setMcqs:MutableList<String>? = null

    private var isPaper1Completed=false
    /**
     * Count of completed sets, used by setProgress. Every path that adds to it must start from a
     * reset or from the initial 0, or sets are counted twice.
     */
    private var completedSet=0.0
    /**
     * Number of finished background loads. doneLoading acts only when this reaches exactly 2.
     */
    private var loadingCount=0
    private var totalSet=0.0
    /**
     * A value above 0 opens every set to download and hides the unlock button. At 0 or below, only
     * the named free sets download.
     */
    private var daysLeft=0

    private lateinit var listener: MultipleViewClickListener

    /**
     * Name of the first paper, set in setRecyclerView. It is read by the attempt link and the
     * completion key.
     */
    lateinit var paper1:String
    /**
     * Shared-preferences key for the first paper's completion flag, built from email, subject and
     * paper name.
     */
    private lateinit var key:String
    /**
     * Storage path of the first paper, used by the topOne click.
     */
    private var setPath:String? = null
    /**
     * Name of the stored attempt file for the first paper: subject name plus paper name.
     */
    private var fileName:String? = null
    /**
     * True only when the clicked set's language label names hindi and lists more than one
     * language.
     */
    var isHindi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTestMcqPapersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        iBinding = binding.subjectSetsMcq

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if (!Common.isOnline(this)) {
            shortToast(this,"Please enable wifi or mobile data")
            finish()
        }

        if (intent.hasExtra("subjectName"))
        subjectName = intent.getStringExtra("subjectName")!!
        else {
            shortToast(this,"Incorrect Subject")
            finish()
        }

        // The same preferences and editor are passed to every Config.isSetCompleted call.
        pref = this.applicationContext.getSharedPreferences("MyPref", MODE_PRIVATE)
        edit = pref.edit()

        db = FirebaseFirestore.getInstance()

        // The user's email keys both the Firestore subscription path and the completion flags.
        user = FirebaseAuth.getInstance().currentUser!!

        // Drops everything up to the first '.', so "3.Physics" shows "Physics". A name without '.'
        // gives indexOf -1 and shows in full.
        iBinding.title.text = subjectName.substring(subjectName.indexOf('.')+1)

        // The file is read under subjectName plus paper1. This link is made visible only once that
        // file is found.
        iBinding.set1Attempt.setOnClickListener {
            val attemptJson = Storage.readFile(this,subjectName+paper1)
            if (attemptJson.length > 0) {
                openActivity(this, HomeViewAttemptActivity::class.java) {
                    putString("subjectName",subjectName)
                    putString("paperName",paper1)
                    putString("paperJson",attemptJson)
                }
            } else shortToast(this,"No Data found")
        }

        iBinding.pph.setOnClickListener {
            // post defers the scroll until the view has been laid out, so fullScroll reaches the
            // real bottom.
            iBinding.scrollView.post { iBinding.scrollView.fullScroll(View.FOCUS_DOWN) }
        }

        // Any menu item click deletes this subject's document under the user's subscribedSubjects
        // and closes the screen. The menu is inflated only when daysLeft is 0 or less.
        binding.toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            db.collection("PremiumUsers").document(user.email!!).collection("subscribedSubjects")
                .document(subjectName).delete()
            finish()
            false}

        binding.floatingActionButton.setOnClickListener {iBinding.scrollView.smoothScrollTo(0,0)}

        iBinding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            // The back-to-top button appears once the view has scrolled more than 100 pixels.
            if (iBinding.scrollView.scrollY>100) binding.floatingActionButton.show() else binding.floatingActionButton.hide()
        }

        iBinding.mainShimmer.startShimmer()
        // Fills lbt, the text that setProgress later parses as the total. If it has not loaded
        // yet, progress shows 0.
        fetchSubjectDetails()
        // getDaysLeft and getSetMcq may finish in either order. doneLoading waits for both.
        getDaysLeft()
        getSetMcq()

        AppRater(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val di = DatabaseInterface()
        var l:Int
        // The menu is inflated inside the callback, after this method has already returned true.
        di.getDaysLeft(subjectName){ v -> l = v as Int
            daysLeft = l
            if (daysLeft <= 0) menuInflater.inflate(R.menu.paper_menu, menu)}
        return true
    }

    override fun onResume() {
        super.onResume()
        // Re-shows the list that was hidden while a paper downloaded.
        if (iBinding.recyclerViewPaper.visibility==View.INVISIBLE) iBinding.recyclerViewPaper.visibility=View.VISIBLE

        if (fileName != null && Storage.isFilePresent(this,fileName!!)) {
            iBinding.set1Attempt.paintFlags = iBinding.set1Attempt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            iBinding.set1Attempt.visibility = View.VISIBLE
        }
        setFreeSetVisibility(true)
        // A non-empty list here means setRecyclerView has run in the same Firestore callback, so
        // adapter and key are set. With a single paper the list is empty after its removal, and
        // this block is skipped.
        if (paperList != null && paperList!!.isNotEmpty()) {
            adapter.notifyDataSetChanged()

            // Recounts from zero: the first set's flag here, then the remaining sets in
            // setCompleteSetNumber.
            completedSet =  0.0
            isPaper1Completed = Config.isSetCompleted(pref, edit, key)
            if (isPaper1Completed) {
                completedSet += 1.0
                iBinding.set1Image.setImageResource(R.drawable.ic_completedset)
                ImageViewCompat.setImageTintList(iBinding.set1Image, ColorStateList.valueOf(resources.getColor(R.color.completed)))
                iBinding.takeRetake1.text = "Retake Test"
                iBinding.takeRetake1.setTextColor(Color.parseColor("#2D9307"))
            }
            setCompleteSetNumber()
            setProgress()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId== android.R.id.home) finish()
        return true
    }

    private fun fetchSubjectDetails() {
        db.collection("Subjects").document(subjectName).get().addOnCompleteListener { task: Task<DocumentSnapshot> ->
            if (task.isSuccessful) {
                val doc = task.result
                // A missing field gives null, which shows as "null". setProgress then treats that
                // total as 0.
                iBinding.lbt.text = doc.getLong("totalTest").toString()
                iBinding.lbm.text = doc.getLong("totalQuestion").toString()
            }
        }
    }

    private fun setRecyclerListener() {
        // The listener must exist before getPaperList, since setRecyclerView hands it to the
        // adapter.
        listener =
            MultipleViewClickListener { _: View?, position: Int, lang:String, isAttempt: Boolean ->
                isHindi = lang.contains("hindi") && lang.contains(",")
                // Position indexes the list after the first paper was removed, matching the
                // adapter rows.
                val paperName = paperList!![position].paperName
                if (isAttempt) {
                    val attemptJson = Storage.readFile(this,subjectName+paperName)
                    if (attemptJson.length > 0) {
                        openActivity(this, HomeViewAttemptActivity::class.java) {
                            putString("subjectName",subjectName)
                            putString("paperName",paperName)
                            putString("paperJson",attemptJson)
                        }
                    } else shortToast(this,"No Data found")
                }
                else if (paperName == "Question Set 01 (Free)" || paperName == "Question Set 1 (Free)" || paperName == "Question Set 01" || daysLeft>0) {
                    // Hides the card and the list while loading. onResume shows them again.
                    setFreeSetVisibility(false)
                    iBinding.progressLoadPaper.visibility = View.VISIBLE
                    iBinding.recyclerViewPaper.visibility=View.INVISIBLE
                    val path = paperList!![position].path
                    if (path!= null && path.isNotEmpty()) {
                        // Strips the bucket prefix and URL-encodes the rest, so "a/b c.json"
                        // becomes "a%2Fb+c.json".
                        val enc = URLEncoder.encode(
                            path.replace("gs://papers-bucket.example/", ""),
                            "UTF-8"
                        )
                        // A new queue is made per click. Both callbacks stop it.
                        val queue = Volley.newRequestQueue(this)
                        val request = StringRequest(
                            Request.Method.GET,
                            "${com.cyvalin.koushik.netpractice.util.constants.FirebaseConstants.FUNCTIONS_URL}readJsonFile?filePath=$enc",
                            Response.Listener { response ->
                                // The queue served this one request; stopping it ends its threads.
                                queue.stop()
                                iBinding.progressLoadPaper.visibility = View.GONE

                                // The instructions screen gets the raw JSON response, a minimum
                                // mark of 0 and the language flag.
                                openActivity(this,TestMcqSetInstruction::class.java) {
                                    putString("subjectName",subjectName)
                                    putString("paperName",paperName)
                                    putInt("minMarks",0)
                                    putString("paperJson",response)
                                    putBoolean("isHindi",isHindi)
                                }

                            }, Response.ErrorListener {
                                queue.stop()
                                // The list comes back so the user can pick again. The first-set
                                // card stays hidden until onResume.
                                iBinding.progressLoadPaper.visibility = View.INVISIBLE
                                iBinding.recyclerViewPaper.visibility=View.VISIBLE
                                shortToast(this,"Server busy")
                            })

                        queue.add(request)
                    } else shortToast(this,"Question set is not available please check after some time")

                }
                else {
                    SubscribeToSubject2.defaultSubject = subjectName
                    openActivity(this, CheckoutActivity::class.java) {
                        putString("subjectName",subjectName)
                    }
                }
            }

        getPaperList()

    }

    fun getEmail() = user.email

    private fun getDaysLeft() {
        val di = DatabaseInterface()
        // The value is cast to Int, then the shared load counter is advanced.
        di.getDaysLeft(subjectName){value -> daysLeft = value as Int
        doneLoading()}
    }

    private fun getSetMcq() {
        val di = DatabaseInterface()
        // A null list leaves setMcqs null and totalSet 0, but doneLoading is still called so the
        // count can reach 2.
        di.getSetTotalMcQ(subjectName){list, lang ->
            if (list != null) { setMcqs = list as MutableList<String>
            totalSet = list.size.toDouble()}
            if (lang != null) setLang = lang as MutableList<String>
            doneLoading()
        }
    }

    // Waits for both the days-left and the set MCQ callbacks before building the list
    private fun doneLoading() {
        // If either callback never fires, the list is never built. A third call does nothing,
        // because the check is for exactly 2.
        loadingCount++
        if (loadingCount==2) {
            if (setMcqs!=null && setMcqs!!.isNotEmpty()) {
                // For example, a first entry of "25" shows "25 MCQs" on the first-set card.
                iBinding.tMcqSet1.text = "${setMcqs!![0]} MCQs"
                setMcqs!!.removeAt(0)
            }
            if (setLang!=null && setLang!!.isNotEmpty()) {
                iBinding.set1LangTest.text = "Available in : ${setLang!![0]}"
                setLang!!.removeAt(0)
            }
            setRecyclerListener()
        }
    }
    private fun setRecyclerView() {
        if (paperList!=null && paperList!!.isNotEmpty()) {
            setFreeSetVisibility(true)

            // The first Firestore document becomes the card. Its id is the paper name.
            paper1 = paperList!![0].paperName!!
            key = Config.getTestMcqKey(user.email, subjectName, paper1)
            isPaper1Completed = Config.isSetCompleted(pref, edit, key)
            fileName = subjectName+paper1
            if (Storage.isFilePresent(this,fileName!!)) {
                iBinding.set1Attempt.paintFlags = iBinding.set1Attempt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                iBinding.set1Attempt.visibility = View.VISIBLE
            }
            if (isPaper1Completed) {
                // No reset happens here. On the first build completedSet is still 0, so the first
                // set is counted once.
                completedSet += 1.0
                iBinding.set1Image.setImageResource(R.drawable.ic_completedset)
                ImageViewCompat.setImageTintList(iBinding.set1Image, ColorStateList.valueOf(resources.getColor(R.color.completed)))
                iBinding.takeRetake1.text = "Retake Test"
                iBinding.takeRetake1.setTextColor(Color.parseColor("#2D9307"))
            }
            setPath = paperList!![0].path
            iBinding.set1Text.text = paper1
            // After this removal the adapter shows only the second and later papers.
            paperList!!.removeAt(0)
        }
        // Adds the completed sets among the remaining papers.
        setCompleteSetNumber()
        if (daysLeft > 0) iBinding.unlockAll.visibility = View.GONE else iBinding.unlockAll.visibility = View.VISIBLE
        adapter = subjectPapersAdapter(this, paperList, listener, daysLeft, subjectName,setMcqs,setLang,false)
        val layoutManager = LinearLayoutManager(applicationContext)
        iBinding.recyclerViewPaper.layoutManager = layoutManager
        iBinding.recyclerViewPaper.itemAnimator = DefaultItemAnimator()
        // Off because the list sits inside the scroll view, which does the scrolling.
        iBinding.recyclerViewPaper.isNestedScrollingEnabled = false
        iBinding.recyclerViewPaper.adapter = adapter

        setProgress()
    }

    private fun setCompleteSetNumber() {
        // Adds to completedSet without resetting it, so callers must reset first when recounting.
        // paperList must already be non-null.
        val email = user.email
        for (paper in paperList!!) {
            val paperKey = Config.getTestMcqKey(email, subjectName, paper.paperName)
            if (Config.isSetCompleted(pref, edit, paperKey)) completedSet += 1.0
        }
    }

    private fun getPaperList() {
        // A fresh list is made per call. Paper names are document ids, and paths come from the
        // "Path" field, in query result order.
        paperList = ArrayList()
        db.collection("Subjects/$subjectName/Papers").get().addOnCompleteListener { task: Task<QuerySnapshot> ->
            if (task.isSuccessful) {
                for (document in task.result) {
                    paperList!!.add(paperModel(document.id,document.getString("Path")))
                }
                // On a failed query the shimmer keeps running and no list is built.
                iBinding.mainShimmer.stopShimmer()
                iBinding.mainShimmer.visibility = View.GONE
                setRecyclerView()
            }
        }
    }

    private fun setProgress() {
        // For example, 3 completed out of a "8" total gives 37.5, which rounds up to 38.0 and
        // shows "38.0 %".
        val total = iBinding.lbt.text.toString()
        // Not yet loaded, or no totalTest on the subject, counts as no sets.
        val totalTests = total.toDoubleOrNull() ?: 0.0
        var per = 0.0
        // A total under 1 leaves 0 and avoids dividing by zero.
        if (totalTests >= 1) per = Math.ceil(completedSet / totalTests * 100)
        iBinding.practiceProgress.setProgressText("$per %")
        iBinding.practiceProgress.setProgress(per.toString().toFloat())
    }

    /**
     * Handles the unlock button and the first-set card. The card download does not check daysLeft.
     */
    fun testPaper1Click(view: View) {
        val id = view.id
        if (id == R.id.unlockAll) {
            setFreeSetVisibility(false)
            SubscribeToSubject2.defaultSubject = subjectName
            openActivity(this, CheckoutActivity::class.java) {
                putString("subjectName",subjectName)
            }
        } else if (view.id==R.id.topOne) {
            // The first set's own language label decides, as a row's label does in the list.
            val lang = iBinding.set1LangTest.text.toString().lowercase()
            isHindi = lang.contains("hindi") && lang.contains(",")
            setFreeSetVisibility(false)
            iBinding.progressLoadPaper.visibility = View.VISIBLE
            iBinding.recyclerViewPaper.visibility=View.INVISIBLE
            if (setPath!=null && setPath!!.isNotEmpty()) {
                // setPath keeps the stripped value. Stripping again on a later click changes
                // nothing.
                setPath = setPath!!.replace("gs://papers-bucket.example/","")
                val enc = URLEncoder.encode(setPath, "UTF-8")
                val queue = Volley.newRequestQueue(this)
                val request = StringRequest(
                    Request.Method.GET,
                    "${com.cyvalin.koushik.netpractice.util.constants.FirebaseConstants.FUNCTIONS_URL}readJsonFile?filePath=$enc",
                    { response ->
                        queue.stop()
                        iBinding.progressLoadPaper.visibility = View.GONE

                        openActivity(this,TestMcqSetInstruction::class.java) {
                            putString("subjectName",subjectName)
                            // The card text was set to paper1 in setRecyclerView.
                            putString("paperName",iBinding.set1Text.text as String)
                            putInt("minMarks",0)
                            putString("paperJson",response)
                            putBoolean("isHindi",isHindi)
                        }

                    }, {
                        queue.stop()
                        iBinding.progressLoadPaper.visibility = View.INVISIBLE
                        iBinding.recyclerViewPaper.visibility=View.VISIBLE
                        shortToast(this,"Server busy")
                    })

                queue.add(request)
            } else shortToast(this,"Question set is not available please check after some time")
        }
    }

    /**
     * Showing the card shows the unlock button only when daysLeft is 0 or less. Hiding removes
     * both.
     */
    private fun setFreeSetVisibility(isVisible:Boolean) {
        if (isVisible) {
            iBinding.set1.visibility = View.VISIBLE
            if (daysLeft<=0) iBinding.unlockAll.visibility = View.VISIBLE
        }
        else {
            iBinding.set1.visibility = View.GONE
            iBinding.unlockAll.visibility = View.GONE
        }
    }
}
