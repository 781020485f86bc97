/*
 * Shows one multiple-choice exam question and records the user's pick for it. newInstance packs
 * the question index, the question and paragraph JSON strings and a language flag into the
 * arguments; onCreate parses them and onViewCreated fills the question, four options and an
 * optional paragraph button through ExamQuizParser. Taps write a letter into the host
 * ExamActivity's userAnswers map under this fragment's index. When the activity's isReviewEnabled
 * is set, reviewMode freezes the options, shows the explanation and colours the correct and the
 * wrongly chosen options. The host must be an ExamActivity and implement
 * OnFragmentInteractionListener.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq.fragment

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.FragmentTestQuestionBasicBinding
import com.cyvalin.koushik.netpractice.testPara
import com.cyvalin.koushik.netpractice.ui.tMcq.ExamActivity
import com.cyvalin.koushik.netpractice.util.ExamQuizParser
import com.cyvalin.koushik.netpractice.util.constants.MyColor
import com.cyvalin.koushik.netpractice.util.extension.openActivity
import com.cyvalin.koushik.netpractice.util.extension.shortToast
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TestMcqBasicFragment : Fragment() {
    /**
     * Throws a NullPointerException if read before onCreateView has stored the inflated binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentTestQuestionBasicBinding? = null

    /**
     * Key into the activity's userAnswers map, so fragments created with the same index share one
     * stored answer.
     */
    private var index = 1
    private var mainObject: JSONObject? = null
    private var paraObject: JSONObject? = null
    private var optionsArray: JSONArray? = null
    /**
     * Assigned only in onViewCreated; reviewMode reads it, so reviewMode can run only after the
     * view exists, which holds for both of its callers.
     */
    private lateinit var explanation: String
    private var mListener: OnFragmentInteractionListener? = null
    var paragraph: String? = null
    private var isHindi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            index = requireArguments().getInt(ARG_INDEX)
            isHindi = requireArguments().getBoolean(ARG_IS_HINDI)
            try {
                // Only JSONException is caught, and its only effect is the toast; the field whose
                // parse failed stays null.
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
    ) = FragmentTestQuestionBasicBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        // Hidden by default and shown further down only when the parser returns a paragraph.
        binding.paraButton.visibility =
            View.GONE
        optionsArray = ExamQuizParser.getOptionArray(mainObject!!, isHindi)
        explanation = ExamQuizParser.getExplanation(mainObject!!, isHindi)
        paragraph = ExamQuizParser.getParagraph(mainObject!!, paraObject!!, isHindi)
        binding.question.text = HtmlCompat.fromHtml(
            ExamQuizParser.getQuestion(mainObject!!, isHindi), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Options are positional: array entries 0 to 3 fill views a to d, matching the letters
        // stored in userAnswers.
        binding.a.text =
            HtmlCompat.fromHtml(ExamQuizParser.getOption(optionsArray!!, 0), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.b.text =
            HtmlCompat.fromHtml(ExamQuizParser.getOption(optionsArray!!, 1), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.c.text =
            HtmlCompat.fromHtml(ExamQuizParser.getOption(optionsArray!!, 2), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.d.text =
            HtmlCompat.fromHtml(ExamQuizParser.getOption(optionsArray!!, 3), HtmlCompat.FROM_HTML_MODE_LEGACY)
        if (paragraph != null) {
            binding.paraButton.visibility =
                View.VISIBLE
        }
        binding.paraButton.setOnClickListener {
            // Passes the paragraph text to the testPara screen under the key "para".
            requireContext().openActivity(testPara::class.java)
            {
                putString("para", paragraph)
            }
        }
        // Outside review mode each tap overwrites the previous answer for this index, so only the
        // last choice is kept.
        if ((activity as ExamActivity?)!!.isReviewEnabled) {
            reviewMode()
        } else {
            binding.a.setOnClickListener {
                (activity as ExamActivity?)!!.userAnswers[index] = "a"
                updateColor(binding.a)
            }
            binding.b.setOnClickListener {
                (activity as ExamActivity?)!!.userAnswers[index] = "b"
                updateColor(binding.b)
            }
            binding.c.setOnClickListener {
                (activity as ExamActivity?)!!.userAnswers[index] = "c"
                updateColor(binding.c)
            }
            binding.d.setOnClickListener {
                (activity as ExamActivity?)!!.userAnswers[index] = "d"
                updateColor(binding.d)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Fails fast at attach time, so the listener calls later never reach a host without
            // the interface.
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
        // Applies review mode again when the fragment returns to the foreground, because review
        // may have been enabled while it was off screen. On the first show it runs after
        // onViewCreated has already applied it; running twice only repeats the same settings.
        if ((activity as ExamActivity?)!!.isReviewEnabled) {
            reviewMode()
        }
    }

    /**
     * Forwards the given uri to the attached listener and does nothing once onDetach has cleared
     * it.
     */
    fun onButtonPressed(uri: Uri?) {
        mListener?.onFragmentInteraction(uri)
    }

    private fun reviewMode() {
        // Empty listeners replace the answer-writing ones, so the stored answer can no longer
        // change during review.
        binding.a.setOnClickListener {}
        binding.b.setOnClickListener {}
        binding.c.setOnClickListener {}
        binding.d.setOnClickListener {}
        // The explanation is compared with this exact text; on a match the explanation view keeps
        // its layout visibility.
        if (explanation != "Explanation not available") {
            // Legacy mode on API 24+, matching the HtmlCompat call on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.exp.text = Html.fromHtml(explanation, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.exp.text =
                    HtmlCompat.fromHtml(explanation, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            binding.exp.visibility = View.VISIBLE
        }
        val correctSelectedView = rightAnswerView
        correctSelectedView?.setBackgroundColor(MyColor.GREEN)
        correctSelectedView?.setCompoundDrawablesWithIntrinsicBounds(
            null, null, ResourcesCompat.getDrawable(
                resources, R.drawable.correct, null
            ), null
        )
        val wrongSelectedView = userSelectedView
        // Red marks only a choice that differs from the correct one. For example, answer "B" with
        // stored "a" gives b green and a red, while stored "b" leaves only b green.
        if (wrongSelectedView != null && wrongSelectedView != correctSelectedView) {
            wrongSelectedView.setBackgroundColor(MyColor.RED)
            wrongSelectedView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(resources, R.drawable.wrong, null),
                null
            )
        }
    }

    /**
     * Resets all four options to white before painting the chosen one orange, so at most one
     * option is orange at a time.
     */
    private fun updateColor(option: TextView) {
        binding.a.setBackgroundColor(MyColor.WHITE)
        binding.b.setBackgroundColor(MyColor.WHITE)
        binding.c.setBackgroundColor(MyColor.WHITE)
        binding.d.setBackgroundColor(MyColor.WHITE)
        option.setBackgroundColor(MyColor.ORANGE)
    }

    /**
     * Maps the stored letter back to its view; any stored value other than "a", "b" or "c" selects
     * d, and no entry gives null.
     */
    private val userSelectedView: TextView?
        get() {
            val map = (activity as ExamActivity?)!!.userAnswers
            return if (map.containsKey(index)) {
                when (map[index] as String) {
                    "a" -> {
                        binding.a
                    }
                    "b" -> {
                        binding.b
                    }
                    "c" -> {
                        binding.c
                    }
                    else -> {
                        binding.d
                    }
                }
            } else null
        }
    /**
     * Takes the first character of the answer in lower case and accepts a letter or a digit. For
     * example, "C" and "3" both give view c. Any other character gives null, and then nothing is
     * marked green.
     */
    private val rightAnswerView: TextView?
        get() {
            val answerChar = Character.toLowerCase(
                ExamQuizParser.getAnswer(
                    mainObject!!
                )[0]
            )
            return when (answerChar) {
                'a', '1' -> {
                    binding.a
                }
                'b', '2' -> {
                    binding.b
                }
                'c', '3' -> {
                    binding.c
                }
                'd', '4' -> {
                    binding.d
                }
                else -> null
            }
        }

    /**
     * Contract that the host activity must fulfil, checked in onAttach.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
    }

    companion object {
        private const val ARG_INDEX = "index"
        private const val ARG_OBJECT = "object"
        private const val ARG_PARA_OBJECT = "paraObject"
        private const val ARG_IS_HINDI = "isHindi"

        /**
         * Stores every value in the arguments Bundle, which onCreate reads back under the same
         * keys.
         */
        @JvmStatic
        fun newInstance(
            index: Int,
            objectStr: String,
            paraObject: String,
            isHindi: Boolean
        ): TestMcqBasicFragment {
            val fragment = TestMcqBasicFragment()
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
