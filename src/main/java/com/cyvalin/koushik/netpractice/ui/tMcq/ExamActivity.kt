/*
 * Runs a timed multiple-choice test over a paper handed in as JSON through the intent, showing one
 * question per ViewPager2 page with numbered tabs. onCreate reads the extras, builds the pager
 * through setUpViewPager (which sets size), picks the duration from size and starts the
 * CountDownTimer. Answers sit in userAnswers, keyed by zero-based page index, and this class only
 * reads entries or removes them. doFinish merges them into the JSON, counts right, wrong and
 * skipped, saves the file through Storage and opens testResult. It also sets isReviewEnabled,
 * which the next onResume uses to switch the screen to answer review.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.cyvalin.koushik.netpractice.Adapters.TestMcqAdapter
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.ActivityTestBinding
import com.cyvalin.koushik.netpractice.databinding.ContentTestBinding
import com.cyvalin.koushik.netpractice.testResult
import com.cyvalin.koushik.netpractice.ui.tMcq.fragment.TestMcqAdvanceFragment
import com.cyvalin.koushik.netpractice.ui.tMcq.fragment.TestMcqBasicFragment
import com.cyvalin.koushik.netpractice.util.Config
import com.cyvalin.koushik.netpractice.util.ExamQuizParser
import com.cyvalin.koushik.netpractice.util.Storage
import com.cyvalin.koushik.netpractice.util.extension.openActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

import java.util.LinkedHashMap
import java.util.Locale

import kotlin.math.min

import org.json.JSONObject

class ExamActivity : AppCompatActivity(), TestMcqBasicFragment.OnFragmentInteractionListener,
    TestMcqAdvanceFragment.OnFragmentInteractionListener {

    private lateinit var adapter: TestMcqAdapter

    private lateinit var timer: CountDownTimer
    /**
     * Set to true by doFinish; onResume then hides the timer and finish controls and goes back to
     * the first page.
     */
    var isReviewEnabled: Boolean = false
    private lateinit var paperName: String
    private lateinit var subjectName: String
    private var position = 0
    private var size = 0
    /**
     * millis is elapsed time in milliseconds, milliLeft is the remaining time from the last tick
     * and is used to restart after a pause, and totalMillis is the full duration.
     */
    private var millis: Long = 0
    private var milliLeft: Long = 0
    private var totalMillis: Long = 0

    private lateinit var finishButton: FrameLayout
    private lateinit var playPause: ImageView
    private lateinit var timeTextView: TextView
    private lateinit var title : TextView
    private lateinit var jsonData: String
    private var isHindi: Boolean = false
    private lateinit var pref:SharedPreferences
    private lateinit var edit:SharedPreferences.Editor
    private lateinit var db:FirebaseFirestore
    private lateinit var completeKey:String
    private lateinit var binding: ActivityTestBinding
    private lateinit var iBinding:ContentTestBinding
    private lateinit var viewPager: ViewPager2
    /**
     * Page index 0..size-1 mapped to the chosen answer; an index with no entry counts as skipped
     * when grading.
     */
    var userAnswers: MutableMap<Int, String> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // All three string extras are required; if one is missing, the !! throws and the activity
        // fails to start.
        jsonData = intent.getStringExtra("paperJson")!!
        subjectName=intent.getStringExtra("subjectName")!!
        paperName=intent.getStringExtra("paperName")!!
        isHindi=intent.getBooleanExtra("isHindi", false)
        iBinding=binding.ctest
        viewPager=iBinding.testPager
        // FLAG_SECURE blocks screenshots and screen recording of the questions.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setSupportActionBar(binding.toolbar)
        // The test_bar layout is added to the toolbar, so the findViewById calls below find the
        // timer, play/pause, finish button and title inside it.
        binding.toolbar.addView(
            layoutInflater.inflate(R.layout.test_bar,null)
        )
        timeTextView=findViewById(R.id.timer)!!
        playPause = findViewById(R.id.playPause)!!
        finishButton=findViewById(R.id.button)!!
        title = findViewById(R.id.title)!!
        pref=applicationContext.getSharedPreferences("MyPref", MODE_PRIVATE)
        edit=pref.edit()
        db=FirebaseFirestore.getInstance()
        // A signed-in user is required; completeKey ties the paper's completion status to the
        // user's email, subject and paper.
        val currentUser= FirebaseAuth.getInstance().currentUser!!
        val email=currentUser.email
        completeKey=Config.getTestMcqKey(email,subjectName,paperName)
        // Swiping is turned off, so pages change only through the buttons and tabs.
        viewPager.isUserInputEnabled = false
        iBinding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.black))
        // This must run before the duration is chosen because it sets size.
        setUpViewPager(jsonData)
        // Test duration in minutes, chosen by the number of questions
        val time = when (size) {
            in Int.MIN_VALUE..30 -> 40
            in 31..50 -> 60
            in 51..75 -> 90
            in 76..100 -> 120
            in 101..120 -> 150
            in 121..150 -> 180
            in 151..175 -> 200
            in 176..200 -> 220
            else -> 110
        }
        // Example: 45 questions falls in 31..50, so 60 minutes, which gives 3,600,000 ms.
        totalMillis = time * 60000L
        startTimer(totalMillis)
        iBinding.next.setOnClickListener {
            val position =viewPager.currentItem+1
            // Stays on the last page. With size 10 and the current item 9, the target would be 10,
            // so it is clamped to 9.
            val current =   if(position>size-1) size-1 else viewPager.currentItem+1
            viewPager.setCurrentItem(current)
        }

        iBinding.left.setOnClickListener {
            val currentPos=viewPager.currentItem
            if(currentPos>=1)
            viewPager.setCurrentItem(currentPos-1)
        }

        iBinding.skip.setOnClickListener {
            val currentPos=viewPager.currentItem
            // Removing the stored answer makes this question count as skipped in doFinish.
            userAnswers.remove(currentPos)
            viewPager.setCurrentItem(min(currentPos+1,size-1))
        }
        playPause.setOnClickListener {
            // The tag holds the state: "pause" means the timer is running and the icon offers
            // pausing.
            if(playPause.tag.toString()=="pause")
            {
                pauseTimer()
                playPause.tag = "play"
                playPause.setImageResource(R.drawable.ic_baseline_play_circle_outline_48)
            }
            else
            {
                resumeTimer()
                playPause.tag = "pause"
                playPause.setImageResource(R.drawable.ic_baseline_pause_circle_outline_48)
            }

        }
        finishButton.setOnClickListener {
            askConfirmation("Do you want to Finish this Test?",true)
        }
    }

    override fun onBackPressed() {
        askConfirmation("Do you want to go back?",false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A timer left running would grade and open the result after the user has gone back.
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (isReviewEnabled) {
            playPause.visibility = View.INVISIBLE
            finishButton.visibility=View.INVISIBLE
            title.text="Test Answers"
            viewPager.setCurrentItem(0)
        }
    }

    private fun startTimer(timeLengthMilli: Long) {
        // Ticks every 1000 ms; each tick updates both the remaining and the elapsed time.
        timer = object : CountDownTimer(timeLengthMilli, 1000) {

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                milliLeft=millisUntilFinished
                // Example: 125000 ms left gives 125 s, which is 2 minutes and 5 seconds, shown as
                // "2:05". Single-digit seconds get a leading zero.
                val secondsLeft: Int = millisUntilFinished.toInt() / 1000
                val minutesLeft: Int = secondsLeft / 60
                val seconds = secondsLeft % 60
                // Always measured against totalMillis, so after a resume the elapsed time still
                // counts from the test start.
                millis= totalMillis - millisUntilFinished
                timeTextView.text = "$minutesLeft:" + if (("" + seconds).length == 2) seconds.toString() else "0$seconds"
            }

            override fun onFinish() {
                // Grading starts right away. doFinish opens the result screen whatever the user
                // picks in the "Time Up" dialog.
                askConfirmation("Time Up",false)
                doFinish()

            }
        }
        timer.start()
    }

    fun doFinish() {

        // Questions are stored under the keys "1".."size", each with its correct answer under "A".
        val jsonObject: JSONObject = JSONObject(jsonData)
        var right = 0
        var wrong = 0

        for (x in 0 until size) {
            if (userAnswers.containsKey(x)) {
                val questionObj: JSONObject = jsonObject.getJSONObject((x + 1).toString())
                // put returns the same question object, so the remove and put below store it again
                // under the same key with its "UA" field added.
                val answeredQuestion: JSONObject = questionObj.put("UA", userAnswers[x])
                jsonObject.remove((x + 1).toString())
                jsonObject.put("" + (x + 1), answeredQuestion)
                // The comparison ignores case using Locale.ROOT. "A" must be a String or the cast
                // throws.
                if (userAnswers[x]?.lowercase(Locale.ROOT) == (answeredQuestion.get("A") as String).lowercase(Locale.ROOT)) right++ else wrong++
            }
        }

        // Example: with size 10, 6 right and 2 wrong, skip is 2.
        val skip: Int = size - (right + wrong)
        // Example: 754000 ms elapsed gives 754 s, shown as "12:34".
        val minutes = (millis.toInt() / 1000) / 60
        val seconds = (millis.toInt() / 1000) % 60
        // Cancelling stops any further onTick or onFinish, so grading cannot run a second time
        // from the timer.
        timer.cancel()
        iBinding.skip.visibility=View.GONE
        val time =
            "$minutes:" + if (("" + seconds).length == 2) seconds.toString() else "0$seconds"
        isReviewEnabled=true
        jsonObject.put("Score", right)
        jsonObject.put("Wrong", wrong)
        jsonObject.put("Skip", skip)
        jsonObject.put("Time", time)
        jsonObject.put("Userlang",isHindi)

        // Any earlier saved attempt for this subject and paper is replaced by this one.
        if(Storage.isFilePresent(this,subjectName+paperName))
            Storage.deleteFile(this,subjectName+paperName)
        Storage.createFile(this,subjectName+paperName,jsonObject.toString())


        // bestKey and minMarkReq are passed through unchanged from the intent that started this
        // screen; minMarkReq defaults to 0.
        openActivity(testResult::class.java) {
            putString("time", time)
            putInt("score", right)
            putInt("skipped", skip)
            putInt("incorrect", wrong)
            putString("bestKey",intent.getStringExtra("bestKey"))
            putLong("minMarkReq",intent.getLongExtra("minMarkReq",0))
        }
    }

    private fun setUpViewPager(paperData: String) {

        // The adapter is built from the same JSON, while size comes from ExamQuizParser's question
        // count.
        adapter = TestMcqAdapter(this, paperData, isHindi,false)
        viewPager.adapter = adapter
        val json=JSONObject(paperData)
        size = ExamQuizParser.getTotalQuestion(json)

        TabLayoutMediator(iBinding.tabLayout,viewPager
        ) { tab, index ->
            tab.text = "${index + 1}"
        }.attach()

        iBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                position = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun pauseTimer() {
        // CountDownTimer cannot pause, so it is cancelled and resumeTimer builds a new one from
        // milliLeft. The dialog cannot be dismissed without pressing Resume.
        timer.cancel()
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("Click resume to start the test")
            .setCancelable(false)
            .setPositiveButton("Resume") { dialog, _ ->
                resumeTimer()
                playPause.tag="pause"
                playPause.setImageResource(R.drawable.ic_baseline_pause_circle_outline_48)
                dialog.cancel()
            }
        val alert: AlertDialog = builder.create()
        alert.setTitle("Test paused")
        alert.show()

        // Navigation stays off while paused, so questions cannot be browsed off the clock.
        iBinding.next.isEnabled=false
        iBinding.skip.isEnabled=false
        iBinding.left.isEnabled=false
    }

    private fun resumeTimer() {
        // The timer restarts from the remaining time stored at the last tick before the pause.
        startTimer(milliLeft)
        iBinding.next.isEnabled=true
        iBinding.skip.isEnabled=true
        iBinding.left.isEnabled=true
    }

    /**
     * Pressing Yes with isFinish true marks the paper complete and then grades it. Pressing Yes
     * with isFinish false runs the default back handling, which leaves the screen. Pressing No
     * only closes the dialog.
     */
    fun askConfirmation(title:String,isFinish:Boolean) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(title).setCancelable(false)
            .setPositiveButton("Yes") { _, _ ->
                if(isFinish) {
                    Config.setPaperStatus(this.edit, this.completeKey)
                    doFinish()
                }
                else
                    super.onBackPressed()
            }
            .setNegativeButton("No") { dialog, _ -> dialog.cancel() }
        val alert: AlertDialog = builder.create()
        alert.setTitle("Confirmation")
        // Showing a dialog for an activity that is finishing, or has no window, would fail. This
        // can happen when the timer ends during teardown.
        if (!isFinishing && window != null)
            alert.show()
    }

    override fun onFragmentInteraction(uri: Uri?) {
        TODO("Not yet implemented")
    }
}
