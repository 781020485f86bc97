/*
 * Lets the user pick one of their saved subjects from a dropdown and opens the MCQ sets screen for
 * it. onViewCreated reads the subjects from the "MySubjects" string set in the "MyPref"
 * preferences, fills the spinner and preselects the first one. The spinner listener then keeps
 * selectedSub current, and the proceed button passes it on as "subjectName". With no saved
 * subjects, the spinner shows a single placeholder row and proceed is disabled. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.cyvalin.koushik.netpractice.fragment

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.cyvalin.koushik.netpractice.databinding.FragmentTestMcqBinding
import com.cyvalin.koushik.netpractice.ui.tMcq.SubjectSetsMcq
import com.cyvalin.koushik.netpractice.util.extension.openActivity
import com.skydoves.powerspinner.SpinnerAnimation

class TestMcqFragment : Fragment() {

    private var _binding: FragmentTestMcqBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so the delayed animation checks
     * _binding directly instead.
     */
    private val binding get() = _binding!!

    private lateinit var pref: SharedPreferences
    private lateinit var subList: ArrayList<String>
    /**
     * Assigned only in the non-empty branch or by the spinner listener; when it stays unassigned,
     * proceed is disabled, so the click handler never reads it.
     */
    lateinit var selectedSub: String
    /**
     * Replaced by the stored set below; stays null when nothing has been saved under the key.
     */
    private var subSet: HashSet<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTestMcqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)

        pref = requireContext().applicationContext.getSharedPreferences("MyPref", Context.MODE_PRIVATE)

        binding.paperSpinner.spinnerPopupHeight = 550
        binding.paperSpinner.lifecycleOwner = this.activity as LifecycleOwner
        binding.paperSpinner.spinnerPopupAnimation = SpinnerAnimation.DROPDOWN
        subSet = HashSet<String>()
        subList = ArrayList()

        binding.proceed.setOnClickListener {
            requireContext().openActivity(SubjectSetsMcq::class.java) {
                putString("subjectName", selectedSub)
            }
        }

        binding.testMcqParent.setOnClickListener {
            binding.paperSpinner.dismiss()
        }

        // Starts the intro animation 250 ms after setup: the book image rises 200 px and fades in
        // along with the prompt text, unless the view is gone by then.
        Handler(Looper.getMainLooper()).postDelayed({
            if (_binding == null) return@postDelayed
            binding.bookImage.animate().translationYBy(-200f)
            binding.bookImage.animate().alpha(1f)
            binding.pickText.animate().alpha(1f)
        }, 250)

        // A set has no defined order, so the spinner order and the default first subject follow
        // the stored set's iteration order.
        subSet = pref.getStringSet("MySubjects", null) as HashSet<String>?
        if (subSet != null) subList.addAll(subSet!!)

        // For example, with no saved set, subList stays empty and this branch shrinks the popup to
        // 100 to fit its one placeholder row.
        if (subList.size == 0) {
            var noSubjectStr: MutableList<String> = ArrayList(1)
            noSubjectStr.add("Please add subject")
            binding.paperSpinner.setItems(noSubjectStr)
            binding.paperSpinner.selectItemByIndex(0)
            binding.paperSpinner.spinnerPopupHeight = 100
            Toast.makeText(this.activity, "Please add any subject", Toast.LENGTH_SHORT).show()
            binding.proceed.isEnabled = false
        } else {

            binding.paperSpinner.setItems(subList)
            binding.paperSpinner.selectItemByIndex(0)

            selectedSub = subList[0]

            binding.proceed.isEnabled = true
        }

        // The placeholder row can also be picked here, but proceed stays disabled in that case, so
        // the placeholder text never reaches the next screen.
        binding.paperSpinner.setOnSpinnerItemSelectedListener<String> { _, _, _, newItem ->
            selectedSub = newItem
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the popup before the binding is dropped, so it does not outlive the view it
        // belongs to.
        binding.paperSpinner.dismiss()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            TestMcqFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
