/*
 * Receives a translation result pair for ConversationFragment and either stores it or reports
 * failure. A non-empty first element becomes a ConversationModel, saved through the history view
 * model on Dispatchers.IO. An empty first element shows a short not-available toast instead.
 */
package app.callbacks

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel
import coroutines.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class TranslationResultHandler(
    val fragment: ConversationFragment,
    val sourceText: String
) : Function1<Pair<*, *>?, Unit> {
    override fun invoke(p1: Pair<*, *>?) {
        // A null pair is ignored without any message.
        if (p1 != null) {
            // first must be a CharSequence for this test and a String for the model below, or the
            // casts throw.
            if ((p1.first as CharSequence).length > 0) {

                fragment.adapter?.pendingScroll = true

                // Direction 1 records the to-language code; any other direction records the
                // from-language code.
                val target = if (fragment.speechDirection == 1) {
                    fragment.translatorViewModel.getLanguageToCode()
                } else {
                    fragment.translatorViewModel.getLanguageFromCode()
                }
                // The "dt" code is saved as "en"
                val language = if (target == "dt") "en" else target
                val factory = fragment.historyViewModel

                val item = ConversationModel(
                    sourceText,
                    p1.first as String,
                    fragment.speechDirection,
                    language
                )
                // Store the conversation entry off the main thread
                CoroutineLauncher.launch(
                    factory.viewModelScope, Dispatchers.IO,
                    0,
                    { SaveConversationAction(factory, item).execute() },
                    2
                )
            } else {
                // The fragment must be attached here, because its context is cast to Activity and
                // its resources are read.
                Toast.makeText(
                    fragment.context as Activity,
                    fragment.resources.getString(R.string.translation_not_available),
                    Toast.LENGTH_SHORT
                ).show()

            }

        }


    }
}
