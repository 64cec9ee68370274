/*
 * Extension on the result fragment that recovers the screen after a failed translation: it
 * suspends the caller, then posts view work to the main thread through the given scope.
 */
package app.homeresult

import app.ads4.showToast
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentHomeResultBinding
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// After a short pause, clears the result container, re-enables input and tells the user no translation is available.
suspend fun HomeResultFragment.delayedTranslationUnavailableCoroutine(scope: CoroutineScope, binding: FragmentHomeResultBinding) {
    // Suspends for 500 ms; the UI reset below starts only after this wait.
    delay(500)
    // Views may only be touched on the main thread; this function returns without waiting for the
    // launched job.
    scope.launch(Dispatchers.Main) {
        binding.frameLayoutID.removeAllViews()
        binding.writeSomethingEdittext.isEnabled = true
        // Context is null once detached, so the toast is skipped, but the views are still reset.
        if (context!=null) {
            showToast(context!!,resources.getString(R.string.translation_not_available))
        }
    }
}
