/*
 * Decides how to translate the text in the shared reference once a boolean answer arrives: true
 * runs the offline model manager, false with a network runs the online translator, and false
 * without one schedules a retry. Each translating branch gives the view model a fresh LiveData,
 * starts the translation into it and then observes it with a ClipboardPairHandler tied to the
 * activity's lifecycle.
 */
package app.clipboard.callbacks

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.ads2.OfflineModelManager
import app.ads2.TranslatorImpl
import app.dispatch2.SwitchRunnable
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import kotlin.jvm.internal.Ref
import app.ads4.isNetworkAvailable

/** Translates the clipboard text with the offline path, with the online path when a network is available, or retries later. */
class ClipboardTranslateCallback(
    private val activity: ClipboardActivity,
    private val elementRef: Ref.ObjectRef<String>,
    private val text: String?,
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result) {
            val viewModel = activity.translationViewModel
            val inputString = elementRef.element
            val inputLangCode = activity.settingsViewModel.getLanguageFromCode()
            val targetLang = activity.settingsViewModel.getLanguageToCode()
            // A new LiveData is set before translating so this request's result is not mixed with
            // an earlier request's value; a value set before observe is still delivered to the new
            // observer once the activity is active.
            viewModel.secondaryResult = MutableLiveData()
            (viewModel.offlineLanguagesRepository as OfflineModelManager).translateOffline(inputString, inputLangCode, targetLang, LanguageResultLambda(viewModel, 0))
            viewModel.secondaryResult.observe(activity, ClipboardPairHandler(activity, elementRef))
        } else if (isNetworkAvailable(activity)) {
            val viewModel = activity.translationViewModel
            val inputString = elementRef.element
            val inputLangCode = activity.settingsViewModel.getLanguageFromCode()
            val targetLang = activity.settingsViewModel.getLanguageToCode()
            viewModel.primaryResult = MutableLiveData()
            (viewModel.networkRepository as TranslatorImpl).translate(inputString, inputLangCode, targetLang, LanguageResultLambda(viewModel, 1))
            viewModel.primaryResult.observe(activity, ClipboardPairHandler(activity, elementRef))
        } else {
            // Neither translation path applies, so a SwitchRunnable with 3, the activity and the
            // original text is posted to the main looper to run after 500 ms.
            Handler(Looper.getMainLooper()).postDelayed(SwitchRunnable(3, activity, text, "", "dt"), 500L)
        }
    }
}
