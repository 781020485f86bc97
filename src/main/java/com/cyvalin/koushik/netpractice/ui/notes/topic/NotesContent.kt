/*
 * Shows one study-notes topic in a WebView, loading a URL handed over in the launching intent, and
 * adds controls for bookmarking, marking the topic completed, switching to a second-language URL,
 * resizing text and dark mode. onCreate reads the intent extras, adds a spinner, configures the
 * WebView and loads the page. The WebView client's page-finished callback hides the spinner and
 * shows the bottom bar in the current bookmark and completion state. Bookmark and completion
 * changes go to the local database on the IO dispatcher, keyed by Common.userEmail, subject, unit
 * and topic. Back navigation passes through a confirmation dialog unless the completion button has
 * just cleared showConfirmation.
 */
package com.cyvalin.koushik.netpractice.ui.notes.topic

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.cyvalin.koushik.netpractice.R
import com.cyvalin.koushik.netpractice.databinding.ActivityNotesContentBinding
import com.cyvalin.koushik.netpractice.db.UgcDatabase
import com.cyvalin.koushik.netpractice.util.Common
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotesContent : AppCompatActivity() {
    private lateinit var binding: ActivityNotesContentBinding
    lateinit var db: UgcDatabase
    lateinit var subjectName: String
    private lateinit var subjectLang: String
    lateinit var unitName: String
    lateinit var topicName: String
    private lateinit var contentUrl: String
    /**
     * Null when the intent carries no second-language URL, and in that case the language button is
     * made invisible.
     */
    private var otherContentUrl: String? = null
    private lateinit var progressBar: ProgressBar
    /**
     * False while contentUrl is loaded and true while otherContentUrl is loaded, so each
     * language-button press alternates between the two.
     */
    private var isOtherLanguage = false
    private var isCompleted = false
    /**
     * Starts from the intent extra and is then toggled locally; the page-finished callback and
     * setDarkMode both read it to pick the bookmark icon.
     */
    var isBookmarked = false
    /**
     * Written only by setDarkMode, and read to choose between the white and the dark bookmark-plus
     * icon.
     */
    private var isDarkTheme = false
    private val DIALOG_MESSAGE = "Do you want to go back?"
    /**
     * When true, onBackPressed asks for confirmation first; the finished-yes handler clears it for
     * a single back press, and onBackPressed sets it back to true.
     */
    private var showConfirmation = true


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesContentBinding.inflate(layoutInflater)

        //------------------ AD Code ------------------------
        // Ads initialized
        MobileAds.initialize(this) {}
        val adRequest = AdRequest.Builder().build()
        binding.topicContentAdView.loadAd(adRequest)

        /*-----------------------Ad Code Ends------------------*/

        setContentView(binding.root)

        db = UgcDatabase.getInstance(this)
        // Kotlin's toString() on a null String? returns the text "null", so a missing extra
        // becomes that literal word rather than throwing.
        subjectName = intent.getStringExtra("notes_subject_name").toString()
        subjectLang = intent.getStringExtra("notes_lang").toString()
        unitName = intent.getStringExtra("notes_unit_name").toString()
        topicName = intent.getStringExtra("notes_topic_name").toString()
        contentUrl = intent.getStringExtra("topic_content_url").toString()
        otherContentUrl = intent.getStringExtra("topic_other_content_url")
        isCompleted = intent.getBooleanExtra("notes_completed", false)
        isBookmarked = intent.getBooleanExtra("notes_bookmark", false)

        // Only a toast is shown here; the page load below is still attempted.
        if (!Common.isOnline(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show()
        }

        if (otherContentUrl == null) {
            binding.switchLanguage.visibility = View.INVISIBLE
        } else {
            binding.switchLanguage.visibility = View.VISIBLE
        }

        // A name such as "3.Routing" is shown as "Routing"; only the piece after the first dot is
        // kept, so "1.2.Intro" would show "2".
        binding.selectedTopic.text = if (topicName.contains(".")) {
            topicName.split(".")[1]
        } else {
            topicName
        }


        //-------------- Setting Progress bar---------------------
        setProgressBar()


        //----------------WebView Settings-----------------------
        webViewSettings()
        binding.contentWebView.loadUrl(contentUrl)      //loading the content url

        //------------WebView Client--------------------
        binding.contentWebView.webViewClient = object : WebViewClient() {
            // Runs after every finished load, including each language switch, so the bottom bar
            // stays hidden until the first page finishes and its icons and texts are refreshed on
            // every load.
            override fun onPageFinished(view: WebView, url: String) {
                if (progressBar.visibility == View.VISIBLE) {
                    progressBar.visibility = View.GONE
                }
                binding.bottom.visibility = View.VISIBLE
                if (isBookmarked) {
                    binding.topicBookmark.setImageResource(R.drawable.bookmark_fill_icon)
                } else {
                    binding.topicBookmark.setImageResource(if (isDarkTheme) R.drawable.bookmark_plus_white else R.drawable.bookmark_plus_icon)
                }
                // A topic that arrived already completed gets no yes/no buttons, so it cannot be
                // marked again from this screen.
                if (isCompleted) {
                    binding.finishRead.text = "Already Completed"
                    binding.finishedNo.visibility = View.GONE
                    binding.finishedYes.visibility = View.GONE
                } else {
                    binding.finishRead.text = "Finished Reading?"
                    binding.finishedNo.visibility = View.VISIBLE
                    binding.finishedYes.visibility = View.VISIBLE
                }


            }
        }

        //---------------- Disabling Long Click--------------------
        binding.contentWebView.setOnLongClickListener {
            // Returning true consumes the long press, so the WebView never starts its own
            // long-press handling such as text selection.
            true
        }


        //-----------------Content Features-----------------


        binding.topicBookmark.setOnClickListener {

            // The flag and the icon change first, and the coroutine below then writes the new flag
            // value.
            if (isBookmarked) {
                isBookmarked = false
                if (isDarkTheme) {
                    binding.topicBookmark.setImageResource(R.drawable.bookmark_plus_white)
                } else {
                    binding.topicBookmark.setImageResource(R.drawable.bookmark_plus_icon)
                }

            } else {
                isBookmarked = true
                binding.topicBookmark.setImageResource(R.drawable.bookmark_fill_icon)
            }
            // The write runs off the main thread; if Common.userEmail is null, the !! throws
            // inside this coroutine.
            lifecycleScope.launch(Dispatchers.IO) {
                db.topicDao().updateTopicBookmark(
                    Common.userEmail!!,
                    subjectName,
                    unitName,
                    topicName,
                    isBookmarked
                )
            }
        }

        binding.finishedNo.setOnClickListener {
            Toast.makeText(this, "Going to top", Toast.LENGTH_SHORT).show()
            // The page's own scroll position and the outer scroll container are both reset,
            // because the text can be scrolled in either.
            binding.contentWebView.evaluateJavascript(
                "document.documentElement.scrollTop = 0",
                null
            )
            binding.scrollContent.scrollTo(0,0);



        }

        binding.finishedYes.setOnClickListener {
            Toast.makeText(this, "Marked as completed", Toast.LENGTH_SHORT).show()
            // Stores completed = true for this user, subject, unit and topic, then leaves the
            // screen without the dialog.
            lifecycleScope.launch(Dispatchers.IO) {
                db.topicDao()
                    .updateTopicStatus(Common.userEmail!!, subjectName, unitName, topicName, true)
            }
            // Must be cleared before onBackPressed is called, otherwise the override would show
            // the confirmation dialog instead of leaving.
            showConfirmation = false
            onBackPressed()

        }

        binding.backButton.setOnClickListener {
            // The on-screen back button always asks, whatever showConfirmation holds.
            askConfirmation(DIALOG_MESSAGE)

        }


        //----------------------Setting features Functionality-----------------------

        //-------Enabling or disabling dark mode---------
        binding.switchMode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setDarkMode(true)
            } else {
                setDarkMode(false)
            }

        }

        //-------------Language switcher---------------
        binding.switchLanguage.setOnClickListener {
            // subjectLang must hold two comma-separated names, the first for contentUrl and the
            // second for otherContentUrl; with no comma, index 1 throws.
            if (isOtherLanguage) {
                Toast.makeText(
                    this,
                    "Switching to ${subjectLang.split(",")[0]} Language",
                    Toast.LENGTH_SHORT
                ).show()
                isOtherLanguage = false
                binding.contentWebView.loadUrl(contentUrl)
            } else {
                Toast.makeText(
                    this,
                    "Switching to ${subjectLang.split(",")[1]} Language",
                    Toast.LENGTH_SHORT
                ).show()
                isOtherLanguage = true
                // Reachable with a non-null URL only because the button is hidden whenever
                // otherContentUrl is null.
                binding.contentWebView.loadUrl(otherContentUrl!!)
            }
        }


        //------------Enabling or disabling font change feature----------------
        binding.fontIncrease.setOnClickListener {
            changeTextSize(true)
        }
        binding.fontDecrease.setOnClickListener {
            changeTextSize(false)
        }
    }

    /**
     * Builds a 100 by 100 pixel spinner and centres it in rootContent; onPageFinished is the only
     * place that hides it.
     */
    private fun setProgressBar() {
        //--------------Setting ProgressBar-----------------
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleLarge)
        val params = RelativeLayout.LayoutParams(
            100, 100
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        binding.rootContent.addView(progressBar, params)
        progressBar.visibility = View.VISIBLE
        progressBar.progressTintList = ColorStateList.valueOf(Color.RED);

    }

    /**
     * JavaScript is needed for the scroll-to-top script in the finished-no handler; pinch zoom
     * works without on-screen zoom buttons.
     */
    private fun webViewSettings() {
        binding.contentWebView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
            this.setSupportZoom(true)
            defaultTextEncodingName = "utf-8"
        }
    }

    /**
     * Each press moves the WebView default font size by 2 points, for example 16 to 18 or 16 to
     * 14, with no bounds checked here.
     */
    private fun changeTextSize(fontIncrease: Boolean) {
        val setting = binding.contentWebView.settings

        if (fontIncrease) {
            setting.defaultFontSize = setting.defaultFontSize + 2
        } else {
            setting.defaultFontSize = setting.defaultFontSize - 2
        }
        // These settings are applied again on every press, so after the first font change later
        // loads skip the HTTP cache.
        setting.cacheMode = WebSettings.LOAD_NO_CACHE
        setting.blockNetworkImage = false
        setting.loadsImagesAutomatically = true
        setting.setGeolocationEnabled(false)
        setting.setNeedInitialFocus(false)

    }

    private fun setDarkMode(enable: Boolean) {
        // When FORCE_DARK is unsupported the whole method does nothing, not even updating
        // isDarkTheme, so the switch moves but nothing changes.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {

            if (enable) {
                isDarkTheme = true
                // On API 33 and later, algorithmic darkening is allowed and the compat force-dark
                // calls run only behind their own feature checks; below that, only setForceDark is
                // used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    binding.contentWebView.isForceDarkAllowed=true
                    binding.contentWebView.settings.setAlgorithmicDarkeningAllowed(
                        isDarkTheme
                    )
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(
                            binding.contentWebView.settings,
                            WebSettingsCompat.FORCE_DARK_ON
                        )
                    }
                    // The user-agent-only strategy darkens the page by the WebView's own algorithm
                    // rather than by the page's dark styles.
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                        WebSettingsCompat.setForceDarkStrategy(
                            binding.contentWebView.settings,
                            WebSettingsCompat.DARK_STRATEGY_USER_AGENT_DARKENING_ONLY
                        )
                    }
                } else {
                    WebSettingsCompat.setForceDark(
                        binding.contentWebView.settings,
                        WebSettingsCompat.FORCE_DARK_ON
                    )
                }
                // The activity's own bars and the scroll container are recoloured by hand, because
                // force-dark settings only affect the web content.
                binding.top.setBackgroundColor(Color.parseColor("#121212"))
                binding.bottom.setBackgroundColor(Color.parseColor("#121212"))
                binding.scrollContent.setBackgroundColor(Color.parseColor("#121212"))
                binding.selectedTopic.setTextColor(Color.WHITE)
                binding.selectedTopic.background = ContextCompat.getDrawable(this, R.drawable.corner_white)
                binding.finishRead.setTextColor(Color.WHITE)
                binding.fontIncrease.setImageResource(R.drawable.font_size_increase_icon_white)
                binding.fontDecrease.setImageResource(R.drawable.font_size_decrese_icon_white)
                binding.backButton.setImageResource(R.drawable.back_white)
                // The filled bookmark icon is the same in both themes; only the unfilled one has a
                // white variant.
                if (isBookmarked) {
                    binding.topicBookmark.setImageResource(R.drawable.bookmark_fill_icon)
                } else {
                    binding.topicBookmark.setImageResource(R.drawable.bookmark_plus_white)
                }

            } else {
                isDarkTheme = false
                // From API 33 the two flags that turning it on set are cleared as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    binding.contentWebView.isForceDarkAllowed=false
                    binding.contentWebView.settings.setAlgorithmicDarkeningAllowed(isDarkTheme)
                }
                // Force-dark is switched off on every API level; turning it on set it only through
                // the compat call.
                WebSettingsCompat.setForceDark(
                    binding.contentWebView.settings,
                    WebSettingsCompat.FORCE_DARK_OFF
                )
                binding.top.setBackgroundColor(Color.WHITE)
                binding.bottom.setBackgroundColor(Color.WHITE)
                binding.scrollContent.setBackgroundColor(Color.WHITE)
                binding.selectedTopic.setTextColor(Color.BLACK)
                binding.selectedTopic.background = ContextCompat.getDrawable(this, R.drawable.corner)
                binding.finishRead.setTextColor(Color.BLACK)
                binding.backButton.setImageResource(R.drawable.ic_baseline_arrow_back_24)
                binding.fontIncrease.setImageResource(R.drawable.font_size_increase_icon)
                binding.fontDecrease.setImageResource(R.drawable.font_size_decrease_icon)
                if (isBookmarked) {
                    binding.topicBookmark.setImageResource(R.drawable.bookmark_fill_icon)
                } else {
                    binding.topicBookmark.setImageResource(R.drawable.bookmark_plus_icon)
                }

            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside; only Yes or No closes it.
     */
    private fun askConfirmation(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, which ->
                super.onBackPressed()
            }
            .setNegativeButton("No") { dialog, which ->
                dialog.cancel()
            }

        val alert = builder.create()
        // Title for AlertDialog
        alert.setTitle("Confirmation")
        alert.show()
    }

    /**
     * Routes the system back action through the dialog unless finished-yes has just cleared
     * showConfirmation.
     */
    override fun onBackPressed() {
        if (showConfirmation) {
            askConfirmation(DIALOG_MESSAGE)
        } else {
            // Restored before leaving, so any later back press asks again.
            showConfirmation = true
            super.onBackPressed()
        }
    }
}
