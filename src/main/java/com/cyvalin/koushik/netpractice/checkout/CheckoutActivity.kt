/*
 * Runs the subscription checkout screen: a user picks one or two subjects and a validity period,
 * sees the price, and pays through Razorpay. On create it reads the subject name from the intent,
 * sets default radio state, wires listeners, and then loads subject lists, question and test
 * counts, and price settings from Firebase in one coroutine. Prices live in string fields, but the
 * figures shown come from text views: calculateFinalPrice parses the total and discount views into
 * the final-price views, and getFinalPriceBasedOnValidity reads the final price back from
 * whichever one matches the checked radio button. Adding a second subject doubles every total, and
 * removing it restores them and clears the discounts. On payment success each chosen subject is
 * extended by selectedValidityInDays in the background while the screen hands over to
 * MainActivity.
 */
package com.cyvalin.koushik.netpractice.checkout

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cyvalin.koushik.netpractice.Dialogs.PromoDialog
import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.ActivityPick2Binding
import com.cyvalin.koushik.netpractice.MainActivity
import com.cyvalin.koushik.netpractice.util.extension.shortToast
import com.cyvalin.koushik.netpractice.util.firebase.FirebaseUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import com.razorpay.Checkout
import com.razorpay.ExternalWalletListener
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Acts as its own Razorpay result and external-wallet listener, and as the click listener of the
 * result dialog's OK button.
 */
class CheckoutActivity : AppCompatActivity(), PaymentResultWithDataListener, ExternalWalletListener,
    DialogInterface.OnClickListener {

    private lateinit var binding: ActivityPick2Binding
    private lateinit var functions: FirebaseFunctions

    /**
     * Number of days passed to updateSubscribedUntilWithDays for each subject when a payment
     * succeeds.
     */
    var selectedValidityInDays = 0

    /**
     * Question and test counts for each subject; the subject 2 values go back to 0 when the second
     * subject is removed, so totals then reflect subject 1 alone.
     */
    private var totalMcqSubject1 = 0L
    private var totalMcqSubject2 = 0L
    private var totalTestSubject1 = 0L
    private var totalTestSubject2 = 0L

    /**
     * Per-subject prices and discounts, stored as the raw strings from the misc data map and
     * defaulting to "0". updatePrice parses them with toInt, so any value that is not an integer
     * makes it throw NumberFormatException.
     */
    private var month1Price = ""
    private var month3Price = ""
    private var month6Price = ""
    private var year1Price = ""
    private var year2Price = ""
    private var year3Price = ""
    private var month1Discount = ""
    private var month3Discount = ""
    private var month6Discount = ""
    private var year1Discount = ""
    private var year2Discount = ""
    private var year3Discount = ""
    private var yearDiscount = ""
    private var discount = ""
    /**
     * Subject name from the launching intent; used to preselect subject 1 in the spinner.
     */
    var userSelectedSubject = ""
    private var parSubjectDiscount = ""
    /**
     * Shown as the text of the promo-applied label.
     */
    private var promoCode = ""
    /**
     * Razorpay key id given to Checkout in startPayment; it is empty until getFirebaseData has
     * finished.
     */
    private var rzpApiKey = ""

    /**
     * Configured in onCreate with a title and an OK button that calls this activity's onClick.
     */
    private lateinit var alertDialogBuilder: AlertDialog.Builder
    /**
     * Subject 1 choices: the fetched subject IDs that are not in the valid-subjects list, sorted
     * by loadSpinnerData.
     */
    val subjectIDs = mutableListOf<String>()
    /**
     * Copy of subjectIDs with a "SUBJECT 2" header inserted at index 0, so the same subject sits
     * one index higher here than in subjectIDs.
     */
    var subject2IDs = mutableListOf<String>()
    /**
     * Spinner positions, where -1 means nothing is selected. For subject 2, index 0 is the header;
     * -1 also tells the subject 2 listener whether the second subject is being added for the first
     * time.
     */
    var selectedSubject1Index = -1
    var selectedSubject2Index = -1
    val TAG = CheckoutActivity::class.toString()

    /**
     * Sets up the UI and the dialog first, then starts the Firebase load. The intent must carry
     * "subjectName", because the !! on it throws otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPick2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        functions = FirebaseFunctions.getInstance()

        // Preloads Razorpay checkout resources ahead of startPayment.
        Checkout.preload(applicationContext)

        // SUBSCRIPTION
        alertDialogBuilder = AlertDialog.Builder(this)
        // Non-modal result dialog; its OK button reports clicks to onClick below.
        alertDialogBuilder.setTitle("Payment Result")
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.setPositiveButton("Ok", this)

        // SUBSCRIPTION
        setSupportActionBar(binding.toolbar)

        // Get intent data
        userSelectedSubject = intent.getStringExtra("subjectName")!!

        // SUBSCRIPTION > Show progress bar and set default price
        showProgressBar()
        // Radio defaults must be set before setupListeners and before the load, because every
        // price getter reads the checked state.
        setupRadioButton()
        setupListeners()

        /*
         * Get subject details and Firebase data
         * */
        getFirebaseData()
    }

    /**
     * Closes both spinner dropdowns when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.checkoutLayout.subject1Spinner.dismiss()
        binding.checkoutLayout.subject2Spinner.dismiss()
    }

    /**
     * Sets the initial validity choice to one year, checked and tinted with the primary colour,
     * and unchecks the others in black. Until the user clicks a radio button, price and days
     * lookups resolve to the one-year values.
     */
    private fun setupRadioButton() {
        // SUBSCRIPTION
        binding.checkoutLayout.rbHalfYear.isChecked = false
        binding.checkoutLayout.rbHalfYear.buttonTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this, R.color.black
            )
        )

        // One year is the only option that starts checked.
        binding.checkoutLayout.rbOneYear.isChecked = true
        binding.checkoutLayout.rbOneYear.buttonTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this, R.color.colorPrimary
            )
        )

        binding.checkoutLayout.rbTwoYear.isChecked = false
        binding.checkoutLayout.rbTwoYear.buttonTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this, R.color.black
            )
        )

        binding.checkoutLayout.rbThreeYear.isChecked = false
        binding.checkoutLayout.rbThreeYear.buttonTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this, R.color.black
            )
        )

        binding.checkoutLayout.rb1m.isChecked = false
        binding.checkoutLayout.rb1m.buttonTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this, R.color.black
            )
        )

        binding.checkoutLayout.rb3m.isChecked = false
        binding.checkoutLayout.rb3m.buttonTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this, R.color.black
            )
        )
    }

    /**
     * Wires every interaction on the screen: validity radios, spinner dismissal, the promo banner,
     * removal of subject 2, the help button, both subject spinners and the pay button.
     */
    private fun setupListeners() {
        // SUBSCRIPTION > helping color change
        val radioButtons = listOf(
            binding.checkoutLayout.rb1m to month1Price,
            binding.checkoutLayout.rb3m to month3Price,
            binding.checkoutLayout.rbHalfYear to month6Price,
            binding.checkoutLayout.rbOneYear to year1Price,
            binding.checkoutLayout.rbTwoYear to year2Price,
            binding.checkoutLayout.rbThreeYear to year3Price
        )
        // The selected radio button is tinted green_tick, not colorPrimary as in setupRadioButton.
        val defaultColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black))
        val selectedColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green_tick))

        // SUBSCRIPTION > setup listeners
        for ((radioButton, price) in radioButtons) {
            // Each click unchecks all the other validity radios and reprices the screen.
            radioButton.setOnClickListener {
                setExclusiveCheck(radioButton, price, radioButtons, selectedColor, defaultColor)
            }
        }

        // SUBSCRIPTION > Dismiss spinners
        binding.checkoutLayout.parent.setOnClickListener {
            // Tapping the background closes any open spinner dropdown.
            binding.checkoutLayout.subject1Spinner.dismiss()
            binding.checkoutLayout.subject2Spinner.dismiss()
        }

        //SUBSCRIPTION > Promo code handling dialog pop
        binding.checkoutLayout.tapHere.setOnClickListener {
            // Fills the discount views for every validity before switching the banners, so the
            // final prices and the pay button already include the discount when the dialog opens.
            addDiscount()
            binding.checkoutLayout.promoBanner.visibility = View.GONE
            binding.checkoutLayout.promoApplied.visibility = View.VISIBLE
            // The dialog receives the discount string for the validity that is currently checked.
            PromoDialog(this, getCurrentDiscountPrice()).show()
        }

        // SUBSCRIPTION > Remove subject button listener
        binding.checkoutLayout.removeSubject.setOnClickListener {
            //Reset values to default
            totalMcqSubject2 = 0
            totalTestSubject2 = 0
            // Moves the spinner back to the "SUBJECT 2" header at index 0; the index is set to -1
            // further down.
            selectedSubject2Index = 0

            binding.checkoutLayout.subject2Spinner.selectItemByIndex(selectedSubject2Index)
            // Discounts are cleared before resetPrice, so the recalculated final prices are the
            // single-subject prices with no discount.
            removeDiscount()
            resetPrice()
            binding.checkoutLayout.promoApplied.visibility = View.GONE
            binding.checkoutLayout.promoBanner.visibility = View.GONE
            binding.checkoutLayout.discountBanner.visibility = View.VISIBLE
            binding.checkoutLayout.sub2DetailsGroup.visibility = View.GONE
            binding.checkoutLayout.removeSubject.visibility = View.GONE
            binding.checkoutLayout.subject2AddText.visibility = View.VISIBLE
            // Back to -1 so that a later pick of subject 2 counts as a fresh addition and doubles
            // the prices again.
            selectedSubject2Index = -1

            // The header count drops back to one subject.
            binding.checkoutLayout.validityHeader.setText(getString(R.string.validity_subjects, 1))
        }

        // SUBSCRIPTION > Payment error whatsapp button
        binding.checkoutLayout.paymentErrWhatsappBtn.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://api.whatsapp.com/send?phone=" + "+910000000000"
                    )
                )
            )
        }

        /*
   * SUBSCRIPTION
   * Subject 1 spinner
   * Data set and Subject name selection
   * */
        binding.checkoutLayout.subject1Spinner.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            if (newIndex == selectedSubject2Index - 1) {
                // Reached when the subject 1 pick matches the current subject 2 pick. subject2IDs
                // is offset by one header slot, so subject 2 index k is subject 1 index k - 1; the
                // spinner is returned to its previous subject 1 position.
                Toast.makeText(this, "Subject is already selected", Toast.LENGTH_SHORT).show()
                binding.checkoutLayout.subject1Spinner.selectItemByIndex(selectedSubject1Index)
            } else {
                // Remembers the pick and loads its counts into the subject 1 fields.
                selectedSubject1Index = newIndex
                getSubjectDetails(newItem.toString(), false)
            }
        }

        // SUBSCRIPTION
        // SUBJECT 2 selection

        binding.checkoutLayout.subject2Spinner.setOnSpinnerItemSelectedListener<String> { oldIndex, oldItem, newIndex, newItem ->
            // SUBSCRIPTION > If subject is selected as first option (SUBJECT 2)
            if (newIndex == 0) {
                // Index 0 is the "SUBJECT 2" header, not a subject.
                Toast.makeText(this, "Please select a subject", Toast.LENGTH_SHORT).show()
            }

            // SUBSCRIPTION > Check if the same subject is in dropdown
            else if (newIndex == selectedSubject1Index + 1) {
                // The same offset as above: subject 1 index i appears at subject 2 index i + 1.
                // Example: with subject 1 at index 2, choosing index 3 here picks the same
                // subject, and the spinner is reset to the header.
                Toast.makeText(this, "Subject is already selected", Toast.LENGTH_SHORT).show()
                binding.checkoutLayout.subject2Spinner.selectItemByIndex(0)
            }

            // SUBSCRIPTION > If subject 2 is selected
            else {
                // Shows the second subject's details and the remove button in place of the add
                // prompt.
                binding.checkoutLayout.sub2DetailsGroup.visibility = View.VISIBLE
                binding.checkoutLayout.removeSubject.visibility = View.VISIBLE
                binding.checkoutLayout.subject2AddText.visibility = View.INVISIBLE

                /*
                * If subject 2 is not selected
                * */
                if (selectedSubject2Index == -1) {
                    // Applies only when moving from one subject to two: the promo banner replaces
                    // the discount banner, and all totals are doubled once. Switching between
                    // second subjects later skips this block, so prices are not doubled again.
                    binding.checkoutLayout.discountBanner.visibility = View.GONE
                    binding.checkoutLayout.promoBanner.visibility = View.VISIBLE
                    updatePrice()
                }

                // Set after the -1 check above, because that check relies on the old value.
                selectedSubject2Index = newIndex

                // Loads the counts into the subject 2 fields; the true flag selects subject 2.
                getSubjectDetails(newItem.toString(), true)

                binding.checkoutLayout.validityHeader.text = getString(R.string.validity_subjects, 2)
            }
        }


        // SUBSCRIPTION > Proceed to pay
        binding.checkoutLayout.proceedToPayBtn.setOnClickListener {
            // Runs registerOrder in a coroutine on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                registerOrder(this@CheckoutActivity)
            }
        }

    }


    // SUBSCRIPTION > Start Razorpay payment
    fun startPayment(amount: Int, subject: String, days: String, orderId: String) {
        // Builds Razorpay options and opens checkout. Razorpay reads amount in the currency's
        // smallest unit, which is paise for INR, and order_id ties the payment to an order that
        // already exists. Any JSON or open error is reported in a long toast and not rethrown.
        val activity: Activity = this
        val co = Checkout()
        co.setKeyID(rzpApiKey)
        co.setImage(R.drawable.logo_alpha)

        try {
            val options = JSONObject()
            options.put("name", "Example Academy")
            options.put("description", subject)
            options.put("currency", "INR")
            options.put("amount", amount)
            options.put("theme.color", "#4caf50")

            val prefill = JSONObject()
            // If no user is signed in, the prefill email is null. The notes line below uses !! and
            // throws, which the catch turns into the error toast.
            prefill.put("email", FirebaseAuth.getInstance().currentUser?.email)
            options.put("prefill", prefill)
            // Set up notes
            options.put("notes.email", FirebaseAuth.getInstance().currentUser!!.email)
            options.put("notes.subject", subject)

            val readonly = JSONObject()
            val notes = JSONObject()
            readonly.put("email", "true")
            readonly.put("contact", "false")
            notes.put("validity", days)
            // Email is sent as read-only and contact as editable, both as the strings "true" and
            // "false".
            options.put("readonly", readonly)

            options.put("notes", notes)
            options.put("order_id", orderId)

            // Open Razorpay checkout
            co.open(activity, options)
        } catch (e: Exception) {
            // Shows the error to the user and prints the stack trace; startPayment returns without
            // rethrowing.
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }

    }

    //SUBSCRIPTION
    private fun setExclusiveCheck(
        selected: RadioButton,
        price: String,
        allButtons: List<Pair<RadioButton, String>>,
        selectedColor: ColorStateList,
        defaultColor: ColorStateList
    ) {
        // Only one radio in the group stays checked and tinted, because each button is compared
        // with the clicked one.
        allButtons.forEach { (radioButton, _) ->
            val isSelected = radioButton == selected
            radioButton.isChecked = isSelected
            radioButton.buttonTintList = if (isSelected) selectedColor else defaultColor
        }
        // Refreshes the subject price labels and the pay button for the new validity.
        updateFinalPrice()
    }

    /*
* Get Firebase database data
* */

    private fun getFirebaseData() {
        // Starts the four fetches with async and then awaits all of them, so processing starts
        // only after every result is in. The block runs on the main thread and can update views
        // directly.
        CoroutineScope(Dispatchers.Main).launch {
            // Fetch data asynchronously and wait for results
            val subjectsDeferred = async { fetchSubjectsDeferred() }
            val validSubjectsDeferred = async { fetchValidSubjectsDeferred() }
            val subjectDataDeferred = async {fetchSubjectDataDeferred(this@CheckoutActivity) }
            val miscDataDeferred = async { fetchMiscDataDeferred() }

            // Await and use the data
            val subjects = subjectsDeferred.await()
            // The awaits follow start order; a failure in any fetch reaches the first await that
            // comes to it.
            val validSubjects = validSubjectsDeferred.await()
            val subjectData = subjectDataDeferred.await()
            val miscData = miscDataDeferred.await()

            /*
    * Get main subject mcq details
    * */
            if (subjects.isNotEmpty()) {
                // A subject is offered only when its ID is not in validSubjects.
                for (document in subjects) {
                    // Example: subjects A, B and C with validSubjects holding B leaves subjectIDs
                    // holding A and C.
                    if (!validSubjects.contains(document.id)) {
                        subjectIDs.add(document.id)
                        // Process the document
                        println("Document ID: ${document.id}, Data: ${document.data}")
                    }
                }
            } else {
                println("No documents found or an error occurred.")
            }

            if (subjectData != null) {
                println("Subject: $userSelectedSubject")
                println("Total Questions: ${subjectData.totalQuestion}")
                println("Total Tests: ${subjectData.totalTest}")

                // If subjectData is null, the subject 1 counts stay at 0.
                totalMcqSubject1 = subjectData.totalQuestion
                totalTestSubject1 = subjectData.totalTest
            } else {
                println("No data found for subject: $userSelectedSubject")
            }

            // Process miscData
            month1Price = miscData["m1Price"] ?: "0"
            // Every missing key falls back to "0", so a price missing from the map shows as zero
            // instead of failing on parse.
            month3Price = miscData["m3Price"] ?: "0"
            month6Price = miscData["m6Price"] ?: "0"
            year1Price = miscData["m12Price"] ?: "0"
            year2Price = miscData["y2Price"] ?: "0"
            year3Price = miscData["y3Price"] ?: "0"
            month1Discount = miscData["m1PriceDiscount"] ?: "0"
            month3Discount = miscData["m3PriceDiscount"] ?: "0"
            month6Discount = miscData["m6PriceDiscount"] ?: "0"
            year1Discount = miscData["m12PriceDiscount"] ?: "0"
            year2Discount = miscData["y2PriceDiscount"] ?: "0"
            year3Discount = miscData["y3PriceDiscount"] ?: "0"
            parSubjectDiscount = miscData["perSubjectFor2"] ?: "0"
            discount = miscData["discount"] ?: "0"
            yearDiscount = miscData["yearDiscount"] ?: "0"
            promoCode = miscData["promoCode"] ?: "0"
            rzpApiKey = miscData["rzpApiKey"] ?: "0"

            // The order matters: spinners need subjectIDs and promoCode, initialPriceSetup fills
            // the total views that calculateFinalPrice parses, and the pay button text is read
            // from the final-price views set here.
            loadSpinnerData()
            initialPriceSetup()
            updateSubject1Details()
            calculateTotalTestsAndMcqs()

            // Button text built from the final-price view of the checked validity.
            binding.checkoutLayout.proceedToPayBtn.text =
                "PROCEED TO PAY Rs. ${getFinalPriceBasedOnValidity()}"
            binding.checkoutLayout.validityHeader.text =
                getString(R.string.validity_subjects, 1)

            // Re-enables the pay button; it stays disabled for the whole load.
            hideProgressBar()
        }
    }

    /**
     * Fills both spinners and preselects the user's subject in the subject 1 spinner.
     */
    private fun loadSpinnerData() {
        // Sorting happens before the copy, so both lists share one order and keep the
        // offset-by-one index mapping.
        subjectIDs.sortBy { it }

        // Copy of subjectIDs with the header added at the front.
        subject2IDs = subjectIDs.toMutableList()
        subject2IDs.add(0, "SUBJECT 2")

        // Preselect the subject the user came in with
        val indexOfMatch = subjectIDs.indexOf(userSelectedSubject)
        // Shows promoCode on the promo label, which stays hidden until the promo banner is tapped.
        binding.checkoutLayout.promoApplied.text = promoCode

        binding.checkoutLayout.subject1Spinner.setItems(subjectIDs)
        // indexOf gives -1 when the user's subject is not in the filtered list.
        binding.checkoutLayout.subject1Spinner.selectItemByIndex(indexOfMatch)

        binding.checkoutLayout.subject2Spinner.setItems(subject2IDs)
    }

    /*
* Get subject details from Firebase
* */
    private fun getSubjectDetails(subjectName: String, isSubjectTwo: Boolean) {
        // Locks the pay button while loading, fetches the subject's counts, and stores them for
        // subject 1 or 2. If the fetch returns null, the old counts are kept. Totals and the pay
        // button are refreshed in every case.
        CoroutineScope(Dispatchers.Main).launch {
            showProgressBar()

            val firebaseUtils = FirebaseUtils()
            val subjectData = firebaseUtils.getSubjectData(subjectName)

            // Null means the subject has no data; the fields are left unchanged.
            if (subjectData != null) {
                println("Subject: $subjectName")
                println("Total Questions: ${subjectData.totalQuestion}")
                println("Total Tests: ${subjectData.totalTest}")

                if (isSubjectTwo) {
                    totalMcqSubject2 = subjectData.totalQuestion
                    totalTestSubject2 = subjectData.totalTest
                    updateSubject2Details()
                } else {
                    totalMcqSubject1 = subjectData.totalQuestion
                    totalTestSubject1 = subjectData.totalTest
                    updateSubject1Details()
                }

            } else {
                println("No data found for subject: $subjectName")
            }

            // Runs even on null so the loader is hidden and the pay button is enabled again.
            calculateTotalTestsAndMcqs()
            updateFinalPrice()
            hideProgressBar()
        }
    }

    /*
* Initial price setup
* */
    private fun initialPriceSetup() {
        // Shows the single-subject price for each validity; month6Price goes into the view with
        // the unsuffixed name.
        binding.checkoutLayout.totalAmount1m.text = month1Price
        binding.checkoutLayout.totalAmount3m.text = month3Price
        binding.checkoutLayout.totalAmount.text = month6Price
        binding.checkoutLayout.totalAmount1y.text = year1Price
        binding.checkoutLayout.totalAmount2y.text = year2Price
        binding.checkoutLayout.totalAmount3y.text = year3Price

        // Turns the new totals and the current discount views into final prices.
        calculateFinalPrice()
    }


    /*
    * Update on additional subject
    * */
    private fun updatePrice() {
        // Doubles every validity's total for two subjects. Example: a month1Price of "199" shows
        // "398". Throws NumberFormatException if a price string is not an integer.
        binding.checkoutLayout.totalAmount1m.text = (month1Price.toInt() * 2).toString()
        binding.checkoutLayout.totalAmount3m.text = (month3Price.toInt() * 2).toString()
        binding.checkoutLayout.totalAmount.text = (month6Price.toInt() * 2).toString()
        binding.checkoutLayout.totalAmount1y.text = (year1Price.toInt() * 2).toString()
        binding.checkoutLayout.totalAmount2y.text = (year2Price.toInt() * 2).toString()
        binding.checkoutLayout.totalAmount3y.text = (year3Price.toInt() * 2).toString()

        calculateFinalPrice()
    }


    /*
* Reset Price
* */
    private fun resetPrice() {
        // Restores the single-subject totals, then recalculates final prices, tests and MCQs, and
        // the pay button text.
        binding.checkoutLayout.totalAmount1m.text = month1Price
        binding.checkoutLayout.totalAmount3m.text = month3Price
        binding.checkoutLayout.totalAmount.text = month6Price
        binding.checkoutLayout.totalAmount1y.text = year1Price
        binding.checkoutLayout.totalAmount2y.text = year2Price
        binding.checkoutLayout.totalAmount3y.text = year3Price

        // This must run after the totals are set, because calculateFinalPrice reads them from the
        // views.
        calculateFinalPrice()
        calculateTotalTestsAndMcqs()
        updateFinalPrice()
    }


    /*
    * Calculate final price and discount
    * */

    private fun calculateFinalPrice() {
        // Each final price is total minus discount, parsed from the views, with the price_399
        // string put in front. Example: a total of "398" and a discount of "50" give that string
        // followed by 348. Every total and discount view must hold integer text, or toInt throws
        // NumberFormatException.
        binding.checkoutLayout.finalPrice1m.text =
            (getString(R.string.price_399) + (binding.checkoutLayout.totalAmount1m.text.toString()
                .toInt() - binding.checkoutLayout.discountAmount1m.text.toString().toInt())).toString()

        binding.checkoutLayout.finalPrice3m.text =
            (getString(R.string.price_399) + (binding.checkoutLayout.totalAmount3m.text.toString()
                .toInt() - binding.checkoutLayout.discountAmount3m.text.toString().toInt())).toString()

        binding.checkoutLayout.finalPrice6m.text =
            (getString(R.string.price_399) + (binding.checkoutLayout.totalAmount.text.toString()
                .toInt() - binding.checkoutLayout.discountAmount.text.toString().toInt())).toString()

        binding.checkoutLayout.finalPrice1y.text =
            (getString(R.string.price_399) + (binding.checkoutLayout.totalAmount1y.text.toString()
                .toInt() - binding.checkoutLayout.discountAmount1Year.text.toString().toInt())).toString()

        binding.checkoutLayout.finalPrice2y.text =
            (getString(R.string.price_399) + (binding.checkoutLayout.totalAmount2y.text.toString()
                .toInt() - binding.checkoutLayout.discountAmount2Year.text.toString().toInt())).toString()

        binding.checkoutLayout.finalPrice3y.text =
            (getString(R.string.price_399) + (binding.checkoutLayout.totalAmount3y.text.toString()
                .toInt() - binding.checkoutLayout.discountAmount3Year.text.toString().toInt())).toString()
    }

    /*
    * Total mcq and test calculation
    * */

    private fun calculateTotalTestsAndMcqs() {
        // Sums the Long counts of both subjects and formats them into the total_tests_50_mcqs_5000
        // resource; subject 2 adds 0 when it is not selected.
        val totalTests = totalTestSubject1 + totalTestSubject2
        val totalMcqs = totalMcqSubject1 + totalMcqSubject2
        binding.checkoutLayout.totalTestAndMcq.text =
            getString(R.string.total_tests_50_mcqs_5000, totalTests, totalMcqs)

    }

    /*
    * Update subject 1 details
    * */
    private fun updateSubject1Details() {
        // Price label for subject 1 at the current validity, plus its counts.
        binding.checkoutLayout.sub1Price.text = "Rs. ${getPriceBasedOnValidity()}"
        binding.checkoutLayout.totalMcqSub1.text = totalMcqSubject1.toString()
        binding.checkoutLayout.totalTestSub1.text = totalTestSubject1.toString()
    }

    /*
    * Update subject 2 details
    * */
    private fun updateSubject2Details() {
        // Same as the subject 1 version, using the subject 2 counts.
        binding.checkoutLayout.sub2Price.text = "Rs. ${getPriceBasedOnValidity()}"
        binding.checkoutLayout.totalMcqSub2.text = totalMcqSubject2.toString()
        binding.checkoutLayout.totalTestSub2.text = totalTestSubject2.toString()
    }

    /*
    * Get subject price
    * based on validity
    * */
    private fun getPriceBasedOnValidity(): String {
        // The first checked radio in this order wins. If none is checked, the three-year price is
        // returned.
        return when {
            binding.checkoutLayout.rb1m.isChecked -> month1Price
            binding.checkoutLayout.rb3m.isChecked -> month3Price
            binding.checkoutLayout.rbHalfYear.isChecked -> month6Price
            binding.checkoutLayout.rbOneYear.isChecked -> year1Price
            binding.checkoutLayout.rbTwoYear.isChecked -> year2Price
            else -> year3Price
        }
    }

    /**
     * Promo discount for the checked validity, following the same order and three-year fallback as
     * the price lookup.
     */
    private fun getCurrentDiscountPrice(): String {
        return when {
            binding.checkoutLayout.rb1m.isChecked -> month1Discount
            binding.checkoutLayout.rb3m.isChecked -> month3Discount
            binding.checkoutLayout.rbHalfYear.isChecked -> month6Discount
            binding.checkoutLayout.rbOneYear.isChecked -> year1Discount
            binding.checkoutLayout.rbTwoYear.isChecked -> year2Discount
            else -> year3Discount
        }
    }


    /*
    * Get final price
    * based on validity
    * selected radio button
    * */
    fun getFinalPriceBasedOnValidity(): String {
        // Reads the final price from the view that calculateFinalPrice filled for the checked
        // validity, so it is only current after that method has run.
        return when {
            binding.checkoutLayout.rb1m.isChecked -> binding.checkoutLayout.finalPrice1m.text.toString()
            binding.checkoutLayout.rb3m.isChecked -> binding.checkoutLayout.finalPrice3m.text.toString()
            binding.checkoutLayout.rbHalfYear.isChecked -> binding.checkoutLayout.finalPrice6m.text.toString()
            binding.checkoutLayout.rbOneYear.isChecked -> binding.checkoutLayout.finalPrice1y.text.toString()
            binding.checkoutLayout.rbTwoYear.isChecked -> binding.checkoutLayout.finalPrice2y.text.toString()
            else -> binding.checkoutLayout.finalPrice3y.text.toString()
        }
    }

    /*
    * Get days based on validity
    * Call this to get days based on validity
    * */
    fun getDaysBasedOnValidity(): Int {
        // Day counts per validity, using the same radio order; three years, or no radio checked,
        // gives 1095.
        return when {
            binding.checkoutLayout.rb1m.isChecked -> 30
            binding.checkoutLayout.rb3m.isChecked -> 90
            binding.checkoutLayout.rbHalfYear.isChecked -> 182
            binding.checkoutLayout.rbOneYear.isChecked -> 365
            binding.checkoutLayout.rbTwoYear.isChecked -> 730
            else -> 1095
        }
    }
    /**
     * String day counts per validity in the same radio order; these values differ from
     * getDaysBasedOnValidity, for example "360" against 365 for one year.
     */
    fun getTotalDaysBasedOnValidity(): String {
        return when {
            binding.checkoutLayout.rb1m.isChecked -> "30"
            binding.checkoutLayout.rb3m.isChecked -> "90"
            binding.checkoutLayout.rbHalfYear.isChecked -> "180"
            binding.checkoutLayout.rbOneYear.isChecked -> "360"
            binding.checkoutLayout.rbTwoYear.isChecked -> "720"
            else -> "1080"
        }
    }

    /*
    * Add promo discount
    * to every validity option
    * */
    private fun addDiscount() {
        // Copies the promo discounts from the misc data into every validity's discount view, then
        // recalculates and refreshes the pay button.
        binding.checkoutLayout.discountAmount1m.text = month1Discount
        binding.checkoutLayout.discountAmount3m.text = month3Discount
        binding.checkoutLayout.discountAmount.text = month6Discount
        binding.checkoutLayout.discountAmount1Year.text = year1Discount
        binding.checkoutLayout.discountAmount2Year.text = year2Discount
        binding.checkoutLayout.discountAmount3Year.text = year3Discount

        // calculateFinalPrice reads the discount views, so it must run after they are set.
        calculateFinalPrice()
        updateFinalPrice()
    }

    /*
    * Remove discount
    * when user remove 2 subject
    * */
    private fun removeDiscount() {
        // Sets every discount view to "0" but does not recalculate; callers must follow it with
        // resetPrice or calculateFinalPrice.
        binding.checkoutLayout.discountAmount1m.text = "0"
        binding.checkoutLayout.discountAmount3m.text = "0"
        binding.checkoutLayout.discountAmount.text = "0"
        binding.checkoutLayout.discountAmount1Year.text = "0"
        binding.checkoutLayout.discountAmount2Year.text = "0"
        binding.checkoutLayout.discountAmount3Year.text = "0"
    }

    /*
    * Update final price
    * Bottom and top price
    * */
    private fun updateFinalPrice() {
        // Both subject labels show the same per-subject price for the chosen validity; the button
        // shows the final price from the views.
        binding.checkoutLayout.sub1Price.text = "Rs. ${getPriceBasedOnValidity()}"
        binding.checkoutLayout.sub2Price.text = "Rs. ${getPriceBasedOnValidity()}"
        binding.checkoutLayout.proceedToPayBtn.text =
            "PROCEED TO PAY Rs. ${getFinalPriceBasedOnValidity()}"
    }

    /*
    * Show progress bar
    * */
    private fun showProgressBar() {
        // Disables paying while a load is running.
        binding.checkoutLayout.proceedToPayBtn.isEnabled = false
        binding.checkoutLayout.checkoutLoader.visibility = View.VISIBLE
    }

    /*
    * Hide progress bar
    * */

    private fun hideProgressBar() {
        // Hidden as INVISIBLE, which keeps its layout space.
        binding.checkoutLayout.checkoutLoader.visibility = View.INVISIBLE
        binding.checkoutLayout.proceedToPayBtn.isEnabled = true
    }

    /*
    * Razorpay payment callback
    * */

    override fun onPaymentSuccess(p0: String?, p1: PaymentData?) {

        // Shows the toast, extends each subscribed subject, and opens MainActivity.
        shortToast("Payment Successful")

        // The updates run in a new IO scope that is not tied to this activity, so they continue
        // after finish() below. Each result is only logged on success or failure.
        CoroutineScope(Dispatchers.IO).launch {

            // Requires a signed-in user with an email and a selectedSubject1Index of 0 or more,
            // because the !! and the list lookup throw otherwise.
            val result1 = FirebaseUtils().updateSubscribedUntilWithDays(
                FirebaseAuth.getInstance().currentUser?.email!!,
                subjectIDs[selectedSubject1Index],
                selectedValidityInDays
            )
            if (result1.isSuccess) {
                println("SubscribedUntil updated successfully 1!")
            }

            result1.onFailure { exception ->
                println("Error updating subscribedUntil: ${exception.message}")
            }

            // Index 0 is the header and -1 means none, so only a value above 0 is a real second
            // subject.
            if (selectedSubject2Index > 0) {
                val result2 = FirebaseUtils().updateSubscribedUntilWithDays(
                    FirebaseAuth.getInstance().currentUser?.email!!,
                    subject2IDs[selectedSubject2Index],
                    selectedValidityInDays
                )
                if (result2.isSuccess) {
                    println("SubscribedUntil updated successfully 2!")
                }

                result2.onFailure { exception ->
                    println("Error updating subscribedUntil: ${exception.message}")
                }
            }

        }

        // Runs straight after the launch, without waiting for the subscription updates.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onPaymentError(p0: Int, p1: String?, p2: PaymentData?) {

        // Maps Razorpay's error codes to user-facing toasts; all other codes get a generic
        // message.
        when (p0) {
            Checkout.PAYMENT_CANCELED -> shortToast("The user canceled the payment.")

            Checkout.TLS_ERROR -> shortToast(
                "The device does not support TLS v1.1 or TLS v1.2."
            )

            Checkout.NETWORK_ERROR -> shortToast(
                "There was a network error, for example, loss of internet connectivity."
            )

            Checkout.INVALID_OPTIONS -> shortToast("An issue with options passed in checkout open")

            else -> shortToast("Some error occurred")
        }
    }

    /*
    * Razorpay external wallet callback
    * */
    override fun onExternalWalletSelected(p0: String?, p1: PaymentData?) {

    }

    /*
    * SUBSCRIPTION
    * */
    override fun onClick(p0: DialogInterface?, p1: Int) {

    }

}
