/*
 * A single function object whose behavior is chosen by kind. Its four slots hold that behavior's
 * inputs, in the order each secondary constructor sets. Kind 0 identifies a text's language with
 * ML Kit and passes a result string plus the code to a callback, and kind 1 starts a translation
 * when the code is usable. Kinds 2 and 3 attach an AdDismissCallback to an interstitial ad and
 * show it. Any other kind, such as the fragment constructor's 4, updates the home screen after a
 * translation and saves it to recents and history.
 */
package app.translate

import app.splash.AdDismissCallback
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentHomeBinding
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import app.ads.CallbackDispatcher
import home.HomeFragment
import app.ui.home.HomeResultCallback
import app.ui.home.LoadBookmarkedRecentCoroutine
import app.ui.home.saveTranslationHistory
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import app.screens.InterstitialAdCallback
import app.screens.InterstitialAdDismissLambda
import app.screens.UnitReturningLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import coroutines.CoroutineLauncher
import logging.AppLogger
import app.ads2.TranslationFetcher
import app.ads2.TranslatorImpl
import app.ads4.logAnalyticsEvent
import app.ads4.removeParentheses

class LanguageAction private constructor(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any
) : (Any?) -> Unit {

    /**
     * Kind 1 slots: first is the translator, second the text, third text2, and fourth the callback
     * that is later handed to TranslationFetcher.
     */
    constructor(
        translator: TranslatorImpl,
        text: String,
        text2: String,
        callback: (String, String) -> Unit
    ) : this(1, translator, text, text2, callback)

    /**
     * The slots are reordered here: first is callback, second is callback3, third is callback2 and
     * fourth is the ad. A kind other than 2 or 3 reaches the final branch, which casts the slots
     * to other types.
     */
    constructor(
        ad: InterstitialAd,
        callback: Function<*>,
        callback2: Function<*>,
        callback3: Function<*>,
        kind: Int
    ) : this(kind, callback, callback3, callback2, ad)

    /**
     * Kind 4 slots: first is the source text, second the detected language code, third the
     * translated text and fourth the fragment.
     */
    constructor(
        fragment: HomeFragment,
        languageCode: String,
        text: String,
        translatedText: String
    ) : this(4, text, languageCode, translatedText, fragment)

    /**
     * Kind 0 slots: first is the holder, second the text to identify, third the context used for
     * the error event and fourth the callback.
     */
    constructor(
        callback: (String, String) -> Unit,
        holder: TranslatorModelHolder,
        context: Context,
        text: String
    ) : this(0, holder, text, context, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result1: Any?) {
        when (kind) {
            // result1 is only passed through to the callback, because the text that gets
            // identified comes from the constructor.
            0 -> {
                val result = result1 as String
                val contentFilterParam = second as String
                val languageRef = Ref.ObjectRef<String>()
                // The value stays "Und" until the success listener writes a code. The callback
                // runs once the identification task completes, after that listener.
                languageRef.element = "Und" //detected language undefined
                // If getting the client or starting identification throws, an analytics event is
                // logged and the callback gets "Und" at once, without any listener.
                try {
                    val languageIdentifier: LanguageIdentifier = LanguageIdentification.getClient()
                    languageIdentifier.identifyLanguage(contentFilterParam)
                        .addOnSuccessListener(CallbackDispatcher(LanguageResultSetter(languageRef), 19))
                        .addOnFailureListener(CallbackDispatcher(languageRef, 20))
                        .addOnCompleteListener { (fourth as (String, String) -> Unit).invoke(result, languageRef.element) }
                } catch (e: Exception) {
                    (third as Context).logAnalyticsEvent(
                        "language_identification_log",
                        "language identification log"
                    )
                    (fourth as (String, String) -> Unit).invoke(result, languageRef.element)
                }
            }

            1 -> {
                // result1 is either a language code or a sentinel such as "invalid input", which
                // LanguageDetector.detectLanguage reports for blank text.
                val code = result1 as String
                val contentFilterParam = second as String

                AppLogger.instance.d("check languageCode $code")
                // With these sentinel codes (detection failures, blank input) no translation
                // starts and the callback is never invoked.
                if (code != "undetermined language" && !code.startsWith("exception error") && code != "invalid input") {
                    val find = fourth as (String, String) -> Unit
                    val text = first as TranslatorImpl
                    // launch returns at once, so invoke ends before TranslationFetcher runs, and
                    // the callback is handed to the fetcher instead of being called here.
                    text.scope.launch {
                        TranslationFetcher(
                            text,
                            contentFilterParam,
                            code,
                            third as String,
                            find
                        ).run()
                    }
                }
            }

            2 -> {
                // result1 must be the Activity the ad is shown on.
                val activity = result1 as Activity
                val callback = AdDismissCallback(
                    first as InterstitialAdDismissLambda,
                    activity,
                    third as InterstitialAdDismissLambda,
                    second as UnitReturningLambda,
                    2
                )
                val ad = fourth as InterstitialAd
                // The content callback is attached before show, so the events from this showing
                // reach it.
                ad.setFullScreenContentCallback(callback)
                ad.show(activity)
            }

            3 -> {
                val activity2 = result1 as Activity
                // Same flow as kind 2, except the callback slots are cast to the opposite lambda
                // types and variant 3 is passed to AdDismissCallback.
                val callback = AdDismissCallback(
                    first as UnitReturningLambda,
                    activity2,
                    third as UnitReturningLambda,
                    second as InterstitialAdDismissLambda,
                    3
                )
                val ad = fourth as InterstitialAd
                ad.setFullScreenContentCallback(callback)
                ad.show(activity2)

            }

            else -> {
                // The cast only checks that the argument is an Activity, and any other value
                // throws ClassCastException.
                result1 as Activity
                Log.d("CHECK_INTER", "visibilityOnAfterTranslation: ")
                val fragment = fourth as HomeFragment
                val languageCode = second as String
                // When the detected code equals the chosen source code, no lookup runs and that
                // code becomes current.
                if (languageCode != fragment.settingsViewModel.getLanguageFromCode()) {
                    val list = fragment.translationViewModel.allLanguages().value as List<LanguageModel>?
                    if (list != null) {
                        // The loop runs over a copy, and an exception on one entry is printed
                        // without stopping it. A null list skips the lookup, but the saving below
                        // still happens.
                        for (model in ArrayList(list)) {
                            try {
                                if (model.languageCode == languageCode) {
                                    AppLogger.instance.d("detected 1 $languageCode")
                                    // With source code "dt" the result views are left as they are
                                    // and HomeResultCallback gets variant 2. With any other code
                                    // the panel, toolbar and footer are shown first and variant 3
                                    // is used.
                                    if (fragment.settingsViewModel.getLanguageFromCode() == "dt") {
                                        removeParentheses(model.languageName, HomeResultCallback(languageCode, fragment, 2))
                                    } else {
                                        (fragment.binding as FragmentHomeBinding?)?.resultPanel?.visibility = View.VISIBLE
                                        (fragment.binding as FragmentHomeBinding?)?.resultToolbar?.visibility = View.VISIBLE
                                        (fragment.binding as FragmentHomeBinding?)?.resultFooter?.visibility = View.VISIBLE
                                        removeParentheses(model.languageName, HomeResultCallback(languageCode, fragment, 3))
                                    }
                                    // This is set only when an entry matches, so a detected code
                                    // missing from the list leaves currentLanguageCode unchanged.
                                    fragment.currentLanguageCode = model.languageCode
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    fragment.currentLanguageCode = fragment.settingsViewModel.getLanguageFromCode()
                }
                // Runs on both paths, once the language check is done.
                HomeFragment.cachedResult = null
                val fromLanguageName = fragment.settingsViewModel.getFromLanguage()
                val fromLanguageCode = fragment.settingsViewModel.getLanguageFromCode()
                val viewModel = fragment.translationViewModel
                val toLanguageCode = fragment.settingsViewModel.getLanguageToCode()
                val toLanguageName = fragment.settingsViewModel.getToLanguage()
                val currentTimeMillis = System.currentTimeMillis()
                // Stores first as the source text and third as the translated text, together with
                // the current source and target languages and the time. The other fields are fixed
                // literals.
                viewModel.insertRecent(
                    RecentModel(
                        first as String,
                        third as String,
                        0L,
                        false,
                        fromLanguageCode,
                        toLanguageCode,
                        fromLanguageName,
                        toLanguageName,
                        0,
                        currentTimeMillis,
                        1
                    )
                )
                // Two jobs start on the fragment's lifecycleScope. The first runs
                // LoadBookmarkedRecentCoroutine, and the second saves the source text, the
                // translation and the detected code as history.
                CoroutineLauncher.launch(fragment.lifecycleScope, null, 0, { LoadBookmarkedRecentCoroutine(fragment)() }, 3)
                CoroutineLauncher.launch(
                    fragment.lifecycleScope,
                    null,
                    0,
                    { saveTranslationHistory(first as String, third as String, second as String, fragment) },
                    3
                )
            }
        }
    }


}
