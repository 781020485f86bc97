/*
 * Builds one exam question page from the JSON strings that newInstance puts in the arguments.
 * onCreate parses them, and onViewCreated reads the question, options, explanation, paragraph and
 * optional image through ExamQuizParser in the chosen language. The host ExamActivity picks the
 * mode through isReviewEnabled. In answer mode, a tap stores the option's letter in userAnswers
 * under this page's index; in review mode, reviewMode marks the right option and any wrong pick.
 * The host must also implement OnFragmentInteractionListener, which onAttach checks.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.testPara
import com.cyvalin.koushik.netpractice.ui.tMcq.ExamActivity
import com.cyvalin.koushik.netpractice.util.ExamQuizParser
import com.cyvalin.koushik.netpractice.util.constants.MyColor
import com.cyvalin.koushik.netpractice.util.extension.openActivity
import com.cyvalin.koushik.netpractice.util.extension.shortToast
import com.squareup.picasso.Picasso
import com.zanvent.mathview.MathView
import org.json.JSONException
import org.json.JSONObject

/**
 * Exam page for questions with images or TeX, shown through MathView. It records and reviews
 * answers like TestMcqBasicFragment.
 */
class TestMcqAdvanceFragment : Fragment() {

    /**
     * Key into ExamActivity.userAnswers for this question; replaced from the arguments in
     * onCreate.
     */
    private var index = 1
    /**
     * Both stay null when the arguments are absent or fail to parse; onViewCreated needs both to
     * be non-null.
     */
    private var mainObject: JSONObject? = null
    private var paraObject: JSONObject? = null
    private lateinit var explanation: String
    private var mListener: OnFragmentInteractionListener? = null
    var paragraph: String? = null
    private var isHindi = false

    /**
     * The four lists share one index order, a to d, matching LETTERS, so index i names the same
     * option in each.
     */
    private lateinit var options: List<MathView>
    private lateinit var optionLayouts: List<RelativeLayout>
    private lateinit var optionImages: List<ImageView>
    private lateinit var exp: MathView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            index = requireArguments().getInt(ARG_INDEX)
            isHindi = requireArguments().getBoolean(ARG_IS_HINDI)
            try {
                // A missing string makes !! throw NullPointerException, which this catch for
                // JSONException does not handle; only malformed JSON leads to the toast.
                mainObject = JSONObject(requireArguments().getString(ARG_OBJECT)!!)
                paraObject = JSONObject(requireArguments().getString(ARG_PARA_OBJECT)!!)
            } catch (e: JSONException) {
                requireContext().shortToast("Error Parsing Question paper")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_test_question, container, false)

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        options = listOf<MathView>(
            itemView.findViewById(R.id.a)!!, itemView.findViewById(R.id.b)!!,
            itemView.findViewById(R.id.c)!!, itemView.findViewById(R.id.d)!!
        )
        optionLayouts = listOf<RelativeLayout>(
            itemView.findViewById(R.id.ll1)!!, itemView.findViewById(R.id.ol2)!!,
            itemView.findViewById(R.id.ol3)!!, itemView.findViewById(R.id.ol4)!!
        )
        optionImages = listOf<ImageView>(
            itemView.findViewById(R.id.i1)!!, itemView.findViewById(R.id.i2)!!,
            itemView.findViewById(R.id.i3)!!, itemView.findViewById(R.id.i4)!!
        )
        exp = itemView.findViewById(R.id.exp)!!
        val paraButton = itemView.findViewById<View>(R.id.paraButton)!!
        paraButton.visibility = View.GONE

        val optionsArray = ExamQuizParser.getOptionArray(mainObject!!, isHindi)
        explanation = ExamQuizParser.getExplanation(mainObject!!, isHindi)
        paragraph = ExamQuizParser.getParagraph(mainObject!!, paraObject!!, isHindi)
        itemView.findViewById<MathView>(R.id.question)!!
            .setText(ExamQuizParser.getQuestion(mainObject!!, isHindi))
        for (i in 0..3) options[i].setText(ExamQuizParser.getOption(optionsArray!!, i))

        // The image, when the question has one, goes under the question text.
        val url = ExamQuizParser.getQuestionImageUrl(mainObject!!, isHindi)
        // An empty url adds nothing, so the page shows only text.
        if (url.isNotEmpty()) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER_HORIZONTAL
            val questionImage = ImageView(requireContext())
            questionImage.layoutParams = params
            itemView.findViewById<LinearLayout>(R.id.ql1)!!.addView(questionImage)
            // Picasso loads the image asynchronously into the new view, which keeps its
            // wrap_content size and is centred under the question.
            Picasso.get().load(url).into(questionImage)
        }

        if (paragraph != null) {
            paraButton.visibility = View.VISIBLE
        }
        // The listener is set even while the button is hidden; once shown, it passes the paragraph
        // under the key "para".
        paraButton.setOnClickListener {
            requireContext().openActivity(testPara::class.java)
            {
                putString("para", paragraph)
            }
        }
        // The mode is chosen once here; onResume applies review again if it was turned on later.
        if ((activity as ExamActivity?)!!.isReviewEnabled) {
            reviewMode()
        } else {
            // The MathView takes the touches over its own area, so both it and its row answer.
            for (i in 0..3) {
                // Example: tapping the third row or its MathView stores "c" under index, then
                // updateColor turns that row orange and the other rows white.
                val pick = View.OnClickListener {
                    (activity as ExamActivity?)!!.userAnswers[index] = LETTERS[i]
                    updateColor(optionLayouts[i])
                }
                options[i].setOnClickListener(pick)
                optionLayouts[i].setOnClickListener(pick)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails here on attach, rather than later when
        // onButtonPressed is called.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(
                "$context must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume in review mode, so a page built in answer mode shows the marks once
        // review is on. Repeating it sets the same listeners, text and colours again.
        if ((activity as ExamActivity?)!!.isReviewEnabled) {
            reviewMode()
        }
    }

    fun onButtonPressed(uri: Uri?) {
        mListener?.onFragmentInteraction(uri)
    }

    private fun reviewMode() {
        for (i in 0..3) {
            // Empty listeners replace the answering ones, so taps in review change nothing.
            options[i].setOnClickListener {}
            optionLayouts[i].setOnClickListener {}
        }
        // This string is treated as a marker; any other explanation is set and shown.
        if (explanation != "Explanation not available") {
            exp.setText(explanation)
            exp.visibility = View.VISIBLE
        }
        val right = rightAnswerIndex
        // -1 means the answer's first character was none of a to d or 1 to 4, so no row is marked
        // green.
        if (right >= 0) {
            optionLayouts[right].setBackgroundColor(MyColor.GREEN)
            optionImages[right].setImageResource(R.drawable.correct)
            optionImages[right].visibility = View.VISIBLE
        }
        // No stored answer becomes "", whose indexOf is -1, so nothing is marked red. Example: a
        // right answer "b" gives 1 and a stored "d" gives 3, so row 3 turns red and row 1 green; a
        // stored "b" leaves only the green mark.
        val picked = LETTERS.indexOf((activity as ExamActivity?)!!.userAnswers[index] ?: "")
        if (picked >= 0 && picked != right) {
            optionLayouts[picked].setBackgroundColor(MyColor.RED)
            optionImages[picked].setImageResource(R.drawable.wrong)
            optionImages[picked].visibility = View.VISIBLE
        }
    }

    private fun updateColor(rl: View) {
        for (l in optionLayouts) l.setBackgroundColor(MyColor.WHITE)
        rl.setBackgroundColor(MyColor.ORANGE)
    }

    /**
     * Only the first character of the answer counts, as in TestMcqBasicFragment: a/1 to d/4, or -1.
     */
    private val rightAnswerIndex: Int
        get() = when (Character.toLowerCase(ExamQuizParser.getAnswer(mainObject!!)[0])) {
            'a', '1' -> 0
            'b', '2' -> 1
            'c', '3' -> 2
            'd', '4' -> 3
            else -> -1
        }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
    }

    companion object {
        private const val ARG_INDEX = "index"
        private const val ARG_OBJECT = "object"
        private const val ARG_PARA_OBJECT = "paraObject"
        private const val ARG_IS_HINDI = "isHindi"
        private val LETTERS = listOf("a", "b", "c", "d")

        /**
         * The values go into the arguments Bundle, which the platform keeps across recreation, and
         * onCreate reads them back under the same keys.
         */
        @JvmStatic
        fun newInstance(
            index: Int,
            objectStr: String,
            paraObject: String,
            isHindi: Boolean
        ): TestMcqAdvanceFragment {
            val fragment = TestMcqAdvanceFragment()
            val args = Bundle()
            args.putInt(ARG_INDEX, index)
            args.putString(ARG_OBJECT, objectStr)
            args.putString(ARG_PARA_OBJECT, paraObject)
            args.putBoolean(ARG_IS_HINDI, isHindi)
            fragment.arguments = args
            return fragment
        }
    }
}
