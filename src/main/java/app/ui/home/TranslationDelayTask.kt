/*
 * After a 500 ms wait, resets the home input on the main thread. It clears the result frame, hides
 * the loading view, re-enables the input and translate button, and toasts that the translation is
 * not available.
 */
package app.ui.home

import home.HomeFragment
import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentHomeBinding
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads4.showToast

/**
 * Waits briefly, then resets the input UI on the main thread and shows a
 * "translation not available" message.
 */

suspend fun CoroutineScope.translationDelayTask(
    binding: FragmentHomeBinding,
    fragment: HomeFragment
) {
    delay(500)
    // launch returns at once, so the function finishes before this UI work runs. The toast and its
    // resource lookup are skipped when the fragment has no context.
    launch(Dispatchers.Main)
    {
        binding.frameLayoutID.removeAllViews()
        binding.loadingView.visibility = View.GONE
        binding.inputText.isEnabled = true
        binding.translateButton.isEnabled = true
        fragment.context?.showToast(
            fragment.resources.getString(
                AppResources.string.translation_not_available
            )
        )
    }
}
