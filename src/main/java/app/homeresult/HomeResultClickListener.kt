/*
 * Turns each click on the home result screen into one behaviour, chosen by an integer code fixed
 * when the listener is built: going back, picking or swapping languages, pronouncing either text,
 * sharing the translation as text or as a synthesized audio file, opening a full view dialog, or
 * copying. Every branch reads and writes state held on HomeResultFragment, such as its view
 * binding, the dialog bindings speakingViews and resultViews, shareDialog, isPlaying, buttonState
 * and pendingReload, so the fragment is the shared hub. The dialog branches create more instances
 * of this class: code 12 attaches codes 2, 3 and 5 to the share dialog's buttons, and code 11
 * attaches code 1 to the full view dialog. Codes 1, 3 and 5 therefore act on fragment fields that
 * those dialogs set when they open.
 */
package app.homeresult

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment
import com.almefen.translator.translate.all.languages.translator.app.databinding.ShareTranslationBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.TranslatedFullViewtBinding
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import logging.AppLogger
import app.models.AdInfo
import app.clipboard.callbacks.MultiActionClickListener
import app.screens.MultiDismissListener
import navigation.NavigationHelper
import mainfragment.ads.MainFragmentDirections
import app.ads4.animateView
import app.ads4.hideKeyboard
import app.ads4.isNotDebounced
import app.ads4.logAnalyticsEvent
import app.ads4.runIfAttached
import app.ads4.shareText
import app.ads4.speakText
import app.ads4.stopSpeaking
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.Locale

/**
 * Stateless apart from its two constructor values, so a new instance can be attached to each view
 * that needs it. The same fragment instance is passed on to every listener that this class
 * creates.
 */
class HomeResultClickListener(
    private val fragment: HomeResultFragment,
    private val action: Int
) : View.OnClickListener {
    /**
     * The clicked view v is never read, so the behaviour depends only on action and on the
     * fragment's current state.
     */
    override fun onClick(v: View) {
        // Codes 0 to 12 are matched explicitly. Any other value, including a negative one, falls
        // to the final copy branch.
        when (action) {
            0 -> { // back button
                // Popping and ad cleanup happen only when isNotDebounced() returns true; a tap it
                // rejects does nothing at all.
                if (isNotDebounced()) {
                    NavigationHelper.findNavController(fragment).popBackStack()
                    // Overwrites slot 7 of the loader's nativeAds with a new AdInfo(false, true,
                    // null) as the screen is left.
                    fragment.adLoader.nativeAds[7] = AdInfo(false, true, null)

                    // The ad is destroyed while the reference is still held, then the field is
                    // cleared so later code on the fragment finds no ad.
                    fragment.nativeAd?.destroy()
                    fragment.nativeAd = null
                }
            }
            1 -> { // stop speaking in the full view dialog
                // The engine is touched only when it exists and is speaking, but the views below
                // are reset in every case, so the animation hides even if nothing was playing.
                val tts = fragment.textToSpeech
                if (tts != null) {
                    if (tts.isSpeaking) {
                        fragment.textToSpeech?.shutdown()
                        fragment.textToSpeech?.stop()
                    }
                }
                // Hides the speaking animation and shows the language label again, the reverse of
                // what the full view dialog shows while audio plays.
                fragment.speakingViews?.speakAnimation?.visibility = View.GONE
                fragment.speakingViews?.languageText?.visibility = View.VISIBLE

            }
            2 -> { // as voice
                // a. Retrieve your text
                val text = fragment.binding?.outputText?.text.toString()

                // Local function called once, just below; its parameter shadows the text read
                // above.
                fun generateAndSpeakSpeech(text: String) {
                    // isPlaying acts as a guard: while it is true, a second tap does nothing. This
                    // branch only sets it to true and never clears it.
                    if (!fragment.isPlaying) {
                        fragment.isPlaying = true
                        // The bundle carries the text itself under the utterance id key, separate
                        // from the id argument passed to synthesizeToFile.
                        val bundle = Bundle().apply {
                            putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text)
                        }

                        val logger = AppLogger.logger
                        logger.info("ContentValues")
                        logger.debug("successfully created bundle")

                        // Folder for the synthesized audio file
                        val directory = File(
                            fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            "audiofile"
                        )
                        // mkdirs also creates any missing parent folders; its boolean result is
                        // ignored.
                        if (!directory.exists()) {
                            logger.info("ContentValues")
                            logger.debug("Creating folder for fileTTS")
                            directory.mkdirs()
                        }

                        // 1. Delete previous speech audio file if exists
                        val oldF = File(directory, "tts_file.wav")
                        // Removing the old file first means each synthesis writes a fresh
                        // tts_file.wav at the same path instead of reusing the earlier audio.
                        if (oldF.exists()) oldF.delete()

                        // The progress listener is registered before synthesizeToFile starts, so
                        // no callbacks for this utterance are missed. If speechManager or its tts
                        // is null, both calls are skipped silently.
                        val file = File(directory, "tts_file.wav")

                        // 2. Monitor TTS progress
                        fragment.speechManager?.tts?.setOnUtteranceProgressListener(
                            TtsProgressListener(
                                fragment,
                                file
                            )
                        )

                        // 3. Synthesize text to file
                        fragment.speechManager?.tts?.synthesizeToFile(text, bundle, file, TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID)
                    }

                }
                generateAndSpeakSpeech(text)


            }
            3 -> { // as text
                // Shares the output text, then closes the share dialog. If no share dialog is
                // stored, the safe call makes the dismiss a no-op.
                fragment.requireContext().shareText(fragment.binding?.outputText?.text.toString())
                fragment.shareDialog?.dismiss()
            }
            // Unlike code 0, this pops without a debounce check and without any ad cleanup.
            4 -> NavigationHelper.findNavController(fragment) // close screen button
                .popBackStack()
            5 -> fragment.shareDialog?.dismiss() // close dialog button
            6 -> {// from language clicked
                // Marks the fragment for a reload, to be read when it becomes visible again after
                // the language screen.
                fragment.pendingReload = true
                logAnalyticsEvent(fragment.requireContext(), "home_screen", "from_language_clicked")
                AppLogger.logger.tag("home_screen").debug("from_language_clicked")
                // Hides the soft keyboard before leaving, so it does not stay over the language
                // list.
                fragment.binding?.fromLanguage?.let { hideKeyboard(it) }
                val navController = NavigationHelper.findNavController(fragment)
                // Navigates only while this fragment is the current destination. A quick second
                // tap after navigation has moved on is ignored, instead of asking the controller
                // for an action the new destination does not have.
                if (navController.currentBackStackEntry?.destination?.id == R.id.homeResultFragment) {
                    // Records that the next language choice is for the source side; code 7 records
                    // "to" the same way.
                    fragment.languageViewModel.saveFromToSelectedLang("from")

                    val action = MainFragmentDirections.toLanguageFragment()
                    NavigationHelper.findNavController(fragment).navigate(action)
                }
            }
            7 -> { // to Language clicked

                // Mirror of code 6 for the target language, with its own analytics event and
                // keyboard anchor.
                fragment.pendingReload = true
                logAnalyticsEvent(fragment.requireContext(), "home_screen", "to_language_clicked")
                AppLogger.logger.tag("home_screen").debug("to_language_clicked")
                fragment.binding?.toLanguage?.let { hideKeyboard(it) }
                val navController = NavigationHelper.findNavController(fragment)
                if (navController.currentBackStackEntry?.destination?.id == R.id.homeResultFragment) {
                    fragment.languageViewModel.saveFromToSelectedLang("to")

                    val action = MainFragmentDirections.toLanguageFragment()
                    NavigationHelper.findNavController(fragment).navigate(action)
                }
            }
            8 -> { // exchange languages clicked
                logAnalyticsEvent(fragment.requireContext(), "home_screen", "exchange_language_clicked")
                AppLogger.logger.tag("home_screen").debug("exchange_language_clicked")
                // Plays the swap button animation before the languages are exchanged. The swap
                // itself is skipped when the from-language code equals "dt", but the playback
                // reset below still runs.
                fragment.binding?.swapButton?.let { fragment.requireActivity().animateView(it) }
                // Handle exchange languages action
                if (fragment.languageViewModel.getLanguageFromCode() != "dt") {
                    (fragment.activity as HomeActivity).swapLanguages("home")
                    // After the activity swaps its language settings, both texts are read trimmed.
                    // If a text view's content is null, the string becomes "null" through
                    // toString.
                    val firsttxt = fragment.binding?.inputText?.text?.trim().toString()
                    val lasttxt = fragment.binding?.outputText?.text?.trim().toString()
                    val countLettersfirsttxt = firsttxt.length
                    val countLetterslasttxt = lasttxt.length
                    // The view model texts are swapped only when both sides are non-empty. For
                    // input "hello" and output "" the LiveData keeps its values, but the views are
                    // still swapped below.
                    if (!(countLettersfirsttxt <= 0 || countLetterslasttxt <= 0)) {

                        fragment.ttsViewModel.inputLiveData.value = lasttxt
                        fragment.ttsViewModel.outputLiveData.value = firsttxt
                    }
                    // All four values are captured before any view is written, so each assignment
                    // below reads the old contents and not a value it has just overwritten.
                    val a1 = fragment.binding?.inputText?.text?.trim().toString()
                    val b1 = fragment.binding?.outputText?.text?.trim().toString()
                    val c1 = fragment.binding?.fromLanguage?.text?.trim().toString()
                    val d1 = fragment.binding?.toLanguage?.text?.trim().toString()
                    // For input "hello" and output "bonjour", the input becomes "bonjour" and the
                    // output becomes "hello"; the two language names swap the same way.
                    fragment.binding?.apply {
                        inputText.text = b1
                        outputText.text = a1
                        fromLanguage.text = d1
                        toLanguage.text = c1
                        // The code labels are uppercased with the device's default locale.
                        toLanguageCode.text = d1.uppercase(Locale.getDefault())
                        fromLanguageCode.text = c1.uppercase(Locale.getDefault())
                    }
                }

                // If the output side shows its playing icon, the icon is swapped back for the
                // language code and speech stops. The input check below does the same, so
                // stopSpeaking can run twice.
                fragment.binding?.let { binding ->
                    if (binding.outputPlayingIcon.visibility == View.VISIBLE) {
                        binding.outputPlayingIcon.visibility = View.GONE
                        binding.toLanguageCode.visibility = View.VISIBLE
                        stopSpeaking()
                    }
                }

                fragment.binding?.let { binding ->
                    if (binding.inputPlayingIcon.visibility == View.VISIBLE) {
                        binding.inputPlayingIcon.visibility = View.GONE
                        binding.fromLanguageCode.visibility = View.VISIBLE
                        stopSpeaking()
                    }
                }

            }
            9 -> { // input pronunciation
                logAnalyticsEvent(fragment.requireContext(), "home_screen", "pronounce_input_clicked")
                val logger = AppLogger.logger
                logger.tag("home_screen").debug("pronounce_input_clicked")
                // Trimmed, so text made only of spaces counts as empty and nothing is spoken.
                val text = fragment.binding?.inputText?.text.toString().trim()
                logger.verbose("input pronounce 1 $text")
                if (text.isNotEmpty()) {
                    // toString on a null text yields "null", so the literal text "null" is treated
                    // like empty input and not spoken.
                    if (text == "null") {
                    } else {
                        // buttonState records which side started speaking, so the fragment can
                        // tell the input from the output playback.
                        fragment.buttonState = "inputTxtPronounce"
                        fragment.binding?.let { binding ->
                            if (binding.inputPlayingIcon.visibility == View.VISIBLE) {
                                binding.inputPlayingIcon.visibility = View.GONE
                                binding.fromLanguageCode.visibility = View.VISIBLE
                            }
                        }
                        // Speaks in the from-language. If the fragment has no activity, nothing
                        // happens.
                        fragment.activity?.speakText(
                            fragment.languageViewModel.getLanguageFromCode(),
                            text,
                            fragment
                        )
                    }
                }
            }
            10 -> { // output Pronunciation

                logAnalyticsEvent(fragment.requireContext(), "home_screen", "pronounce_output_clicked")
                AppLogger.logger.tag("home_screen").debug("pronounce_output_clicked")
                val text = fragment.binding?.outputText?.text.toString().trim()
                if (text.isNotEmpty()) {
                    // Same flow as code 9 but for the output side and the to-language. There is no
                    // "null" text check here.
                    fragment.buttonState = "outputTxtPronounce"
                    fragment.binding?.let { binding ->
                        if (binding.outputPlayingIcon.visibility == View.VISIBLE) {
                            binding.outputPlayingIcon.visibility = View.GONE
                            binding.toLanguageCode.visibility = View.VISIBLE
                        }
                    }
                    fragment.activity?.speakText(
                        fragment.languageViewModel.getLanguageToCode(),
                        text,
                        fragment
                    )
                }
            }
            11 -> {// full view dialog

                logAnalyticsEvent(fragment.requireContext(), "home_screen", "full_view_clicked")
                AppLogger.logger.tag("home_screen").debug("full_view_clicked")
                // Any playback on either side is reset and stopped before the dialog opens, so
                // audio does not carry over into it.
                fragment.binding?.let { binding ->
                    if (binding.outputPlayingIcon.visibility == View.VISIBLE) {
                        binding.outputPlayingIcon.visibility = View.GONE
                        binding.toLanguageCode.visibility = View.VISIBLE
                    }
                }
                fragment.binding?.let { binding ->
                    if (binding.inputPlayingIcon.visibility == View.VISIBLE) {
                        binding.inputPlayingIcon.visibility = View.GONE
                        binding.fromLanguageCode.visibility = View.VISIBLE
                    }
                }
                stopSpeaking()

                // Captured once, so the dialog shows the text and language code as they were at
                // the moment of the click.
                val outputText = fragment.binding?.outputText?.text.toString()
                val outputLang = fragment.binding?.toLanguageCode?.text.toString()
                // A mutable long box, starting at 0, handed to the language label's listener so a
                // value can persist across its clicks. A new box is made each time the dialog
                // opens.
                val lastClickTime = Ref.LongRef()
                // Nothing opens if the fragment is not attached to an activity.
                fragment.activity?.let {
                    // The dialog uses a custom theme and has no title bar. The layout is inflated
                    // without a parent, so its root keeps its own layout params.
                    val dialog = Dialog(it, R.style.SubscriptionThemeDialog)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    val view = LayoutInflater.from(it).inflate(R.layout.tranlated_full_view, null, false)
                    // Bind the full view layout; a missing child view fails with its resource name
                    var viewId = R.id.closeIconID
                    // viewId is updated before each lookup, so when any lookup returns null the
                    // code drops out of the nested ifs and reaches the throw below holding the id
                    // that failed.
                    val closeIcon = d_2.q(viewId, view) as ImageView?
                    if (closeIcon != null) {
                        viewId = R.id.copyTextID
                        val copyButton = d_2.q(viewId, view) as ImageView?
                        if (copyButton != null) {
                            viewId = R.id.pronounceOutPutTxtAnim
                            val speakAnimation = d_2.q(viewId, view) as LottieAnimationView?
                            if (speakAnimation != null) {
                                viewId = R.id.pronounceOutputLangText
                                val languageText = d_2.q(viewId, view) as TextView?
                                if (languageText != null) {
                                    viewId = R.id.shareTextID
                                    val shareButton = d_2.q(viewId, view) as ImageView?
                                    if (shareButton != null) {
                                        viewId = R.id.translatedText
                                        val translatedText = d_2.q(viewId, view) as TextView?
                                        if (translatedText != null) {
                                            // Stored on the fragment so code 1 and the fragment's
                                            // own code can reach the dialog's views after this
                                            // method returns.
                                            fragment.speakingViews = TranslatedFullViewtBinding(
                                                view as ConstraintLayout,
                                                closeIcon,
                                                copyButton,
                                                speakAnimation,
                                                languageText,
                                                shareButton,
                                                translatedText
                                            )
                                            // Taps outside do not close the dialog. It closes
                                            // through the close icon, the key listener or a
                                            // dismiss call, and each close runs the dismiss
                                            // listener set below.
                                            dialog.setCanceledOnTouchOutside(false)

                                            fragment.speakingViews?.closeIcon?.setOnClickListener(
                                                MultiActionClickListener(dialog, 12)
                                            )
                                            // Tapping the speaking animation sends code 1, which
                                            // stops speech and brings the language label back.
                                            fragment.speakingViews?.speakAnimation?.setOnClickListener(
                                                HomeResultClickListener(fragment, 1)
                                            )
                                            // A fresh helper is shared with the language label's
                                            // listener for speaking the text.
                                            val speakManager = ActionHelper(fragment, 0)

                                            // Lets long translations scroll inside the text view
                                            // instead of being cut off.
                                            fragment.speakingViews?.translatedText?.movementMethod =
                                                ScrollingMovementMethod()

                                            // A single token of at most 8 characters gets a fixed
                                            // 80sp size; for example "Bonjour" is 1 token and 7
                                            // characters. "Good morning" splits into 2 tokens and
                                            // takes the else path.
                                            if (outputText.split("\\s+".toRegex()).toList().size == 1
                                                && (outputText.length <= 8)
                                            ) {
                                                fragment.speakingViews?.translatedText!!.setTextSize(
                                                    TypedValue.COMPLEX_UNIT_SP,
                                                    80f
                                                )

                                            } else {
                                                // The text goes into the main screen's wordText
                                                // first. The post queues the font size setup on that
                                                // view, so it runs after this click has finished and
                                                // the text is set.
                                                fragment.binding?.wordText?.text = outputText

                                                fragment.binding?.wordText?.post {
                                                    fragment.setupFontSizeListener()
                                                }
                                            }

                                            // The label shows the language code text captured
                                            // before the dialog opened.
                                            fragment.speakingViews?.languageText?.text = outputLang
                                            fragment.speakingViews?.translatedText?.text = outputText

                                            // The copy and share buttons get separate listeners
                                            // that receive the activity, the captured text and the
                                            // codes 1 and 0.
                                            fragment.speakingViews?.copyButton?.setOnClickListener(
                                                ResultActionClickListener(it, outputText, 1)
                                            )
                                            fragment.speakingViews?.shareButton?.setOnClickListener(
                                                ResultActionClickListener(it, outputText, 0)
                                            )
                                            // The language label speaks the text, sharing the
                                            // click time box and the speaking helper created
                                            // above.
                                            fragment.speakingViews?.languageText?.setOnClickListener(
                                                SpeakClickListener(
                                                    lastClickTime,
                                                    fragment,
                                                    it,
                                                    outputText,
                                                    speakManager
                                                )
                                            )
                                            // The dismiss listener receives the fragment with code
                                            // 2, so closing the dialog in any way runs the same
                                            // callback.
                                            dialog.setOnKeyListener(DialogBackKeyListener(dialog))
                                            dialog.setOnDismissListener(MultiDismissListener(fragment, 2))
                                            // setContentView is called only if the root exists;
                                            // speakingViews was assigned just above.
                                            fragment.speakingViews?.root?.let { it1 ->
                                                dialog.setContentView(
                                                    it1
                                                )
                                            }
                                            dialog.show()
                                            // Returning here skips the throw that follows the
                                            // nested lookups.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when the activity exists and a lookup returned null. The
                    // message names the resource of the last id tried.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
                }

            }
            12 -> // share translated text clicked
            {
                logAnalyticsEvent(fragment.requireContext(), "home_screen", "share_text_clicked")
                AppLogger.logger.tag("home_screen").debug("share_text_clicked")
                // If the output text is empty, no share dialog is built.
                if (fragment.binding?.outputText?.text.toString().isNotEmpty()) {
                    // The builder uses the activity as its Context; the cast fails if the fragment
                    // is detached.
                    val alertDialogBuilder =
                        AlertDialogBuilder(fragment.activity as Context, R.style.CustomAlertDialog)
                    val layoutInflater = fragment.layoutInflater
                    val view = layoutInflater.inflate(R.layout.share_translation, null, false)
                    // Bind the share layout; a missing child view fails with its resource name
                    var viewId = R.id.asText
                    // Same null-chained binding as the full view dialog: viewId always holds the
                    // id being looked up.
                    val asText = d_2.q(viewId, view) as TextView?
                    if (asText != null) {
                        viewId = R.id.asVoice
                        val asVoice = d_2.q(viewId, view) as TextView?
                        if (asVoice != null) {
                            viewId = R.id.closIconID
                            val closeIcon = d_2.q(viewId, view) as ImageView?
                            if (closeIcon != null) {
                                viewId = R.id.desTextID
                                // desTextID and shareTextID are only checked for presence; the
                                // binding does not keep them.
                                if ((d_2.q(viewId, view) as TextView?) != null) {
                                    viewId = R.id.shareTextID
                                    if ((d_2.q(viewId, view) as TextView?) != null) {
                                        // The layout root must be a ConstraintLayout, otherwise
                                        // the cast throws ClassCastException.
                                        val root = view as ConstraintLayout
                                        fragment.resultViews =
                                            ShareTranslationBinding(root, asText, asVoice, closeIcon)
                                        alertDialogBuilder.setView(root)
                                        val shareDialog = alertDialogBuilder.create()
                                        // Stored on the fragment so codes 3 and 5 can dismiss it
                                        // later.
                                        fragment.shareDialog = shareDialog
                                        shareDialog.show()
                                        // The buttons are wired after show. Voice maps to code 2,
                                        // text to code 3 and the close icon to code 5.
                                        fragment.resultViews?.asVoice?.setOnClickListener(
                                            HomeResultClickListener(fragment, 2)
                                        )
                                        fragment.resultViews?.asText?.setOnClickListener(
                                            HomeResultClickListener(fragment, 3)
                                        )
                                        fragment.resultViews?.closeIcon?.setOnClickListener(
                                            HomeResultClickListener(fragment, 5)
                                        )
                                        // Returning here skips the throw below once the dialog is
                                        // shown.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when some lookup returned null; it reports that view's resource
                    // name.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(viewId)
                    )
                }
            }
            else -> {// copy text clicked
                logAnalyticsEvent(fragment.requireContext(), "home_screen", "copy_text_clicked")
                AppLogger.logger.tag("home_screen").debug("copy_text_clicked")
                // The copy runs only through runIfAttached. Inside it, the binding is
                // force-unwrapped, so a null binding at that point throws.
                fragment.runIfAttached {
                    // Passes both text views and marks the copy as a translated-text copy.
                    ClipboardHelper.copyToClipboard(
                        context = fragment.requireActivity(),
                        sourceTextView =  fragment.binding!!.inputText,
                        targetTextView =  fragment.binding!!.outputText,
                        type = ClipboardType.TRANSLATED
                    )
                }
            }
        }
    }

}
