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
import databinding.HomeResultBinding
import databinding.ResultViews
import databinding.SpeakingViews
import helpers.HomeCallback
import app.ads4.ScreenCallbacks
import helpers.TtsManager
import app.ads4.textToSpeech as globalTextToSpeech
import helpers.observeLanguage
import app.ads4.runIfAttached
import app.ads4.shutdownTts
import app.ads4.stopSpeaking
import app.homeresult.HomeResultFragmentArgs
import j.k
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.home.LangViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads3.AdManager
import app.ads3.LanguageViewModel
import app.ads3.SettingsViewModel
import java.io.File
import java.util.Locale

/**
 * Shows one translation result and wires its actions: bookmark, share, copy, speech, expanded view
 * and AI hand-off. Non-subscribers also get a native ad that is reused between visits.
 */
class HomeResultFragment : BaseBindingFragment<HomeResultBinding>(), ScreenCallbacks,
    HomeCallback {
    private var nativeAd: NativeAd? = null
    private var textToSpeech: TextToSpeech? = null
    private var speechManager: TtsManager? = null
    private var speakingViews: SpeakingViews? = null
    private var resultViews: ResultViews? = null
    private var shareDialog: k? = null
    private var audioFile: File? = null
    private var isPlaying = false
    private val adLoader: AdManager by activityViewModel()
    /**
     * Only the third element, the ad itself, is kept. A null info or a null third element clears
     * the held ad.
     */
    private val nativeAdCallback: (nativeAdInfo: Triple<Boolean, Boolean, NativeAd?>?) -> Unit = { nativeAdInfo ->
        nativeAd = nativeAdInfo?.third
    }

    private val ttsViewModel: LanguageViewModel by activityViewModel()

    private val languageViewModel: SettingsViewModel by activityViewModel()
    private val resultViewModel: LangViewModel by viewModel()

    /**
     * Stays "en" until the navigation arguments overwrite it in setupViews.
     */
    private var detectedLanguageCode: String = "en"
    private var buttonState: String = "notPressed"

    override fun getBindingInflater(): (LayoutInflater) -> HomeResultBinding =
        HomeResultBinding::inflate

    override fun setupViews() {
        try {
            // One TtsManager is shared through its static instance and built only when none
            // exists. onDestroyView clears that instance after shutting its engine down, so the
            // next visit builds a fresh one.
            context?.let { ctx ->
                var manager = TtsManager.instance
                if (manager == null) {
                    manager = TtsManager(ctx, null, this)
                    TtsManager.instance = manager
                }
                speechManager = manager
            }
        } catch (e: Exception) {
            // Speech output stays unavailable if the engine cannot be set up
        }
        val fragmentContext = context

        // Subscribers skip every ad request and keep nativeAd null.
        if (fragmentContext != null && !languageViewModel.isSubscriber()) {
            val adUnitId = fragmentContext.getString(R.string.home_result_native)
            // Native ad slot 7 is cached in the ad manager between visits
            val nativeAdPair = adLoader.nativeAds[7]
            Log.d("HomeResultNativeADD", "adInformation $nativeAdPair")

            if (nativeAdPair == null) {
                Log.d("HomeResultNativeADD", "loadNative FirstTime")
                // The boolKey must stay 7 to match the slot read from nativeAds above, or the
                // cache is never found on later visits.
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
                // A new request goes out only when the slot has no ad and either its first flag is
                // false or its second flag is true. In every other case the cached pair goes
                // straight to the callback, with no new request.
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

        val args: HomeResultFragmentArgs by navArgs()
        val resultText = args.resultText
        val inputText = args.text
        detectedLanguageCode = args.detectLangCode
        val detectedLangCode = args.inputLangCode
        Timber.i("HomeResultDetectedLagCode $detectedLangCode")
        Timber.i("HomeResultDetectedLagCode $detectedLanguageCode")


        // The callback is registered disabled, so back presses keep their default handling until
        // it is enabled. Popping with inclusive true also removes languagePreferenceFragment
        // itself.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.languagePreferenceFragment, true)
            }
        })

        runIfAttached {
            checkIfTargetLanguageIsSupported(detectedLanguageCode, inputText, resultText, requireContext())
        }
        // The flag is cleared before the deferred check is queued, so one set of the flag gives at
        // most one extra check.
        if (pendingReload) {
            pendingReload = false
            val languageToCode = languageViewModel.languageToCode
            ttsViewModel.runWhenReady {
                checkIfTargetLanguageIsSupported(
                    languageToCode,
                    resultText, languageToCode, requireContext()
                )
            }
        }

        // The bookmark icon is the only bookmark state the click handler reads, so this observer
        // must keep it in step. A null item or a false flag shows the add icon.
        resultViewModel.selectedLang.observe(viewLifecycleOwner, Observer { langItem ->
            binding?.r?.setImageResource(
                if (langItem?.isBookMarked == true)
                    R.drawable.ic_bookmark_ft else R.drawable.ic_bookmark_add
            )
        })
        try {
            Timber.i("setSelectedLanguages")
            Timber.i(languageViewModel.languageFromCode)
            observeLanguage(languageViewModel.fromLanguage) {
                binding?.p?.title = it.toString()
            }
            observeLanguage(languageViewModel.toLanguage) {
                binding?.f?.title = it.toString()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Timber.i("setSelectedLanguages")
            Timber.i(e.message.toString())
        }
        binding?.p?.setNavigationOnClickListener {
            findNavController().popBackStack(R.id.homeFragment, true)
        }

        // Long texts scroll inside their fixed-height views instead of growing the layout.
        binding?.t?.movementMethod = ScrollingMovementMethod()
        binding?.u?.movementMethod = ScrollingMovementMethod()
        // Tapping the translation opens the expanded view through the same path as its button.
        binding?.u?.setOnClickListener {
            binding?.e?.performClick()
        }

        binding?.e?.setOnClickListener {
            context?.let { _ ->
                val action = HomeResultFragmentDirections.homeResultToExpendedHomeResult(
                    result = binding?.t?.text.toString(),
                    translation = binding?.u?.text.toString(),
                    inputLanguage = binding?.p?.title.toString(),
                    outputLanguage = binding?.f?.title.toString()
                )
                findNavController().navigate(action)
            }
        }

        binding?.r?.setOnClickListener {
            // Add or remove is chosen by comparing the icon's constantState with each drawable.
            // While the loading placeholder is shown, or the icon matches neither, a tap does
            // nothing.
            if (binding?.u?.text.toString() != getString(R.string.home_result_translation_loading)
                && binding?.r?.drawable?.constantState == ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_bookmark_add
                )?.constantState
            ) {
                // Both texts are trimmed, so stored entries carry no surrounding whitespace.
                val inputText = binding?.t?.text.toString().trim()
                val outputText = binding?.u?.text.toString().trim()
                onBookmarkClick(
                    inputText,
                    outputText,
                    detectedLanguageCode,
                    languageViewModel.languageToCode
                )
            } else if (binding?.u?.text.toString() != getString(R.string.home_result_translation_loading)
                && binding?.r?.drawable?.constantState == ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_bookmark_ft
                )?.constantState
            ) {
                // Removal is keyed by the trimmed input text plus the source and target codes, the
                // same values used when adding.
                onBookMarkedRemoveIconClick(
                    binding?.t?.text.toString().trim(),
                    detectedLanguageCode,
                    languageViewModel.languageToCode
                )
            }
        }

        binding?.g?.setOnClickListener {
            context?.let { ctx ->
                val textToShare = binding?.u?.text.toString()
                ShareUtils.shareText(ctx, text = textToShare)
            }
        }

        binding?.l?.setOnClickListener {
            textToSpeech = null
            shutdownTts()

            speechManager?.speak(binding?.u?.text.toString(), languageViewModel.languageToCode)
        }

        binding?.o?.setOnClickListener {
            Log.e("TTS", "TTS initialized successfully ${languageViewModel.languageFromCode}")
            languageViewModel.languageFromCode.let {
                speakingViews?.e?.visibility = View.GONE
                speakingViews?.d?.visibility = View.VISIBLE

                try {
                    textToSpeech = globalTextToSpeech
                    // A malformed tag makes Locale.Builder throw IllformedLocaleException, and a
                    // null globalTextToSpeech makes the !! throw. Both land in the catch below,
                    // which restores the idle views.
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

                    // Chinese, Filipino and Portuguese go through content with a regional voice
                    // code. Every other code speaks directly.
                    when (it) {
                        "zh" -> content(it, "cmn-CN" to "")
                        "fil" -> content(it, "fil-PH" to "fil-PH")
                        "pt" -> content(it, "pt-BR" to "")
                        else -> speechManager?.speak(
                            resultText = binding?.t?.text.toString(),
                            languageCode = it
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    speakingViews?.e?.visibility = View.VISIBLE
                    speakingViews?.d?.visibility = View.GONE
                    textToSpeech = null
                }
            }
        }

        binding?.f?.setOnClickListener {
            Timber.i("languageViewModel.languageToCode: ${languageViewModel.languageToCode}")
            languageViewModel.languageToCode.let {
                Log.e("TTS", "TTS initialized successfully ${languageViewModel.languageToCode}")

                speakingViews?.e?.visibility = View.GONE
                speakingViews?.d?.visibility = View.VISIBLE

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
                            resultText = binding?.u?.text.toString(),
                            languageCode = it
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    speakingViews?.e?.visibility = View.VISIBLE
                    speakingViews?.d?.visibility = View.GONE
                    textToSpeech = null
                }
            }
        }

        binding?.q?.setOnClickListener {

            // Create a ClipboardManager instance
            val clipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Get the text to be copied
            val textToCopy = binding?.u?.text.toString()
            // Create a new ClipData object
            val clipData = ClipData.newPlainText("text", textToCopy)
            // Set the ClipData on the clipboard
            clipboardManager.setPrimaryClip(clipData)
            // Show a toast message to confirm the copy action
            Toast.makeText(requireContext(), getString(R.string.text_copied), Toast.LENGTH_SHORT)
                .show()
        }

        binding?.c?.setOnClickListener {

            findNavController().navigate(
                HomeResultFragmentDirections.homeResultToAgenticAi(
                    aiFrom = binding?.p?.title.toString(),
                    aiTo = binding?.f?.title.toString(),
                    aiResultText = binding?.u?.text.toString()
                )
            )
        }
    }

    // The pair holds the regional voice code and the fallback language code
    private fun content(it: String, languagePair: Pair<String, String>) {
        // The first non-empty value wins, in the order rp, then gp, then it. For example,
        // ("cmn-CN", "") gives "cmn-CN", ("", "fil-PH") gives "fil-PH", and ("", "") falls back to
        // the passed code.
        val (rp, gp) = languagePair
        lifecycleScope.launch(Dispatchers.Main) {
            speechManager?.speak(
                resultText = binding?.u?.text.toString(),
                languageCode = rp.ifEmpty { gp.ifEmpty { it } }
            )
        }
    }

    private var pendingReload = false

    override fun onDestroyView() {
        // Progress listeners are detached before any engine is shut down, so no utterance callback
        // reaches this fragment after its view is gone.
        globalTextToSpeech?.setOnUtteranceProgressListener(null)
        shutdownTts()
        textToSpeech = null

        speechManager?.tts?.setOnUtteranceProgressListener(null)

        speechManager?.tts?.let { tts ->
            tts.stop()
            tts.shutdown()
            // The shared instance is cleared only when its engine was just shut down, so no later
            // screen picks up a dead engine.
            TtsManager.instance = null
        }
        speechManager = null

        // super is called last because the steps above still read binding and the engines.
        super.onDestroyView()
    }

    override fun onStop() {
        Timber.d("HomeFragment is onStop called")
        stopSpeaking()
        // Loading indicators left visible are swapped back to their buttons, so returning to the
        // screen does not show a stale spinner.
        if (binding?.m?.visibility == View.VISIBLE) {
            binding?.m?.visibility = View.GONE
            binding?.l?.visibility = View.VISIBLE
        }

        if (binding?.n?.visibility == View.VISIBLE) {
            binding?.n?.visibility = View.GONE
            binding?.o?.visibility = View.VISIBLE
        }

        // This engine is stopped and shut down only if it is speaking at stop time. Otherwise it
        // is left as is.
        if (textToSpeech != null) {
            if (textToSpeech!!.isSpeaking) {
                speakingViews?.d?.visibility = View.GONE
                speakingViews?.e?.visibility = View.VISIBLE
                textToSpeech?.stop()
                textToSpeech?.shutdown()
            }
        }

        super.onStop()
    }

    fun shareAudioFile(audioFile: File?) {
        if (audioFile != null) {
            // The authority must equal the FileProvider authority declared for this package.
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths.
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

            val resInfoList = context?.packageManager?.queryIntentActivities(
                chooser,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            // Read and write access to the URI is granted to every package that resolves the
            // chooser intent.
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
            // The dialog is dismissed only after the chooser has been started. A null file only
            // logs, and the dialog stays open.
            shareDialog?.dismiss()
        } else {
            Timber.i("share")
            Timber.d("fileTTS is null")
        }
    }

    /**
     * The current input text is translated again on the main thread. lifecycleScope cancels this
     * if the fragment is destroyed first.
     */
    override fun refreshTranslation() {
        lifecycleScope.launch(Dispatchers.Main) {
            insertText(binding?.t?.text.toString(), requireContext())
            Log.i("SpeakingViewModel", "Translate speaker content")
        }
    }

    override fun reloadResults() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Loaders are shown and the speak buttons hidden before the check runs. onStop
            // reverses this if the screen stops mid-load.
            speakingViews?.e?.visibility = View.VISIBLE
            binding?.m?.visibility = View.VISIBLE
            binding?.l?.visibility = View.GONE
            speakingViews?.d?.visibility = View.GONE
            binding?.n?.visibility = View.VISIBLE
            binding?.o?.visibility = View.GONE

            runIfAttached {
                val inputText = binding?.t?.text.toString()
                checkIfTargetLanguageIsSupported(
                    languageViewModel.languageToCode,
                    inputText, languageViewModel.languageToCode, requireContext()
                )
            }
        }
    }

    override fun onPlaybackFinished() {

    }

}
