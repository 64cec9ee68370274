/*
 * Runs a clipboard translation screen: it takes text from the launching intent or the clipboard,
 * shows it, and translates it between a stored source and target language. Language choices, the
 * last-used "third" language and the from/to side being edited are read from and written to
 * SettingsViewModel, and the pickers read them back. translate() disables the controls, builds a
 * line-by-line shimmer placeholder and asks the offline model manager whether the target model
 * exists. The result comes back through showTranslationResult, and text-to-speech callbacks swap
 * the pronounce buttons with their animations using the shared pronounceState.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity

import app.ui.adapters.LanguageListAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingActivity
import app.splash.DismissDialogClickListener
import app.nav.BackPressedCallback
import app.clipboard.callbacks.ClipboardBindingInflater
import app.clipboard.callbacks.ClipboardFlagCheck
import app.clipboard.callbacks.ClipboardObserverCoroutine
import app.clipboard.callbacks.ClipboardPopupClickListener
import app.clipboard.callbacks.ClipboardTextUpdater
import clipboard.ClipboardTextWatcher
import app.clipboard.callbacks.ClipboardTranslateCallback
import app.clipboard.callbacks.DownloadLanguageClickListener
import app.clipboard.callbacks.ExpandCollapseListener
import app.clipboard.callbacks.MultiActionClickListener
import app.clipboard.callbacks.TranslationViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.facebook.shimmer.Shimmer
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.databinding.ActivityClipboardBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.ContentClipboardBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.DeleteDialogBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.DialogDownloadBinding as DownloadDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads2.OfflineModelManager
import app.ads3.SettingsViewModel
import tasks.IndexedRunnable
import app.dispatch2.SwitchRunnable
import app.ads4.DescendantViewSequence
import app.ads4.PhraseTypeClickListener as ScreenCallbacks
import app.ads4.AdCoordinator as SpeechListener
import app.ads4.hideActivityKeyboard
import app.ads4.logAnalyticsEvent
import app.ads4.removeParentheses
import app.ads4.showToast
import app.ads4.shutdownTts
import app.ads4.speakText
import app.ads4.stopSpeaking

/**
 * Acts as the click listener for its own views and for the picker popup, receives adapter and
 * speech callbacks, and keeps the popup, the debounce time and the pronounce state as mutable
 * fields shared by those callbacks.
 */
class ClipboardActivity : BaseBindingActivity<ActivityClipboardBinding>(),
    ScreenCallbacks, SpeechListener, View.OnClickListener {
    /**
     * Built by hand in showLanguagePicker and replaced on every opening, so it refers to the most
     * recently shown picker popup; it stays null until a picker has been shown.
     */
    var languageBinding: ContentClipboardBinding? = null
    var lastClickTime: Long = 0
    var popupWindow: PopupWindow? = null
    /**
     * Used as the speech language when reading the input text aloud, whereas the output text is
     * spoken with the target code from settings.
     */
    var inputLanguageCode = "en"
    var inputLanguageName = "English"
    /**
     * Holds one of three strings: "notPressed", "inputTxtPronounce" or "outputTxtPronounce";
     * onSpeechStart reads it to decide which pronounce button to hide, and resetPronounceState
     * sets it back to "notPressed".
     */
    var pronounceState = "notPressed"
    val translationViewModel: TranslationViewModel by viewModel()
    val settingsViewModel: SettingsViewModel by viewModel()
    /**
     * One adapter instance serves every picker popup; showLanguagePicker attaches it to each new
     * RecyclerView, and the delete and download dialogs index its displayedItems.
     */
    val languageAdapter = LanguageListAdapter(this)
    /**
     * Milliseconds, compared with SystemClock.elapsedRealtime() differences; only the
     * from-language button applies it.
     */
    val debounceInterval = 1000

    override fun createBindingInflater(): Function1<LayoutInflater, ActivityClipboardBinding> {
        return ClipboardBindingInflater
    }

    /**
     * The IO coroutine finishes after this method returns, so the adapter refresh and the observer
     * start later on the main thread, while everything below runs synchronously during setup.
     */
    override fun bindViews(binding: ActivityClipboardBinding) {
        AppLogger.d("activity ClipboardActivity onCreate")
        // The language list is seeded once if the database has none, then the popup's adapter
        // follows the stored list on the main thread after bindViews has returned.
        lifecycleScope.launch(Dispatchers.IO) {
            ClipboardFlagCheck(this@ClipboardActivity)()
            withContext(Dispatchers.Main) {
                languageAdapter.notifyDataSetChanged()
                ClipboardObserverCoroutine(this@ClipboardActivity).observe()
            }
        }

        this.binding?.mainScreenID?.setOnClickListener(this)
        this.binding?.fromLanguageLayoutID?.setOnClickListener(this)
        this.binding?.toLanguageLayoutID?.setOnClickListener(this)
        this.binding?.pronounceLayoutID?.setOnClickListener(this)
        this.binding?.pronounceTranslateLayoutID?.setOnClickListener(this)
        this.binding?.pronounceInputTxtAnim?.setOnClickListener(this)
        this.binding?.pronounceOutPutTxtAnim?.setOnClickListener(this)
        this.binding?.clipboardInputTextCopyID?.setOnClickListener(this)
        this.binding?.clipboardOutputTextCopyID?.setOnClickListener(this)
        this.binding?.clipboardTranslateButtonID?.setOnClickListener(this)
        this.binding?.clipboardPastButtonID?.setOnClickListener(this)
        this.binding?.newTranslationButtonID?.setOnClickListener(this)
        this.binding?.clipboardClearButtonID?.setOnClickListener(this)
        this.binding?.menuIcon?.setOnClickListener(this)
        this.binding?.mainScreenID?.setOnClickListener(this)
        // A scrolling movement method lets long text inside the fixed-height expandable views be
        // scrolled instead of cut off.
        this.binding?.inputExpandableTextViewID?.movementMethod = ScrollingMovementMethod()
        this.binding?.outputExpandableTextViewID?.movementMethod = ScrollingMovementMethod()
        // An empty stored source name is treated as a first run: the pair becomes auto-detect
        // ("dt") to Spanish ("es"), and it must be saved before observeLanguages reads it back.
        if (settingsViewModel.getFromLanguage() == "") {
            settingsViewModel.saveInputLanguageName("Auto-Detect")
            settingsViewModel.saveOutputLanguageName("Spanish (Espanol)")

            settingsViewModel.saveInputLanguageCode("dt")
            settingsViewModel.saveOutputLanguageCode("es")
        }
        observeLanguages()
        // Looks for the text in this order and keeps the first non-null value: the app's own
        // extra, then the text-selection extra (EXTRA_PROCESS_TEXT), then a share extra
        // (EXTRA_TEXT), and finally the clipboard.
        var text = intent.getStringExtra("key_text_to_be_translated")
        if (text == null) {
            text = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)?.toString()
            if (text == null) text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString()
        }
        if (text == null) {
            // Fall back to the current clipboard content
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the first clip item is read; with no primary clip, text stays null and the
            // input fields are set to null.
            val item = clipboard.primaryClip?.getItemAt(0)
            text = item?.coerceToText(this)?.toString()
        }
        AppLogger.d("text  $text")
        this.binding?.clipboardInputTextID?.setText(text)
        this.binding?.inputExpandableTextViewID?.text = text

        // The task receives the same resolved text and runs 150 ms later on the main looper, after
        // the views above have been filled.
        Handler(Looper.getMainLooper()).postDelayed(IndexedRunnable(23, this, text), 150)

        // Attached after setText, so loading the initial text does not reach this watcher.
        this.binding?.clipboardInputTextID?.addTextChangedListener(
            ClipboardTextWatcher(
                this, 0
            )
        )
        this.binding?.inputExpandableTextViewID?.setOnClickListener(MultiActionClickListener(this, 0))
        this.binding?.inputExpandableTextViewID?.setOnExpandableClickListener(ExpandCollapseListener(this, 0))
        this.binding?.outputExpandableTextViewID?.setOnExpandableClickListener(ExpandCollapseListener(this, 1))
        // Registered with the activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this,
            BackPressedCallback(1, this, false)
        )
    }

    /**
     * Hands the stored source and target names to removeParentheses with two ClipboardTextUpdater
     * callbacks; it is called again after a third-language swap so the labels follow the saved
     * values.
     */
    fun observeLanguages() {
        settingsViewModel.getFromLanguage().removeParentheses(ClipboardTextUpdater(this, 13))
        settingsViewModel.getToLanguage().removeParentheses(ClipboardTextUpdater(this, 14))
    }

    companion object {
        const val ZERO_FLAG = 0

        /**
         * Receives a (translated text, target) pair. A non-empty translation is handed to a
         * SwitchRunnable after 500 ms together with the extracted text; an empty one ends the
         * attempt right away.
         */
        fun showTranslationResult(
            activity: ClipboardActivity,
            extractedText: String,
            translationResult: Pair<String, String>
        ) {
            val (translatedText, target) = translationResult

            if (translatedText.isNotEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed(
                    SwitchRunnable(3, activity, extractedText, translatedText, target),
                    500
                )
            } else {
                // Only the empty-result path re-enables the controls here, undoing what
                // translate() disabled, so the user can try again after the toast.
                activity.enableControls()
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.translation_not_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Stops any speech and puts back whichever pronounce button was replaced by its animation;
     * views that are not animating are left as they are.
     */
    fun hideResultViews() {
        stopSpeaking()
        if (binding?.pronounceOutPutTxtAnim?.visibility == View.VISIBLE) {
            binding?.pronounceOutPutTxtAnim?.visibility = View.GONE
            binding?.pronounceTranslateLayoutID?.visibility = View.VISIBLE
        }
        if (binding?.pronounceInputTxtAnim?.visibility == View.VISIBLE) {
            binding?.pronounceInputTxtAnim?.visibility = View.GONE
            binding?.pronounceLayoutID?.visibility = View.VISIBLE
        }
    }

    /**
     * Scratch buffer that translate() fills with the input's visual lines and clears once the
     * shimmer rows are built, so it is empty between calls.
     */
    val lineTexts = ArrayList<String>()

    /**
     * Locks the screen, shows the output area, draws a shimmer copy of the first input lines, then
     * starts the model check whose callback carries the translation forward. A matching
     * enableControls() call is needed afterward, or the screen stays disabled.
     */
    fun translate(text: String) {
        hideActivityKeyboard()
        // Each clickable view in the layout is disabled, including mainScreenID twice, so a second
        // translation or language change cannot start while this one is running.
        binding?.mainScreenID?.isEnabled = false
        binding?.fromLanguageLayoutID?.isEnabled = false
        binding?.toLanguageLayoutID?.isEnabled = false
        binding?.pronounceLayoutID?.isEnabled = false
        binding?.pronounceTranslateLayoutID?.isEnabled = false
        binding?.pronounceInputTxtAnim?.isEnabled = false
        binding?.pronounceOutPutTxtAnim?.isEnabled = false
        binding?.clipboardInputTextCopyID?.isEnabled = false
        binding?.clipboardOutputTextCopyID?.isEnabled = false
        binding?.clipboardTranslateButtonID?.isEnabled = false
        binding?.clipboardPastButtonID?.isEnabled = false
        binding?.newTranslationButtonID?.isEnabled = false
        binding?.clipboardClearButtonID?.isEnabled = false
        binding?.menuIcon?.isEnabled = false
        binding?.mainScreenID?.isEnabled = false

        // Shared with the translation callback, which reads the cleaned text
        val text1 = Ref.ObjectRef<String>()
        // Strips every "%" and "#" from the text, for example "50% #off" becomes "50 off"; the
        // callback gets both the cleaned text and the original text.
        text1.element = text.replace("%", "")
        text1.element = text1.element.replace("#", "")

        // On the first translation after a reset the output container, divider and the clear/new
        // buttons are hidden, and they are revealed here.
        if (binding?.outputLangContainerID?.visibility == View.GONE) {
            binding?.outputLangContainerID?.visibility = View.VISIBLE
            binding?.clipboardLineID?.visibility = View.VISIBLE
            binding?.clipboardClearButtonID?.visibility = View.VISIBLE
            binding?.newTranslationButtonID?.visibility = View.VISIBLE
        }

        // Line splitting needs the EditText's Layout; if the view has not been laid out, layout is
        // null and no shimmer is built, but the translation below still runs.
        if (binding?.clipboardInputTextID?.lineCount != null) {
            val lineCount = binding?.clipboardInputTextID?.layout?.lineCount

            if (lineCount != null) {
                // Each visual line is cut from the text using the layout's start and end offsets,
                // so wrapped lines come out as separate strings, for example three wrapped lines
                // give three entries.
                for (line in 0 until lineCount) {
                    val start = (binding?.clipboardInputTextID as TextView).layout.getLineStart(line)
                    val end = (binding?.clipboardInputTextID as TextView).layout.getLineEnd(line)
                    val lineText = (binding?.clipboardInputTextID as TextView).text.subSequence(start, end).toString()
                    lineTexts.add(lineText)
                }
                // Removes any earlier shimmer before a new one is added, so repeated translations
                // do not stack placeholders.
                binding?.frameLayoutID1?.removeAllViews()

                // Inflates the given layout with no parent, restyles it as a skeleton and wraps it
                // in a ShimmerFrameLayout. Returns (shimmer frame, inflated root) so the caller
                // can fill the root, or null if inflation yields nothing.
                fun createShimmerEffect(shimmerLayoutResId: Int): Pair<View, View>? {
                    // Inflate the layout to a temporary container
                    val tempContainer = LayoutInflater.from(this)?.inflate(shimmerLayoutResId, null) ?: return null

                    // Ensure the root view of the inflated layout has a transparent background
                    tempContainer.setBackgroundColor(
                        ContextCompat.getColor(
                            tempContainer.context,
                            android.R.color.transparent
                        )
                    )

                    // Iterate over all child views of the inflated layout
                    for (child in DescendantViewSequence(tempContainer)) {
                        // The listed container types get a transparent background. Non-ViewGroup
                        // leaves are painted gray and emptied. MediaView, and any ViewGroup not
                        // listed, keeps its look.
                        when (child) {
                            is LinearLayout -> {
                                child.setBackgroundColor(
                                    ContextCompat.getColor(
                                        child.context,
                                        android.R.color.transparent
                                    )
                                )
                            }
                            is RelativeLayout -> {
                                child.setBackgroundColor(
                                    ContextCompat.getColor(
                                        child.context,
                                        android.R.color.transparent
                                    )
                                )
                            }
                            is ConstraintLayout -> {
                                child.setBackgroundColor(
                                    ContextCompat.getColor(
                                        child.context,
                                        android.R.color.transparent
                                    )
                                )
                            }
                            is NativeAdView -> {
                                child.setBackgroundColor(
                                    ContextCompat.getColor(
                                        child.context,
                                        android.R.color.transparent
                                    )
                                )
                            }
                            // Leaf views become gray blocks, and images and text are cleared so
                            // only the block shapes show through the shimmer.
                            !is ViewGroup -> {
                                // Set a default color for other views
                                child.setBackgroundColor(Color.GRAY)
                                when (child) {
                                    is ImageView -> child.setImageDrawable(null)
                                    is TextView -> child.text = ""
                                }
                            }
                            is MediaView -> {}
                        }
                    }

                    // Check if it's the main shimmer layout
                    val isMainShimmer: Boolean = shimmerLayoutResId == R.layout.translation_result_shimmer

                    // Create a new ShimmerFrameLayout with the styled shimmer layout
                    val shimmerFrameLayout = ShimmerFrameLayout(this).apply {
                        // Base and highlight use the same color resource, with a 1500 ms sweep at
                        // a 20° tilt, and children are clipped to the shimmer.
                        addView(tempContainer)
                        val shimmerBuilder = Shimmer.ColorHighlightBuilder()
                        shimmerBuilder.setBaseColor(ContextCompat.getColor(this.context, R.color.clipboard_shimmer_effect_color))
                        shimmerBuilder.setClipToChildren(true)
                        val durationBuilder = shimmerBuilder.setDuration(1500L)
                        // The only call passes translation_result_shimmer, so isMainShimmer is
                        // true and the shape is always LINEAR here.
                        durationBuilder.setShape(if (isMainShimmer) Shimmer.Shape.LINEAR else Shimmer.Shape.RADIAL)
                        val tiltBuilder = durationBuilder.setTilt(20f)
                        tiltBuilder.setHighlightColor(ContextCompat.getColor(this.context, R.color.clipboard_shimmer_effect_color))
                        setShimmer(tiltBuilder.build())
                    }
                    return Pair(shimmerFrameLayout, tempContainer)
                }

                val shimmerResult = createShimmerEffect(R.layout.translation_result_shimmer)
                val shimmerViewContainer: View? = shimmerResult?.first
                val shimmerSubViewLayout: View? = shimmerResult?.second

                // Rows are added only if the inflated root is a LinearLayout; otherwise the cast
                // gives null, every addView below is skipped and the frame shows an empty shimmer.
                val shimmerSubViewLayout1: LinearLayout? = shimmerSubViewLayout as? LinearLayout
                shimmerSubViewLayout1?.removeAllViews()

                // Add the styled shimmer effect to the desired parent ViewGroup
                binding?.frameLayoutID1?.addView(shimmerViewContainer)

                // Builds one 55-pixel-high TextView row per input line, with 8-pixel margins, in
                // the order of the input lines.
                for (i in 0 until lineCount) {
                    val shimmerTextView = layoutInflater.inflate(R.layout.shimmer_text_view, shimmerSubViewLayout1, false) as TextView
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        55
                    )
                    layoutParams.setMargins(8, 8, 8, 8)
                    shimmerTextView.layoutParams = layoutParams
                    if (i > 5) break
                    shimmerTextView.text = lineTexts[i]
                    shimmerSubViewLayout1?.addView(shimmerTextView)
                }
                lineTexts.clear()
            }
        }
        // The downloaded-model check uses the target language code; the repository must really be
        // an OfflineModelManager, or the cast throws ClassCastException.
        val langCode = settingsViewModel.getLanguageToCode()
        val callback = ClipboardTranslateCallback(this, text1, text)
        (translationViewModel.offlineLanguagesRepository as OfflineModelManager).isModelDownloaded(langCode, callback)
    }


    /**
     * Puts the screen back into edit mode: result views hidden, plain input visible, shimmer
     * removed and speech stopped.
     */
    fun resetUi() {
        binding?.clipboardLineID?.visibility = View.GONE
        binding?.outputExpandableTextViewID?.visibility = View.GONE
        binding?.inputExpandableTextViewID?.visibility = View.GONE
        binding?.outputLangContainerID?.visibility = View.GONE
        binding?.newTranslationButtonID?.visibility = View.GONE
        binding?.clipboardClearButtonID?.visibility = View.GONE
        binding?.clipboardInputTextCopyID?.visibility = View.GONE
        binding?.pronounceLayoutID?.visibility = View.GONE
        binding?.clipboardInputTextID?.visibility = View.VISIBLE
        binding?.frameLayoutID1?.removeAllViews()
        // Shows the paste button only when the clipboard holds text, but never hides it here when
        // the clipboard is empty.
        if (!clipboardText().isNullOrEmpty()) {
            binding?.clipboardPastButtonID?.visibility = View.VISIBLE
        }
        if (binding?.pronounceInputTxtAnim?.visibility == View.VISIBLE) {
            binding?.pronounceInputTxtAnim?.visibility = View.GONE
        }
        if (binding?.pronounceOutPutTxtAnim?.visibility == View.VISIBLE) {
            binding?.pronounceOutPutTxtAnim?.visibility = View.GONE
        }
        stopSpeaking()
    }

    /**
     * The view changes are launched on the main dispatcher, so the TTS listener may call this from
     * any thread; with state "notPressed" nothing changes.
     */
    override fun onSpeechStart() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (pronounceState == "inputTxtPronounce") {
                binding?.pronounceLayoutID?.visibility = View.INVISIBLE
            } else if (pronounceState == "outputTxtPronounce") {
                binding?.pronounceTranslateLayoutID?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Both completion and error go through resetPronounceState, so the buttons come back however
     * the speech ends.
     */
    override fun onSpeechDone() {
        lifecycleScope.launch(Dispatchers.Main) {
            resetPronounceState()
        }
    }

    override fun onSpeechError() {
        lifecycleScope.launch(Dispatchers.Main) {
            resetPronounceState()
        }
    }

    /**
     * Restores both pronounce buttons and hides both animations, whichever side was speaking.
     */
    private fun resetPronounceState() {
        pronounceState = "notPressed"
        binding?.pronounceInputTxtAnim?.visibility = View.GONE
        binding?.pronounceLayoutID?.visibility = View.VISIBLE
        binding?.pronounceOutPutTxtAnim?.visibility = View.GONE
        binding?.pronounceTranslateLayoutID?.visibility = View.VISIBLE
    }

    /**
     * The dialog is shown before its title and buttons are set; the selected model and the dialog
     * are handed to DownloadLanguageClickListener with mode 1.
     */
    override fun onDownloadClick(position: Int) {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        val dialogBinding: DownloadDialogBinding = DownloadDialogBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.root)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        // position must be a valid index into displayedItems, and the item must be a
        // LanguageModel, or this line throws.
        val languageModel = languageAdapter.displayedItems[position] as LanguageModel
        val confirmationText = "Download " + languageModel.languageName
        dialogBinding.tvTitle.text = confirmationText
        dialogBinding.btnDownload.setOnClickListener(
            DownloadLanguageClickListener(this, languageModel, alertDialog, 1)
        )
        dialogBinding.btnCancel.setOnClickListener(DismissDialogClickListener(alertDialog, 2))
    }

    /**
     * Same setup as the download dialog but with the delete layout; the confirm button reuses
     * DownloadLanguageClickListener with mode 0.
     */
    override fun onDeleteClick(position: Int) {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)

        val dialogBinding: DeleteDialogBinding = DeleteDialogBinding.inflate(layoutInflater)

        builder.setView(dialogBinding.root)
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        val languageModel = languageAdapter.displayedItems[position] as LanguageModel

        val confirmationText = "Delete " + languageModel.languageName
        dialogBinding.title.text = confirmationText

        dialogBinding.confirm.setOnClickListener(
            DownloadLanguageClickListener(this, languageModel, alertDialog, 0)
        )
        dialogBinding.cancel.setOnClickListener(DismissDialogClickListener(alertDialog, 1))
    }

    fun onItemLongClick(position: Int) {}

    override fun onListUpdated() {}

    /**
     * Applies a picked language to whichever side saveFromToSelectedLang recorded last. The
     * replaced language becomes the "third" language, and the popup is dismissed whether or not
     * the choice was accepted.
     */
    override fun onItemClick(model: Any) {
        logAnalyticsEvent("clipboard_screen", "item_click")
        val languageModel = model as LanguageModel
        // A language already used on either side is refused. For example, with en→es, picking "es"
        // from either picker only shows the toast.
        if ((settingsViewModel.getLanguageFromCode() != languageModel.languageCode) &&
            (settingsViewModel.getLanguageToCode() != languageModel.languageCode)
        ) {
            // Changing the source saves the old source as the third language but does not
            // retranslate.
            if (settingsViewModel.getFromToSelectedLang() == "from") {
                languageModel.languageName.removeParentheses(ClipboardTextUpdater(this, 0))
                languageModel.languageName.removeParentheses(ClipboardTextUpdater(this, 1))
                settingsViewModel.saveThirdLanguageName(settingsViewModel.getFromLanguage())
                settingsViewModel.saveThirdLanguageCode(settingsViewModel.getLanguageFromCode())
                settingsViewModel.saveInputLanguageName(languageModel.languageName)
                settingsViewModel.saveInputLanguageCode(languageModel.languageCode)
            } else {
                // Changing the target keeps the old target as third and saves the new one before
                // translating again, so translate() uses the new code.
                languageModel.languageName.removeParentheses(ClipboardTextUpdater(this, 2))
                languageModel.languageName.removeParentheses(ClipboardTextUpdater(this, 3))
                settingsViewModel.saveThirdLanguageName(settingsViewModel.getToLanguage())
                settingsViewModel.saveThirdLanguageCode(settingsViewModel.getLanguageToCode())
                settingsViewModel.saveOutputLanguageName(languageModel.languageName)
                settingsViewModel.saveOutputLanguageCode(languageModel.languageCode)
                val textToTranslate = binding?.clipboardInputTextID?.text?.toString()
                if (!textToTranslate.isNullOrEmpty()) {
                    translate(textToTranslate)
                }
            }
            updateThirdLanguage()
        } else {
            val languageMessage = resources.getString(R.string.language_should_not_be_same)
            Toast.makeText(this, languageMessage, Toast.LENGTH_SHORT).show()
        }
        popupWindow?.dismiss()
    }

    /**
     * Handles clicks from the main layout and from the picker popup's three name views, which
     * showLanguagePicker also routes here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pronounceInputTxtAnim -> {
                binding?.pronounceInputTxtAnim?.visibility = View.GONE
                binding?.pronounceLayoutID?.visibility = View.VISIBLE
                stopSpeaking()
            }

            R.id.pronounceOutPutTxtAnim -> {
                binding?.pronounceOutPutTxtAnim?.visibility = View.GONE
                binding?.pronounceTranslateLayoutID?.visibility = View.VISIBLE
                stopSpeaking()
            }

            R.id.fromLanguageLayoutID -> {
                logAnalyticsEvent("clipboard_screen", "from_language_clicked")
                // The analytics event is logged before this check, so it is recorded even for
                // ignored taps. For example, a second tap 400 ms after the first returns here, and
                // one at 1200 ms opens the picker.
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceInterval) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                hideActivityKeyboard()
                hideResultViews()
                // The side is saved before the picker opens, because both showLanguagePicker and
                // onItemClick read it to decide which language to change.
                settingsViewModel.saveFromToSelectedLang("from")
                lifecycleScope.launch {
                    languageAdapter.notifyDataSetChanged()
                }
                showLanguagePicker(R.id.fromLanguageLayoutID)
            }

            // Unlike the source picker, this one has no debounce, so quick repeated taps each open
            // a new popup.
            R.id.toLanguageLayoutID -> {
                logAnalyticsEvent("clipboard_screen", "to_language_clicked")
                hideResultViews()
                settingsViewModel.saveFromToSelectedLang("to")
                lifecycleScope.launch {
                    languageAdapter.notifyDataSetChanged()
                }
                showLanguagePicker(R.id.toLanguageLayoutID)
            }

            R.id.pronounceLayoutID -> {
                logAnalyticsEvent("clipboard_screen", "pronounce_from_language_clicked")
                // Text is trimmed, so whitespace-only input does nothing; the output animation is
                // hidden too, so only one side shows a speaking state.
                val inputText = binding?.clipboardInputTextID?.text.toString().trim()
                if (inputText.isNotEmpty()) {
                    pronounceState = "inputTxtPronounce"
                    speakText(inputLanguageCode, inputText, this)
                    binding?.pronounceInputTxtAnim?.visibility = View.VISIBLE
                    binding?.pronounceLayoutID?.visibility = View.INVISIBLE
                    if (binding?.pronounceOutPutTxtAnim?.visibility == View.VISIBLE) {
                        binding?.pronounceOutPutTxtAnim?.visibility = View.GONE
                        binding?.pronounceTranslateLayoutID?.visibility = View.VISIBLE
                    }
                }
            }

            R.id.pronounceTranslateLayoutID -> {
                logAnalyticsEvent("clipboard_screen", "pronounce_to_language_clicked")
                // Speaks with the target code from settings. pronounceState is set after speakText
                // is called, so onSpeechStart may still see the previous state if it runs first.
                val outputText = binding?.outputResultTextID?.text.toString().trim()
                if (outputText.isNotEmpty()) {
                    speakText(settingsViewModel.getLanguageToCode(), outputText, this)
                    pronounceState = "outputTxtPronounce"
                    binding?.pronounceOutPutTxtAnim?.visibility = View.VISIBLE
                    binding?.pronounceTranslateLayoutID?.visibility = View.INVISIBLE
                    if (binding?.pronounceInputTxtAnim?.visibility == View.VISIBLE) {
                        binding?.pronounceInputTxtAnim?.visibility = View.GONE
                        binding?.pronounceLayoutID?.visibility = View.VISIBLE
                    }
                }
            }

            R.id.clipboardInputTextCopyID -> {
                logAnalyticsEvent("clipboard_screen", "from_text_copy_clicked")
                // The input copy uses the untrimmed text while the output copy below trims it;
                // both skip empty text and use the same clip label.
                val textToCopy: String? = binding?.clipboardInputTextID?.text?.toString()
                if (!textToCopy.isNullOrEmpty()) {
                    val clipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData =
                        ClipData.newPlainText("Texttranslation", textToCopy)
                    clipboard.setPrimaryClip(clip)
                    showToast(this, "Original text copied")
                }
            }

            R.id.clipboardOutputTextCopyID -> {
                logAnalyticsEvent("clipboard_screen", "to_text_copy_clicked")
                val textToCopy = binding?.outputResultTextID?.text.toString().trim()
                if (textToCopy.isNotEmpty()) {
                    val clipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData =
                        ClipData.newPlainText("Texttranslation", textToCopy)
                    clipboard.setPrimaryClip(clip)
                    showToast(this, "Translated text copied")
                }
            }

            // Only non-empty input is translated. The translate button stays hidden afterward
            // until code elsewhere shows it again.
            R.id.clipboardTranslateButtonID -> {
                logAnalyticsEvent("clipboard_screen", "clipboard_output_next_clicked")
                val inputText = binding?.clipboardInputTextID?.text?.toString()

                if (!inputText.isNullOrEmpty()) {
                    binding?.clipboardTranslateButtonID?.visibility = View.GONE
                    binding?.inputExpandableTextViewID?.text = inputText
                    hideActivityKeyboard()
                    showInputOnly()
                    translate(inputText)
                }
            }

            // Pasting also starts the translation, using the current clipboard text from
            // clipboardText().
            R.id.clipboardPastButtonID -> {
                logAnalyticsEvent("clipboard_screen", "clipboard_paste_clicked")
                val clipText = clipboardText()
                if (!clipText.isNullOrEmpty()) {
                    binding?.clipboardPastButtonID?.visibility = View.GONE
                    binding?.clipboardInputTextID?.setText(clipText)
                    binding?.clipboardTranslateButtonID?.visibility = View.GONE
                    binding?.inputExpandableTextViewID?.text = clipText
                    hideActivityKeyboard()
                    showInputOnly()
                    translate(clipText)
                }
            }

            // Same reset as Clear, then focuses the input and asks for the soft keyboard so typing
            // can start at once.
            R.id.newTranslationButtonID -> {
                logAnalyticsEvent("clipboard_screen", "new_translation_clicked")
                if (binding?.clipboardInputTextID?.text.toString().isNotEmpty()) {
                    binding?.clipboardInputTextID?.text?.clear()
                }
                settingsViewModel.getFromLanguage().removeParentheses(ClipboardTextUpdater(this, 9))
                resetUi()
                binding?.clipboardInputTextID?.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding?.clipboardInputTextID, InputMethodManager.SHOW_IMPLICIT)
            }

            // The from-language label is refreshed through removeParentheses before resetUi runs;
            // the stored languages stay as they are.
            R.id.clipboardClearButtonID -> {
                logAnalyticsEvent("clipboard_screen", "clear_clicked")
                if (binding?.clipboardInputTextID?.text.toString().isNotEmpty()) {
                    binding?.clipboardInputTextID?.text?.clear()
                }
                settingsViewModel.getFromLanguage().removeParentheses(ClipboardTextUpdater(this, 10))
                resetUi()
            }

            // Errors while building or showing the menu are caught and printed, so a failure
            // leaves the screen as it was.
            R.id.menuIcon -> {
                logAnalyticsEvent("clipboard_screen", "menu_clicked")
                val activityBinding = binding
                if (activityBinding != null) {
                    val anchor = activityBinding.menuIcon
                    hideResultViews()
                    try {
                        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = inflater.inflate(
                            R.layout.test_menu_history,
                            anchor.rootView as ViewGroup,
                            false
                        )
                        // This local popup hides the popupWindow field, so the menu is dismissed
                        // only through the two ClipboardPopupClickListener handlers and never by
                        // onItemClick.
                        val popupWindow = PopupWindow(
                            view,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            true
                        )
                        popupWindow.elevation = 30f
                        popupWindow.showAsDropDown(anchor, 0, 0)

                        view?.findViewById<TextView?>(R.id.rl_openBackground)
                            ?.setOnClickListener(
                                ClipboardPopupClickListener(
                                    this,
                                    popupWindow, 0
                                )
                            )
                        view?.findViewById<TextView?>(R.id.m_share)?.setOnClickListener(
                            ClipboardPopupClickListener(
                                this,
                                popupWindow, 1
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Tapping a name that is already selected only shows a toast.
            R.id.selectedLanguageNameID -> {
                logAnalyticsEvent("clipboard_screen", "select_unselect_clicked")
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.already_selected),
                    Toast.LENGTH_SHORT
                ).show()
            }

            R.id.unSelectedLanguageNameID -> {
                logAnalyticsEvent("clipboard_screen", "select_unselect_clicked")
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.already_selected),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Swaps the current language on the edited side with the stored third language. For
            // example, source "en" with third "fr" gives source "fr" and third "en".
            R.id.thirdUsedLangNameID -> {
                logAnalyticsEvent("clipboard_screen", "third_used_language_clicked")
                // A source swap does not retranslate, but a target swap does when there is input
                // text.
                if (settingsViewModel.getFromToSelectedLang() == "from") {
                    val tempLanguageName: String = settingsViewModel.getFromLanguage()
                    val tempLanguageCode: String = settingsViewModel.getLanguageFromCode()
                    settingsViewModel.saveInputLanguageName(settingsViewModel.getThirdLanguageName())
                    settingsViewModel.saveInputLanguageCode(settingsViewModel.getThirdLanguageCode())
                    settingsViewModel.saveThirdLanguageName(tempLanguageName)
                    settingsViewModel.saveThirdLanguageCode(tempLanguageCode)
                } else {
                    // Auto-detect can only be an input language
                    if (settingsViewModel.getThirdLanguageCode() != "dt") {
                        val tempLanguageName: String = settingsViewModel.getToLanguage()
                        val tempLanguageCode: String = settingsViewModel.getLanguageToCode()
                        settingsViewModel.saveOutputLanguageName(settingsViewModel.getThirdLanguageName())
                        settingsViewModel.saveOutputLanguageCode(settingsViewModel.getThirdLanguageCode())
                        settingsViewModel.saveThirdLanguageName(tempLanguageName)
                        settingsViewModel.saveThirdLanguageCode(tempLanguageCode)
                        val textToTranslate = binding?.clipboardInputTextID?.text.toString()
                        if (textToTranslate.isNotEmpty()) {
                            translate(textToTranslate)
                        }
                    }
                }
                // Runs for both sides, even when the target swap was skipped, then closes the
                // picker.
                observeLanguages()
                popupWindow?.dismiss()
            }

            // Tapping the background closes the screen.
            R.id.mainScreenID -> finish()
        }
    }

    /**
     * Reads the mode from the activity's current resources rather than newConfig, and recreates
     * for both night and day values, so only an undefined night mode skips the recreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        AppLogger.d("activity ClipboardActivity onConfigurationChanged")
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> recreate()  // Handling dark mode
            Configuration.UI_MODE_NIGHT_NO -> recreate()   // Handling light mode
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Locks the screen to portrait on every API level except 26.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logAnalyticsEvent("clipboard_screen", "clipboard_screen_show")
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * TTS is shut down after super.onDestroy, so speech stops with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        shutdownTts()
    }

    /**
     * Leaving the screen stops speech and restores the pronounce buttons.
     */
    override fun onStop() {
        super.onStop()
        hideResultViews()
    }

    /**
     * Mirrors the disabling in translate(), view for view.
     */
    fun enableControls() {
        binding?.mainScreenID?.isEnabled = true
        binding?.fromLanguageLayoutID?.isEnabled = true
        binding?.toLanguageLayoutID?.isEnabled = true
        binding?.pronounceLayoutID?.isEnabled = true
        binding?.pronounceTranslateLayoutID?.isEnabled = true
        binding?.pronounceInputTxtAnim?.isEnabled = true
        binding?.pronounceOutPutTxtAnim?.isEnabled = true
        binding?.clipboardInputTextCopyID?.isEnabled = true
        binding?.clipboardOutputTextCopyID?.isEnabled = true
        binding?.clipboardTranslateButtonID?.isEnabled = true
        binding?.clipboardPastButtonID?.isEnabled = true
        binding?.newTranslationButtonID?.isEnabled = true
        binding?.clipboardClearButtonID?.isEnabled = true
        binding?.menuIcon?.isEnabled = true
        binding?.mainScreenID?.isEnabled = true
    }

    /**
     * Returns null when there is no clipboard service or no primary clip; otherwise it turns the
     * first item into text, including items that are URIs or intents.
     */
    fun clipboardText(): String? {
        val clipboardManager: ClipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return null
        val clipData = clipboardManager.primaryClip
        val item: ClipData.Item = clipData?.getItemAt(ZERO_FLAG) ?: return null
        val text = item.coerceToText(this)
        return text?.toString()
    }

    /**
     * Swaps the editable input for the collapsed read-only view shown while a result is on screen.
     */
    fun showInputOnly() {
        binding?.clipboardInputTextID?.visibility = View.GONE
        binding?.inputExpandableTextViewID?.visibility = View.VISIBLE
        binding?.inputExpandableTextViewID?.setExpanded(false)
    }

    /**
     * Builds the picker's binding by hand, one required view at a time, shows it as a dropdown
     * under the pressed button and fills the current/other/third names. If a view is missing it
     * throws, naming the ID it could not find.
     */
    fun showLanguagePicker(buttonClicked: Int) {
        val popupView: View = layoutInflater.inflate(R.layout.language_dialog, null, false)

        // missingId always holds the ID being looked up, so when a lookup fails, the error names
        // that view.
        var missingId = R.id.allLangRecyclerViewID
        val allLangRecyclerView: RecyclerView? = popupView.findViewById(missingId)
        if (allLangRecyclerView != null) {
            missingId = R.id.languageLineId
            val languageLine: View? = popupView.findViewById(missingId)
            if (languageLine != null) {
                missingId = R.id.selectedLanguageNameID
                val selectedLanguageName: TextView? = popupView.findViewById(missingId)
                if (selectedLanguageName != null) {
                    missingId = R.id.thirdUsedLangNameID
                    val thirdUsedLangName: TextView? = popupView.findViewById(missingId)
                    if (thirdUsedLangName != null) {
                        missingId = R.id.unSelectedLanguageNameID
                        val unSelectedLanguageName: TextView? = popupView.findViewById(missingId)
                        if (unSelectedLanguageName != null) {
                            languageBinding = ContentClipboardBinding(
                                popupView as ConstraintLayout,
                                allLangRecyclerView,
                                languageLine,
                                selectedLanguageName,
                                thirdUsedLangName,
                                unSelectedLanguageName
                            )

                            // 250 × 450 dp converted to pixels for this screen; at a density of
                            // 2.0 that is 500 × 900 px. Passing true makes the popup focusable, so
                            // a tap outside dismisses it.
                            popupWindow = PopupWindow(
                                languageBinding?.root,
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 250f, resources.displayMetrics
                                ).roundToInt(),
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 450f, resources.displayMetrics
                                ).roundToInt(),
                                true
                            )

                            // Only the source branch also puts the raw target name straight into
                            // unSelectedLanguageNameID; both branches then hand both names to
                            // removeParentheses with their ClipboardTextUpdater callbacks.
                            if (settingsViewModel.getFromToSelectedLang() == "from") {
                                settingsViewModel.getFromLanguage().removeParentheses(ClipboardTextUpdater(this, 4))
                                languageBinding?.unSelectedLanguageNameID?.text = settingsViewModel.getToLanguage()
                                settingsViewModel.getToLanguage().removeParentheses(ClipboardTextUpdater(this, 5))
                            } else {
                                settingsViewModel.getToLanguage().removeParentheses(ClipboardTextUpdater(this, 6))
                                settingsViewModel.getFromLanguage().removeParentheses(ClipboardTextUpdater(this, 7))
                            }
                            popupWindow?.elevation = 20f

                            // Offsets are raw pixels and differ per anchor (-100 or -130
                            // horizontally, 20 down).
                            if (buttonClicked == R.id.fromLanguageLayoutID) {
                                popupWindow?.showAsDropDown(binding?.fromLanguageLayoutID, -100, 20)
                            } else {
                                popupWindow?.showAsDropDown(binding?.toLanguageLayoutID, -130, 20)
                            }

                            // Each new popup uses the shared adapter, and its three name views
                            // send clicks back to onClick.
                            languageBinding?.allLangRecyclerViewID?.setHasFixedSize(true)
                            languageBinding?.allLangRecyclerViewID?.adapter = languageAdapter
                            languageBinding?.thirdUsedLangNameID?.setOnClickListener(this)
                            languageBinding?.selectedLanguageNameID?.setOnClickListener(this)
                            languageBinding?.unSelectedLanguageNameID?.setOnClickListener(this)
                            updateThirdLanguage()
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; it turns the ID into its resource name
        // for the message.
        val missingName = popupView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }

    /**
     * Shows the third-language row only if a name is stored; an empty name leaves the row's
     * visibility unchanged.
     */
    fun updateThirdLanguage() {
        if (settingsViewModel.getThirdLanguageName() != "") {
            languageBinding?.thirdUsedLangNameID?.visibility = View.VISIBLE
            settingsViewModel.getThirdLanguageName().removeParentheses(ClipboardTextUpdater(this, 8))
        }
    }
}
