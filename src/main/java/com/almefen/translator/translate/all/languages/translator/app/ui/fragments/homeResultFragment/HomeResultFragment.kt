/*
 * Shows a source text beside its translation and wires the screen's controls: bookmark, copy,
 * share, swap, speak, full view and the AI screen. setupViews reuses or creates the shared
 * TtsManager with this fragment as its callback, reuses or requests the cached native ad in slot 7
 * for non-subscribers, and reads the navigation arguments. It then calls
 * checkIfTargetLanguageIsSupported. That call labels both languages from the stored language list
 * and either shows the passed translation or asks for a new one through insertText. Speech events
 * come back through onSpeechStart, onSpeechDone and onSpeechError, which swap the pronounce views
 * on the main thread. onStop stops speech and restores the speaker icons. onDestroyView detaches
 * the listeners and shuts the engines down, clearing the TtsManager singleton when the manager
 * held an engine.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment

import timber.log.Timber
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.screens.BaseBindingFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentHomeResultBinding as HomeResultBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.ShareTranslationBinding as ResultViews
import com.almefen.translator.translate.all.languages.translator.app.databinding.TranslatedFullViewtBinding as SpeakingViews
import helpers.HomeCallback
import app.ads4.AdCoordinator as ScreenCallbacks
import helpers.TtsManager
import app.ads4.textToSpeech as globalTextToSpeech
import app.ads4.removeParentheses as observeLanguage
import app.ads4.runIfAttached
import app.ads4.shutdownTts
import app.ads4.stopSpeaking
import app.homeresult.HomeResultFragmentArgs
import app.homeresult.FragmentUiRunnable
import app.homeresult.HomeResultClickListener
import app.homeresult.LanguageCheckLambda
import app.homeresult.ResultUpdateLambda
import app.homeresult.delayedTranslationUnavailableCoroutine
import app.homeresult.hidePronounceViewsCoroutine
import app.homeresult.showPronounceViewsCoroutine
import app.clipboard.callbacks.TranslationViewModel
import androidx.appcompat.app.AlertDialog as k
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.home.LangViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads3.AdManager
import app.ads3.LanguageViewModel
import app.ads3.SettingsViewModel
import java.io.File
import java.util.Locale

/**
 * The ScreenCallbacks and HomeCallback overrides are the hooks other code calls back into. Those
 * that touch views launch on lifecycleScope with the Main dispatcher, so callers need not be on
 * the UI thread.
 */
class HomeResultFragment : BaseBindingFragment<HomeResultBinding>(), ScreenCallbacks,
    HomeCallback {
    /**
     * Written only by nativeAdCallback, which stores the third element of the ad triple. A null
     * triple also sets it to null.
     */
    var nativeAd: NativeAd? = null
    /**
     * Points at the shared engine while an inline speak handler uses it and is set to null on
     * error and in onDestroyView. onStop stops and shuts it down only when it is speaking at that
     * moment.
     */
    var textToSpeech: TextToSpeech? = null
    /**
     * The same object as TtsManager.instance while the view exists. onDestroyView sets it to null
     * so a later visit picks up or builds a new manager.
     */
    var speechManager: TtsManager? = null
    /**
     * Not inflated in this class; every use here goes through ?. so those calls do nothing while
     * it is null.
     */
    var speakingViews: SpeakingViews? = null
    var resultViews: ResultViews? = null
    var shareDialog: k? = null
    private var audioFile: File? = null
    var isPlaying = false
    val adLoader: AdManager by activityViewModel()
    /**
     * In the triple, setupViews reads the first two flags to decide whether to request an ad
     * again; this callback keeps only the third element, the ad itself.
     */
    private val nativeAdCallback: (nativeAdInfo: Triple<Boolean, Boolean, NativeAd?>?) -> Unit = { nativeAdInfo ->
        nativeAd = nativeAdInfo?.third
    }

    val ttsViewModel: LanguageViewModel by activityViewModel()

    val languageViewModel: SettingsViewModel by activityViewModel()
    val resultViewModel: LangViewModel by viewModel()

    /**
     * Holds "en" until setupViews copies the detectLangCode argument into it. It is then the
     * source code stored with bookmarks and the code passed to the first language check.
     */
    var detectedLanguageCode: String = "en"
    var buttonState: String = "notPressed"

    /**
     * The base class inflates the screen's layout through this reference.
     */
    override fun getBindingInflater(): (LayoutInflater) -> HomeResultBinding =
        HomeResultBinding::inflate

    override fun setupViews() {
        // Reusing TtsManager.instance keeps a single manager across visits. The callback is
        // reassigned even on reuse, so speech events reach this fragment and not an earlier,
        // destroyed one. Any exception leaves speechManager null, and the later speak calls do
        // nothing.
        try {
            context?.let { ctx ->
                var manager = TtsManager.instance
                if (manager == null) {
                    manager = TtsManager(ctx, null, this)
                    TtsManager.instance = manager
                }
                speechManager = manager
                manager.callback = this
            }
        } catch (e: Exception) {
            // Speech output stays unavailable if the engine cannot be set up
        }
        val fragmentContext = context

        // Subscribers skip the ad block entirely, so nativeAd stays null for them.
        if (fragmentContext != null && !languageViewModel.isSubscriberUser()) {
            val adUnitId = fragmentContext.getString(R.string.home_result_native)
            // Native ad slot 7 is cached in the ad manager between visits
            val nativeAdPair = adLoader.nativeAds[7]
            Log.d("HomeResultNativeADD", "adInformation $nativeAdPair")

            // Four cases. No cached entry starts a first request. An entry with first false and no
            // ad, or with second true and no ad, requests again. Anything else hands the cached
            // triple to the callback. For example, (true, false, null) takes the last branch and
            // sets nativeAd to null without a new request.
            if (nativeAdPair == null) {
                Log.d("HomeResultNativeADD", "loadNative FirstTime")
                adLoader.requestNativeAd(
                    context = fragmentContext,
                    adId = adUnitId,
                    screenName = "HomeResultNative",
                    adType = 7,
                    callback = nativeAdCallback
                )
                Timber.i(
                    " loadNativeCallback $nativeAdCallback screenName= HomeResultNative}"
                )
            } else {
                Log.d("HomeResultNativeADD", "adInformation.first :${nativeAdPair.first.toString()} and adInformation.third ${nativeAdPair.third}")
                if (!nativeAdPair.first && nativeAdPair.third == null) {
                    Log.d("HomeResultNativeADD", "loadNative Not FirstTime1")
                    adLoader.requestNativeAd(
                        context = fragmentContext,
                        adId = adUnitId,
                        screenName = "HomeResultNative",
                        adType = 7,
                        callback = nativeAdCallback
                    )
                } else if (nativeAdPair.second && nativeAdPair.third == null) {
                    Log.d("HomeResultNativeADD", "loadNative Not FirstTime2")
                    adLoader.requestNativeAd(
                        context = fragmentContext,
                        adId = adUnitId,
                        screenName = "HomeResultNative",
                        adType = 7,
                        callback = nativeAdCallback
                    )
                } else {
                    Log.d("HomeResultNativeADD", "Native already loaded")
                    Timber.d(" HomeResultNative native Ad is Already found")
                    nativeAdCallback(nativeAdPair)
                }
            }
        }

        // resultText is the translation to show and text is the source. detectLangCode becomes the
        // source code; inputLangCode is only logged.
        val args: HomeResultFragmentArgs by navArgs()
        val resultText = args.resultText
        val inputText = args.text
        detectedLanguageCode = args.detectLangCode
        val detectedLangCode = args.inputLangCode
        Timber.i("HomeResultDetectedLagCode $detectedLangCode")
        Timber.i("HomeResultDetectedLagCode $detectedLanguageCode")


        // The callback is registered disabled, so back presses keep their default handling until
        // it is enabled. Popping with inclusive true also removes languageFragment itself.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.languageFragment, true)
            }
        })

        // runIfAttached guards requireContext, which would throw if the fragment were detached.
        runIfAttached {
            checkIfTargetLanguageIsSupported(detectedLanguageCode, inputText, resultText, requireContext())
        }
        // Set from outside before the view is built. When true, one extra language check runs with
        // the stored target code as both code and result, which checkIfTargetLanguageIsSupported
        // treats as a reload. The flag is cleared first, so this happens once.
        if (pendingReload) {
            pendingReload = false
            val languageToCode = languageViewModel.getLanguageToCode()
            runIfAttached {
                checkIfTargetLanguageIsSupported(
                    languageToCode,
                    inputText, languageToCode, requireContext()
                )
            }
        }

        // The bookmark icon follows the selected item. A null item, or one whose isBookMark is not
        // true, shows the add icon that the bookmark click handler looks for.
        resultViewModel.selectedLang.observe(viewLifecycleOwner, Observer { langItem ->
            binding?.bookmarkButton?.setImageResource(
                if (langItem?.isBookMark == true)
                    R.drawable.ic_bookmark_ft else R.drawable.ic_bookmark_add
            )
        })
        try {
            Timber.i("setSelectedLanguages")
            Timber.i(languageViewModel.getLanguageFromCode())
            // The stored language names go through observeLanguage, and its callback writes the
            // labels. Any exception is only logged, so the labels keep their layout text.
            observeLanguage(languageViewModel.getFromLanguage()) {
                binding?.fromLanguage?.text = it.toString()
            }
            observeLanguage(languageViewModel.getToLanguage()) {
                binding?.toLanguage?.text = it.toString()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Timber.i("setSelectedLanguages")
            Timber.i(e.message.toString())
        }
        // Pops back to mainFragment without removing it, unlike the back-press callback, which
        // also removes languageFragment.
        binding?.backButton?.setOnClickListener {
            findNavController().popBackStack(R.id.mainFragment, false)
        }

        // A ScrollingMovementMethod lets long texts scroll inside their TextViews instead of being
        // cut off.
        binding?.inputText?.movementMethod = ScrollingMovementMethod()
        binding?.outputText?.movementMethod = ScrollingMovementMethod()
        // Tapping the translation does the same as the full view button.
        binding?.outputText?.setOnClickListener {
            binding?.fullViewButton?.performClick()
        }

        binding?.fullViewButton?.setOnClickListener(HomeResultClickListener(this, 11))

        // The action is chosen by comparing the icon's constantState with freshly loaded
        // drawables, and nothing happens while the output still shows the loading string. The add
        // icon leads to onBookmarkClick with both trimmed texts; the filled icon leads to
        // onBookMarkedRemoveIconClick; any other icon does nothing. The icon itself changes only
        // when selectedLang emits again.
        binding?.bookmarkButton?.setOnClickListener {
            if (binding?.outputText?.text.toString() != getString(R.string.home_result_translation_loading)
                && binding?.bookmarkButton?.drawable?.constantState == ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_bookmark_add
                )?.constantState
            ) {
                val inputText = binding?.inputText?.text.toString().trim()
                val outputText = binding?.outputText?.text.toString().trim()
                onBookmarkClick(
                    inputText,
                    outputText,
                    detectedLanguageCode,
                    languageViewModel.getLanguageToCode()
                )
            } else if (binding?.outputText?.text.toString() != getString(R.string.home_result_translation_loading)
                && binding?.bookmarkButton?.drawable?.constantState == ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_bookmark_ft
                )?.constantState
            ) {
                onBookMarkedRemoveIconClick(
                    binding?.inputText?.text.toString().trim(),
                    detectedLanguageCode,
                    languageViewModel.getLanguageToCode()
                )
            }
        }

        // The share choice: as text or as a spoken audio file.
        binding?.shareButton?.setOnClickListener(HomeResultClickListener(this, 12))
        binding?.swapButton?.setOnClickListener(HomeResultClickListener(this, 8))

        binding?.pronounceOutputLangText?.setOnClickListener {
            textToSpeech = null
            shutdownTts()

            speechManager?.speak(binding?.outputText?.text.toString(), languageViewModel.getLanguageToCode())
        }

        binding?.pronounceInputText?.setOnClickListener {
            Log.e("TTS", "TTS initialized successfully ${languageViewModel.getLanguageFromCode()}")
            languageViewModel.getLanguageFromCode().let {
                speakingViews?.idleView?.visibility = View.GONE
                speakingViews?.speakingView?.visibility = View.VISIBLE

                try {
                    textToSpeech = globalTextToSpeech
                    val localeIn = Locale.Builder().setLanguageTag(it).build()
                    val res = textToSpeech!!.setLanguage(localeIn)
                    // check to ensure there is support for the provided language
                    if (res == TextToSpeech.LANG_NOT_SUPPORTED) {
                        // notify the user or take appropriate action
                        Toast.makeText(
                            requireContext(),
                            "Language not supported on your system",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return@setOnClickListener
                    }

                    when (it) {
                        "zh" -> content(it, "cmn-CN" to "")
                        "fil" -> content(it, "fil-PH" to "fil-PH")
                        "pt" -> content(it, "pt-BR" to "")
                        else -> speechManager?.speak(
                            resultText = binding?.inputText?.text.toString(),
                            languageCode = it
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    speakingViews?.idleView?.visibility = View.VISIBLE
                    speakingViews?.speakingView?.visibility = View.GONE
                    textToSpeech = null
                }
            }
        }

        binding?.toLanguage?.setOnClickListener {
            Timber.i("languageViewModel.getLanguageToCode(): ${languageViewModel.getLanguageToCode()}")
            languageViewModel.getLanguageToCode().let {
                Log.e("TTS", "TTS initialized successfully ${languageViewModel.getLanguageToCode()}")

                speakingViews?.idleView?.visibility = View.GONE
                speakingViews?.speakingView?.visibility = View.VISIBLE

                try {
                    textToSpeech = globalTextToSpeech
                    val localeIn = Locale.Builder().setLanguageTag(it).build()
                    val res = textToSpeech!!.setLanguage(localeIn)
                    // check to ensure there is support for the provided language
                    if (res == TextToSpeech.LANG_NOT_SUPPORTED) {
                        // notify the user or take appropriate action
                        Toast.makeText(
                            requireContext(),
                            "Language not supported on your system",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        return@setOnClickListener
                    }

                    when (detectedLanguageCode) {
                        "zh" -> content(it, "cmn-CN" to "")
                        "fil" -> content(it, "fil-PH" to "fil-PH")
                        "pt" -> content(it, "pt-BR" to "")
                        else -> speechManager?.speak(
                            resultText = binding?.outputText?.text.toString(),
                            languageCode = it
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    speakingViews?.idleView?.visibility = View.VISIBLE
                    speakingViews?.speakingView?.visibility = View.GONE
                    textToSpeech = null
                }
            }
        }

        // The labels open the language list; the speakers speak through speakText, which starts
        // the engine the inline handlers above only read.
        binding?.fromLanguage?.setOnClickListener(HomeResultClickListener(this, 6))
        binding?.toLanguage?.setOnClickListener(HomeResultClickListener(this, 7))
        binding?.pronounceInputText?.setOnClickListener(HomeResultClickListener(this, 9))
        binding?.pronounceOutputLangText?.setOnClickListener(HomeResultClickListener(this, 10))

        // Copies whatever the output view holds at that moment, including the loading text if the
        // translation has not arrived.
        binding?.copyButton?.setOnClickListener {

            // Create a ClipboardManager instance
            val clipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Get the text to be copied
            val textToCopy = binding?.outputText?.text.toString()
            // Create a new ClipData object
            val clipData = ClipData.newPlainText("text", textToCopy)
            // Set the ClipData on the clipboard
            clipboardManager.setPrimaryClip(clipData)
            // Show a toast message to confirm the copy action
            Toast.makeText(requireContext(), getString(R.string.text_copied), Toast.LENGTH_SHORT)
                .show()
        }

        // Passes the displayed label texts and the shown translation, not language codes, to the
        // AI screen.
        binding?.aiButton?.setOnClickListener {

            findNavController().navigate(
                HomeResultFragmentDirections.homeResultToAgenticAi(
                    aiFrom = binding?.fromLanguage?.text.toString(),
                    aiTo = binding?.toLanguage?.text.toString(),
                    aiResultText = binding?.outputText?.text.toString()
                )
            )
        }
    }

    // The pair holds the regional voice code and the fallback language code
    private fun content(it: String, languagePair: Pair<String, String>) {
        // The voice code falls back in order: regional code, then fallback code, then the plain
        // code. For example, ("cmn-CN", "") speaks as "cmn-CN", and ("", "") speaks as it. The
        // text spoken is always the output view's text.
        val (rp, gp) = languagePair
        lifecycleScope.launch(Dispatchers.Main) {
            speechManager?.speak(
                resultText = binding?.outputText?.text.toString(),
                languageCode = rp.ifEmpty { gp.ifEmpty { it } }
            )
        }
    }

    /**
     * Read and cleared only in setupViews, so it must be set before the view is created to take
     * effect.
     */
    var pendingReload = false

    /**
     * The progress listeners are removed before the engines stop, so no utterance callback touches
     * views that are being destroyed. The singleton is cleared only when the manager had an
     * engine; super runs last, after the manager reference is dropped.
     */
    override fun onDestroyView() {
        globalTextToSpeech?.setOnUtteranceProgressListener(null)
        shutdownTts()
        textToSpeech = null

        speechManager?.tts?.setOnUtteranceProgressListener(null)

        speechManager?.tts?.let { tts ->
            tts.stop()
            tts.shutdown()
            TtsManager.instance = null
        }
        speechManager = null

        super.onDestroyView()
    }

    /**
     * Speech is stopped before the icons are restored. Any animation left visible is hidden and
     * its speaker icon shown again, so the screen returns in its idle state.
     */
    override fun onStop() {
        Timber.d("HomeFragment is onStop called")
        stopSpeaking()
        if (binding?.pronounceOutPutTxtAnim?.visibility == View.VISIBLE) {
            binding?.pronounceOutPutTxtAnim?.visibility = View.GONE
            binding?.pronounceOutputLangText?.visibility = View.VISIBLE
        }

        if (binding?.pronounceInputTxtAnim?.visibility == View.VISIBLE) {
            binding?.pronounceInputTxtAnim?.visibility = View.GONE
            binding?.pronounceInputText?.visibility = View.VISIBLE
        }

        // The engine is stopped and shut down only when it is speaking at this moment; an idle
        // engine is left running.
        if (textToSpeech != null) {
            if (textToSpeech!!.isSpeaking) {
                speakingViews?.speakingView?.visibility = View.GONE
                speakingViews?.idleView?.visibility = View.VISIBLE
                textToSpeech?.stop()
                textToSpeech?.shutdown()
            }
        }

        super.onStop()
    }

    /**
     * The authority "<packageName>.provider" must match a FileProvider declared for the app, or
     * getUriForFile throws. A null file only logs and leaves shareDialog open.
     */
    fun shareAudioFile(audioFile: File?) {
        if (audioFile != null) {
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                audioFile
            )

            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "audio/*"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            val chooser = Intent.createChooser(intent, "Share File")

            // Read and write access to the URI is granted to every activity that resolves the
            // chooser intent, in addition to the read flag on the intent itself.
            val resInfoList = context?.packageManager?.queryIntentActivities(
                chooser,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            if (resInfoList != null) {
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context?.grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            }
            startActivity(chooser)
            // The share dialog closes only after the chooser has been started.
            shareDialog?.dismiss()
        } else {
            Timber.i("share")
            Timber.d("fileTTS is null")
        }
    }

    /**
     * Translates the current input text again through insertText. It reads the view text, so any
     * edits shown there are what gets translated.
     */
    override fun refreshTranslation() {
        lifecycleScope.launch(Dispatchers.Main) {
            insertText(binding?.inputText?.text.toString(), requireContext())
            Log.i("SpeakingViewModel", "Translate speaker content")
        }
    }

    /**
     * Shows the speaking animations and hides both speaker icons before the check. The check
     * passes the target code twice, which checkIfTargetLanguageIsSupported reads as a reload of
     * the input into the stored language pair.
     */
    override fun reloadResults() {
        lifecycleScope.launch(Dispatchers.Main) {
            speakingViews?.idleView?.visibility = View.VISIBLE
            binding?.pronounceOutPutTxtAnim?.visibility = View.VISIBLE
            binding?.pronounceOutputLangText?.visibility = View.GONE
            speakingViews?.speakingView?.visibility = View.GONE
            binding?.pronounceInputTxtAnim?.visibility = View.VISIBLE
            binding?.pronounceInputText?.visibility = View.GONE

            runIfAttached {
                val inputText = binding?.inputText?.text.toString()
                checkIfTargetLanguageIsSupported(
                    languageViewModel.getLanguageToCode(),
                    inputText, languageViewModel.getLanguageToCode(), requireContext()
                )
            }
        }
    }

    override fun onPlaybackFinished() {

    }

    /** The translation requests and the stored languages of this screen. */
    val translationViewModel: TranslationViewModel by viewModel()

    /** The waiting dialog of an audio share; the share's progress closes it. */
    var loadingDialog: k? = null

    /**
     * Labels both sides with the names of their languages once the stored languages hold them
     * ([languageCode] is the source, the detected one for "dt"), and shows [text] with its
     * translation [resultText], or the translation-not-available message when there is none.
     * The reload form passes the target code as both [languageCode] and [resultText]: [text] is then
     * translated again into the stored pair, which labels both sides.
     */
    fun checkIfTargetLanguageIsSupported(languageCode: String, text: String, resultText: String, context: Context) {
        // A reload is detected when both arguments equal the stored target. For example, with
        // target "fr", the call ("fr", text, "fr") is a reload and labels the source from the
        // stored from-code. The call ("de", text, "Hallo") is not, and labels the source as "de".
        val reload = languageCode == resultText && resultText == languageViewModel.getLanguageToCode()
        val fromCode = if (reload) languageViewModel.getLanguageFromCode() else languageCode
        // Each call adds another observer on viewLifecycleOwner. The labels are rewritten whenever
        // the language list emits, and a code missing from the list leaves its label unchanged.
        translationViewModel.allLanguages().observe(viewLifecycleOwner) { languages ->
            languages.firstOrNull { it.languageCode == fromCode }
                ?.let { observeLanguage(it.languageName, ResultUpdateLambda(this, 1)) }
            languages.firstOrNull { it.languageCode == languageViewModel.getLanguageToCode() }
                ?.let { observeLanguage(it.languageName, ResultUpdateLambda(this, 2)) }
        }
        // Three outcomes: a reload translates again, a non-empty result is shown through
        // LanguageCheckLambda, and an empty one starts the delayed not-available message.
        if (reload) {
            insertText(text, context)
        } else if (resultText.isNotEmpty()) {
            LanguageCheckLambda(this, text, resultText, 1).invoke(null)
        } else {
            // Returns without scheduling anything when the view is already gone.
            val binding = binding ?: return
            lifecycleScope.launch { delayedTranslationUnavailableCoroutine(this, binding) }
        }
    }

    /** Bookmarks the stored translation of [inputText] into [toLangCode], stored as this pair when it is not yet; the star follows it. */
    fun onBookmarkClick(inputText: String, outputText: String, fromLangCode: String, toLangCode: String) {
        // The same timestamp fills both time fields of the new record, and the record is flagged
        // as bookmarked. The stored language names come from the settings view model, not from the
        // displayed labels.
        val now = System.currentTimeMillis()
        resultViewModel.bookmarkRecent(inputText, toLangCode, true, RecentModel(inputText, outputText, now, true, fromLangCode, toLangCode,
            languageViewModel.getFromLanguage(), languageViewModel.getToLanguage(), 0, now, 1))
    }

    /** Clears the bookmark of the stored translation of [inputText] into [toLangCode]. */
    fun onBookMarkedRemoveIconClick(inputText: String, fromLangCode: String, toLangCode: String) {
        // No record is passed, so removal only clears the flag on an existing entry for this text
        // and target.
        resultViewModel.bookmarkRecent(inputText, toLangCode, false)
    }

    /** Translates [text] again into the current target language (offline when both models are downloaded). */
    fun insertText(text: String, context: Context) {
        // The target code is read at call time, so a swap made before this call is honoured.
        translationViewModel.loadLanguageList(LanguageCheckLambda(this, text, languageViewModel.getLanguageToCode(), 0))
    }

    /** Sizes the full view's text by the number of lines the translation takes, measured off-screen. */
    fun setupFontSizeListener() {
        // The text is copied into the hidden measuring view first. post defers the sizing until
        // that view has been laid out and its line count is known.
        binding?.measuredText?.text = binding?.wordText?.text
        binding?.measuredText?.post(FragmentUiRunnable(this, 0))
    }

    /**
     * The speech callbacks hop to the Main dispatcher before changing the pronounce views.
     */
    override fun onSpeechStart() {
        lifecycleScope.launch(Dispatchers.Main) { hidePronounceViewsCoroutine() }
    }

    override fun onSpeechDone() {
        lifecycleScope.launch(Dispatchers.Main) { showPronounceViewsCoroutine() }
    }

    /**
     * An error restores the same views as a normal finish, so the speaker icons never stay hidden
     * after a failed utterance.
     */
    override fun onSpeechError() {
        lifecycleScope.launch(Dispatchers.Main) { showPronounceViewsCoroutine() }
    }
}
