package app.ui.home

import home.HomeFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import timber.log.Timber
import app.ads4.AppUtils

/**
 * Receives the downloaded language codes. Offline translation runs only when both the source and
 * the target code are present.
 */
class OfflineCheckCallback(
    val homeFragment: HomeFragment
) : Function1<List<String>, Unit> {

    override fun invoke(p1: List<String>): Unit {
        val binding = homeFragment.binding
        if (p1.contains(
                homeFragment.settings().sourceLanguageCode()
            )
            &&
            p1.contains(
                homeFragment.settings().targetLanguageCode()
            )
        ) {
            Timber.Forest.b("home_screen","offline_translation_interstitial")
            // Exceptions here are printed and swallowed, and no message is shown.
            try {
                binding?.translateText?.let { AppUtils.hideKeyboard(it) }
                // a missing binding or text gives the string "null"
                val src = binding?.inputEditText?.text?.trim().toString()
                if (src.isNotEmpty()) {
                    val modelOff =
                        homeFragment.translateViewModel()
                            .translateOffline(
                                src,
                                homeFragment.settings().sourceLanguageCode(),
                                homeFragment.settings()
                                    .targetLanguageCode()
                            )

                    // Observing with viewLifecycleOwner drops the observer when the view is
                    // destroyed. The result goes through case 0 with the source text as `extra`.
                    modelOff.observe(
                        homeFragment.viewLifecycleOwner,
                        HomeResultCallback(
                            homeFragment, src, 0
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // A missing source or target model shows the no-internet toast.
            homeFragment.context?.let {
                AppUtils.showToast(
                    it,
                    homeFragment.resources.getString(R.string.no_internet_connection)
                )
            }
        }
    }
}
