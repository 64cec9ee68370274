/*
 * Handles the stages of translating one phrase, chosen by caseIndex: the saved-lookup result (1),
 * the offline-model check (0) and the online result (any other). A lookup miss leads to the model
 * check. That check either translates through analyticsHelper and observes the result, or starts
 * an online request and registers a fresh handler for it. Each online request carries requestId,
 * and a result is shown only when its id matches, so answers for an earlier phrase are dropped.
 * Results go to phraseAdapter, and successful online ones are also saved as recent entries.
 */
package app.phrases

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.callbacks.FragmentCallback
import app.clipboard.callbacks.LiveDataObserverAdapter as ListenerHolder
import logging.AppLogger
import app.ads4.isNetworkAvailable
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhrasesTranslationHandler(
    private val fragment: PhrasesFragment,
    private val inputText: String,
    private val requestId: Int,
    private val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * Builds the online-result handler (caseIndex 2) for the given request.
     */
    constructor(requestId: Int, fragment: PhrasesFragment, inputText: String) : this(fragment, inputText, requestId, 2)

    override fun invoke(arg: Any?) {
        // The phrases are English texts, so both translate calls and the recent entry use English
        // as the source language.
        val sourceLanguage = "en"
        // Captured so that the id passed with the online request is the same one later compared
        // against the result.
        val currentRequestId = requestId
        val fragment = fragment

        when (caseIndex) {
            0 -> {
                // Offline model check result
                val isDownloaded = arg as Boolean
                AppLogger.d("result 1 offlineTranslation $isDownloaded")
                when {
                    // With the model downloaded, translation skips the network entirely.
                    isDownloaded -> {
                        Log.d("PHRASE_CHECK", "phrasesTranslation 4: ")
                        AppLogger.d("result 2 offlineTranslation $isDownloaded")
                        fragment.analyticsHelper.value.translate(inputText, sourceLanguage, fragment.subscriptionHelper.getLanguageToCode())
                            .observe(fragment.viewLifecycleOwner, ListenerHolder(7, FragmentCallback(15, fragment, inputText)))
                    }

                    else -> {
                        val context = fragment.context
                        if (context != null && context.isNetworkAvailable()) {
                            Log.d("PHRASE_CHECK", "phrasesTranslation 5: ")

                            AppLogger.d("translateText before  $currentRequestId")
                            val viewModel = fragment.translateViewModel.value
                            val toLanguageCode = fragment.subscriptionHelper.getLanguageToCode()
                            // A fresh LiveData per request means the observer below sees only this
                            // request's value, not one left over from an earlier phrase.
                            viewModel.translationResult = MutableLiveData()
                            // currentRequestId goes with the request, and the online case below
                            // accepts only a result whose third element equals it.
                            viewModel.networkRepository.translate(inputText, sourceLanguage, toLanguageCode, TranslateResultLambda(viewModel, currentRequestId))
                            viewModel.translationResult.observe(fragment.viewLifecycleOwner, ListenerHolder(7, PhrasesTranslationHandler(currentRequestId, fragment, inputText)))
                        } else {
                            Log.d("PHRASE_CHECK", "phrasesTranslation 6: ")

                            // With no model and no network, the row shows "no data found" and is
                            // not bookmarked.
                            fragment.phraseAdapter?.showResult("no data found", false)
                        }
                    }
                }
            }

            1 -> {
                // Saved translation lookup result
                val info = arg as RecentModel?
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // loadRecent delivers this result from an IO coroutine, so the follow-up is
                    // moved to Main, where the adapter is touched.
                    RecentTranslationCoroutine(info, fragment, inputText, currentRequestId).run()
                }
            }

            else -> {
                // Online translation result
                val result = arg as Triple<*, *, *>?
                if (result != null) {
                    val resultId = result.third
                    // Stale answers are ignored. For example, with requestId 5 a result carrying 4
                    // causes no UI change.
                    if ((resultId as Number).toInt() == currentRequestId) {
                        val displayedText = result.first
                        // An empty translation counts as no result and is not saved.
                        if ((displayedText as CharSequence).isEmpty()) {
                            fragment.phraseAdapter?.showResult("no data found", false)
                        } else {
                            AppLogger.d("translateText after  $currentRequestId $resultId")
                            Log.e("PHRASE_CHECK", "translateText Online resultShow: ")
                            fragment.phraseAdapter?.showResult(displayedText as String, false)
                            // Only successful online translations are saved as recents, with
                            // English as the source and the user's current target language,
                            // stamped with the current time.
                            fragment.analyticsHelper.value.addRecent(
                                RecentModel(
                                    inputText,
                                    displayedText as String,
                                    0L,
                                    false,
                                    sourceLanguage,
                                    fragment.subscriptionHelper.getLanguageToCode(),
                                    "English",
                                    fragment.subscriptionHelper.getToLanguage(),
                                    0,
                                    System.currentTimeMillis(),
                                    1
                                )
                            )
                        }
                    }
                } else {
                    // A null result only shows a short toast, and the cast throws if the fragment
                    // has no activity by then.
                    Toast.makeText(fragment.activity as Context, "empty $arg", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
