/*
 * Runs a two-sided voice conversation screen. Each mic button first calls both stop helpers and
 * checks the network. It then records which side spoke and the source and target codes in fields,
 * and starts the platform speech recognizer through speechLauncher. The first recognized phrase
 * goes to translateSpeech, which asks the shared speech view model for a translation and passes
 * the result to TranslationResultHandler. setupViews wires the list, click listeners and selection
 * observers, may open a rating dialog, and then calls observeData and observeTranslations. Delete
 * and share act on the adapter's message cache.
 */
package app.callbacks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.speech.RecognizerIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.almefen.translator.translate.all.languages.translator.app.R
import logging.AppLogger
import app.ads3.AdManager as AppStateViewModel
import app.ads3.LanguageViewModel
import app.ads3.SettingsViewModel
import app.ads3.LanguageViewModel as SpeechViewModel
import app.ads4.LanguageNames
import app.ads4.ScreenCallbacks
import app.ads4.animateView
import app.ads4.copyToClipboard
import app.ads4.formatDate
import app.ads4.isDarkMode as getIsNightModeEnabled
import app.ads4.isNetworkAvailable
import app.ads4.removeParentheses as loadLanguageName
import app.ads4.logAnalyticsEvent
import app.ads4.parseDate
import app.ads4.runIfAttached
import app.ads4.shutdownTts
import app.ads4.speakText
import app.ads4.shareText
import app.ads4.stopSpeaking as stopTextToSpeech
import app.ads4.textToSpeech
import com.almefen.translator.translate.all.languages.translator.app.databinding.ConvHFragmentBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.RatingDialogBinding
import app.screens.BaseBindingFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import app.ui.adapters.ConversationAdapter
import com.almefen.translator.translate.all.languages.translator.app.ui.adapters.ConversationAdapterCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel

class ConversationFragment : BaseBindingFragment<ConvHFragmentBinding>(), View.OnClickListener, ScreenCallbacks,
    ConversationAdapterCallback {
    /**
     * Created in setupViews and nulled in onDestroyView, so every use goes through a safe call and
     * does nothing once the view is gone.
     */
    var adapter: ConversationAdapter? = null
    /**
     * The mic buttons set both codes just before recognition starts, and translateSpeech reads
     * them when the result comes back, so they always describe the most recent button press.
     */
    var sourceLanguage: String? = null
    var targetLanguage: String? = null

    // 1 = spoken at the "from" button, 2 = spoken at the "to" button
    var speechDirection = 0
    /**
     * Recreated by observeTranslations. While it is null, startVoiceRecognition puts a null
     * language extra into the intent.
     */
    var languageHelper: LanguageNames? = null
    /**
     * Kept in fields so the rating view's callback can dismiss the same dialog it was inflated
     * into.
     */
    var ratingDialogBinding: RatingDialogBinding? = null
    var ratingDialog: AlertDialog? = null

    /**
     * Every view model here is obtained through sharedViewModel, so flags such as splashShown and
     * selectedTab are shared with other fragments of the same activity.
     */
    val conversationViewModel: LanguageViewModel by activityViewModel()
    private val appStateViewModel: AppStateViewModel by activityViewModel()
    private val speechViewModel: SpeechViewModel by activityViewModel()
    val translatorViewModel: SettingsViewModel by activityViewModel()
    val historyViewModel: ConversationViewModelFactory by activityViewModel()

    /**
     * The Activity Result API requires registration while the fragment is being created, which is
     * why this is a property initializer. Only RESULT_OK with at least one hypothesis is
     * translated, and only the first one. A cancel or an empty list changes nothing.
     */
    val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val spokenText = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
            if (spokenText != null) {
                translateSpeech(spokenText)
            }
        }
    }

    /**
     * speechDirection tells the view model which button started the recognition. The translation
     * is shown and stored by TranslationResultHandler.
     */
    fun translateSpeech(spokenText: String) {
        // The observer is tied to viewLifecycleOwner, so results that arrive after onDestroyView
        // are not delivered to the handler.
        speechViewModel.translate(spokenText, sourceLanguage, targetLanguage, speechDirection)
            .observe(viewLifecycleOwner, TranslationResultHandler(this, spokenText)::invoke)
    }

    override fun getBindingInflater(): (LayoutInflater) -> ConvHFragmentBinding =
        ConvHFragmentBinding::inflate

    override fun setupViews() {
        Log.d("CHECK_INTER", "viewInitialized Conversation: ")
        adapter = ConversationAdapter(this)

        logAnalyticsEvent(requireContext(), "tab_home_voice", "tab_home_voice_conversation")

        // The rating check runs only when the splash flag is set and tab 2 is selected. Clearing
        // the flag here makes later view recreations skip the check.
        if (appStateViewModel.splashShown && conversationViewModel.selectedTab == 2) {
            appStateViewModel.splashShown = false

            // Needs the interstitial flag to equal exactly 2, a network and no earlier rating.
            // showRatingDialog sets the flag to 0, so the dialog cannot show again until something
            // raises the flag back to 2.
            if (translatorViewModel.getLandingInterstitialFailed() == 2
                && isNetworkAvailable(requireContext())
                && !translatorViewModel.isRated()
            ) {
                // Formatting and then parsing brings the current time to the same precision as the
                // stored popup date, so both sides of the comparison below are on one scale.
                val endDate = System.currentTimeMillis().formatDate().parseDate()

                // No stored date means the popup has never shown, so it opens at once. Otherwise
                // it opens only when the current date is strictly after the stored one; an equal
                // date takes the else branch and only logs.
                if (translatorViewModel.getRatingPopupDate() == null) {
                    AppLogger.d("Rating check true")
                    showRatingDialog()
                } else {
                    val startDate = translatorViewModel.getRatingPopupDate()?.parseDate()

                    if (endDate.after(startDate)) {
                        AppLogger.d("Rating check false")
                        showRatingDialog()
                    } else {
                        AppLogger.d("Rating check else")
                    }
                }
            }
        }

        binding?.conversationRecyclerView?.setHasFixedSize(true)
        binding?.conversationRecyclerView?.adapter = adapter
        // These three buttons and the two bottom-bar buttons all go to onClick, which dispatches
        // on the view id.
        binding?.fromVoiceIconId?.setOnClickListener(this)
        binding?.toVoiceIconId?.setOnClickListener(this)
        binding?.exchangeLanguageVoiceIconId?.setOnClickListener(this)
        // The language labels open the language screen for their side.
        runIfAttached(ConversationLambda(this, 0))
        binding?.deleteMultipleCompleted?.setOnClickListener(this)
        binding?.shareMultipleCompleted?.setOnClickListener(this)

        runIfAttached { context ->
            binding?.conversationRecyclerView?.setBackgroundColor(
                if (context.getIsNightModeEnabled()) Color.BLACK else Color.WHITE
            )
        }

        // The bottom delete and share bar shows only while at least one message is selected. A
        // null or empty list hides it.
        conversationViewModel.selectedMessages.observe(viewLifecycleOwner) { selected ->
            binding?.bottomActionLayout?.visibility =
                if (selected.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Any change of selection mode rebinds every row.
        conversationViewModel.selectionMode.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }

        observeData()

        observeTranslations()
    }

    override fun observeData() {
        // Collection runs on the main dispatcher because the collected values update views
        // directly.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Each stored list reaches ResultCollector 2: messages, scroll, empty state and count.
            // The collection ends with the fragment's view lifecycle.
            collectTranslations()
        }
    }

    override fun scrollToLatest() {
        // Stops playback before jumping. The scroll is posted so it runs after the RecyclerView
        // has laid out new items. For example, 5 messages scroll to index 4.
        stopSpeaking()
        stopTextToSpeech()

        binding?.conversationRecyclerView?.post {
            binding?.conversationRecyclerView?.scrollToPosition((adapter?.messages?.size ?: 0) - 1)
        }
    }

    override fun initData() {}

    override fun onClick(v: View) {
        // The cached selection is handed to deleteIds. The selected positions are then cleared and
        // the bar is hidden right away, without waiting for selectedMessages to change.
        if (v.id == R.id.delete_multiple_completed) {
            adapter?.messageCache?.let {
                conversationViewModel.deleteIds(it)
            }

            // The size only decides whether to clear; a null or empty set skips the clear.
            var totalListSize = if (adapter?.selectedPositions != null) {
                adapter?.selectedPositions?.size ?: 0
            } else 0

            if ((totalListSize) > 0) {
                adapter?.selectedPositions?.clear()
            }
            binding?.bottomActionLayout?.visibility = View.GONE
        } else if (v.id == R.id.share_multiple_completed) {
            // Shares each selected message as its text and its translation.
            adapter?.messageCache?.let { selected ->
                context?.shareText(selected.joinToString("\n\n") { it.fromLangText + "\n" + it.toLangText })
            }
        } else if (v.id == R.id.fromVoiceIconId) {
            stopSpeaking()
            stopTextToSpeech()

            // The local copy lets the null check smart-cast the context for isNetworkAvailable.
            val context = context

            if (context != null && isNetworkAvailable(context)) {
                speechDirection = 1
                sourceLanguage = translatorViewModel.getLanguageFromCode()
                targetLanguage = translatorViewModel.getLanguageToCode()

                // A "from" code of "dt" is recognized as "en". Any other code is passed on
                // unchanged.
                if (translatorViewModel.getLanguageFromCode() == "dt") {
                    startVoiceRecognition("en")
                } else {
                    startVoiceRecognition(translatorViewModel.getLanguageFromCode())
                }
            } else {
                Toast.makeText(context, "Internet Not Available", Toast.LENGTH_SHORT).show()
            }
        } else if (v.id == R.id.toVoiceIconId) {
            stopSpeaking()
            stopTextToSpeech()

            val context = context

            // Unlike the "from" button, no code substitution is applied here.
            if (context != null && isNetworkAvailable(context)) {
                // The "to" button swaps source and target compared with the "from" button, and
                // recognizes in the "to" language.
                speechDirection = 2
                sourceLanguage = translatorViewModel.getLanguageToCode()
                targetLanguage = translatorViewModel.getLanguageFromCode()
                startVoiceRecognition(translatorViewModel.getLanguageToCode())
            } else {
                Toast.makeText(context, "Internet Not Available", Toast.LENGTH_SHORT).show()
            }
        } else if (v.id == R.id.exchangeLanguageVoiceIconId) {
            stopSpeaking()
            stopTextToSpeech()
            // The host must be a HomeActivity for this cast to succeed. After the swap,
            // observeTranslations reloads both labels from the updated view model.
            binding?.exchangeLanguageVoiceIconId?.let { activity?.animateView(it) }
            (activity as HomeActivity).swapLanguages("conversation")
            observeTranslations()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The progress listener is detached before shutdown so no utterance callbacks reach this
        // fragment. The adapter and layout manager are then unhooked so the RecyclerView holds no
        // references to them.
        textToSpeech?.setOnUtteranceProgressListener(null)
        shutdownTts()
        adapter = null
        languageHelper = null
        binding?.conversationRecyclerView?.adapter = null
        binding?.conversationRecyclerView?.layoutManager = null
    }

    override fun onPause() {
        // Playback stops before the fragment finishes pausing.
        stopSpeaking()
        stopTextToSpeech()

        super.onPause()
    }

    /**
     * Copies the row's translated text to the clipboard through copyText.
     */
    override fun speakMessage(position: Int) = copyText(position)

    fun copyText(position: Int) {
        // The position must be a valid index into messages, or get throws.
        val message = adapter?.messages?.get(position)
        if (message != null) {
            context?.copyToClipboard(message.toLangText)
        }
    }

    override fun translateMessage(position: Int) {
        stopTextToSpeech()

        // Marks the row being spoken; stopSpeaking resets this to -1.
        adapter?.selectedPosition = position

        val message = adapter?.messages?.get(position)
        val proLangCode = message?.proLangCode

        // A stored code of "0" speaks as "en". Any other code is used as is, and null falls back
        // to "en". For example, "fr" speaks as "fr".
        if (proLangCode == "0") {
            val text = message?.toLangText
            text?.let {
                activity?.speakText("en", it, this)
            }
        } else {
            val text = adapter?.messages?.get(position)?.toLangText
            text?.let {
                val localfrom = adapter?.messages?.get(position)?.proLangCode ?: "en"
                activity?.speakText(localfrom, it, this)
            }
        }
    }

    fun showRatingDialog() {
        // The activity must be attached, because it is cast to the Context that styles the dialog.
        val builder = AlertDialog.Builder(activity as Context, R.style.CustomAlertDialog)
        ratingDialogBinding = RatingDialogBinding.inflate(layoutInflater)
        builder.setCustomTitle(ratingDialogBinding?.root)
        ratingDialog = builder.create()
        ratingDialog?.show()

        ratingDialogBinding?.ratingView?.setCallback {
            ratingDialog?.dismiss()
        }

        // Stores the current formatted date for the next comparison in setupViews. The flag is
        // then set to 0, so the flag check fails until the flag is 2 again.
        translatorViewModel.saveRatingPopupDate(
            System.currentTimeMillis().formatDate()
        )

        translatorViewModel.setLandingInterstitialFailed(0)
    }

    override fun observeTranslations() {
        try {
            // The helper is rebuilt on every call. Any exception while loading names is only
            // printed, and the labels keep their old text.
            languageHelper = LanguageNames()

            loadLanguageName(translatorViewModel.getFromLanguage()) { name ->
                binding?.fromLanguageText?.text = name
            }

            loadLanguageName(translatorViewModel.getToLanguage()) { name ->
                binding?.toLanguageText?.text = name
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startVoiceRecognition(languageCode: String?) {
        val context = context
        // Returns silently when the fragment is detached.
        if (context == null) return

        try {
            var supportedLanguage: String? = null
            // localeName turns the code into the language extra for the recognizer.
            languageHelper?.let { helper ->
                supportedLanguage = helper.localeName(context, languageCode)
            }

            val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            speechIntent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, supportedLanguage)
            speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
            // The result comes back in the speechLauncher callback.
            speechLauncher.launch(speechIntent)
        } catch (e: ActivityNotFoundException) {
            // Runs when no activity handles speech recognition: it shows a toast and then tries to
            // open a store listing. If that also fails, the error is only logged.
            Toast.makeText(
                context,
                "Google Voice Search is not available. Please install it from the Google Play Store.",
                Toast.LENGTH_LONG
            )
                .show()

            // Open the Play Store listing of Google Voice Search
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")
            )
            try {
                startActivity(intent)
            } catch (ex: Exception) {
                AppLogger.tag("conversation_translate")
                AppLogger.e(ex)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Replays both mic animations and jumps to the last message with zero offset before
        // passing the flag on. This assumes a LinearLayoutManager is attached; for example, 3
        // messages go to position 2.
        view?.findViewById<LottieAnimationView>(R.id.fromVoiceIconId)?.playAnimation()
        view?.findViewById<LottieAnimationView>(R.id.toVoiceIconId)?.playAnimation()

        val count = adapter?.messages?.size ?: 0
        if (count > 0) {
            val manager = binding?.conversationRecyclerView?.layoutManager as LinearLayoutManager
            manager.scrollToPositionWithOffset(count - 1, 0)
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    fun stopSpeaking() {
        // Only clears the highlighted row, and only while TTS is speaking. Every caller also calls
        // stopTextToSpeech next to it.
        textToSpeech?.let {
            if (it.isSpeaking) {
                adapter?.selectedPosition = -1
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
