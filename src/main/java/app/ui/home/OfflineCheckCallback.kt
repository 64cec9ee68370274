/*
 * Receives the list of downloaded language codes and runs an offline translation only when both
 * the selected source and target codes are in it. Otherwise it shows the no-connection toast. For
 * non-empty trimmed input, it observes the language-pair result with the view lifecycle owner.
 * Each emission goes to HomeResultCallback type 0 together with the input text.
 */
package app.ui.home

import home.HomeFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import androidx.lifecycle.Observer
import timber.log.Timber
import app.ads4.hideKeyboard
import app.ads4.showToast

class OfflineCheckCallback(
    val homeFragment: HomeFragment
) : Function1<List<String>, Unit> {

    override fun invoke(p1: List<String>): Unit {
        val binding = homeFragment.binding
        // Example: with [en, fr] downloaded, en to fr translates offline, while en to de shows the
        // toast.
        if (p1.contains(
                homeFragment.settingsViewModel.getLanguageFromCode()
            )
            &&
            p1.contains(
                homeFragment.settingsViewModel.getLanguageToCode()
            )
        ) {
            Timber.i("home_screen","offline_translation_interstitial")
            // Any exception in this block is printed and swallowed, so the user sees no message.
            try {
                binding?.translateText?.let { hideKeyboard(it) }
                // a missing binding or text gives the string "null"
                val src = binding?.inputEditText?.text?.trim().toString()
                if (src.isNotEmpty()) {
                    val modelOff =
                        homeFragment.translationViewModel
                            .getLanguagePairResult(
                                src,
                                homeFragment.settingsViewModel.getLanguageFromCode(),
                                homeFragment.settingsViewModel
                                    .getLanguageToCode()
                            )

                    // Observing with viewLifecycleOwner stops updates once the fragment's view is
                    // destroyed.
                    modelOff.observe(
                        homeFragment.viewLifecycleOwner,
                        Observer(HomeResultCallback(
                            homeFragment, src, 0
                        ))
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // No toast is shown when the fragment has no context.
            homeFragment.context?.let {
                showToast(
                    it,
                    homeFragment.resources.getString(R.string.no_internet_connection)
                )
            }
        }
    }
}
