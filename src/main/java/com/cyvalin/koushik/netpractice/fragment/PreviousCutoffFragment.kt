/*
 * Shows previous cutoff figures as a table chosen through two dependent spinners. When the view is
 * created, the subject names are fetched from the PreviousCutoff collection and fed to the subject
 * spinner. Picking a subject resets the category spinner and the table, then fetches that
 * subject's categories. Picking a category fetches its cutoff rows into cutoffData. generateTable
 * rebuilds the whole table from cutoffData and the filter set whenever either changes, and the
 * category and cutoff fetches drop a result whose subject or category is no longer selected.
 */
package com.cyvalin.koushik.netpractice.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.FragmentPreviousCutoffBinding
import com.cyvalin.koushik.netpractice.util.extension.shortToast
import com.cyvalin.koushik.netpractice.util.firebase.FirebaseUtils
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PreviousCutoffFragment : Fragment() {

    private var _binding: FragmentPreviousCutoffBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because onDestroyView sets the backing
     * field to null; any access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The set of filter column groups shown in the table, starting with JRF only. A set ignores
     * duplicate chip texts, and mutableSetOf keeps insertion order, so column groups appear in the
     * order their chips were checked.
     */
    private val selectedFilters = mutableSetOf("JRF")

    /**
     * Both name lists only grow by appending document ids, so the category list must be cleared
     * before a new subject's categories are added.
     */
    private val cutoffSubjectNames = mutableListOf<String>()
    private val cutoffSubjectCategoriesNames = mutableListOf<String>()
    /**
     * Stale-result checks compare against these two fields, so they must be updated before the
     * fetch that uses them is launched.
     */
    private var selectedSubjectName = ""
    private var selectedCategoryName = ""
    /**
     * Each map is one cutoff record whose keys are looked up by generateTable, for example Year
     * and <FILTER>_CUTOFF.
     */
    private var cutoffData = mutableListOf<Map<String, Any>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPreviousCutoffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress bar stays visible until the subject fetch returns. Launching on
        // Dispatchers.Main posts the coroutine body, so the listeners below are already attached
        // when results arrive.
        showProgressBar()
        getCutoffSubjects()

        setupListeners()
        setupChipListeners()
    }

    private fun getCutoffSubjects() {
        // Results are handled on the main thread, where the lists and views are updated. The view's
        // scope drops a result that comes back after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The fetch suspends here while the main thread stays free. Nothing below runs until
            // it returns.
            val subjectDocuments = async { FirebaseUtils().getAllDocuments("PreviousCutoff") }.await()

            // The spinner and toast code that follows does not repeat this view check.
            if (isAdded && _binding != null) {
                hideProgressBar()
            }

            // Each document id becomes one subject entry. An empty result leaves the spinner unset
            // and only shows a toast.
            if (subjectDocuments.isNotEmpty()) {
                for (document in subjectDocuments) {
                    cutoffSubjectNames.add(document.id)
                    println("Document ID: ${document.id}, Data: ${document.data}")
                }
                loadCutoffSubjectSpinner()
            } else {
                requireContext().shortToast("No Subjects found.")
            }
        }
    }

    private fun loadCutoffSubjectSpinner() {
        // Ensure the spinner is set up with the items
        binding.cutoffSubjectSpinner.setItems(cutoffSubjectNames)
    }

    /**
     * The subject listener drives the category listener: a new subject empties the categories, so
     * a new category can be picked only after getSubjectCategories refills them.
     */
    private fun setupListeners() {
        // Listener for Cutoff Subject Spinner
        binding.cutoffSubjectSpinner.setOnSpinnerItemSelectedListener<CharSequence> { oldIndex, oldItem, newIndex, newItem ->
            if (oldItem.toString() != newItem.toString()) {
                // The subject listener and the category listener each react only when the item
                // text actually changes, so reselecting the same entry triggers no fetch.
                showProgressBar()
                selectedSubjectName = newItem.toString()

                // Clear the category spinner
                binding.cutoffCategorySpinner.clearSelectedItem() // Usually clears the selected item
                // Clearing the backing list before the fetch matters because getSubjectCategories
                // appends to it. Otherwise the previous subject's categories would remain in the
                // list.
                cutoffSubjectCategoriesNames.clear() // Clear the list used for categories
                binding.cutoffCategorySpinner.setItems(cutoffSubjectCategoriesNames) // Reset the items to empty

                // Clear out cutoff data and regenerate the table
                cutoffData.clear()
                // With cutoffData empty, this draws only the two header rows and a footer whose
                // totals are all 0.
                generateTable(selectedFilters)

                getSubjectCategories(selectedSubjectName)
            }
        }


        // Listener for Cutoff Category Spinner
        binding.cutoffCategorySpinner.setOnSpinnerItemSelectedListener<CharSequence> { oldIndex, oldItem, newIndex, newItem ->
            if (oldItem.toString() != newItem.toString()) {
                showProgressBar()
                selectedCategoryName = newItem.toString()
                // Uses the subject stored by the subject listener. The new category is stored
                // first so that the stale check in getCutoffData accepts this fetch.
                getCutoffData(selectedSubjectName, selectedCategoryName)
            }
        }


        // Listener for Parent Layout
        binding.parent.setOnClickListener { dismissSpinner() }
    }

    /**
     * Fetches the category documents of one subject and appends their ids to the category
     * spinner's list.
     */
    private fun getSubjectCategories(subjectName: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // For example, if subject A is chosen and then B before A's categories arrive, A's
            // result returns early and B's fetch fills the list.
            val categoryDocuments =
                async { FirebaseUtils().getCutoffSubjectCategories(subjectName) }.await()
            // The subject was changed again meanwhile; that later fetch fills the list.
            if (subjectName != selectedSubjectName) return@launch

            // Skipped for stale results, so the progress bar stays visible until the latest
            // subject's fetch returns.
            hideProgressBar()

            if (categoryDocuments.isNotEmpty()) {
                for (document in categoryDocuments) {
                    cutoffSubjectCategoriesNames.add(document.id)
                }

                // Update the category spinner with fetched data
                binding.cutoffCategorySpinner.setItems(cutoffSubjectCategoriesNames)

            } else {
                requireContext().shortToast("No Subject Categories found.")
            }
        }
    }

    /**
     * Loads the cutoff rows for one subject and category pair and redraws the table with them.
     */
    private fun getCutoffData(subjectName: String, categoryName: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val fetchedCutoffData = async { FirebaseUtils().fetchCutoffData(subjectName, categoryName) }.await()
            // Rows of a subject or category no longer chosen are dropped.
            if (subjectName != selectedSubjectName || categoryName != selectedCategoryName) return@launch

            hideProgressBar()

            if(fetchedCutoffData.isNotEmpty()) {
                // Replaces the previous rows rather than appending to them. An empty result keeps
                // the old rows and only shows a toast.
                cutoffData = fetchedCutoffData.toMutableList()
                generateTable(selectedFilters)
            } else {
                requireContext().shortToast("No cutoff found or an error occurred.")
            }
        }
    }

    private fun setupChipListeners() {
        // Add listeners to the chips
        val chips = listOf(binding.chipJRF, binding.chipAsstProf, binding.chipPhdOnly)
        // The text of each chip is the filter key itself, so a chip's label must match the prefix
        // of the record keys built in generateTable.
        chips.forEach { chip ->
            chip.setOnCheckedChangeListener { buttonView, isChecked ->
                val filterText = (buttonView as Chip).text.toString()
                if (isChecked) {
                    // After each toggle the table is rebuilt from the stored cutoffData without
                    // any fetch. Unchecking every chip leaves only the YEAR, MONTH and Total
                    // column.
                    selectedFilters.add(filterText)
                } else {
                    selectedFilters.remove(filterText)
                }
                generateTable(selectedFilters)
            }
        }
    }

    /**
     * Rebuilds the table from scratch: one header row, one subheader row, one row per record and
     * one totals row. Each filter adds two columns: CUTOFF and CAND.
     */
    private fun generateTable(filters: Set<String>) {
        binding.cutoffTableLayout.removeAllViews()
        // Holds the sum of CAND values for each filter, which is shown in the footer row.
        var dataCount = mutableMapOf<String, Int>()

        // Running total of candidates per filter
        for(filter in filters){
            dataCount[filter] = 0
        }

        // Create the header row for filter categories (e.g., JRF, Asst Prof, PhD Only)
        val headerRow = TableRow(requireContext())
        headerRow.addView(createHeaderTextView("YEAR",
            ContextCompat.getColor(requireContext(), R.color.curious_blue)))  // Header for the year column
        for (filter in filters) {
            val headerCell = createHeaderTextView(filter)
            val params =
                TableRow.LayoutParams()
            // Each filter header spans its two subcolumns, so the header and subheader rows stay
            // aligned. The first column pairs YEAR above MONTH.
            params.span =
                2 // The cell spans 2 columns to cover both CUTOFF and CAND
            headerCell.layoutParams = params
            headerRow.addView(headerCell)
        }
        binding.cutoffTableLayout.addView(headerRow)

        // Create the subheader row for each subheadings (Month, CUTOFF, CAND)
        val subHeadingRow = TableRow(requireContext())
        subHeadingRow.addView(createSubHeaderTextView("MONTH", ContextCompat.getColor(requireContext(), R.color.curious_blue)))
        for (filter in filters) {
            subHeadingRow.addView(createSubHeaderTextView("CUTOFF"))
            subHeadingRow.addView(createSubHeaderTextView("CAND"))
        }
        binding.cutoffTableLayout.addView(subHeadingRow)

        // One row per cutoff record
        for (cutoff in cutoffData) {
            val row = TableRow(requireContext())
            // A record without Year gets an empty cell, so the columns stay aligned.
            row.addView(createDataTextView(cutoff["Year"]?.toString() ?: ""))

            // CUTOFF and CAND cells for each selected filter
            for (filter in filters) {
                // The filter text becomes the record key: dots turn into underscores, then the
                // text is uppercased. For example, a filter "Ph.D" looks up PH_D_CUTOFF and
                // PH_D_CAND.
                val cutoffKey = "${filter.replace(".", "_").uppercase()}_CUTOFF"
                val candKey = "${filter.replace(".", "_").uppercase()}_CAND"

                // CUTOFF and CAND column
                row.addView(createDataTextView((cutoff[cutoffKey] ?: "-").toString()))
                // A missing key gives the string "null", and text such as "-" fails to parse; both
                // add 0. For example, CAND values 120, "-" and 35 total 155.
                dataCount[filter] = (dataCount[filter] ?: 0) + (cutoff[candKey].toString().toIntOrNull() ?: 0)
                row.addView(createDataTextView((cutoff[candKey] ?: "-").toString()))
            }

            // Add the row to the TableLayout
            binding.cutoffTableLayout.addView(row)
        }

        val footerRow = TableRow(requireContext())
        footerRow.addView(createSubHeaderTextView("Total", ContextCompat.getColor(requireContext(), R.color.punch)))
        for (filter in filters) {
            // The footer leaves the CUTOFF column blank and puts the CAND total beneath the CAND
            // column.
            footerRow.addView(createEmptyDataTextView(""))
            footerRow.addView(createDataTextView("${dataCount[filter]}", ContextCompat.getColor(requireContext(), R.color.curious_blue)))
        }
        binding.cutoffTableLayout.addView(footerRow)
    }

    /**
     * Color.WHITE serves as the "no color" default: a white or omitted background gets the
     * bordered drawable with black text, and any other color fills the cell with white text.
     */
    private fun createHeaderTextView(text: String, backgroundColor: Int = Color.WHITE): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            this.setPadding(16, 16, 16, 16)
            this.gravity = Gravity.CENTER
            this.setTypeface(null, Typeface.BOLD)

            // Apply the background color if provided, otherwise apply the border
            if (backgroundColor != Color.WHITE) {
                setBackgroundColor(backgroundColor)
                setTextColor(Color.WHITE) // Set text color to white if background color is applied
            } else {
                setBackgroundResource(R.drawable.table_cell_border)
                setTextColor(Color.BLACK) // Ensure readability on white background
            }

            // Enable auto-size text (API 26+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }

            // Set initial text size
            textSize = 14f
        }
    }

    /**
     * With the default background, CUTOFF text is blue and any other text, such as CAND, is red.
     * MONTH gets a colored background and is then forced to white text.
     */
    private fun createSubHeaderTextView(text: String, backgroundColor: Int = Color.WHITE): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            maxLines = 1
            this.setPadding(8, 8, 8, 8)
            this.gravity = Gravity.CENTER
            this.setTypeface(null, Typeface.BOLD)

            if (backgroundColor != Color.WHITE) {
                setBackgroundColor(backgroundColor)
                setTextColor(Color.WHITE) // Set text color to white if background color is applied
            } else {
                if(text == "CUTOFF"){
                    setTextColor(Color.BLUE)
                } else {
                    setTextColor(Color.RED)
                }
                setBackgroundResource(R.drawable.table_cell_border)
            }

            // Runs after the color branch, so it overrides whatever text color that branch set for
            // MONTH.
            if(text == "MONTH"){
                setTextColor(Color.WHITE)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }

            textSize = 12f
        }
    }

    /**
     * Same white-as-default rule as the header cells, but the text is not bold and keeps the
     * default text color on the bordered background.
     */
    private fun createDataTextView(text: String, backgroundColor: Int = Color.WHITE): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            maxLines = 1
            this.setPadding(8, 8, 8, 8)
            this.gravity = Gravity.CENTER

            if (backgroundColor != Color.WHITE) {
                setBackgroundColor(backgroundColor)
                setTextColor(Color.WHITE) // Set text color to white if background color is applied
            } else {
                setBackgroundResource(R.drawable.table_cell_border)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }

            textSize = 12f
        }
    }

    /**
     * A footer filler cell using its own empty-border drawable. It has no background-color option.
     */
    private fun createEmptyDataTextView(text: String): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            setPadding(8, 8, 8, 8)
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.table_cell_border_empty)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            }

            textSize = 12f
        }
    }

    private fun showProgressBar() {
        binding.cutoffProgressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.cutoffProgressBar.visibility = View.GONE
    }

    /**
     * Also used by the parent layout's click listener, so tapping outside closes any open
     * dropdown.
     */
    private fun dismissSpinner() {
        binding.cutoffSubjectSpinner.dismiss()
        binding.cutoffCategorySpinner.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is set to null, because dismissSpinner reaches the spinners
        // through the binding.
        dismissSpinner()
        _binding = null
    }
}
