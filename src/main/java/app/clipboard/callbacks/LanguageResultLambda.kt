/*
 * Adapts a two-argument callback onto shared state, chosen by mode. Modes 0 and 1 treat target as
 * a TranslationViewModel and p1 and p2 as result and language strings; TranslationViewModel passes
 * mode 0 for offline and mode 1 for online translation. Any other mode records an ad load state
 * and an optional AdView in AdStateHolder.
 */
package app.clipboard.callbacks

import android.content.Context
import com.google.android.gms.ads.AdView
import app.ads4.AdLoadState
import util.AdStateHolder

class LanguageResultLambda(
    val target: Any,
    val mode: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {

            // mode 0
            0 -> {
                // A target of another type throws ClassCastException, and a null p1 or p2 fails
                // the non-null String casts.
                val viewModel = target as TranslationViewModel

                val result = p1 as String
                val lang = p2 as String

                // Mode 0 publishes the (result, language) pair to secondaryResult and mode 1 to
                // primaryResult. Posted, as the online result arrives on a background thread.
                viewModel.secondaryResult.postValue(
                    Pair(result, lang)
                )
            }

            // mode 1
            1 -> {
                val viewModel = target as TranslationViewModel

                val result = p1 as String
                val lang = p2 as String

                viewModel.primaryResult.postValue(
                    Pair(result, lang)
                )
            }

            // default
            else -> {
                val state = p1 as AdLoadState
                val adView = p2 as AdView?
                AdStateHolder.state = state
                AdStateHolder.view = adView
                // The pair is read back from AdStateHolder after both fields are set, so observers
                // get the state and the view together in one update.
                AdStateHolder.liveData.postValue(Pair(AdStateHolder.state, AdStateHolder.view))
                if (AdStateHolder.state.message != "") {
                    val message = AdStateHolder.state.message
                    val context = target as Context
                }
            }
        }
    }
}
