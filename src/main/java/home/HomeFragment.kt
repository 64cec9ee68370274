/*
 * Runs the text tab of a translator screen, where the user types, pastes or dictates text, picks
 * the source and target languages, translates, and reopens recent translations from a list.
 * setupViews makes this fragment the click listener of the tab's buttons and observes LiveData on
 * a view model shared with the host activity, so the input text, the result, the paste button and
 * the language labels follow that model's values. A translate click must clear a two-second
 * debounce before TranslateClickAction takes over, and a finished translation comes in through
 * startTranslation and onTranslationAdFinished, which post a TranslationResultAction. Interstitial
 * loading, a countdown dialog and a rating prompt run alongside; the countdown is cancelled in
 * onPause and onStop and started again in onResume. One text-to-speech manager is kept in
 * TtsManager.instance, and onDestroyView shuts it down only while this fragment is still its
 * callback.
 */
package home

import app.translate.LanguageAction as TranslationResultAction
import app.ui.adapters.HomeItemAdapter as RecentAdapter
import app.ui.adapters.HomeItemClickCallback as RecentClickListener
import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.screens.BaseBindingFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.service.ClipboardService
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.recentFragment.RecentFragment
import com.almefen.translator.translate.all.languages.translator.app.databinding.ExitRateDialogBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentHomeBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.RatingDialogBinding
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.clipboard.callbacks.MultiActionClickListener as ViewClickListener
import mainfragment.ads.MainFragmentDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ads2.AdCounterStore
import timers.AdCountDownTimer
import app.ads4.LanguageNames
import app.ads4.AdCoordinator
import helpers.TtsManager
import app.ads4.animateView as animateRotation
import app.ads4.formatDate
import app.ads4.removeParentheses as getLanguageName
import app.ads4.hideActivityKeyboard
import app.ads4.hideKeyboard
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent as logAnalytics
import app.ads4.parseDate
import app.ads4.runIfAttached as postToUiThread
import app.ads4.speakText
import app.ads4.stopSpeaking as stopPronounce
import app.ads3.AdManager as AdsViewModel
import app.clipboard.callbacks.TranslationViewModel as HomeViewModel
import app.clipboard.callbacks.TranslationViewModel as TranslateViewModel
import app.ui.home.HomeDelayedTask as HomeRunnable
import app.ui.home.HomeFocusListener as InputFocusListener
import app.ui.home.HomeFragmentCallback as HomeFragmentCallbacks
import app.ui.home.HomeTouchListener as InputTouchListener
import app.ui.home.DelayedSpotlightStart
import app.ui.home.LoadBookmarkedRecentCoroutine
import app.ui.home.SearchTextWatcher as InputTextWatcher
import app.ui.home.TranslateClickAction
import app.ads3.SettingsViewModel

/**
 * The text tab fragment, which is also the click target of the recent list, the listener for its
 * own views and the AdCoordinator that receives speech start and done events. The companion fields
 * are static, so every instance of this tab and the helper objects that read them see one shared
 * value.
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), RecentClickListener, View.OnClickListener,
    AdCoordinator {
    companion object {
        /**
         * Read and written as a plain static; clearInput sets it to false.
         */
        @JvmField
        var isOpen = false
        /**
         * Set back to false in setupViews on the subscriber path, just before an interstitial is
         * requested.
         */
        @JvmField
        var skipInterstitial: Boolean = false
        /**
         * The recent item most recently opened from the list. clearInput sets it back to null, and
         * the bookmark branch of onClick does nothing while it is null.
         */
        @JvmField
        var selectedRecent: RecentModel? = null
        /** The last (translation, language) result kept for the tab; a new translation clears it. */
        @JvmField
        var cachedResult: Pair<String, String>? = null
    }

    /**
     * Created in setupViews; the voice branch of onClick uses it to turn the stored translator id
     * into the recognizer's language extra.
     */
    var languageNames: LanguageNames? = null
    /**
     * A reference to the shared TtsManager.instance, not a private engine; onDestroyView decides
     * whether to shut that engine down.
     */
    var ttsManager: TtsManager? = null

    /**
     * Kept after showRatingDialog so that the rating view's callback set on it stays reachable.
     */
    var ratingBinding: RatingDialogBinding? = null
    /**
     * The countdown's wait dialog. startCountdown builds a new one only when this is null or when
     * the flag it checks is false.
     */
    var adDialog: AlertDialog? = null
    var recentAdapter: RecentAdapter? = null
    /**
     * Elapsed-realtime milliseconds of the last translate click that got through the debounce;
     * rejected clicks leave it unchanged.
     */
    var lastTranslateClickTime = 0L

    /**
     * Set by onPause and onStop so that onResume knows it is coming back from a pause and may
     * restart the countdown.
     */
    var isPaused = false
    /**
     * When this is true on resume, the input regains focus, the keyboard opens and the text saved
     * in onPause is put back.
     */
    var isReturningFromTranslate = false

    var ratingDialog: AlertDialog? = null
    /**
     * Cleared in onTranslationAdFinished and releaseAdView; the startup coroutine in setupViews
     * only checks it for null to log the outcome.
     */
    var interstitialAdView: Triple<String, String, String>? = null
    var isActive = false

    var countDownTimer: AdCountDownTimer? = null
    /**
     * Koin's viewModel() scopes an instance to this fragment, while sharedViewModel() below scopes
     * one to the activity. translationViewModel and homeViewModel are therefore two separate
     * instances of the same class, and only homeViewModel is shared with other screens.
     */
    val translationViewModel: TranslateViewModel by viewModel()
    val homeViewModel: HomeViewModel by sharedViewModel()
    val settingsViewModel: SettingsViewModel by viewModel()
    val adsViewModel: AdsViewModel by viewModel()

    override fun getBindingInflater(): (LayoutInflater) -> FragmentHomeBinding = FragmentHomeBinding::inflate

    /**
     * Changes from "notPressed" to "inputTxtPronounce" when the input text is spoken.
     */
    var pronounceState = "notPressed"
    /**
     * The language code used to speak the input, and the detected language that the languageNameID
     * chip offers to apply. It defaults to "en" / "English".
     */
    var sourceLanguageCode = "en"
    var sourceLanguageName = "English"
    /** The source language of the last translation (the detected one when the source is "dt"). */
    var currentLanguageCode = ""
    /** The name of the last translation's target language as its label shows it. */
    var detectedOutputLanguage = ""
    /**
     * Minimum gap in milliseconds between accepted translate clicks; the check is in the
     * translateText branch of onClick.
     */
    val clickDebounceMs = 2000

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created; registering later, from a click, throws.
     */
    val speechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        // A cancelled recognizer, or one without an EXTRA_RESULTS list, leaves the input as it is
        // and shows no message.
        if (result.resultCode == Activity.RESULT_OK && data?.hasExtra(RecognizerIntent.EXTRA_RESULTS) == true) {
            val resultList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!resultList.isNullOrEmpty()) {
                // Only the first candidate is used, since the recognizer lists candidates from
                // most to least likely. Setting the text also reaches the TextWatcher added in
                // setupViews.
                binding?.inputText?.setText(resultList[0])
            } else {
                Toast.makeText(context, getString(R.string.recognition_not_found), Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Builds the tab each time its view is created: the adapter, the click listeners, the shared
     * TTS manager, the ad requests, the clipboard service, and the observers bound to
     * viewLifecycleOwner so they stop when the view is destroyed.
     */
    override fun setupViews() {

        Log.d("CHECK_BACK", "viewInitialized Homefragment: ")
        // After binding is initialized:
        recentAdapter = RecentAdapter(this)

        timber.log.Timber.i("HomeFragmentLaunched")
        timber.log.Timber.i("Home Fragment Called")

        // Page index 0 asks the shared model to show the translate popup. Index 1, further down,
        // handles the native ad or the subscriber's interstitial and rating path.
        if (homeViewModel.pageIndex == 0) {
            homeViewModel.showTranslatePopup.value = true
        }

        binding?.cancelTextID?.visibility = View.GONE

        binding?.let { homeBinding ->
            with(homeBinding) {
                // 1 is InputType.TYPE_CLASS_TEXT. setRawInputType changes only the content type
                // and leaves the view's other text settings as they are.
                inputText.setRawInputType(1)
                // Fixed size tells RecyclerView that changes to the adapter's contents do not
                // resize the list view itself, so it can skip a relayout on each update.
                recentRecyclerView.apply {
                    setHasFixedSize(true)
                    adapter = recentAdapter

                }

                fromLanguageLayoutID.setOnClickListener(this@HomeFragment)
                toLanguageLayoutID.setOnClickListener(this@HomeFragment)
                viewAllTextID.setOnClickListener(this@HomeFragment)
                viewAllTextTitle.setOnClickListener(this@HomeFragment)
                pronounceInputText.setOnClickListener(this@HomeFragment)
                cancelTextID.setOnClickListener(this@HomeFragment)
                translateText.setOnClickListener(this@HomeFragment)
                voiceText.setOnClickListener(this@HomeFragment)
                languageExchangeID.setOnClickListener(this@HomeFragment)
                pasteBtinID.setOnClickListener(this@HomeFragment)

                languageNameID.setOnClickListener(this@HomeFragment)
                pronounceInputTxtAnim.setOnClickListener(this@HomeFragment)
            }
            // The first-run tutorial, while the Text tab is the page showing (the pager also makes the
            // pages beside it); its done button and last step store logs_first_time = false.
            if (userVisibleHint) startTutorial()

            languageNames = LanguageNames()
            try {
                val context = context
                if (context != null) {
                    // one shared text-to-speech manager for the app
                    var manager = TtsManager.instance
                    if (manager == null) {
                        manager = TtsManager(context, null, this)
                        TtsManager.instance = manager
                    }
                    ttsManager = manager
                }
            } catch (e: Exception) {
            }

            // Every named size bucket, UNDEFINED included, goes to the same branch, which makes
            // the result text scrollable and posts callback 9. Only a size value outside these
            // constants reaches the throw.
            val screenLayout = resources.configuration.screenLayout
            when (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
                Configuration.SCREENLAYOUT_SIZE_LARGE, Configuration.SCREENLAYOUT_SIZE_NORMAL, Configuration.SCREENLAYOUT_SIZE_SMALL, Configuration.SCREENLAYOUT_SIZE_XLARGE, Configuration.SCREENLAYOUT_SIZE_UNDEFINED -> {
                    homeBinding.translatedText.movementMethod = ScrollingMovementMethod()
                    postToUiThread(HomeFragmentCallbacks(this, 9))
                }
                else -> throw IllegalStateException("Unknown screenLayout: $screenLayout")
            }


            if (homeViewModel.pageIndex == 1) {

                // On page 1 a non-subscriber gets a native ad in rootView. A subscriber gets an
                // interstitial request instead, and showResultViews may open the rating prompt.
                if (!settingsViewModel.isSubscriberUser()) {
                    binding?.rootView?.let {
                        lifecycleScope.launch {
                            adsViewModel.showNativeAd(it)
                        }
                    }
                } else {
                    skipInterstitial = false
                    Log.d("CHECK_INTER", "initView1: ")
                    requestInterstitialAd()
                    showResultViews()
                }
            } else {
                timber.log.Timber.d("pageIndex home_fragment ${homeViewModel.pageIndex}")
                Log.d("CHECK_INTER", "initView2: ")
            }
        }

        // Runs alongside the view setup. requestInterstitialAd returns at once for subscribers,
        // when offline, or when slot 1 or slot 6 already holds an ad; the two-second delay only
        // decides what gets logged.
        lifecycleScope.launch {
            requestInterstitialAd()
            delay(2000)
            if (interstitialAdView != null) {
                Log.d("AdManagerHolder", "home interstitial loaded successfully")
            } else {
                Log.d("AdManagerHolder", "home interstitial not loaded")
            }
        }

        // The flag is set elsewhere and cleared here once the labels are redrawn and updateUI is
        // pushed. refreshLanguages is then called again below whatever its value.
        if (RecentFragment.sNeedsRefresh) {
            refreshLanguages()
            homeViewModel.updateUI.setValue(true)
            RecentFragment.sNeedsRefresh = false
        }

        refreshLanguages()
        Log.d("CHECK_BACK", "setText ")
        // The last recent translations fill the list each time the tab's view is built.
        lifecycleScope.launch { LoadBookmarkedRecentCoroutine(this@HomeFragment)() }

        // The shared model's input text drives the edit field. clearInput and onRecentItemClick
        // write to the model, and this observer copies the value into the view.
        homeViewModel.inputText.observe(viewLifecycleOwner) { text ->
            binding?.inputText?.setText(text)
        }
        homeViewModel.translatedText.observe(viewLifecycleOwner, HomeFragmentCallbacks(this, 6)::invoke)


        // The clipboard service starts only when the setting is on and the service is not already
        // running. getRunningServices is limited to the caller's own services on newer Android,
        // which is enough to find this app's ClipboardService.
        if (settingsViewModel.getServiceSwitchHighDao()) {
            var isServiceRunning = false
            val manager = (activity as Context).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (ClipboardService::class.java.name == service.service.className) {
                    isServiceRunning = true
                    break
                }
            }
            if (!isServiceRunning) {
                val intent = Intent(requireActivity(), ClipboardService::class.java)
                // From Android O on, a service started from the app must go through
                // startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context?.startForegroundService(intent)
                } else {
                    context?.startService(intent)
                }
            }
        }

        // The paste button follows the model's showPaste value, and the paste branch of onClick
        // hides it again after a paste.
        homeViewModel.showPaste.observe(viewLifecycleOwner) { value ->
            value.let {
                if (it) {
                    binding?.pasteBtinID?.visibility = View.VISIBLE
                } else {
                    binding?.pasteBtinID?.visibility = View.GONE
                }
            }

        }

        binding?.inputText?.setOnTouchListener(
            InputTouchListener(this, 0)
        )

        binding?.inputText?.onFocusChangeListener = InputFocusListener(this, 0)

        homeViewModel.pronounceEnabled.observe(viewLifecycleOwner) { value ->
            value?.let { binding?.pronounceInputText?.isEnabled = it }
        }

        // Only true values redraw the labels. onClick and onRecentItemClick push true after they
        // save new languages.
        homeViewModel.updateUI.observe(viewLifecycleOwner) { value ->
            if (value) {
                refreshLanguages()
            }
        }
        homeViewModel.languageSwapped.observe(viewLifecycleOwner) { if (it) refreshLanguages() }

        binding?.translatedText?.setOnClickListener(ViewClickListener(this, 11))

        binding?.inputText?.addTextChangedListener(InputTextWatcher(this))

        // A true value loads a banner into rootView; false is ignored, so a banner that is already
        // shown stays.
        homeViewModel.showBanner.observe(viewLifecycleOwner) { value ->
            if (value) {
                binding?.rootView?.let { adContainer ->
                    lifecycleScope.launch {
                        adsViewModel.showBannerAd(adContainer)
                    }
                }
            }
        }

    }


    /**
     * languages is the (translation, detected source language) pair the translation delivered.
     * onTranslationAdFinished takes (first, text, second), and TranslationResultAction gets the
     * language code, then the text and its translation: with ("hola", "en") the action is built as
     * (this, "en", text, "hola").
     */
    fun startTranslation(text: String, languages: Pair<String, String>) {
        val (first, second) = languages
        // Launched on Main so that callers on any thread can deliver a result while the view
        // changes stay on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            onTranslationAdFinished(first, text, second)
        }
    }

    /**
     * Takes the translation as first, the input as text and the language as second. The ad frame
     * is emptied and the interstitial reference dropped before the result action is posted.
     */
    fun onTranslationAdFinished(first: String, text: String, second: String) {
        binding?.adFrame?.removeAllViews()
        interstitialAdView = null
        postToUiThread(TranslationResultAction(this, second, text, first))
        timber.log.Timber.d("Translation ad not failed")
    }

    /**
     * The TTS manager calls this when speech begins. The change goes through Main because views
     * can only be changed there and speech callbacks may arrive off it.
     */
    override fun onSpeechStart() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.let {
                it.pasteBtinID.isEnabled = false
                it.fromLanguageLayoutID.isEnabled = false
                it.pronounceInputText.isEnabled = false
            }
        }
    }

    /**
     * Turns back on the three controls onSpeechStart turned off and four more, so any of those
     * four that was disabled elsewhere comes back as well.
     */
    override fun onSpeechDone() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.let {
                it.pasteBtinID.isEnabled = true
                it.pronounceInputText.isEnabled = true
                it.fromLanguageLayoutID.isEnabled = true
                it.viewAllTextID.isEnabled = true
                it.viewAllTextTitle.isEnabled = true
                it.voiceText.isEnabled = true
                it.translateText.isEnabled = true
            }
        }
    }

    override fun onSpeechError() {
    }

    /**
     * The shared engine is stopped and shut down, and the singleton cleared, only when
     * textToSpeech exists. Otherwise TtsManager.instance is left set for the next view.
     * A screen that took the engine over since (the result screen) keeps it running.
     */
    override fun onDestroyView() {
        // Releases the adapter with the view, since RecentAdapter holds this fragment as its click
        // callback.
        recentAdapter = null
        val manager = ttsManager
        if (manager != null) {
            val tts = manager.textToSpeech
            // The identity check keeps the engine running when another screen has since become the
            // manager's callback.
            if (tts != null && manager.callback === this) {
                tts.stop()
                tts.shutdown()
                TtsManager.instance = null
            }
        }
        ttsManager = null
        super.onDestroyView()
    }



    override fun onPause() {
        timber.log.Timber.d("HomeFragment is onPause called")
        // Stops the countdown so it cannot finish, and open its ad, while the tab is paused.
        // onResume starts it again from remainingTimeMs.
        countDownTimer?.cancel()
        isPaused = true
        isActive = false
        super.onPause()
        // Runs after super.onPause while the binding is still set. A null binding gives the string
        // "null", because toString is called on a null reference.
        translationViewModel.savedInputText = binding?.inputText?.text.toString()

    }

    override fun onResume() {
        super.onResume()

        Log.e("CHECK_MAIN_TRANSLATE", "isPaused $isPaused ")
        // The countdown comes back only after a pause and only when the flag checked here is set;
        // a first resume never starts it.
        if (isPaused) {
            timber.log.Timber.i("Resuming timer with $remainingTimeMs ms left")

            isPaused = false
            Log.e("CHECK_MAIN_TRANSLATE", "onResume inside: ")
            if (S5.N_2.m) {
                startCountdown(remainingTimeMs)
            }
        }

        Log.e("CHECK_MAIN_TRANSLATE", "onResume: ")
        // Coming back from the translation screen: the input takes focus, the soft keyboard is
        // asked for, and the text saved in onPause is written back.
        if (isReturningFromTranslate) {

            logAnalytics(requireContext(), "translate_back", "from_translate_back_to_edit")
            binding?.let {
                it.inputText.apply {
                    isFocusableInTouchMode = true
                    requestFocus()
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
                isReturningFromTranslate = false
            }
            binding?.inputText?.setText(translationViewModel.savedInputText)
        }

        timber.log.Timber.i("translateInterstitialStatus:: ${adsViewModel.interstitialAds[1] == null}")

        // Callback 0 runs half a second after resume on the main looper. It is posted again on
        // every resume.
        Handler(Looper.getMainLooper()).postDelayed(HomeRunnable(this, 0), 500L)
    }

    override fun onStop() {
        timber.log.Timber.d("HomeFragment is onStop called")
        isPaused = true
        isActive = false
        countDownTimer?.cancel()
        // Stops any speech and puts the static pronounce button back in place of its animation, so
        // the tab does not come back stuck mid-playback.
        stopPronounce()

        if (binding?.pronounceInputTxtAnim?.visibility == View.VISIBLE) {
            binding?.pronounceInputTxtAnim?.visibility = View.GONE
            binding?.pronounceInputText?.visibility = View.VISIBLE
        }
        super.onStop()

    }

    /**
     * Returns the started timer, or null when the host context is not a HomeActivity. In that case
     * no timer or dialog is created and countDownTimer keeps its old value.
     */
    fun startCountdown(millisUntilFinished: Long): CountDownTimer? {
        val isHomeActivity = context is HomeActivity
        return if (isHomeActivity) {
            // Cancels the earlier timer first so that two countdowns never run and both fire
            // callback 3.
            countDownTimer?.cancel()
            if (adDialog == null || !S5.N_2.m) {
                val binding = ExitRateDialogBinding.inflate(LayoutInflater.from(context))
                adDialog = context?.let { com.bumptech.glide.f_2.showWaitDialog(it, binding) }
            }
            // The timer starts with the time it was given; callers pass remainingTimeMs, which
            // starts at 3000 ms.
            countDownTimer = AdCountDownTimer(millisUntilFinished, this, 3)
            countDownTimer?.start()
            countDownTimer
        } else {
            null
        }
    }

    /**
     * Does nothing once the view is gone. Otherwise callback 1 is posted to rootView so that it
     * runs on the UI thread after the current frame.
     */
    fun releaseAdView() {
        val homeBinding = binding
        if (homeBinding != null) {
            interstitialAdView = null
            homeBinding.rootView.post(HomeRunnable(this, 1))
        }
    }

    /**
     * Keeps "ratingCount" cycling: a missing key reads as 1 and becomes 2, a stored 2 goes back to
     * 1, and any other value, such as 3, goes up by one to 4.
     */
    fun updateRatingCount(isShown: Boolean) {
        if (isShown) {
            timber.log.Timber.d("translate result show, translation value : " +
                    (settingsViewModel.tinyDbRepository as AdCounterStore).tinyDB.preferences.getInt("ratingCount", 1))
            if ((settingsViewModel.tinyDbRepository as AdCounterStore).tinyDB.preferences.getInt("ratingCount", 1) == 2) {
                (settingsViewModel.tinyDbRepository as AdCounterStore).tinyDB.preferences
                    .edit().putInt("ratingCount", 1).apply()
            } else {
                val count = (settingsViewModel.tinyDbRepository as AdCounterStore).tinyDB.preferences
                    .getInt("ratingCount", 1) + 1
                (settingsViewModel.tinyDbRepository as AdCounterStore).tinyDB.preferences
                    .edit().putInt("ratingCount", count).apply()
            }
        }
    }

    /**
     * Puts the input area back in edit mode: the input and translate button showing and enabled,
     * the result and detected-language views hidden. The binding must exist, because the !! on
     * adLayout throws without it.
     */
    fun resetInputViews() {
        val adLayout = binding?.adLayout!!
        val layoutParams = adLayout.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding?.pronounceInputText?.visibility = View.GONE
        binding?.inputText?.visibility = View.VISIBLE
        binding?.translatedText?.visibility = View.GONE
        // The detected-language label and chip are hidden together with their layout, and only
        // while that layout is showing.
        if (binding?.detectedLanguageLayout?.visibility == View.VISIBLE) {
            binding?.detectedLanguageLayout?.visibility = View.GONE
            binding?.languageNameID?.visibility = View.GONE
            binding?.detectedLanguageLabel?.visibility = View.GONE
        }
        binding?.let {
            it.translateText.visibility = View.VISIBLE
            it.voiceText.visibility = View.VISIBLE
            it.inputText.isEnabled = true
            it.translateText.isEnabled = true
            it.inputActionsLayout.visibility = View.VISIBLE
            it.cancelTextID.visibility = View.GONE
        }
    }

    /**
     * Returns the binding in every case. The reset runs only while the fragment is attached to its
     * activity, so a late call after detach changes nothing.
     */
    fun clearInput(): FragmentHomeBinding? {
        val homeBinding = binding
        if (homeBinding != null && isAdded && activity != null) {
            selectedRecent = null
            isOpen = false
            Log.d("CHECK_BACK", "HomeFragment.isOpen3 false ")
            // Clearing the shared model's input and translation makes the observers set in
            // setupViews empty the views too.
            homeViewModel.inputText.setValue(null)
            homeViewModel.translatedText.setValue(null)
            stopPronounce()
            val anim = homeBinding.pronounceInputTxtAnim
            if (anim.visibility == View.VISIBLE) {
                anim.visibility = View.GONE
            }
            homeBinding.inputText.text?.clear()
            homeBinding.translatedText.text = ""
            resetInputViews()
            binding?.let {
                it.cancelTextID.visibility = View.GONE
                it.voiceText.visibility = View.VISIBLE
            }
            // With auto-detect ("dt") as the source only the target label is redrawn. The cancel
            // branch of onClick then sets the source label to "Auto-Detect".
            if (settingsViewModel.getLanguageFromCode() == "dt") {
                getLanguageName(settingsViewModel.getToLanguage()) { homeBinding.toLanguageLayoutID.text = it }
            }
            homeBinding.adFrame.removeAllViews()
        }
        return homeBinding
    }

    /**
     * Shows the prompt only to a user who has not rated yet, either when no prompt date is stored
     * or when today is after the stored date.
     */
    fun checkAndLoadRatingWindow() {
        var showRatingDialog: Boolean
        var prevDateKey: String?

        Log.d("CHECK_INTER", "checkAndLoadRatingWindow(): ")

        if (!settingsViewModel.isRated()) {
            // Today is passed through formatDate and then parseDate, the same pair that writes and
            // reads the stored date, so both sides compare in the same form.
            val date: Date = System.currentTimeMillis().formatDate().parseDate()
            prevDateKey = settingsViewModel.getRatingPopupDate()
            if (prevDateKey == null) {
                timber.log.Timber.d("Rating check true")
                showRatingDialog = true
            } else {
                val prevDate: Date = prevDateKey.parseDate()
                if (date.after(prevDate)) {
                    timber.log.Timber.d("Rating check false")
                    showRatingDialog = true
                } else {
                    timber.log.Timber.d("Rating check else")
                    showRatingDialog = false
                }
            }
            if (showRatingDialog) {
                showRatingDialog()
            }
        }
    }

    /** The pager's hint of the page showing: a Text tab made beside another tab starts its tutorial when it comes to show. */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The overview's tutorial only starts once a view exists; setupViews covers the case where
        // the hint arrives before the view.
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null) startTutorial()
    }

    private fun startTutorial() {
        // Returns quietly when there is no view, and starts only while the first-run flag is still
        // set.
        val scrollView = binding?.contentScrollView ?: return
        if (settingsViewModel.isLogsFirstTime()) lifecycleScope.launch(block = DelayedSpotlightStart(this, scrollView))
    }

    /**
     * Redraws both language labels from the stored names. The name helper hands each cleaned name
     * to its callback, and an exception from either lookup is logged and leaves the labels
     * unchanged.
     */
    fun refreshLanguages() {
        try {
            getLanguageName(settingsViewModel.getFromLanguage()) { binding?.fromLanguageLayoutID?.text = it }

            getLanguageName(settingsViewModel.getToLanguage()) { binding?.toLanguageLayoutID?.text = it }

        } catch (e: Exception) {
            e.printStackTrace()
            timber.log.Timber.i("setSelectedLanguages")
            timber.log.Timber.i(e.message.toString())
        }


    }

    override fun onClick(view: View?) {

        val context = context

        // Dispatches on the clicked view's id. Ids with no listener set in setupViews are still
        // listed here.
        when (view!!.id) {
            R.id.fromLanguageLayoutID -> {
                logAnalytics(requireContext(), "home_screen", "from_language_clicked")
                timber.log.Timber.i("home_screen", "from_language_clicked")
                binding?.let { hideKeyboard(it.fromLanguageLayoutID) }
                val navController = findNavController()
                // Navigates only from mainFragment. NavController throws when an action is not
                // defined for the current destination, for example after a quick second tap once
                // the language screen is already open.
                if (navController.currentDestination?.id == R.id.mainFragment) {
                    // Stores which side the language screen is choosing for, "from" here and "to"
                    // in the next branch.
                    settingsViewModel.saveFromToSelectedLang("from")
                    navController.navigate(MainFragmentDirections.toLanguageFragment())
                }
            }

            R.id.toLanguageLayoutID -> {
                logAnalytics(requireContext(), "home_screen", "to_language_clicked")
                timber.log.Timber.i("home_screen", "to_language_clicked")
                binding?.let { hideKeyboard(it.toLanguageLayoutID) }
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.mainFragment) {
                    settingsViewModel.saveFromToSelectedLang("to")
                    navController.navigate(MainFragmentDirections.toLanguageFragment())
                }

            }

            R.id.viewAllTextID, R.id.viewAllTextTitle -> {
                logAnalytics(requireContext(), "home_screen", "navigate_from_main_to_recent")
                timber.log.Timber.i("home_screen", "navigate_from_main_to_recent")

                val navController = findNavController()

                if (navController.currentDestination?.id == R.id.mainFragment) {
                    val action =
                        MainFragmentDirections.actionMainFragmentToRecentFragment()

                    navController.navigate(action)
                }
            }

            R.id.languageExchangeID -> {
                logAnalytics(requireContext(), "home_screen", "exchange_language_clicked")
                timber.log.Timber.i("home_screen", "exchange_language_clicked")

                // The rotation is only an animation; the actual swap is done by swapLanguages on
                // the host, which must be a HomeActivity for the cast to succeed.
                binding?.let { animateRotation(requireActivity(), it.languageExchangeID) }

                (activity as HomeActivity).swapLanguages("home")
                // A swap stops any playback and puts the pronounce button back, so the old text is
                // not still heard in the old language.
                if (binding?.pronounceInputTxtAnim?.visibility == View.VISIBLE) {
                    binding?.pronounceInputTxtAnim?.visibility = View.GONE
                    binding?.pronounceInputText?.visibility = View.VISIBLE
                    stopPronounce()
                }

            }


            R.id.pronounceInputText -> {
                logAnalytics(requireContext(), "home_screen", "pronounce_input_clicked")
                timber.log.Timber.i("home_screen", "pronounce_input_clicked")
                // The input is trimmed, so a field that holds only spaces is never spoken.
                val inputText = binding?.inputText?.text.toString().trim()
                timber.log.Timber.d("input pronounce 1 $inputText")
                if (inputText.isNotEmpty()) {
                    pronounceState = "inputTxtPronounce"

                    activity?.let { speakText(it, sourceLanguageCode, inputText, this) }
                }
            }


            R.id.cancelTextID -> {
                logAnalytics(requireContext(), "home_screen", "clear_text_clicked")
                timber.log.Timber.i("home_screen", "clear_text_clicked")
                clearInput()
                val translatorID = settingsViewModel.getLanguageFromCode()
                if (translatorID == "dt") {
                    binding?.fromLanguageLayoutID?.text = "Auto-Detect"
                }
            }

            R.id.translateText -> {
                logAnalytics(requireContext(), "home_screen_translate", "home_screen_translate_clicked")
                timber.log.Timber.i("home_screen", "translate_clicked")

                // Example: after an accepted click at 10,000 ms of elapsed time, a click at 11,500
                // ms is dropped because 1,500 < 2,000, and a click at 12,100 ms goes through.
                // elapsedRealtime is used because it does not jump when the wall clock is changed.
                if (SystemClock.elapsedRealtime() - lastTranslateClickTime < clickDebounceMs)
                    return
                lastTranslateClickTime = SystemClock.elapsedRealtime()

                postToUiThread(TranslateClickAction(this))
            }

            R.id.voiceText -> {
                logAnalytics(requireContext(), "home_screen", "voice_translate_clicked")
                timber.log.Timber.i("home_screen", "voice_translate_clicked")


                val translatorId = settingsViewModel.getLanguageFromCode()

                if (context != null) {
                    try {
                        // The stored translator id is turned into a locale name for
                        // EXTRA_LANGUAGE; if languageNames is null, the extra is set to null.
                        val languageCode = languageNames?.localeName(context, translatorId)
                        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        speechRecognizerIntent.putExtra(
                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                        )
                        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
                        speechRecognizerIntent.putExtra(
                            RecognizerIntent.EXTRA_PROMPT,
                            getString(R.string.speech_prompt)
                        )
                        speechLauncher.launch(speechRecognizerIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, e.message.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            R.id.bookmarkTextID -> {
                logAnalytics(requireContext(), "home_screen", "bookmark_clicked")
                timber.log.Timber.i("home_screen", "bookmark_clicked")
                val model = selectedRecent
                if (model != null) {
                    val recentID = model.recentID
                    // Loads the row with the selected recent's id, and the bookmark callback
                    // receives the same id.
                    translationViewModel.loadRecent(recentID, BookmarkResultCallback(this, recentID, 0))
                }



            }

            R.id.shareTextID -> {
                logAnalytics(requireContext(), "home_screen", "share_text_clicked")
                timber.log.Timber.i("home_screen", "share_text_clicked")
            }

            R.id.copyTextID -> {
                logAnalytics(requireContext(), "home_screen", "copy_text_clicked")
                timber.log.Timber.i("home_screen", "copy_text_clicked")
            }

            R.id.pronounceInputTxtAnim -> {
                if (binding?.pronounceInputTxtAnim?.visibility == View.VISIBLE) {
                    binding?.pronounceInputTxtAnim?.visibility = View.GONE
                    binding?.pronounceInputText?.visibility = View.VISIBLE
                    stopPronounce()
                }
            }

            R.id.languageNameID -> {
                // Applies the detected source language as the input language, unless it is the
                // same as the current target; in that case the user is told it is already
                // selected.
                if (sourceLanguageCode != settingsViewModel.getLanguageToCode()) {
                    settingsViewModel.saveInputLanguageCode(sourceLanguageCode)
                    settingsViewModel.saveInputLanguageName(sourceLanguageName)
                    refreshLanguages()
                    homeViewModel.updateUI.setValue(true)
                    binding?.languageNameID?.visibility = View.GONE
                    binding?.detectedLanguageLabel?.visibility = View.GONE
                    binding?.detectedLanguageLayout?.visibility = View.GONE
                } else {
                    Toast.makeText(
                        context,
                        "$sourceLanguageName already selected!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.pasteBtinID -> {
                logAnalytics(requireContext(), "home_screen", "paste_text_clicked")
                timber.log.Timber.i("home_screen", "paste_text_clicked")
                // coerceToText turns a clip holding a URI or intent into text as well. An empty
                // clip leaves the input and the paste button unchanged.
                val clip: String = copyFromClipboard()?.toString().orEmpty()
                if (clip.isNotEmpty()) {
                    // The text is set in a post, so it is applied after the current click event
                    // finishes.
                    binding?.inputText?.post {
                        binding?.inputText?.setText(clip)
                    }
                    binding?.pasteBtinID?.visibility = View.GONE
                }

            }

            R.id.fullViewID -> {
                logAnalytics(requireContext(), "home_screen", "full_view_clicked")
                timber.log.Timber.i("home_screen", "full_view_clicked")
                if (binding?.pronounceInputTxtAnim?.visibility == View.VISIBLE) {
                    binding?.pronounceInputTxtAnim?.visibility = View.GONE
                    binding?.pronounceInputText?.visibility = View.VISIBLE
                }
                stopPronounce()
            }

            R.id.translateID -> {
                if (binding?.pronounceInputTxtAnim?.visibility == View.VISIBLE) {
                    binding?.pronounceInputTxtAnim?.visibility = View.GONE
                    binding?.pronounceInputText?.visibility = View.VISIBLE
                }
                stopPronounce()
            }



        }
    }

    /**
     * Returns the first clip item as text, or null when there is no context, no clip or no item.
     * Any exception from the clipboard service is caught and also gives null.
     */
    fun copyFromClipboard(): CharSequence? {
        var sequence: CharSequence? = null
        try {
            val context = context
            if (context != null) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val primaryClip = clipboard.primaryClip
                if (primaryClip != null) {
                    val itemAt = primaryClip.getItemAt(0)
                    if (itemAt != null) {
                        sequence = itemAt.coerceToText(context)
                    }
                }
            }
        } catch (e: Exception) {
        }
        return sequence
    }

    fun requestInterstitialAd() {
        // Subscribers never request an interstitial; the network check below also skips any
        // request while offline.
        if (settingsViewModel.isSubscriberUser()) {
            return
        }
        timber.log.Timber.i("loadInterstitialAd:: isLandingInterstitialFailed " +
                settingsViewModel.getLandingInterstitialFailed())
        val context = context
        if (context != null && isNetworkAvailable(context)) {
            timber.log.Timber.i("TranslateInterstitial:: request it")
            Log.d("CHECK_INTER", "adsViewModel.isRequested ${adsViewModel.interstitialLoading} ")
            timber.log.Timber.i("TranslateInterstitialAd:: request 1")
            // A new request is made only when neither slot 1 nor slot 6 holds an ad. First-time
            // users load into slot 1 under logTag, everyone else into slot 6 under returnLogTag.
            if (adsViewModel.interstitialAds[1] == null &&
                adsViewModel.interstitialAds[6] == null
            ) {
                if (settingsViewModel.isUsingFirstTime()) {
                    Log.d("CHECK_INTER", "requestToLoadInterstitialAd first_time: ")
                    adsViewModel.requestInterstitialAd(
                        requireContext(), adsViewModel.logTag, 1,
                        callback = HomeFragmentCallbacks(this, 0)
                    )
                } else {
                    Log.d("CHECK_INTER", "requestToLoadInterstitialAd returning: ")
                    adsViewModel.requestInterstitialAd(
                        requireContext(), adsViewModel.returnLogTag, 6,
                        callback = HomeFragmentCallbacks(this, 1)
                    )
                }
            }
        }
    }

    /**
     * A bookmark click flips the bookmark and refreshes only that row. Any other click opens the
     * recent translation in the input area, switching the stored languages to its pair.
     */
    fun onRecentItemClick(recentModel: RecentModel, isBookmarkClick: Boolean) {
        if (isBookmarkClick) {
            val bookMark = recentModel.isBookMark
            if (bookMark) {
                // Removing a bookmark stores time 0; adding one stores the current time next to
                // the true flag.
                homeViewModel.updateBookmark(0L, recentModel.recentID, false)
            } else {
                homeViewModel.updateBookmark(System.currentTimeMillis(), recentModel.recentID, true)
            }
            // The model is flipped after the database call, then its copy in the adapter list is
            // found by recentID, since the list may hold a different object for the same row.
            recentModel.isBookMark = !recentModel.isBookMark
            val adapter = recentAdapter
            if (adapter != null) {
                val items = adapter.items
                var position = 0
                val iterator = items.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        position = -1
                        break
                    }
                    if ((iterator.next() as RecentModel).recentID == recentModel.recentID) {
                        break
                    }
                    position++
                }
                // Position -1 means no row with that id is shown, so nothing is refreshed.
                if (position != -1) {
                    (items[position] as RecentModel).isBookMark = recentModel.isBookMark
                    adapter.notifyItemChanged(position)
                }
                return
            }
        } else {
            // A TextView's text is never null here, so the input area is always cleared before the
            // recent is loaded.
            if (binding?.translatedText?.text != null) {
                clearInput()
            }
            activity?.hideActivityKeyboard()
            binding?.contentScrollView?.fullScroll(View.FOCUS_UP)
            selectedRecent = recentModel
            // The third language keeps the side that is about to be replaced, checking the source
            // first. Example: current "en"→"fr" and a recent "es"→"fr" store English as the third
            // language, then the input language becomes Spanish.
            if (recentModel.fromLangCode != settingsViewModel.getLanguageFromCode()) {
                settingsViewModel.saveThirdLanguageName(settingsViewModel.getFromLanguage())
                settingsViewModel.saveThirdLanguageCode(settingsViewModel.getLanguageFromCode())
            } else if (recentModel.toLangCode != settingsViewModel.getLanguageToCode()) {
                settingsViewModel.saveThirdLanguageName(settingsViewModel.getToLanguage())
                settingsViewModel.saveThirdLanguageCode(settingsViewModel.getLanguageToCode())
            }
            if (recentModel.fromLangCode != settingsViewModel.getLanguageFromCode()) {
                settingsViewModel.saveInputLanguageName(recentModel.fromLangName)
                settingsViewModel.saveInputLanguageCode(recentModel.fromLangCode)
                refreshLanguages()
                homeViewModel.updateUI.setValue(true)
            }
            if (recentModel.toLangCode != settingsViewModel.getLanguageToCode()) {
                settingsViewModel.saveOutputLanguageName(recentModel.toLangName)
                settingsViewModel.saveOutputLanguageCode(recentModel.toLangCode)
                refreshLanguages()
                homeViewModel.updateUI.setValue(true)
            }
            // Writing to the shared model lets the observers from setupViews fill both text views.
            homeViewModel.inputText.setValue(recentModel.translatorText)
            homeViewModel.translatedText.setValue(recentModel.translatedText)
        }
    }

    /**
     * Builds the rating dialog from its binding and shows it. The prompt date is saved as today
     * and the prompt count set to 0 right away, so checkAndLoadRatingWindow compares the next
     * launch against today.
     */
    fun showRatingDialog() {
        val context = requireContext()
        logAnalytics(context, "homefragment_rateus_dialog", "home fragment rate us dialog")
        val builder = AlertDialog.Builder(activity as Context, R.style.CustomAlertDialog)
        val dialogBinding = RatingDialogBinding.inflate(layoutInflater)
        ratingBinding = dialogBinding
        builder.setView(dialogBinding.rootView)
        ratingDialog = builder.create()
        ratingDialog?.show()
        // The rating view reports through RatingCallback, which holds this fragment.
        ratingBinding?.dragRatingView?.setCallback(RatingCallback(this))
        settingsViewModel.saveRatingPopupDate(System.currentTimeMillis().formatDate())
        settingsViewModel.setRatingPromptCount(0)
    }

    fun showResultViews() {
        // A one-shot check: shouldCheckRating is cleared before the test, so later calls do
        // nothing even when the launch count or the network check fails.
        if (adsViewModel.shouldCheckRating && homeViewModel.pageIndex == 1) {
            adsViewModel.shouldCheckRating = false
            if (adsViewModel.getLaunchCount() == 1) {
                val context = context
                if (context != null && isNetworkAvailable(context)) {
                    checkAndLoadRatingWindow()
                }
            }
        }
    }

    /** The stored language with this code (with its download state), once the languages are loaded. */
    fun getDownloadLanguage(languageCode: String): LanguageModel? =
        translationViewModel.allLanguages().value?.firstOrNull { it.languageCode == languageCode }

    /**
     * The full countdown length; remainingTimeMs starts at the same 3000 ms and is what
     * startCountdown receives on resume and from showInterstitial.
     */
    val timerDurationMs = 3000L
    var remainingTimeMs = 3000L

    // --- The names the text tab's helper callbacks (TranslateClickCallback, ListItemAction) use ---
    /** Set when a translate click went on to the interstitial countdown. */
    var interstitialShown = false
    /** The placement the translate interstitial is logged under. */
    val adPlacement: String get() = adsViewModel.logTag
    /**
     * Plain accessors, so that helper objects given this fragment reach the same view model
     * instances its delegates hold.
     */
    fun adsViewModel(): AdsViewModel = adsViewModel
    fun settings(): SettingsViewModel = settingsViewModel
    fun translateViewModel(): TranslateViewModel = translationViewModel

    /** Translates the current input, as the translate button does. */
    fun startTranslation() = TranslateClickAction(this).invoke(requireActivity())

    /** The translate interstitial goes through the countdown dialog, which shows it (callback 12). */
    fun showInterstitial(placement: String) {
        timber.log.Timber.d("$placement countdown before the interstitial")
        // Starts from remainingTimeMs, so a countdown cut short by a pause picks up where that
        // value left it.
        startCountdown(remainingTimeMs)
    }

    /** Reports a translation that went on without an interstitial. */
    fun onAdSkipped() {
        // Logged only while the fragment has a context; a skip that arrives after detach is not
        // recorded.
        context?.let { logAnalytics(it, "home_screen", "home_interstitial_skipped") }
    }
}
