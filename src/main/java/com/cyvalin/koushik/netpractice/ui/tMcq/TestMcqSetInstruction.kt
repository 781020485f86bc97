/*
 * Shows the instruction screen for one question set. It reads the subject, paper, pass mark, paper
 * JSON and language flag from the launching intent. It then fills in the question count, total
 * marks, pass mark and the stored best score, and fades in the text and start button. Tapping
 * start opens ExamActivity with the same extras plus a per-user best-score key, then closes this
 * screen. When isHindi is set, a language dialog comes first, and the choice decides the isHindi
 * value passed on.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.ActivityPreTestBinding
import com.cyvalin.koushik.netpractice.databinding.ContentPreTestBinding
import com.cyvalin.koushik.netpractice.util.ExamQuizParser
import com.cyvalin.koushik.netpractice.util.extension.openActivity
import com.github.ybq.android.spinkit.style.ThreeBounce
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import org.json.JSONObject

class TestMcqSetInstruction : AppCompatActivity() {

    lateinit var subjectName: String
    lateinit var paperName: String
    lateinit var jsonData: String
    var isHindi: Boolean = false
    private lateinit var binding: ActivityPreTestBinding
    private lateinit var iBinding: ContentPreTestBinding

    private var minMarks = 0L

    private lateinit var user : FirebaseUser
    /**
     * Only index 0 is used, as the preselected dialog item; -1 means nothing is checked when the
     * dialog first opens.
     */
    private val checkedItem: MutableList<Int> = mutableListOf(-1, -1)

    private lateinit var pref: SharedPreferences
    private lateinit var edit: SharedPreferences.Editor
    private lateinit var bestKey : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        iBinding =  binding.tMcqIns
        setSupportActionBar(binding.toolbar)

        // The !! makes onCreate throw if any of these string extras is absent; minMarks arrives as
        // an Int and is widened to Long for the "minMarkReq" extra.
        subjectName = intent.getStringExtra("subjectName")!!
        paperName = intent.getStringExtra("paperName")!!
        minMarks = intent.getIntExtra("minMarks", 0).toLong()
        jsonData = intent.getStringExtra("paperJson")!!
        isHindi = intent.getBooleanExtra("isHindi", false)

        val loadingSpinThreebounce = ThreeBounce()

        // A signed-in user is required here; with none, the !! throws.
        user = FirebaseAuth.getInstance().currentUser!!


        // The key joins email, subject and paper with one space before the paper, e.g. email +
        // "Physics" + " Question Set 3", so each user and paper keeps a separate best score.
        bestKey = user.email + subjectName + " " + paperName

        pref = applicationContext.getSharedPreferences("MyPref", MODE_PRIVATE)
        edit = pref.edit()



        val json = JSONObject(jsonData)

        val totalTest = ExamQuizParser.getTotalQuestion(json)

        iBinding.totalQuestions.text = totalTest.toString()
        // Each question counts two marks, so 25 questions show 50 total marks.
        iBinding.totalMarks.text = (totalTest * 2).toString()
        iBinding.minMarks.text = minMarks.toString()


        iBinding.preProgress.indeterminateDrawable = loadingSpinThreebounce

        // The content is hidden while the three views are made fully transparent, then shown again
        // so the fades below start from invisible.
        iBinding.content.visibility = View.GONE

        iBinding.topText.alpha = 0f
        iBinding.botText.alpha = 0f
        iBinding.startTestButton.alpha = 0f
        iBinding.content.visibility = View.VISIBLE

        // The fades are staggered at 250, 650 and 850 ms on the main thread.
        Handler(Looper.getMainLooper())
            .postDelayed({
                iBinding.topText.animate().alpha(1f)
            }, 250)
        Handler(Looper.getMainLooper())
            .postDelayed({
                iBinding.botText.animate().alpha(1f)
            }, 650)
        Handler(Looper.getMainLooper())
            .postDelayed({
                iBinding.startTestButton.animate().alpha(1f)
            }, 850)

        iBinding.best.text = getBest().toString()
        // Green only when the best is strictly above the pass mark, so a best of 20 with minMarks
        // 20 shows red.
        if (getBest() > minMarks) {
            iBinding.best.setTextColor(Color.parseColor("#008B00"))
        } else {
            iBinding.best.setTextColor(Color.parseColor("#D50000"))
        }

        // "Question Set 3" becomes "3"; names without that prefix are shown unchanged.
        iBinding.setNumber.text = paperName.replace("Question Set ", "")

        iBinding.startTestButton.setOnClickListener {
            if (isHindi) {
                showDialog()
            } else {
                openActivity(ExamActivity::class.java){
                    putString("subjectName", subjectName)
                    putString("paperName", paperName)
                    putString("paperJson", jsonData)
                    putBoolean("isHindi", isHindi)
                    putString("bestKey", bestKey)
                    putLong("minMarkReq", minMarks)
                }
                // Finishing removes this screen from the back stack once the exam starts.
                finish()
            }
        }
    }

    private fun showDialog() {
        val builder = AlertDialog.Builder(this)
        val languages = arrayOf("English", "Hindi")
        builder.setIcon(R.drawable.t_48)
        builder.setTitle("Choose Language")
        // Picking an item starts the exam at once; index 0 (English) passes isHindi false, and
        // index 1 passes true.
        builder.setSingleChoiceItems(languages, checkedItem[0]) { dialog, which ->
            checkedItem[0] = which
            dialog.dismiss()
            openActivity(ExamActivity::class.java) {
                putString("subjectName", subjectName)
                putString("paperName", paperName)
                putString("paperJson", jsonData)
                putBoolean("isHindi", which != 0)
                putString("bestKey", bestKey)
                putLong("minMarkReq", minMarks)
            }
            finish()
        }
        // Cancel only closes the dialog, leaving the user on this screen.
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Returns the stored score, or writes 0 with a synchronous commit and returns 0, so the key
     * exists after the first call.
     */
    private fun getBest() : Int {
        if (pref.contains(bestKey)) {
            return pref.getInt(bestKey, 0)
        } else {
            edit.putInt(bestKey, 0)
            edit.commit()
            return 0
        }
    }
}
